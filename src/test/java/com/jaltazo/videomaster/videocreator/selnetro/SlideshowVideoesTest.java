package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The slideshow videos (Download/JaltaZoMaster), reached from the downloads' tab: play, rename,
 * delete.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowVideoesTest {

    /**
     * Always opens the menu of the first visible row, then clicks the item with the given id in
     * the dialog that menu shows. The caller must expect that row to be the target.
     */
    private static void menu(RecyclerView rows, int item) {
        rows.getChildAt(0).findViewById(R.id.video_menu_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /**
     * Expects the latest dialog to be a framework AlertDialog, not an AppCompat one. Idling the
     * main looper runs the work posted by the positive button before the caller checks the file
     * system.
     */
    private static void confirm() {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creationsArePlayedRenamedAndDeleted() throws Exception {
        // Both providers are registered before any screen is built.
        AppTestSupport.startDownloadProvider();
        MediaStoreStandIn.install();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster");
        folder.mkdirs();
        File photo = new File(folder, "photo.png");
        // The photo holds one byte and a modification time of 1000 ms. The movie, written
        // afterwards, keeps the current time. The row-0 assertion below expects movie.mp4, the
        // newest file, first.
        Files.write(photo.toPath(), new byte[]{1});
        photo.setLastModified(1000);
        File movie = new File(folder, "movie.mp4");
        Files.write(movie.toPath(), AppTestSupport.SAMPLE);
        // Robolectric's retriever reads no real media, so the 2000 ms duration is registered under
        // the movie's path for the list to read.
        ShadowMediaMetadataRetriever.addMetadata(movie.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // a file without an extension, and a video left unfinished: neither stops the list
        Files.write(new File(folder, "notes").toPath(), new byte[]{1});
        File unfinished = new File(folder, "unfinished.mp4");
        Files.write(unfinished.toPath(), new byte[]{1});
        // Four files exist in all, yet the list below is expected to settle at three rows.
        unfinished.setLastModified(500);

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The tab click only starts an intent. The slideshow activity is then built from that
        // captured intent.
        Robolectric.buildActivity(ActivityVideoDownloaded.class).setup().get().findViewById(R.id.tabSlideshow).performClick();
        Intent intent = AppTestSupport.nextStarted(app);
        SlideshowVideoes slideshow = Robolectric.buildActivity(SlideshowVideoes.class, intent).setup().get();
        ArrayList<View> label = new ArrayList<>();
        // The toolbar must not show the text Video Master, so an empty match list is required.
        slideshow.findViewById(R.id.toolbar).findViewsWithText(label, "Video Master", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(label.isEmpty());
        RecyclerView rows = slideshow.findViewById(R.id.recycleslideshow);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("movie.mp4", ((TextView) rows.getChildAt(0).findViewById(R.id.video_name)).getText().toString());

        // Tapping the row must pass the file's path, under filePath, to the player.
        rows.getChildAt(0).performClick();
        Intent play = AppTestSupport.nextStarted(app);
        assertEquals(VidPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(movie.getPath(), play.getStringExtra("filePath"));

        menu(rows, R.id.linera3);
        // The rename dialog's custom area holds the text field as its first child. Typing Trip is
        // expected to keep the extension, giving Trip.mp4 on disk.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("Trip");
        confirm();
        assertTrue(new File(folder, "Trip.mp4").isFile());
        // The row text refreshes after the file is renamed, so the test waits for it rather than
        // reading it at once.
        AppTestSupport.waitFor(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.video_name)).getText().toString().equals("Trip.mp4"));

        menu(rows, R.id.linera4);
        confirm();
        // Delete is checked on disk first, then in the list, which drops from three rows to two.
        assertFalse(new File(folder, "Trip.mp4").exists());
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2);
    }
}
