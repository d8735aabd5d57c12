/*
 * Drives the paste screen as a user would: put a link on the clipboard, tap paste, tap download,
 * then follow the quality screen, the running-download screen and the downloads list. The helpers
 * open, pasteAndDownload, qualities and row are reachable from other tests, which reuse the same
 * path. They must run in that order: qualities reads the start that pasteAndDownload triggers, and
 * row waits on the screen qualities builds. The second test checks three rejection paths on one
 * screen instance.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The paste screen as the downloader tab's "All" tile opens it: a page link to the file in the
 * downloads folder, and the messages for links it cannot use.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialPasteLinkActivityTest {
    /**
     * Shadow of the application, used to read activities started from any screen in the test.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        // Runs before every test, so the download provider exists before any screen is built.
        AppTestSupport.startDownloadProvider();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * The intent comes from clicking the All tile on the downloader tab, so the screen starts with
     * whatever that tile puts in it.
     */
    public static SocialPasteLinkActivity open() {
        Intent intent = AppTestSupport.fromDownloaderTab(R.id.realtive_all_paste);
        return Robolectric.buildActivity(SocialPasteLinkActivity.class, intent).setup().get();
    }

    static void pasteAndDownload(SocialPasteLinkActivity paste, String link) {
        // The clip is set on the screen's own clipboard service for the paste button to read.
        // Paste must come before download, which acts on the pasted text.
        ClipboardManager clipboard = (ClipboardManager) paste.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        paste.findViewById(R.id.relativePaste).performClick();
        paste.findViewById(R.id.realtiveDownload).performClick();
    }

    /** Pastes the link and taps download; returns the quality screen the app opens for it. */
    public static ActivityVidLink qualities(SocialPasteLinkActivity paste, String link) {
        pasteAndDownload(paste, link);
        // The start is read from the application shadow, not the paste screen's, and must target
        // ActivityVidLink.
        Intent next = AppTestSupport.nextStarted(shadowOf(RuntimeEnvironment.getApplication()));
        assertEquals(ActivityVidLink.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityVidLink.class, next).setup().get();
    }

    /** Waits for the quality screen's one row to be probed and returns its view of that id. */
    public static TextView row(ActivityVidLink qualities, int id) {
        RecyclerView links = qualities.findViewById(R.id.recyclerView);
        // A row alone is not enough, because the size text is filled only once probing completes.
        // The wait therefore also needs a non-empty txtSize.
        AppTestSupport.waitFor(() -> links.getChildCount() == 1 && ((TextView) links.getChildAt(0).findViewById(R.id.txtSize)).length() > 0);
        return links.getChildAt(0).findViewById(id);
    }

    @Test
    public void pastedPageIsDownloadedIntoTheDownloadsFolder() {
        // The sample clip URL on the test host is prepared before the page is pasted. The values
        // asserted below (320x240, 9.79 kB, 00:02) are those of that clip.
        AppTestSupport.probeSample(AppTestSupport.host() + "/files/video/sample.mp4");
        SocialPasteLinkActivity paste = open();
        ActivityVidLink qualities = qualities(paste, AppTestSupport.host() + "/pages/phpage.html");
        assertEquals("320x240", row(qualities, R.id.txtQuality).getText().toString());
        assertEquals("9.79 kB", row(qualities, R.id.txtSize).getText().toString());
        assertEquals("00:02", qualities.infoTextView.getText().toString());
        assertEquals("Sample clip", qualities.titleTextView.getText().toString());
        // Download must both start the running screen and finish the quality screen.
        qualities.findViewById(R.id.txtDownload).performClick();
        Intent toRunning = AppTestSupport.nextStarted(app);
        assertEquals(ActivityVideoDownloading.class.getName(), toRunning.getComponent().getClassName());
        assertTrue(qualities.isFinishing());

        // Back on the paste screen the rate dialog asks once.
        shadowOf(paste).receiveResult(qualities.getIntent(), shadowOf(qualities).getResultCode(), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ActivityVideoDownloading running = Robolectric.buildActivity(ActivityVideoDownloading.class, toRunning).setup().get();
        AppTestSupport.waitFor(() -> running.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        ActivityVideoDownloaded done = Robolectric.buildActivity(ActivityVideoDownloaded.class).setup().get();
        RecyclerView rows = done.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        // Only regular files in Download/SocialVideos are counted, and exactly one is expected.
        // Its name is the page title, an underscore and digits, e.g. Sample clip_123.mp4, and its
        // bytes equal the sample.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SocialVideos").listFiles(File::isFile);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Sample clip_\\d+\\.mp4"));
        assertArrayEquals(AppTestSupport.SAMPLE, AppTestSupport.read(saved[0].getPath()));
        assertEquals(saved[0].getName(), ActivityVideoDownloadedTest.text(rows, R.id.txtTitle));
        // The downloads list shows that file name and a status of Done followed by the size, the
        // same 9.79 kB as the quality row.
        assertEquals("Done · 9.79 kB", ActivityVideoDownloadedTest.text(rows, R.id.tv_download));
    }

    @Test
    public void invalidUnsupportedAndVideolessLinksGiveTheirMessages() {
        SocialPasteLinkActivity paste = open();
        // Text that is not a URL gets only a toast.
        pasteAndDownload(paste, "not a link");
        assertEquals("Please Enter valid URL", ShadowToast.getTextOfLatestToast());

        // A YouTube watch link is refused with a dialog, which txtSubMit must dismiss.
        pasteAndDownload(paste, "https://www.youtube.com/watch?v=abc");
        Dialog unsupported = ShadowDialog.getLatestDialog();
        assertTrue(unsupported.isShowing());
        unsupported.findViewById(R.id.txtSubMit).performClick();
        assertFalse(unsupported.isShowing());

        pasteAndDownload(paste, AppTestSupport.host() + "/pages/novideo.html");
        // For a page without video, relativeCheck shows at once, then is hidden once relativeError
        // appears.
        assertEquals(View.VISIBLE, paste.relativeCheck.getVisibility());
        AppTestSupport.waitFor(() -> paste.relativeError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paste.relativeCheck.getVisibility());
    }
}
