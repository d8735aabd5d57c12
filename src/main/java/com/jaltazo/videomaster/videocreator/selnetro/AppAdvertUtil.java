package com.jaltazo.videomaster.videocreator.selnetro;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.NativeAdLoader;

/**
 * Base of the screens that show a small native ad in their ad_holder.
 */
public class AppAdvertUtil extends AppCompatActivity {
    /**
     * Kept so destroyResads can release it.
     */
    public NativeAd nativeAd;

    /**
     * Loads a native ad into relative_ad; with no ad the holder is hidden.
     */
    public void smallAdLoads(boolean generalLayout) {
        new AdLoader.Builder(this, getString(R.string.native_id_admob))
                .forNativeAd(new NativeAdLoader(this, generalLayout))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        View holder = findViewById(R.id.ad_holder);
                        // The holder may be absent from a layout, and the activity may be
                        // finishing by the time the failure arrives; both are checked before
                        // hiding.
                        if (holder != null && !isFinishing()) holder.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    public void destroyResads() {
        // The field is cleared after destroy, so a second call does nothing.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }
}
