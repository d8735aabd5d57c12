/*
 * Robolectric tests of VidMakerApp's interstitial pacing and its app-open ad, run against fake
 * ads. pacing writes the four pacing settings to the pref_mvbitmaster preferences, show puts a
 * fresh ShownAd on hand and calls showInterstitial, and each test then reads the callback codes
 * collected in codes, the static lastAdTime and adCounter, and the shown count. In these tests the
 * caller is told 55 after an ad was shown and 5 when none was.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shared interstitial's pacing in {@link VidMakerApp#showInterstitial}: the time window after an
 * ad, the click counts, and the callback codes the screens navigate on; an app-open ad is shown
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class VidMakerAppTest {
    private VidMakerApp app;
    private AppCompatActivity activity;
    private final List<Integer> codes = new ArrayList<>();
    private int shown;

    /** An ad that is on hand, as the real SDK hands one over after a fill. */
    private class ShownAd extends InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback c) {
            callback = c;
        }

        @Override
        public void show(Activity a) {
            // shown counts show() calls across both fakes; showed and dismissed follow in the same
            // call, so the whole ad cycle ends before showInterstitial returns. show relies on a
            // callback having been set first.
            shown++;
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Before
    public void setUp() {
        app = (VidMakerApp) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // lastAdTime and adCounter are static, so they are reset before each test rather than
        // carrying over from the previous one.
        VidMakerApp.lastAdTime = 0;
        VidMakerApp.adCounter = 0;
    }

    private void pacing(int interval, int clickCount, int splSec, int splCount) {
        SharedPreferences.Editor editor = app.getSharedPreferences("pref_mvbitmaster", 0).edit();
        // commit() writes synchronously, so the next showInterstitial reads the new values.
        editor.putInt("pref_ad_interval", interval).putInt("pref_ad_click_cnt", clickCount)
                .putInt("pref_spl_ad_click_sec", splSec).putInt("pref_spl_ad_click_cnt", splCount).commit();
    }

    private void show() {
        app.interstitialAd = new ShownAd();
        // 35 is the id passed through; only the code is collected here.
        app.showInterstitial(activity, 35, (id, code) -> codes.add(code));
    }

    @Test
    public void timeWindowThenEveryNthClick() {
        pacing(12, 0, 10, 3);
        show();
        // With lastAdTime at 0 the window has long passed, so the first call shows the ad, reports
        // 55 and counts 1.
        assertEquals(55, (int) codes.get(0));
        assertEquals(1, VidMakerApp.adCounter);
        // Inside the 10 s window: no ad, and an off-multiple counter starts over.
        show();
        assertEquals(5, (int) codes.get(1));
        assertEquals(0, VidMakerApp.adCounter);
        // After the window an ad shows only on multiples of 3.
        VidMakerApp.lastAdTime = System.currentTimeMillis() - 11000;
        VidMakerApp.adCounter = 1;
        show();
        assertEquals(5, (int) codes.get(2));
        assertEquals(2, VidMakerApp.adCounter);
        assertEquals(1, shown);
    }

    @Test
    public void intervalAndCountPacingWithoutSplashSettings() {
        pacing(12, 0, 0, 3);
        // With no splash window set, the 12 s interval rules: 5 s ago gives 5, 13 s ago gives 55.
        VidMakerApp.lastAdTime = System.currentTimeMillis() - 5000;
        show();
        assertEquals(5, (int) codes.get(0));
        VidMakerApp.lastAdTime = System.currentTimeMillis() - 13000;
        show();
        assertEquals(55, (int) codes.get(1));

        pacing(12, 2, 0, 3);
        // With a click count of 2, a counter of 3 becomes 4 and gives 5, and the call after it
        // shows the second ad.
        VidMakerApp.adCounter = 3;
        show();
        assertEquals(5, (int) codes.get(2));
        assertEquals(4, VidMakerApp.adCounter);
        show();
        assertEquals(55, (int) codes.get(3));
        assertEquals(2, shown);
    }

    @Test
    public void appOpenAdOnScreenIsNotShownAgainOnTheNextForeground() {
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // This fake only reports the ad as showed and never as dismissed, so the app-open ad is
        // still on screen when the app is foregrounded again.
        app.appOpenAdManager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity a) {
                shown++;
                callback[0].onAdShowedFullScreenContent();
            }
        };
        app.appOpenAdManager.loadTime = System.currentTimeMillis();
        app.onMoveToForeground();
        // the ad's own screen starts, then the app comes to the foreground again
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        app.onMoveToForeground();
        assertEquals(1, shown);
        // currentActivity must still be the activity from setUp after the second activity was
        // built.
        assertSame(activity, app.currentActivity);
    }

    @Test
    public void noAdOnHandReleasesCallerAndLoadsOne() {
        pacing(12, 0, 0, 3);
        app.interstitialAd = null;
        app.showInterstitial(activity, 43, (id, code) -> codes.add(id * 100 + code));
        // 43 * 100 + 5 = 4305: the caller gets its own id 43 with code 5 at once, since no ad is
        // on hand.
        assertEquals(4305, (int) codes.get(0));
        // interstitialReady stays false until the looper runs the pending load's result.
        assertEquals(false, app.interstitialReady);
        // The stand-in answers no fill, which makes the next load possible again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, app.interstitialReady);
    }
}
