/*
 * Builds the favourites grid twice with different session values saved in the pref_mvbitmaster
 * preferences, then checks what each server answer does to them. The values are written directly
 * before each build. The outcome is awaited on the preferences themselves, because the grid's
 * request completes in the background.
 */
package bravilin.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import bravilin.maintopclasses.ActivityTemplateFrag;

/**
 * The grid's session answers: 99 (token no longer valid) signs the user out; 100 (user unknown)
 * clears the settings and restarts from the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmenTemplatesTest {

    @Test
    public void sessionAnswersSignTheUserOut() {
        AppTestSupport.server();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_mvbitmaster", 0);
        Intent favourites = new Intent(RuntimeEnvironment.getApplication(), ActivityTemplateFrag.class)
                .putExtra("sub_cat_id", 0).putExtra("sub_cat_name", "Favorites").putExtra("type", "main");

        // All three values written here must be gone after the sign-out answer.
        prefs.edit().putString("extrr_id", "1").putString("extroken", "old-token").putInt("pref_user_login", 1).apply();
        Robolectric.buildActivity(ActivityTemplateFrag.class, favourites).setup();
        // Waiting for extrr_id to vanish marks when the answer has been handled; the other two
        // keys are checked only after that.
        AppTestSupport.waitFor(() -> !prefs.contains("extrr_id"));
        assertFalse(prefs.contains("extroken") || prefs.contains("pref_user_login"));

        // pref_ad_interval is not a session value, so the later isEmpty check proves every key is
        // cleared, not just the session ones.
        prefs.edit().putString("extrr_id", "404").putString("extroken", "t").putInt("pref_ad_interval", 30).apply();
        ActivityTemplateFrag screen = Robolectric.buildActivity(ActivityTemplateFrag.class, favourites).setup().get();
        Intent next = AppTestSupport.nextStarted(app);
        assertEquals(ActivityStartScreen.class.getName(), next.getComponent().getClassName());
        // The grid screen finishes itself after starting the start screen.
        assertTrue(screen.isFinishing());
        assertTrue(prefs.getAll().isEmpty());
    }
}
