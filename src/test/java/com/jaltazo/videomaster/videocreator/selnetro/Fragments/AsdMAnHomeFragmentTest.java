package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import bravilin.maintopclasses.ActivityNewSignup;
import bravilin.maintopclasses.MainActivityDashboard;
import bravilin.util.DataConstantBalbina;

/**
 * The home tab: a tap on a home image fetches the categories, then opens the dashboard, through
 * the sign-up while no user is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AsdMAnHomeFragmentTest {
    private ShadowApplication app;

    @Before
    public void setUp() {
        AppTestSupport.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private Intent tapHomeImage() {
        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class).setup().get();
        // the creations tab asks for storage as it starts; not this job
        while (app.getNextStartedActivity() != null) {
        }
        start.findViewById(R.id.tab_home).performClick();
        start.findViewById(R.id.cardImageOne).performClick();
        return AppTestSupport.nextStarted(app);
    }

    @Test
    public void unregisteredUserSignsUpAndLandsOnDashboard() {
        Intent next = tapHomeImage();
        assertEquals(ActivityNewSignup.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", DataConstantBalbina.topCategories.get(1).getSub_cat_name());

        ActivityNewSignup signup = Robolectric.buildActivity(ActivityNewSignup.class, next).setup().get();
        ((EditText) signup.findViewById(R.id.edtName)).setText("Bo");
        ((EditText) signup.findViewById(R.id.edtEmail)).setText("bo@example.com");
        signup.findViewById(R.id.btnSignup).performClick();
        Intent dashboard = AppTestSupport.nextStarted(app);
        assertEquals(MainActivityDashboard.class.getName(), dashboard.getComponent().getClassName());

        MainActivityDashboard screen = Robolectric.buildActivity(MainActivityDashboard.class, dashboard).setup().get();
        AppTestSupport.waitFor(() -> screen.templates.adapter != null && screen.templates.adapter.getItemCount() == 10);
        assertEquals(DataConstantBalbina.topCategories.size(), screen.topCategAdapter.getItemCount());
    }

    @Test
    public void registeredUserGoesStraightToDashboard() {
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_mvbitmaster", 0).edit()
                .putString("extrr_id", "1").putString("extroken", "demo-token").apply();
        assertEquals(MainActivityDashboard.class.getName(), tapHomeImage().getComponent().getClassName());
    }
}
