package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.editor.VideoEditActivity;

/**
 * Switches the highlight to the second tab and opens a video picker unless a dialog is showing.
 */
public final class PickVideoClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public PickVideoClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoEditActivity videoEditActivity = this.activity;
        videoEditActivity.firstTab.setBackgroundResource(R.drawable.round_white_eonardo_hakim);
        videoEditActivity.secondTab.setBackgroundResource(R.drawable.orangegradient_avin_jafari);
        videoEditActivity.secondTabText.setTextColor(ContextCompat.getColor(videoEditActivity, R.color.white));
        videoEditActivity.firstTabText.setTextColor(ContextCompat.getColor(videoEditActivity, R.color.colorPrimary));
        Dialog dialog = videoEditActivity.activeDialog;
        // The picker opens only when no active dialog is showing, so it cannot stack over one.
        if (dialog == null || !dialog.isShowing()) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // Fall back to a generic content chooser when no gallery app handles PICK
            if (intent.resolveActivity(videoEditActivity.getPackageManager()) == null) {
                // The fallback accepts any video type through the general content action wrapped
                // in a chooser.
                Intent intent2 = new Intent();
                intent2.setType("video/*");
                intent2.setAction("android.intent.action.GET_CONTENT");
                intent = Intent.createChooser(intent2, videoEditActivity.getString(R.string.label_select_video));
            }
            // The result comes back under request code 1001, which the activity must match.
            videoEditActivity.startActivityForResult(intent, 1001);
        }
    }
}
