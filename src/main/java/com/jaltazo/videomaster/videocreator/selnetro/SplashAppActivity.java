/*
 * Runs the launch sequence. onCreate calls fetchSplashData, whose Retrofit callback saves the
 * settings and calls waitForAd. waitForAd either navigates at once or schedules a poll runnable on
 * the main-thread handler. The poll runnables, the ad callbacks and the dialog listeners call back
 * into this activity through its public fields and goToNextScreen, which starts an activity only
 * on its first call that gets past its guard. A lost network, a failed request or an empty reply
 * leads to showRetryDialog instead of navigating.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.ActivityAppRtAfrican;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.ActivityAppUpdate;
import com.jaltazo.videomaster.videocreator.selnetro.model.SplashPojoAgile;

import app.listeners.SplashAppOpenPollRunnable;
import app.listeners.SplashDialogShowListener;
import app.listeners.SplashExitListener;
import app.listeners.SplashInterstitialPollRunnable;
import app.listeners.SplashRetryListener;
import bravilin.util.NewCntBaker;
import bravilin.util.UtilAzrBalbina;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import welvanor.utils.APIsAzrBaikal;
import welvanor.utils.UtilsQuinn;

/**
 * Launcher: asks the server for the app settings, keeps them in the preferences, waits for the
 * splash ad and then opens the update, welcome or start screen.
 */
