/*
 * Reads the video path from the intent, starts it in a VideoView with completion and touch
 * listeners, and wires the Back button and two share buttons. The from_ extra decides both which
 * Back listener is used and whether an interstitial is loaded, so those two choices always agree.
 */
package bravilin.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import app.listeners2.BackPressClickListener;
import app.listeners2.InterstitialBackListener;
import app.listeners2.LoopCompletionListener;
import app.listeners2.ShareFacebookListener;
import app.listeners2.ShareInstagramListener;
import app.listeners2.VideoTouchListener;

/**
 * Plays a made video (extra {@code videourl}) in a loop, tap to pause or resume, with sharing to
 * Facebook or Instagram. Back from my creations goes straight back; otherwise an interstitial
 * may show first.
 */
public class VideoViewerActivity extends AppCompatActivity {
    public Activity activity;
    public String videoUrl;
    public VideoView videoView;
    public View playingStatusLayout;
    public ImageView playPauseButton;
    /**
     * Stays null until a load succeeds, and is never loaded when the viewer was opened from
     * creations.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);
        activity = this;
        videoUrl = getIntent().getStringExtra("videourl");
        videoView = findViewById(R.id.videoView);
        playingStatusLayout = findViewById(R.id.playingStatusLayout);
        playPauseButton = findViewById(R.id.playPauseButton);

        // The path goes straight to VideoView with no check, and playback is started within
        // onCreate.
        videoView.setVideoPath(videoUrl);
        videoView.setOnCompletionListener(new LoopCompletionListener(this));
        videoView.setOnTouchListener(new VideoTouchListener(this));
        videoView.start();

        // Only the exact value fragmentdownload counts. A missing from_ gives false, so Back then
        // goes through the interstitial listener.
        boolean fromCreations = "fragmentdownload".equals(getIntent().getStringExtra("from_"));
        findViewById(R.id.imgBack).setOnClickListener(fromCreations ? new BackPressClickListener(this) : new InterstitialBackListener(this));
        findViewById(R.id.txtFacebook).setOnClickListener(new ShareFacebookListener(this));
        findViewById(R.id.txtInstagram).setOnClickListener(new ShareInstagramListener(this));
        if (!fromCreations) {
            // Only a successful load is handled; a failed load leaves interstitialAd null.
            InterstitialAd.load(this, getString(R.string.full_id_admob), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }
            });
        }
    }
}
