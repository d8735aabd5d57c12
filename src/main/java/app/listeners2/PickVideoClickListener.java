/*
 * Handles the pick-video tab. It restyles the two tabs, then, if no dialog is showing, opens the
 * gallery picker, or a generic video chooser when no app handles PICK.
 */
package app.listeners2;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.editor.VideoEditActivity;

public final class PickVideoClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public PickVideoClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // These four calls give this tab the highlighted style and the other tab the plain one.
        // ShowTrimTabClickListener applies the reverse.
        activity.firstTab.setBackgroundResource(R.drawable.round_white_eonardo_hakim);
        activity.secondTab.setBackgroundResource(R.drawable.orangegradient_avin_jafari);
        activity.secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // While activeDialog is showing, only the styling changes and no picker is launched.
        if (activity.activeDialog == null || !activity.activeDialog.isShowing()) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // Fall back to a generic content chooser when no gallery app handles PICK
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                Intent contentIntent = new Intent();
                contentIntent.setType("video/*");
                contentIntent.setAction("android.intent.action.GET_CONTENT");
                intent = Intent.createChooser(contentIntent, activity.getString(R.string.label_select_video));
            }
            // The picked result returns through onActivityResult with request code 1001, so the
            // handler there must check the same code.
            activity.startActivityForResult(intent, 1001);
        }
    }
}
