package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The quality screen as the paste screen opens it: the page's qualities, and Download.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVidLinkTest {
    public static final byte[] SAMPLE = read("stubs/server/data/files/video/sample.mp4");

    public static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        AppTestSupport.startDownloadProvider();
    }

    /** The stand-in's address, "http://127.0.0.1:PORT". */
    public static String host() {
        return AppTestSupport.server().baseUrl().replace("/api/", "");
    }

    /** What the device's media probe reads from the sample: 320x240, 2 s. */
    static void probeSample(String url) {
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_BITRATE, "39160");
    }

    /** Opened with a link whose qualities were not handed over, so the screen checks it itself. */
    static ActivityVidLink open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVidLink.class)
                .putExtra("d_url", url).putExtra("d_title", title).putExtra("type_", "paste_link");
        return Robolectric.buildActivity(ActivityVidLink.class, intent).setup().get();
    }

    static TextView row(ActivityVidLink activity, int id) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(id);
    }

    @Test
    public void pageQualityIsListedAndDownloadSavesTheServerBytes() {
        probeSample(host() + "/files/video/sample.mp4");
        ActivityVidLink activity = open(host() + "/pages/phpage.html", "Sample clip");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1 && row(activity, R.id.txtSize).length() > 0);
        assertEquals("320x240", row(activity, R.id.txtQuality).getText().toString());
        assertEquals("9.79 kB", row(activity, R.id.txtSize).getText().toString());
        assertEquals("Sample clip", activity.titleTextView.getText().toString());
        assertEquals("00:02", activity.infoTextView.getText().toString());

        list.getChildAt(0).performClick();
        activity.findViewById(R.id.txtDownload).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        List<InfoDownload> all = Pump.getAllDownloadList();
        InfoDownload download = all.get(all.size() - 1);
        AppTestSupport.waitFor(download::isFinished);
        assertTrue(download.getName().matches("Sample clip_\\d+\\.mp4"));
        assertEquals(100, download.getProgress());
        assertArrayEquals(SAMPLE, read(download.getFilePath()));
    }

    @Test
    public void pageWithoutVideoSaysSo() {
        ActivityVidLink activity = open(host() + "/pages/novideo.html", "");
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.txtError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
