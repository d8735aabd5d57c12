package app.listeners2;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.editor.VideoEditActivity;

/**
 * Highlights the first tab and shows its content while hiding the second.
 */
public final class ShowTrimTabClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public ShowTrimTabClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoEditActivity videoEditActivity = this.activity;
        videoEditActivity.firstTab.setBackgroundResource(R.drawable.orangegradient_avin_jafari);
        videoEditActivity.secondTab.setBackgroundResource(R.drawable.round_white_eonardo_hakim);
        videoEditActivity.firstTabText.setTextColor(ContextCompat.getColor(videoEditActivity, R.color.white));
        videoEditActivity.secondTabText.setTextColor(ContextCompat.getColor(videoEditActivity, R.color.colorPrimary));
        // 0 is VISIBLE and 8 is GONE, so only one tab's content takes up space.
        videoEditActivity.firstTabContent.setVisibility(0);
        videoEditActivity.secondTabContent.setVisibility(8);
    }
}
