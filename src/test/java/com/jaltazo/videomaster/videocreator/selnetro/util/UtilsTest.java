package com.jaltazo.videomaster.videocreator.selnetro.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLinkTest;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The link check on each kind of link: a video file, a page with a video tag.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private VidLinkPojo found;

    @Before
    public void setUp() {
        AppTestSupport.startDownloadProvider();
    }

    private VidLinkPojo.VideoLinks check(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        found = null;
        boolean[] answered = {false};
        Utils.checkVideoLink(activity, url, "", "manual", (code, pojo, links, method) -> {
            answered[0] = true;
            found = code == 1 ? pojo : null;
        });
        AppTestSupport.waitFor(() -> answered[0]);
        assertEquals(1, found.getLinksLists().size());
        return found.getLinksLists().get(0);
    }

    @Test
    public void videoFileIsOneLinkAndVideoTagIsResolved() {
        String video = ActivityVidLinkTest.host() + "/files/video/sample.mp4";
        VidLinkPojo.VideoLinks direct = check(video);
        assertEquals(video, direct.getN_link_url());
        assertEquals("sample", direct.getN_link_title());
        assertEquals("mp4", direct.getN_link_extension());

        VidLinkPojo.VideoLinks tag = check(ActivityVidLinkTest.host() + "/pages/videopage.html");
        assertEquals(video, tag.getN_link_url());
        assertEquals("Sample video", tag.getN_link_title());
    }
}
