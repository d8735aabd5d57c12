package platform.info;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionFactory implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponent.VersionExtractor versionExtractor;

  public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    String str = this.libraryName;
    String extract = this.versionExtractor.extract((Context) componentContainer.get(Context.class));
    return new AutoValue_LibraryVersion(str, extract);
  }
}
