/*
 * Drives the finished-downloads screen end to end. A real download runs through Pump against the
 * in-process server. The paste screen's download icon then opens the list, and its single row is
 * renamed, played, has its path copied, shared and deleted, in that order. Each step relies on the
 * file and row left by the one before, so the play, path, share and delete steps all expect the
 * renamed file. The menu and rename helpers act on whichever dialog Robolectric showed last.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;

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
import java.nio.file.Files;

/**
 * The finished downloads, opened from the paste screen's icon: rename, play, path, share and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoDownloadedTest {
    /**
     * Shadow of the application; nextStarted polls it for the intents the screens start, which are
     * caught instead of being run.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        // Creates the download provider so Pump is running before the test queues its download;
        // records already in its database come back.
        AppTestSupport.startDownloadProvider();
        // Lets FileProvider reach the moved file when sharing, and clears the roots it cached for
        // an earlier test's folders.
        AppTestSupport.deviceStorage();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a text view of the first row. The list is expected to hold exactly one row, so child 0
     * is that download.
     */
    public static String text(RecyclerView rows, int id) {
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Opens the row's options dialog, then taps the given item in it. The options dialog must be
     * the latest dialog, so no other dialog may open between the two clicks.
     */
    private static void menu(RecyclerView rows, int item) {
        rows.getChildAt(0).findViewById(R.id.imgOptions).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /**
     * A refused name shows only a toast, so the same dialog stays the latest one and the test
     * calls this several times after a single menu tap.
     */
    private static void rename(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtTitle)).setText(name);
        dialog.findViewById(R.id.txtSubMit).performClick();
    }

    @Test
    public void finishedDownloadIsRenamedPlayedSharedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File into = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "clip.mp4");
        // Downloads the sample into the app's own Downloads folder on the app's download executor.
        // waitFor runs the main looper until Pump reports the download finished, and fails after
        // 20 s.
        InfoDownload download = Pump.download(AppTestSupport.host() + "/files/video/sample.mp4", into.getPath(),
                VidMakerApp.getInstance().downloadExecutor);
        AppTestSupport.waitFor(download::isFinished);

        SocialPasteLinkActivityTest.open().findViewById(R.id.imgDonwload).performClick();
        Intent intent = AppTestSupport.nextStarted(app);
        assertEquals(ActivityVideoDownloaded.class.getName(), intent.getComponent().getClassName());
        // The intent was only recorded, so the activity is built from it by hand.
        ActivityVideoDownloaded done = Robolectric.buildActivity(ActivityVideoDownloaded.class, intent).setup().get();
        RecyclerView rows = done.findViewById(R.id.recyclerView);
        // The list fills asynchronously; one row means the finished download was found.
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        // Opening the list moves the finished file into Download/SocialVideos, so it is found
        // there and no longer at its first path.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SocialVideos");
        assertTrue(new File(folder, "clip.mp4").isFile());
        assertFalse(into.exists());

        menu(rows, R.id.linera3);
        // A name of only spaces is refused as empty, so the name is trimmed before the check.
        rename("  ");
        assertEquals(done.getString(R.string.file_nam_empty), ShadowToast.getTextOfLatestToast());
        rename("?*/");
        assertEquals(done.getString(R.string.file_nam_invalid), ShadowToast.getTextOfLatestToast());
        // A one-byte file already holds the target name. It still has length 1 after the refusal,
        // which shows it was not overwritten.
        File other = new File(folder, "Other.mp4");
        Files.write(other.toPath(), new byte[]{1});
        rename("Other");
        assertEquals(done.getString(R.string.file_nam_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, other.length());
        // The extension is kept: "My clip" becomes My clip.mp4, and the row title follows once the
        // list reloads.
        rename("My clip");
        File renamed = new File(folder, "My clip.mp4");
        assertTrue(renamed.isFile());
        AppTestSupport.waitFor(() -> text(rows, R.id.txtTitle).equals("My clip.mp4"));

        // A tap on the row plays the renamed file, whose path goes in the filePath extra.
        rows.getChildAt(0).performClick();
        Intent play = AppTestSupport.nextStarted(app);
        assertEquals(VidPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(renamed.getPath(), play.getStringExtra("filePath"));

        // The path item shows an AlertDialog. Its negative button copies the path to the
        // clipboard, which can be read only after the main looper has run.
        menu(rows, R.id.linera5);
        AlertDialog path = (AlertDialog) ShadowDialog.getLatestDialog();
        path.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(renamed.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The share item starts a chooser that wraps a video/mp4 intent.
        menu(rows, R.id.linera2);
        Intent chooser = AppTestSupport.nextStarted(app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("video/mp4", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Delete asks for confirmation. Its positive button removes the file and the download
        // record, and the empty list then shows the error view.
        menu(rows, R.id.linera4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> done.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertFalse(renamed.exists());
        assertTrue(Pump.getAllDownloadList().isEmpty());
    }
}
