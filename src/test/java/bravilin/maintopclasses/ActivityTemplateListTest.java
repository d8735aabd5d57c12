/*
 * Follows one template from the dashboard grid to the editor with storage permissions granted in
 * advance. The static topCategories list is shared state, cleared and reseeded so nothing from
 * earlier tests leaks in. Each screen is built from the intent the previous one started, taken in
 * turn from the application's queue. The test ends by checking that the template was downloaded
 * and unpacked into the app's files directory.
 */
package bravilin.maintopclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import bravilin.editor.VideoEditActivity;
import bravilin.fragments.FragmenTemplates;
import bravilin.model.DataLocalTemlateLis;
import bravilin.model.DataLocalTopCat;
import bravilin.util.DataConstantBalbina;

/**
 * From a template tapped in the dashboard's grid to the editor: the pager opens at that template,
 * its cover opens the preview, and Use downloads and unzips the template and starts the editor on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTemplateListTest {

    @Test
    public void tappedTemplateDownloadsUnzipsAndStartsEditor() {
        // as the home tab stores them from initapplication
        DataConstantBalbina.topCategories.clear();
        // A single category holding every template, with a thumbnail served by the test server.
        DataConstantBalbina.topCategories.add(new DataLocalTopCat(558176, "All", AppTestSupport.host() + "/files/thumbs/purple.png"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granted up front so the TedPermission screen later finds the permissions held and passes
        // straight through.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmenTemplates grid = Robolectric.buildActivity(MainActivityDashboard.class).setup().get().templates;
        // Waits until the second card is laid out, since row 1 is the one tapped.
        AppTestSupport.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(1) != null);
        grid.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewPager pager = Robolectric.buildActivity(ActivityTemplateList.class, AppTestSupport.nextStarted(app)).setup().get().viewPager;
        // the tapped template and two pages on each side
        AppTestSupport.waitFor(() -> pager.getChildCount() == 4);
        // The shown page is the one whose left edge minus the pager's left padding equals the
        // scroll offset, e.g. with no padding the page at index k of width w has left k*w; only
        // that page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) page.performClick();
        }

        Intent preview = AppTestSupport.nextStarted(app);
        assertEquals("main", preview.getStringExtra("from_"));
        // The preview gets the tapped template as a Serializable model extra, checked by its name.
        assertEquals("Sweet Kiss", ((DataLocalTemlateLis) preview.getSerializableExtra("model")).getTemplate_name());
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, preview).setup().get();
        // The thumbnail hides once the preview has loaded, which must happen before Use is
        // pressed.
        AppTestSupport.waitFor(() -> player.thumbnailView.getVisibility() == View.GONE);
        player.findViewById(R.id.cardUpgrade).performClick();
        // TedPermission asks in its own screen, which finds the permissions granted
        Intent ask = AppTestSupport.nextStarted(app);
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();

        Intent editor = AppTestSupport.nextStarted(app);
        assertEquals(VideoEditActivity.class.getName(), editor.getComponent().getClassName());
        File folder = new File(editor.getStringExtra("filepath"));
        // The editor is pointed at the nested folder the zip unpacks to inside the files
        // directory, not at the download folder itself.
        assertEquals(new File(player.getFilesDir(), "tpl_rose/tpl_rose"), folder);
        assertTrue(new File(folder, "1.png").isFile() && new File(folder, "audio.mp3").isFile());
        // The download dialog is closed by the time the editor starts.
        assertFalse(player.downloadDialog.isShowing());
    }
}
