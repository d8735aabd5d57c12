/*
 * Application class that initialises the ad, download and Firebase libraries and holds the ad
 * state shared by all screens. App-open ads are handled by the inner AppOpenAdManager, which
 * onMoveToForeground drives when the process returns to the foreground; the activity to show on is
 * tracked through the activity lifecycle callbacks. Interstitials are paced by showInterstitial
 * using stored preferences plus the static lastAdTime and adCounter, which the show callbacks
 * update on dismissal. Each early exit in showInterstitial reports code 5 to the caller's
 * listener, so the caller can carry on without an ad.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.contracts.MarkerInterface;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.SimpleDownloadTaskExecutor;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.TaskExecutorDownload;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.InterstitialAdLoader;
import app.listeners.NoOpAdCompleteListener;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bravilin.util.UtilAzrBalbina;

public class VidMakerApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, MarkerInterface {

    public static boolean appFlag;

    /**
     * Download executor built in the constructor; its overrides return 2 from getMaxDownloadNumber
     * plus a fixed name and tag.
     */
    public TaskExecutorDownload downloadExecutor;
    /**
     * The loaded interstitial; it is null when a load failed or once an ad has been shown.
     */
    public InterstitialAd interstitialAd;

    public AppOpenAdManager appOpenAdManager;
    /**
     * Last started activity, used by onMoveToForeground as the place to show an app-open ad.
     */
    public Activity currentActivity;

    public boolean interstitialReady = true;
    /**
     * Time of the last failed interstitial load in milliseconds; it is reset to 0 after a
     * successful load.
     */
    public long interstitialFailTime = 0;

    public SharedPreferences prefs;

    public VidMakerApp() {
        downloadExecutor = new SimpleDownloadTaskExecutor() {
            @Override
            public int getMaxDownloadNumber() {
                return 2;
            }

            @Override
            public String getName() {
                return "DDispatcher";
            }

            @Override
            public String getTag() {
                return "appvid";
            }
        };
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // The remembered activity is not replaced while an app-open ad is showing, so it keeps the
        // activity that was current before the ad.
        if (!appOpenAdManager.isShowing)
            currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * Runs on the process lifecycle's ON_START, registered through ProcessLifecycleOwner in
     * onCreate, so it fires when the app as a whole comes to the foreground, not once per
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (appOpenAdManager != null) {
            if (currentActivity != null) {
                // On the splash, close-splash, welcome and browser screens, or while an
                // interstitial is up, no app-open ad is shown; control falls through to preloading
                // one instead.
                if (currentActivity instanceof SplashAppActivity)
                {
                }
                else if (currentActivity instanceof CloseSplashScreen) {}
                else if (currentActivity instanceof WelcomeJaltazoActivity) {}
                else if (currentActivity instanceof MainBrowserAppActivity) {}
                else if(adShowing) {}
                else {
                    // showAd starts a load itself when no ad is available, so returning here skips
                    // nothing.
                    appOpenAdManager.showAd(currentActivity, NoOpAdCompleteListener.INSTANCE);
                    return;
                }

                if (appOpenAdManager.isShowing)
                    return;

                // Preloads only when no fresh ad is held; loadAd also ignores calls while a load
                // is pending.
                if (!appOpenAdManager.isAdAvailable())
                    appOpenAdManager.loadAd(currentActivity);
            }
        }
    }

    /**
     * Requires onCreate to have run first, since appOpenAdManager is created there.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAdManager.showAd(activity, listener);
    }

    /**
     * Static, so the callbacks and the foreground handler read one flag; it is true from the
     * moment an interstitial is shown until it is dismissed or fails to show.
     */
    public static boolean adShowing = false;

    /**
     * Holds at most one app-open ad with its load time, plus flags that stop overlapping loads and
     * shows.
     */
    public class AppOpenAdManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        public long loadTime = 0;

        public void loadAd(Context context) {
            // Guards against a second request while one is pending and against replacing an ad
            // that is still fresh.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, getString(R.string.admob_openad_id), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoading = false;
                    // The load time drives expiry in isAdAvailable.
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure only clears the loading flag, so the next loadAd call tries again.
                    isLoading = false;
                }
            });
        }

        public boolean isAdAvailable() {
            // An ad counts only if it was loaded under four hours ago; an older ad is treated as
            // absent, so loadAd fetches a replacement.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: an ad loaded 5 hours ago gives a difference of 18,000,000 ms, which is not
            // below 3,600,000 × 4 = 14,400,000, so the result is false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public final void showAd(Activity activity, OnShowAdCompleteListener listener) {
            // A call while an ad is already on screen returns without notifying the listener.
            if (isShowing) return;

            if (!isAdAvailable()) {
                // With nothing to show, the listener is told at once so the caller never waits,
                // and a load starts for next time.
                listener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal and show failure both discard the used ad, clear the
                            // showing flag, notify the listener and start loading the next ad.
                            appOpenAd = null;
                            isShowing = false;
                            listener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowing = false;
                            listener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // isShowing stays set until the ad is dismissed, so the ad on screen
                            // is not shown again.
                        }
                    });

            // The flag is set before show, so a foreground event or a second call during the show
            // is ignored.
            isShowing = true;
            appOpenAd.show(activity);
        }
    }

    public static VidMakerApp getInstance() { return instance; }
    /**
     * Returns false instead of failing when onCreate has not yet created the manager.
     */
    public boolean CheckAdAvailable() {
        if(appOpenAdManager == null)
            return false;
        return appOpenAdManager.isAdAvailable();
    }
    public static VidMakerApp instance;
    public static long lastAdTime = 0;
    public static long adCounter = 0;
    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that activity starts are tracked from the first screen on.
        registerActivityLifecycleCallbacks(this);
        instance = VidMakerApp.this;
        // The pacing counters are static and start from zero each time the process starts.
        lastAdTime = 0;
        adCounter = 0;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MobileAds.initialize(this);

        // Downloads use a persistent database, a fixed user agent, and connect and read timeouts
        // of 60 seconds, given in milliseconds.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setUserAgent("makiolop")
                .setConnectTimeout(60 * 1000)
                .setReadTimeout(60 * 1000)
                .build();

        PRDownloader.initialize(this, config);

        FirebaseApp.initializeApp(this);

        new UtilAzrBalbina(VidMakerApp.this);
        // Registers onMoveToForeground for process-wide start events; the manager is created on
        // the next line, and onMoveToForeground checks it for null.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
        // These static lists are filled only when still null, so they are built once per process.
        if (unwantedList == null) Utils.FillUnwanted();
        if (regexerList == null) Utils.FillRegexers();
    }

    public void loadInterstitial(AppCompatActivity activity) {
        // An activity that is gone or closing gets no ad loaded; otherwise the loader runs on that
        // activity's UI thread.
        if (activity == null) return;
        if (activity.isDestroyed()) return;
        if (activity.isFinishing()) return;
        activity.runOnUiThread(new InterstitialAdLoader(this, activity));
    }
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Decides whether to show an interstitial now, based on preferences and pacing state; param
     * goes back to the listener unchanged as the ad id.
     */
    public void showInterstitial(AppCompatActivity activity, final int param, final AListener listener) {
        if (activity == null) {
            if (listener != null)
                listener.AventListener(param, 5);
            return;
        }
        if (activity.isDestroyed()) {
            if (listener != null)
                listener.AventListener(param, 5);
            return;
        }
        if (activity.isFinishing()) {
            if (listener != null)
                listener.AventListener(param, 5);
            return;
        }

        // Preferences are fetched once in private mode but read on each call, so changed settings
        // take effect on the next call.
        if (prefs == null) prefs = getSharedPreferences("pref_mvbitmaster", 0);
        int adintv = prefs.getInt("pref_ad_interval", 12);
        int adcntr = prefs.getInt("pref_ad_click_cnt", 0);
        int spl_time = prefs.getInt("pref_spl_ad_click_sec", 10);
        int spl_click = prefs.getInt("pref_spl_ad_click_cnt", 3);
        // There are three modes. A nonzero pref_spl_ad_click_sec applies both time and count;
        // otherwise a pref_ad_click_cnt of 0 means time only, using pref_ad_interval, and any
        // other value means count only.
        if (spl_time != 0) {

            if (lastAdTime != 0) {
                // Seconds are truncated, so 9.9 seconds counts as 9 and is still inside a
                // 10-second window.
                long secondsDifference = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastAdTime);
                if (secondsDifference < spl_time) {
                    // A call too soon after the last ad resets a counter that is not at a multiple
                    // of spl_click. Example with spl_click 3: after a dismissal adCounter is 1; a
                    // call within 10 seconds sets it to 0 and skips; a later call finds 0 % 3 = 0
                    // and shows.
                    if (adCounter % spl_click != 0) adCounter = 0;
                    if (listener != null)
                        listener.AventListener(param, 5);
                    return;
                } else {
                    // Outside the window, calls are skipped and counted until adCounter reaches a
                    // multiple of spl_click. Example: with the counter at 1, the next two calls
                    // move it to 2 and 3 and skip; the call after that finds 3 % 3 = 0 and shows.
                    if (adCounter % spl_click != 0) {
                        adCounter++;
                        if (listener != null)
                            listener.AventListener(param, 5);
                        return;
                    }
                }
            } else {
                // Before any ad has been dismissed in this process only the count check applies,
                // so a fresh start with adCounter 0 shows on the first call.
                if (adCounter % spl_click != 0) {
                    adCounter++;
                    if (listener != null)
                        listener.AventListener(param, 5);
                    return;
                }
            }
        } else if (adcntr == 0) {
            // In time-only mode, skipped calls still raise adCounter, but only the gap since the
            // last dismissal decides; pref_ad_interval defaults to 12 seconds.
            if (lastAdTime != 0) {
                long secondsDifference = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastAdTime);
                if (secondsDifference < adintv) {
                    adCounter++;
                    if (listener != null)
                        listener.AventListener(param, 5);
                    return;
                }
            }
        } else {
            // In count-only mode, an ad shows when adCounter is a multiple of pref_ad_click_cnt,
            // and each skipped call is counted.
            if (adCounter % adcntr != 0) {
                adCounter++;
                if (listener != null)
                    listener.AventListener(param, 5);
                return;
            }
        }

        // Past the pacing checks, a loaded ad gets a new callback bound to this caller; with none
        // loaded, the caller is released with code 5 and a load starts for later.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new SharedInterstitialShowCallback(this, listener, param, activity));
            interstitialReady = true;
            interstitialAd.show(activity);
        } else {
            if (listener != null)
                listener.AventListener(param, 5);
            loadInterstitial(activity);
        }
    }

    public static List<String> unwantedList;
    public static String[] regexerList;
}
