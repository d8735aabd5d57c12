package SelneTro.photoeditor.videomaker.activities;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Worker thread of the photo screen: copies the picked images into the app's cache (ffmpeg and
 * the photo editor read files), then adds the copies to the list on the UI thread.
 */
public class PhotoCopyRunnable implements Runnable {
    public final SelectedPhotoActivity activity;
    public final List<Uri> uris;

    public PhotoCopyRunnable(SelectedPhotoActivity activity, List<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public void run() {
        File folder = new File(activity.getExternalCacheDir(), "photos");
        folder.mkdirs();
        ArrayList<String> copied = new ArrayList<>();
        for (Uri uri : uris) {
            // Named by nanoTime so a later pick doesn't overwrite earlier copies; the .jpg ending
            // is used whatever the source type.
            File file = new File(folder, System.nanoTime() + ".jpg");
            // Failed copies are skipped, so copied can be shorter than uris, or even empty.
            if (MovieActivity.copyTo(activity, uri, file)) {
                copied.add(file.getPath());
            }
        }
        // photos and the adapter are touched only on the UI thread.
        activity.runOnUiThread(() -> activity.addPhotos(copied));
    }
}
