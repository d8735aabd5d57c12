/*
 * When the MusicFragment has a listener, a tap shows an interstitial with the fixed number 43 and
 * a CustomMusicAdListener bound to the fragment. Otherwise it shows a retry toast and no ad.
 */
package app.fragment.listeners;

import SelneTro.photoeditor.videomaker.fragment.Movie.MusicFragment;
import SelneTro.photoeditor.videomaker.fragment.Movie.CustomMusicAdListener;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

public final class MusicClickListener implements View.OnClickListener {

    public final MusicFragment fragment;

    public MusicClickListener(MusicFragment musicFragment) {
        this.fragment = musicFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listener != null) {
            // The fragment must be hosted by an AppCompatActivity, since getActivity() is cast to
            // it. The listener is checked before the ad is requested, not in the ad callback.
            VidMakerApp.getInstance().showInterstitial((AppCompatActivity) fragment.getActivity(), 43, new CustomMusicAdListener(fragment));
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
