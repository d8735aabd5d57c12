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
import java.util.ArrayList;

import bravilin.editor.VideoEditActivity;
import bravilin.model.DataLocalTemlateLis;

/**
 * From the grid's template list to the editor: the pager opens at the tapped template, its cover
 * opens the preview, and Use downloads and unzips the template and starts the editor on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTemplateListTest {

    @Test
    public void openingTemplateDownloadsUnzipsAndStartsEditor() {
        String files = AppTestSupport.server().baseUrl().replace("/api/", "/files/");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<DataLocalTemlateLis> list = new ArrayList<>();
        list.add(new DataLocalTemlateLis(1, 26, "Happy Cake", files + "thumbs/orange.png", 0, 0, 0, 0, 0, 0,
                files + "video/preview.mp4", files + "zips/tpl_party.zip"));
        list.add(new DataLocalTemlateLis(0, 40, "Sunset Beach", files + "thumbs/blue.png", 0, 0, 0, 0, 0, 0,
                files + "video/preview.mp4", files + "zips/tpl_trip.zip"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTemplateList.class)
                .putExtra("arr_model", list).putExtra("current_pos", 1);
        ViewPager pager = Robolectric.buildActivity(ActivityTemplateList.class, intent).setup().get().viewPager;
        AppTestSupport.waitFor(() -> pager.getChildCount() == 2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) page.performClick();
        }

        Intent preview = AppTestSupport.nextStarted(app);
        assertEquals("main", preview.getStringExtra("from_"));
        assertEquals("Sunset Beach", ((DataLocalTemlateLis) preview.getSerializableExtra("model")).getTemplate_name());
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, preview).setup().get();
        AppTestSupport.waitFor(() -> player.thumbnailView.getVisibility() == View.GONE);
        player.findViewById(R.id.cardUpgrade).performClick();
        // TedPermission asks in its own screen, which finds the permissions granted
        Intent ask = AppTestSupport.nextStarted(app);
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();

        Intent editor = AppTestSupport.nextStarted(app);
        assertEquals(VideoEditActivity.class.getName(), editor.getComponent().getClassName());
        File folder = new File(editor.getStringExtra("filepath"));
        assertEquals(new File(player.getFilesDir(), "tpl_trip/tpl_trip"), folder);
        assertTrue(new File(folder, "1.png").isFile() && new File(folder, "audio.mp3").isFile());
        assertFalse(player.nativeDialog.isShowing());
    }
}
