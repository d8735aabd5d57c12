package bravilin.editor;

import bravilin.util.FileTaskListner;
import bravilin.util.UtilAzrBalbina;

/**
 * Told where the rendered video was saved: opens it in the viewer, or reports the failure.
 */
public final class SavedVideoListener implements FileTaskListner {
    public final VideoEditActivity activity;

    public SavedVideoListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onTasked(int code, String path) {
        // Only code 1 counts as success; any other code shows the failure toast and ignores path.
        if (code == 1) {
            activity.openViewer(path);
        } else {
            UtilAzrBalbina.showToastShort("Failed...", activity.activity);
        }
    }
}
