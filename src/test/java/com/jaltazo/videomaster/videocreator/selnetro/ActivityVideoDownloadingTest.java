/*
 * Follows one throttled download through the running-downloads screen. The download is started
 * from the paste screen's quality list, paused from its row once progress shows, and the partial
 * file is checked. Creating the download provider and the activity again then plays the part of an
 * app restart, where the record must come back paused. A second tap resumes it, and the saved file
 * must equal the sample byte for byte.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The running downloads: a slow download shows progress, pauses, comes back paused after the app
 * restarts, resumes where it stopped and ends in the downloads folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoDownloadingTest {

    /**
     * Builds the activity from an intent and waits until its list shows the one download; waitFor
     * fails after 20 s if it never appears.
     */
    private static ActivityVideoDownloading running(Intent intent) {
        ActivityVideoDownloading activity = Robolectric.buildActivity(ActivityVideoDownloading.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        return activity;
    }

    /**
     * Looked up on each call instead of kept, because the activity instance changes after the
     * restart.
     */
    private static View row(ActivityVideoDownloading activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    @Test
    public void slowDownloadPausesAndResumesAfterARestart() {
        AppTestSupport.startDownloadProvider();
        // The rate parameter slows the server's reply, so there is time to see progress and pause
        // before the end.
        String slow = AppTestSupport.host() + "/files/video/sample.mp4?rate=4000";
        SocialPasteLinkActivityTest.qualities(SocialPasteLinkActivityTest.open(), slow).findViewById(R.id.txtDownload).performClick();
        ActivityVideoDownloading activity = running(AppTestSupport.nextStarted(shadowOf(RuntimeEnvironment.getApplication())));

        ProgressBar progress = row(activity).findViewById(R.id.progress);
        // Pausing only after some progress has shown ensures that a partial file exists.
        AppTestSupport.waitFor(() -> progress.getProgress() > 0);
        row(activity).findViewById(R.id.imgPlayPause).performClick();
        InfoDownload download = Pump.getAllDownloadList().get(0);
        // The pause takes effect asynchronously, so the test waits for the record's status.
        AppTestSupport.waitFor(() -> download.getStatus() == InfoDownload.Status.PAUSED);
        long kept = new File(download.getFilePath()).length();
        // The kept file must lie strictly between empty and the full sample length.
        assertTrue(kept > 0 && kept < AppTestSupport.SAMPLE.length);

        // A new provider reloads the stored records, as at process start; a fresh activity with an
        // empty intent then lists the download.
        AppTestSupport.startDownloadProvider();
        activity = running(new Intent());
        // The restored row shows the paused label in its speed field.
        assertEquals(activity.getString(R.string.paused), ((TextView) row(activity).findViewById(R.id.tv_speed)).getText().toString());
        row(activity).findViewById(R.id.imgPlayPause).performClick();
        // Copied to a local that never changes so the lambda can read it.
        ActivityVideoDownloading resumed = activity;
        // On completion the list empties and shows its error view, and a dialog offers to play the
        // file.
        AppTestSupport.waitFor(() -> resumed.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.play), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtPlay)).getText().toString());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SocialVideos/" + download.getName());
        assertArrayEquals(AppTestSupport.SAMPLE, AppTestSupport.read(saved.getPath()));
    }
}
