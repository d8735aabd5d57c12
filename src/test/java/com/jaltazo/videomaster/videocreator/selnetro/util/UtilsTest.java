package com.jaltazo.videomaster.videocreator.selnetro.util;

import static org.junit.Assert.assertEquals;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SocialPasteLinkActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The link check on a plain page, pasted on the paste screen: its video tag is the one link,
 * named by the page's title.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void pageWithVideoTagListsThatVideo() {
        AppTestSupport.startDownloadProvider();
        AppTestSupport.probeSample(AppTestSupport.host() + "/files/video/sample.mp4");
        ActivityVidLink qualities = SocialPasteLinkActivityTest.qualities(SocialPasteLinkActivityTest.open(),
                AppTestSupport.host() + "/pages/videopage.html");
        // The one row is named by the video's size, 320x240.
        assertEquals("320x240", SocialPasteLinkActivityTest.row(qualities, R.id.txtQuality).getText().toString());
        // The screen's title comes from the page's title, not from the file name.
        assertEquals("Sample video", qualities.titleTextView.getText().toString());
    }
}
