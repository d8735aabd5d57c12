package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The quality screen opened with a link whose qualities were not handed over: it checks the link.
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
        MainBrowserAppActivity.v.clear();
    }

    /** The stand-in's address, "http://127.0.0.1:PORT". */
    public static String host() {
        return AppTestSupport.server().baseUrl().replace("/api/", "");
    }

    /** What the device's media probe reads from the sample: 320x240, 2 s. */
    public static void probeSample(String url) {
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_BITRATE, "39160");
    }

    static ActivityVidLink open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVidLink.class)
                .putExtra("d_url", url).putExtra("d_title", title).putExtra("type_", "paste_link");
        return Robolectric.buildActivity(ActivityVidLink.class, intent).setup().get();
    }

    public static TextView row(ActivityVidLink activity, int id) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(id);
    }

    @Test
    public void linkNotHandedOverIsCheckedHere() {
        probeSample(host() + "/files/video/sample.mp4");
        ActivityVidLink activity = open(host() + "/pages/phpage.html", "Sample clip");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1 && row(activity, R.id.txtSize).length() > 0);
        assertEquals("320x240", row(activity, R.id.txtQuality).getText().toString());
        assertEquals("9.79 kB", row(activity, R.id.txtSize).getText().toString());
        assertEquals("00:02", activity.infoTextView.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
