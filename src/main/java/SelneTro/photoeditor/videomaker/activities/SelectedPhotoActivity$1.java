package SelneTro.photoeditor.videomaker.activities;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Worker thread of the photo screen: copies the picked images into the app's cache (ffmpeg and
 * the photo editor read files), then adds the copies to the list on the UI thread.
 */
public class SelectedPhotoActivity$1 implements Runnable {
    public final SelectedPhotoActivity this$0;
    public final List<Uri> uris;

    public SelectedPhotoActivity$1(SelectedPhotoActivity activity, List<Uri> uris) {
        this.this$0 = activity;
        this.uris = uris;
    }

    @Override
    public void run() {
        File folder = new File(this$0.getExternalCacheDir(), "photos");
        folder.mkdirs();
        ArrayList<String> copied = new ArrayList<>();
        for (Uri uri : uris) {
            File file = new File(folder, System.nanoTime() + ".jpg");
            if (MovieActivity.copyTo(this$0, uri, file)) {
                copied.add(file.getPath());
            }
        }
        this$0.runOnUiThread(() -> this$0.addPhotos(copied));
    }
}
