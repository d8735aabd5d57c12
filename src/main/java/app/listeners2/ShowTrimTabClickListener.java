/*
 * Switches to the first tab. It gives the first tab the highlighted style and the second the plain
 * one, then shows only the first tab's content.
 */
package app.listeners2;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.editor.VideoEditActivity;

public final class ShowTrimTabClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public ShowTrimTabClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // These calls are the reverse of the styling applied in PickVideoClickListener.
        activity.firstTab.setBackgroundResource(R.drawable.orangegradient_avin_jafari);
        activity.secondTab.setBackgroundResource(R.drawable.round_white_eonardo_hakim);
        activity.firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Only one tab's content takes up space.
        activity.firstTabContent.setVisibility(View.VISIBLE);
        activity.secondTabContent.setVisibility(View.GONE);
    }
}
