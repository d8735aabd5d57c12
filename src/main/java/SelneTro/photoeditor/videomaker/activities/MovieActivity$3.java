package SelneTro.photoeditor.videomaker.activities;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * End of the ffmpeg save: on the UI thread, hides the saving layer and tells the user, making a
 * saved video known to the media scanner.
 */
public class MovieActivity$3 implements ExecuteCallback, Runnable {
    public final MovieActivity this$0;
    private int returnCode;

    public MovieActivity$3(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        this.returnCode = returnCode;
        this$0.runOnUiThread(this);
    }

    @Override
    public void run() {
        this$0.savingLayout.setVisibility(View.GONE);
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            MediaScannerConnection.scanFile(this$0, new String[]{this$0.outputPath}, null, null);
        }
        Toast.makeText(this$0, returnCode == Config.RETURN_CODE_SUCCESS ? R.string.video_saved : R.string.video_save_failed, Toast.LENGTH_SHORT).show();
    }
}
