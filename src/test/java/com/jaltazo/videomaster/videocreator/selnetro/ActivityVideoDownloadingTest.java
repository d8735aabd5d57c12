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
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running downloads: a slow download shows progress, pauses, comes back paused after the app
 * restarts, resumes where it stopped and ends in the downloads folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoDownloadingTest {

    private static ActivityVideoDownloading running(Intent intent) {
        ActivityVideoDownloading activity = Robolectric.buildActivity(ActivityVideoDownloading.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        return activity;
    }

    private static View row(ActivityVideoDownloading activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    @Test
    public void slowDownloadPausesAndResumesAfterARestart() {
        AppTestSupport.startDownloadProvider();
        String slow = ActivityVidLinkTest.host() + "/files/video/sample.mp4?rate=4000";
        VidLinkPojo.VideoLinks link = new VidLinkPojo.VideoLinks();
        link.setN_link_url(slow);
        MainBrowserAppActivity.v.put(slow, new CopyOnWriteArrayList<>(Collections.singletonList(link)));
        Intent toQualities = new Intent(RuntimeEnvironment.getApplication(), ActivityVidLink.class)
                .putExtra("d_url", slow).putExtra("d_title", "Slow clip").putExtra("type_", "paste_link");
        Robolectric.buildActivity(ActivityVidLink.class, toQualities).setup().get().findViewById(R.id.txtDownload).performClick();
        ActivityVideoDownloading activity = running(AppTestSupport.nextStarted(shadowOf(RuntimeEnvironment.getApplication())));

        ProgressBar progress = row(activity).findViewById(R.id.progress);
        AppTestSupport.waitFor(() -> progress.getProgress() > 0);
        row(activity).findViewById(R.id.imgPlayPause).performClick();
        InfoDownload download = Pump.getAllDownloadList().get(0);
        AppTestSupport.waitFor(() -> download.getStatus() == InfoDownload.Status.PAUSED);
        long kept = new File(download.getFilePath()).length();
        assertTrue(kept > 0 && kept < ActivityVidLinkTest.SAMPLE.length);

        AppTestSupport.startDownloadProvider();
        activity = running(new Intent());
        assertEquals(activity.getString(R.string.paused), ((TextView) row(activity).findViewById(R.id.tv_speed)).getText().toString());
        row(activity).findViewById(R.id.imgPlayPause).performClick();
        ActivityVideoDownloading resumed = activity;
        AppTestSupport.waitFor(() -> resumed.findViewById(R.id.relative_error).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.play), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtPlay)).getText().toString());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SocialVideos/" + download.getName());
        assertArrayEquals(ActivityVidLinkTest.SAMPLE, ActivityVidLinkTest.read(saved.getPath()));
    }
}
