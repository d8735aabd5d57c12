/*
 * Launches the splash screen against the test API server and follows the first activity it starts.
 * appstartOverrides changes single fields of the appstart answer to pick each branch: tab choice,
 * maintenance, welcome or compulsory update. Settings from that answer are expected in the
 * pref_mvbitmaster preferences. The last test removes the network and later restores it to drive
 * the retry dialog. ActivityStartScreen.defaultTab is static and outlives one test, so tearDown
 * puts it back to 0 after each.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.SharedPreferences;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.ActivityAppRtAfrican;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.ActivityAppUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetwork;

import androidx.appcompat.app.AlertDialog;

import apiserver.ApiServer;

/**
 * The launcher path: splash → (update | welcome) → start screen, or the maintenance screen that
 * closes the app, driven by the appstart answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAppActivityTest {
    /**
     * A fresh server per test. Its appstartOverrides must be set before launch runs.
     */
    private ApiServer server;
    private ShadowApplication app;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The cast requires the test application to be the app's own VidMakerApp class.
        app = shadowOf((VidMakerApp) RuntimeEnvironment.getApplication());
    }

    private Intent launch() {
        // setup runs create, start and resume. The returned intent is whatever the splash started
        // next.
        Robolectric.buildActivity(SplashAppActivity.class).setup();
        return AppTestSupport.nextStarted(app);
    }

    @After
    public void tearDown() {
        ActivityStartScreen.defaultTab = 0;
    }

    @Test
    public void launcherReachesStartScreenWithSettingsStored() {
        // tab_selection 3 is expected to open page index 3, the fourth page, with the settings tab
        // marked selected.
        server.appstartOverrides.put("tab_selection", 3);
        Intent next = launch();
        assertEquals(ActivityStartScreen.class.getName(), next.getComponent().getClassName());

        // The expected 30, 3, 20 and 2 come from the test server's appstart answer. The 0 and
        // empty defaults make a missing key fail.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_mvbitmaster", 0);
        assertEquals(30, prefs.getInt("pref_ad_interval", 0));
        assertEquals(3, prefs.getInt("pref_ad_click_cnt", 0));
        assertEquals(20, prefs.getInt("pref_spl_ad_click_sec", 0));
        assertEquals(2, prefs.getInt("pref_spl_ad_click_cnt", 0));
        assertTrue(prefs.getString("pref_home_one", "").endsWith("/files/home/one.png"));

        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class, next).setup().get();
        assertEquals(3, start.viewPager.getCurrentItem());
        assertTrue(start.findViewById(R.id.tab_settings).isSelected());
    }

    @Test
    public void maintenanceScreenClosesTheApp() {
        // A msgcode of 0 is expected to send the launcher to the maintenance notice.
        server.appstartOverrides.put("msgcode", 0);
        Intent next = launch();
        assertEquals(ActivityAppRtAfrican.class.getName(), next.getComponent().getClassName());
        ActivityAppRtAfrican notice = Robolectric.buildActivity(ActivityAppRtAfrican.class, next).setup().get();
        assertEquals("App is under maintenance mode!", notice.headerText.getText().toString());
        notice.findViewById(R.id.txtCloseApp).performClick();
        // Close must go through CloseSplashScreen, which is expected to finish itself during
        // setup.
        Intent close = app.getNextStartedActivity();
        assertEquals(CloseSplashScreen.class.getName(), close.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(CloseSplashScreen.class, close).setup().get().isFinishing());
    }

    @Test
    public void welcomeWhenEnabledThenContinueOpensStartScreen() {
        // With is_enable_welcom set to 1, the welcome screen comes before the start screen.
        server.appstartOverrides.put("is_enable_welcom", 1);
        Intent next = launch();
        assertEquals(WelcomeJaltazoActivity.class.getName(), next.getComponent().getClassName());

        WelcomeJaltazoActivity welcome = Robolectric.buildActivity(WelcomeJaltazoActivity.class, next).setup().get();
        welcome.findViewById(R.id.btn_continue).performClick();
        // The interstitial stand-in answers no fill, so Continue goes straight on.
        assertEquals(ActivityStartScreen.class.getName(), AppTestSupport.nextStarted(app).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void newerCompulsoryVersionOpensUpdateScreen() {
        // version_code 99 is expected to count as newer than the installed app. Together with
        // is_compulsory_update 1, the intent must carry the string yes and the update screen must
        // hide Skip.
        server.appstartOverrides.put("version_code", 99);
        server.appstartOverrides.put("is_compulsory_update", 1);
        Intent next = launch();
        assertEquals(ActivityAppUpdate.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("is_complusary_update"));

        ActivityAppUpdate update = Robolectric.buildActivity(ActivityAppUpdate.class, next).setup().get();
        assertEquals(View.GONE, update.findViewById(R.id.txtSkip).getVisibility());
    }

    @Test
    public void withoutNetworkRetryWaitsForConnectionThenGoesOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // Both the network list and the active info are cleared so the splash sees no connection
        // and shows the retry dialog. The original info is kept to restore later.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashAppActivity splash = Robolectric.buildActivity(SplashAppActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Retrying with no network must leave the dialog showing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());

        // Restoring needs both a registered network and the active info. The second retry then
        // goes on to the start screen and finishes the splash.
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), connected);
        shadowOf(cm).setActiveNetworkInfo(connected);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityStartScreen.class.getName(), AppTestSupport.nextStarted(app).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
