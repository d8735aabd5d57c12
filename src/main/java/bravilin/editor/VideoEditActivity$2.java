package bravilin.editor;

import bravilin.util.FileTaskListner;
import bravilin.util.UtilAzrBalbina;

/**
 * Told where the rendered video was saved: opens it in the viewer, or reports the failure.
 */
public final class VideoEditActivity$2 implements FileTaskListner {
    public final VideoEditActivity this$0;

    public VideoEditActivity$2(VideoEditActivity videoEditActivity) {
        this.this$0 = videoEditActivity;
    }

    @Override
    public void onTasked(int code, String path) {
        if (code == 1) {
            this$0.openViewer(path);
        } else {
            UtilAzrBalbina.showToastShort("Failed...", this$0.activity);
        }
    }
}
