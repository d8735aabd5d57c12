package bravilin.maintopclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-up: a new user is registered, stored and taken to the dashboard; an empty field is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewSignupTest {
    private ShadowApplication app;
    private ActivityNewSignup signup;

    @Before
    public void setUp() {
        AppTestSupport.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
        signup = Robolectric.buildActivity(ActivityNewSignup.class).setup().get();
    }

    private void submit(String name, String email) {
        ((EditText) signup.findViewById(R.id.edtName)).setText(name);
        ((EditText) signup.findViewById(R.id.edtEmail)).setText(email);
        signup.findViewById(R.id.btnSignup).performClick();
    }

    @Test
    public void newUserIsStoredAndLandsOnDashboard() {
        submit("Ann", "ann@example.com");
        Intent next = AppTestSupport.nextStarted(app);
        assertEquals(MainActivityDashboard.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = signup.getSharedPreferences("pref_mvbitmaster", 0);
        assertNotEquals("x", prefs.getString("extrr_id", "x"));
        assertNotEquals("x", prefs.getString("extroken", "x"));
        assertEquals(0, prefs.getInt("extra_is_primium", -1));
        assertEquals(1, prefs.getInt("pref_user_login", 0));
    }

    @Test
    public void emptyFieldIsRefused() {
        submit("Ann", " ");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Please enter your name and e-mail.", text.getText().toString());
        assertNull(app.getNextStartedActivity());
    }
}