public class SplashAppActivity extends AppCompatActivity {
    /**
     * Wall-clock millis at which waitForAd began waiting for the splash ad.
     */
    public long startTime;
    public boolean adPending;
    /**
     * Set only by the interstitial load callback when loading fails, so it stays false on the
     * app-open path.
     */
    public boolean adFailed;
    /**
     * Empty until the interstitial show callback writes "yes" when the ad shows or "no" when it
     * fails to show.
     */
    public String adResult = "";
    /**
     * Bound to the main looper, so the delayed poll runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The poll runnable handed to the handler; onDestroy removes it so it cannot fire after the
     * activity is destroyed.
     */
    public Runnable pendingRunnable;
    /**
     * Set when the interstitial loads; the show callback sets it back to null once the ad is on
     * screen.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until a successful fetch; goToNextScreen treats null like a missing msgcode.
     */
    public SplashPojoAgile splashData;
    /**
     * Set to true by the first goToNextScreen call that gets past the guard, so later calls from
     * other ad callbacks or runnables start no second activity.
     */
    private boolean leaving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        fetchSplashData();
    }

    public void fetchSplashData() {
        // Without a network no request is made and only the retry dialog appears.
        if (!UtilsQuinn.isNetworkAvailable(this)) {
            showRetryDialog();
            return;
        }
        APIsAzrBaikal service = NewCntBaker.getClient().create(APIsAzrBaikal.class);
        // Sends the package name twice, once through signHmacSha256Base64 and once as it is; on
        // Android, Retrofit's enqueue delivers the callback on the main thread.
        service.SplshData(UtilAzrBalbina.signHmacSha256Base64(getPackageName()), getPackageName())
                .enqueue(new Callback<SplashPojoAgile>() {
                    @Override
                    public void onResponse(Call<SplashPojoAgile> call, Response<SplashPojoAgile> response) {
                        // The reply can arrive after the activity has begun finishing, and a
                        // dialog or ad wait started then would act on a closing activity.
                        if (isFinishing()) return;
                        // A non-2xx status or a null body is handled like onFailure.
                        if (!response.isSuccessful() || response.body() == null) {
                            showRetryDialog();
                            return;
                        }
                        splashData = response.body();
                        // Saved before the ad wait, so the preferences and
                        // ActivityStartScreen.defaultTab are set whichever screen opens next.
                        saveSettings(splashData);
                        waitForAd();
                    }

                    @Override
                    public void onFailure(Call<SplashPojoAgile> call, Throwable t) {
                        if (!isFinishing()) showRetryDialog();
                    }
                });
    }

    /**
     * Keeps the ad pacing, the home images and the first tab where the screens read them.
     */
    public void saveSettings(SplashPojoAgile data) {
        SharedPreferences.Editor editor = getSharedPreferences("pref_mvbitmaster", 0).edit();
        // Each Integer is written only when non-null, so a missing field keeps the stored value;
        // the home strings have no such check, and SharedPreferences treats a null string as
        // removing the key.
        if (data.getnClickSec() != null) editor.putInt("pref_ad_interval", data.getnClickSec());
        if (data.getnClickCount() != null) editor.putInt("pref_ad_click_cnt", data.getnClickCount());
        if (data.getRealClickCount() != null) editor.putInt("pref_spl_ad_click_sec", data.getRealClickCount());
        if (data.getClickCount() != null) editor.putInt("pref_spl_ad_click_cnt", data.getClickCount());
        editor.putString("pref_home_one", data.getHome_one());
        editor.putString("pref_home_two", data.getHome_two());
        editor.putString("pref_home_three", data.getHome_three());
        editor.apply();
        // A static field, so the tab lasts only for this process and is not written to the
        // preferences.
        if (data.getTab_selection() != null) ActivityStartScreen.defaultTab = data.getTab_selection();
    }

    /**
     * With the splash ad on, polls once a second for the app-open ad or the interstitial, as
     * ad_first_type asks; the runnables give up after a few seconds and move on.
     */
    public void waitForAd() {
        Integer enabled = splashData.getIsEnableSplash();
        // Anything other than exactly 1, null included, skips the ad.
        if (enabled == null || enabled != 1) {
            goToNextScreen();
            return;
        }
        startTime = System.currentTimeMillis();
        // Only "open", in any case, selects the app-open ad; any other value, null included, falls
        // through to the interstitial.
        if ("open".equalsIgnoreCase(splashData.getAd_first_type())) {
            pendingRunnable = new SplashAppOpenPollRunnable(this, getApplication());
        } else {
            pendingRunnable = new SplashInterstitialPollRunnable(this);
            // The load runs while polling goes on; neither load callback navigates, they only set
            // interstitialAd or adFailed on this activity.
            InterstitialAd.load(this, getString(R.string.full_id_admob), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            adFailed = true;
                        }
                    });
        }
        // The first poll runs one second after the wait begins.
        handler.postDelayed(pendingRunnable, 1000L);
    }

    public void goToNextScreen() {
        if (leaving || isFinishing()) return;
        leaving = true;
        Intent intent;
        Integer msgcode = splashData == null ? null : splashData.getMsgcode();
        // Branches are tried in order, for example: msgcode 1, server versionCode 12 and installed
        // 10 give the update screen even with welcome enabled, while msgcode 0 gives
        // ActivityAppRtAfrican whatever the versions are.
        if (msgcode == null || msgcode != 1) {
            intent = new Intent(this, ActivityAppRtAfrican.class);
        } else if (splashData.getVersionCode() != null && splashData.getVersionCode() > installedVersion()) {
            Integer compulsory = splashData.getIsCompulsoryUpdate();
            intent = new Intent(this, ActivityAppUpdate.class);
            // Only isCompulsoryUpdate exactly 1 sends "yes"; null or any other number sends "no".
            intent.putExtra("is_complusary_update", compulsory != null && compulsory == 1 ? "yes" : "no");
            intent.putExtra("external_package", getPackageName());
        } else if (splashData.getIsEnableWelcom() != null && splashData.getIsEnableWelcom() == 1) {
            intent = new Intent(this, WelcomeJaltazoActivity.class);
        } else {
            intent = new Intent(this, ActivityStartScreen.class);
        }
        startActivity(intent);
        // Finishing removes the splash, so Back does not return to it.
        finish();
    }

    public int installedVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any positive server versionCode counts as newer.
            return 0;
        }
    }

    /**
     * Offers to try again or leave; the retry button keeps the dialog open while there is still no
     * network.
     */
    public void showRetryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, null)
                .setNegativeButton(R.string.exit, new SplashExitListener(this))
                .create();
        dialog.setOnShowListener(new SplashDialogShowListener(dialog));
        dialog.show();
        SplashRetryListener retry = new SplashRetryListener(this);
        // getButton returns null before show(), which is why this line comes after dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> retry.onClick(dialog, AlertDialog.BUTTON_POSITIVE));
    }

    @Override
    public void onDestroy() {
        if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable);
        super.onDestroy();
    }
}
