/*
 * Opens the result viewer on a one-byte file placed under Downloads/JaltaZoMaster, using the
 * extras the creations list passes. A bare touch-down toggles playback and the status overlay, a
 * share button starts an intent aimed at one app package with the file as its stream, and back
 * finishes. Robolectric's VideoView shadow only records play state, so the file's content is never
 * decoded.
 */
package bravilin.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The result viewer as my creations opens it: tap to pause and resume, share, back.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewerActivityTest {
    /**
     * Only ACTION_DOWN is dispatched, at (10,10) with equal down and event times; no ACTION_UP
     * follows, so the viewer must react to the down event alone.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void tapPausesAndResumesSharesAndGoesBack() throws Exception {
        AppTestSupport.deviceStorage();
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster/a.mp4");
        video.getParentFile().mkdirs();
        // The file only has to exist at the path; a single byte is enough.
        Files.write(video.toPath(), new byte[]{1});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewerActivity.class)
                .putExtra("videourl", video.getPath()).putExtra("from_", "fragmentdownload").putExtra("new_from_", "main");
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, intent).setup().get();
        assertTrue(viewer.videoView.isPlaying());

        tap(viewer.videoView);
        assertFalse(viewer.videoView.isPlaying());
        // Pausing shows the playing-status overlay.
        assertEquals(View.VISIBLE, viewer.playingStatusLayout.getVisibility());
        tap(viewer.videoView);
        assertTrue(viewer.videoView.isPlaying());
        // Advancing the main looper clock 2 s runs the delayed hide, so the overlay is gone after
        // resuming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, viewer.playingStatusLayout.getVisibility());

        viewer.findViewById(R.id.txtFacebook).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        // The share intent targets one app's package and carries the file's URI as EXTRA_STREAM;
        // only its last path segment is compared.
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals("a.mp4", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        viewer.findViewById(R.id.imgBack).performClick();
        assertTrue(viewer.isFinishing());
    }
}
