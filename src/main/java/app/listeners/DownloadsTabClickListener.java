package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import ads.AListener;

/**
 * A tab of the download screens: after the shared interstitial, brings the target screen to the
 * front in place of this one, as SlideshowVideoes' tabs do.
 */
public final class DownloadsTabClickListener implements View.OnClickListener, AListener {
    public final AppCompatActivity activity;
    public final Class<? extends Activity> target;

    public DownloadsTabClickListener(AppCompatActivity activity, Class<? extends Activity> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A tap on the current screen's own tab does nothing, with no ad.
        if (activity.getClass() != target) VidMakerApp.getInstance().showInterstitial(activity, 43, this);
    }

    @Override
    public void AventListener(int id, int code) {
        // The ad callback can come after the screen is closing; then nothing is opened.
        if (activity.isFinishing()) return;
        Intent intent = new Intent(activity, target);
        // REORDER_TO_FRONT is ignored when CLEAR_TOP is set, so screens above an existing target
        // are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        Animatoo.animateSwipeRight(activity);
        // Finished so this tab does not stay on the back stack.
        activity.finish();
    }
}
