/*
 * Checks the home tab's route to the dashboard for a new user. Tapping a home image loads the
 * categories from the in-process server into DataConstantBalbina.topCategories, then starts the
 * sign-up because no user is stored. The sign-up refuses a name with no e-mail through a custom
 * toast, accepts both fields, and opens the dashboard. The dashboard must show ten templates and
 * one entry per loaded category. A second pass from the same start screen then expects two direct
 * dashboard starts and no dialog left showing.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bravilin.maintopclasses.ActivityNewSignup;
import bravilin.maintopclasses.MainActivityDashboard;
import bravilin.util.DataConstantBalbina;

/**
 * The home tab: a tap on a home image fetches the categories, then opens the dashboard, through
 * the sign-up while no user is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AsdMAnHomeFragmentTest {
    @Test
    public void newUserSignsUpOnceAndLandsOnDashboard() {
        // Points the app at the in-process server that answers the category request.
        AppTestSupport.server();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class).setup().get();
        // the creations tab asks for storage as it starts; not this job
        while (app.getNextStartedActivity() != null) {
        }
        start.findViewById(R.id.tab_home).performClick();
        // By the time the next screen starts the categories have loaded, so the second one can be
        // checked by name.
        start.findViewById(R.id.cardImageOne).performClick();
        Intent next = AppTestSupport.nextStarted(app);
        assertEquals(ActivityNewSignup.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", DataConstantBalbina.topCategories.get(1).getSub_cat_name());

        ActivityNewSignup signup = Robolectric.buildActivity(ActivityNewSignup.class, next).setup().get();
        ((EditText) signup.findViewById(R.id.edtName)).setText("Bo");
        signup.findViewById(R.id.btnSignup).performClick();
        // The refusal is shown asynchronously. Its text sits in the custom view's toast_text and
        // not in a plain toast message.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView refusal = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Please enter your name and e-mail.", refusal.getText().toString());
        ((EditText) signup.findViewById(R.id.edtEmail)).setText("bo@example.com");
        // With both fields filled in, sign-up opens the dashboard; the later taps show that the
        // user is then stored.
        signup.findViewById(R.id.btnSignup).performClick();
        Intent dashboard = AppTestSupport.nextStarted(app);
        assertEquals(MainActivityDashboard.class.getName(), dashboard.getComponent().getClassName());

        MainActivityDashboard screen = Robolectric.buildActivity(MainActivityDashboard.class, dashboard).setup().get();
        // Templates load in the background and the adapter exists only once they arrive, so both
        // the null check and the count of ten are needed.
        AppTestSupport.waitFor(() -> screen.templates.adapter != null && screen.templates.adapter.getItemCount() == 10);
        // One category row for each category loaded by the home tap.
        assertEquals(DataConstantBalbina.topCategories.size(), screen.topCategAdapter.getItemCount());

        // back on the start screen, the stored user goes straight to the dashboard; a quick
        // second tap leaves no "please wait" on screen
        start.findViewById(R.id.cardImageOne).performClick();
        // Two quick taps each start the dashboard, and any wait dialog from the first must be
        // closed.
        start.findViewById(R.id.cardImageTwo).performClick();
        assertEquals(MainActivityDashboard.class.getName(), AppTestSupport.nextStarted(app).getComponent().getClassName());
        assertEquals(MainActivityDashboard.class.getName(), AppTestSupport.nextStarted(app).getComponent().getClassName());
        // Checks every dialog Robolectric recorded, not just the latest one.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }
}
