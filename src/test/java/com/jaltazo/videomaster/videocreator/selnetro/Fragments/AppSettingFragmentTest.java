/*
 * Clicks each row of the settings tab and checks its effect. The ad-blocker switch writes false
 * under app_adblocker in the default shared preferences. Share, privacy policy and rate each start
 * an intent carrying the expected text or URI, and how-to-use opens the help pager. The help
 * screen is then walked through its four pages with its single button, whose label changes on the
 * last page and whose final tap finishes the activity. Started intents are read from the start
 * screen's shadow in click order.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.HelpActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The settings tab of the start screen: ad blocker, how to use, share, privacy policy and rate.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingFragmentTest {

    @Test
    public void settingsRowsDoTheirJobs() {
        // The rows are found on the start screen without first selecting the settings tab, so
        // their views are already in its hierarchy.
        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(start);

        start.findViewById(R.id.SwitchAdBlocker).performClick();
        // The default read here is true, so false shows that the click wrote the preference.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("app_adblocker", true));

        start.findViewById(R.id.realtiveShareApp).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the message string followed straight by the download link string,
        // with nothing in between.
        assertEquals(start.getString(R.string.ShareAppMsg) + start.getString(R.string.appdownload_link), share.getStringExtra(Intent.EXTRA_TEXT));

        start.findViewById(R.id.realtivePrivacyPolicy).performClick();
        assertEquals(start.getString(R.string.app_privacy_policy), shadow.getNextStartedActivity().getDataString());

        start.findViewById(R.id.realtiveAppRateus).performClick();
        // Rate opens a market URI built from the app's own package name.
        assertEquals("market://details?id=" + start.getPackageName(), shadow.getNextStartedActivity().getDataString());

        start.findViewById(R.id.realtiveHowUse).performClick();
        Intent help = shadow.getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ViewPager pager = helpActivity.findViewById(R.id.viewPager);
        Button next = helpActivity.findViewById(R.id.txtOK);
        assertEquals(4, pager.getAdapter().getCount());
        // Three taps move from page 0 to the last page, 3, where the button reads got_it.
        for (int i = 0; i < 3; i++) next.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(helpActivity.getString(R.string.got_it), next.getText().toString());
        // A tap on the last page finishes the help screen.
        next.performClick();
        assertEquals(true, helpActivity.isFinishing());
    }
}
