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
public class MovieSaveDoneCallback implements ExecuteCallback, Runnable {
    public final MovieActivity activity;
    /**
     * Written by apply just before the post, then read by run on the UI thread; each save gets its
     * own instance.
     */
    private int returnCode;

    public MovieSaveDoneCallback(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        this.returnCode = returnCode;
        // Posts this object itself, so run sees the code that was just stored.
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.savingLayout.setVisibility(View.GONE);
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            // Only a finished file is scanned so it shows up in galleries.
            MediaScannerConnection.scanFile(activity, new String[]{activity.outputPath}, null, null);
        }
        // The user is told about both success and failure.
        Toast.makeText(activity, returnCode == Config.RETURN_CODE_SUCCESS ? R.string.video_saved : R.string.video_save_failed, Toast.LENGTH_SHORT).show();
    }
}
