/*
 * Exercises the creations tab of the start screen. With storage granted, the tab first settles on
 * its empty view. A video made in the template editor then shows up as a row once the start screen
 * is stopped and restarted. The row is tapped to play, then shared, which runs the permission
 * screen again before the chooser, and finally deleted, after which the list is empty and the
 * empty view is back. answerPermission has to follow each action that asks for storage.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import bravilin.editor.VideoEditActivityTest;
import bravilin.editor.VideoViewerActivity;

/**
 * My creations tab of the start screen: lists Download/JaltaZoMaster, plays, shares and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentDownloadTest {
    /**
     * A fresh folder for each test, into which the editor template is unzipped.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Shadow of the application, used to grant permissions and to catch started intents.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** Runs the permission screen TedPermission starts; the permissions are granted. */
    private void answerPermission() {
        // TedPermission opens its own activity. Building it while the permissions are already
        // granted lets the request complete without a prompt.
        Intent intent = AppTestSupport.nextStarted(app);
        assertEquals(TedPermissionActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, intent).setup();
    }

    @Test
    public void creationsListPlaysSharesAndDeletesVideo() throws Exception {
        AppTestSupport.server();
        AppTestSupport.deviceStorage();
        // Granted before the screen starts, so the permission screen the tab opens finds them
        // already held.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ActivityStartScreen> screen = Robolectric.buildActivity(ActivityStartScreen.class).setup();
        ActivityStartScreen start = screen.get();
        start.findViewById(R.id.tab_creations).performClick();
        // The tab is looked up among the start screen's fragments; if more than one matched, the
        // last one would win.
        FragmentDownload creations = null;
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDownload) creations = (FragmentDownload) f;
        }
        // Final copy of the tab so the lambdas below can use it.
        FragmentDownload tab = creations;
        answerPermission();
        // There is no video yet, so the tab shows its empty view.
        AppTestSupport.waitFor(() -> tab.errorView.getVisibility() == View.VISIBLE);

        // the user makes a video in the template editor, which saves it here, and comes back
        screen.pause().stop();
        // Installed before the editor saves its video.
        MediaStoreStandIn.install();
        VideoEditActivityTest.open(VideoEditActivityTest.unzip(tmp.getRoot(), "tpl_rose")).findViewById(R.id.txtApply).performClick();
        // The editor's next started intent carries the saved file's path in the videourl extra.
        File video = new File(AppTestSupport.nextStarted(app).getStringExtra("videourl"));
        screen.restart().resume();
        // Restarting and resuming the screen makes the tab list again, this time with one row.
        AppTestSupport.waitFor(() -> tab.mediaRecycler.getChildCount() == 1);

        View row = tab.mediaRecycler.getChildAt(0);
        // A tap on the row opens the viewer with the file's absolute path.
        row.performClick();
        Intent play = AppTestSupport.nextStarted(app);
        assertEquals(VideoViewerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("videourl"));

        row.findViewById(R.id.imgShare).performClick();
        // Sharing asks for storage again, so the permission screen has to run before the chooser
        // arrives.
        answerPermission();
        Intent chooser = AppTestSupport.nextStarted(app);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share is aimed at one fixed package, and its stream URI ends in the video's file
        // name.
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(video.getName(), stream.getLastPathSegment());

        // Delete acts at once, with no confirmation: the file, the adapter count and the empty
        // view are all checked right after the click.
        row.findViewById(R.id.imgDelete).performClick();
        assertFalse(video.exists());
        assertEquals(0, tab.mediaRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.errorView.getVisibility());
    }
}
