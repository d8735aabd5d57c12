/*
 * Hosts one MainProgressFragment list chosen by listType(), with a header and a row of tabs.
 * Subclasses override listType to reuse the whole screen, as ActivityVideoDownloading does with
 * "progess". The fragment receives that type under "type_". The ad holder starts hidden, and
 * showAd and hideAd toggle it; showAd starts an ad load only when the holder goes from hidden to
 * visible.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

import app.listeners.DownloadsTabClickListener;

/**
 * The finished downloads (MainProgressFragment's finished list), with tabs to the running
 * downloads and the slideshow videos; the ad shows while the list has rows.
 */
public class ActivityVideoDownloaded extends AppAdvertUtil {
    public View adHolder;

    /** The "type_" of the hosted list. */
    public String listType() {
        return "downloaded";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_downloads);
        adHolder = findViewById(R.id.ad_holder);
        adHolder.setVisibility(View.GONE);
        // "progess" must match ActivityVideoDownloading.listType exactly, or the running-downloads
        // screen would get the finished header and tab.
        boolean running = listType().equals("progess");
        ((TextView) findViewById(R.id.txtHeader)).setText(running ? R.string.downloading : R.string.downloaded);
        findViewById(running ? R.id.tabDownloading : R.id.tabDownloaded).setSelected(true);
        // Each tab's listener is told which activity it leads to, including this screen's own
        // class.
        findViewById(R.id.tabDownloaded).setOnClickListener(new DownloadsTabClickListener(this, ActivityVideoDownloaded.class));
        findViewById(R.id.tabDownloading).setOnClickListener(new DownloadsTabClickListener(this, ActivityVideoDownloading.class));
        findViewById(R.id.tabSlideshow).setOnClickListener(new DownloadsTabClickListener(this, SlideshowVideoes.class));
        findViewById(R.id.imgBackArr).setOnClickListener(v -> finish());
        // Only on first creation: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack two lists.
        if (savedInstanceState == null) {
            MainProgressFragment fragment = new MainProgressFragment();
            Bundle args = new Bundle();
            args.putString("type_", listType());
            fragment.setArguments(args);
            // commitNow adds the fragment synchronously, so it exists before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commitNow();
        }
    }

    public void showAd() {
        // When the holder is already visible the call returns early, so repeated calls start at
        // most one ad request per hide-and-show cycle.
        if (adHolder.getVisibility() == View.VISIBLE) return;
        adHolder.setVisibility(View.VISIBLE);
        smallAdLoads(true);
    }

    public void hideAd() {
        adHolder.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        destroyResads();
        super.onDestroy();
    }
}
