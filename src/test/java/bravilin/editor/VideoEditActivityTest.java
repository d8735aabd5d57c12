/*
 * Exercises the template editor on template zips from the stubs/server data folder, checking the
 * rendered files with the ffprobe and ffmpeg command-line tools. unzip unpacks a named template
 * into the temp root, and open starts the editor with the extras the preview screen passes. run
 * and colour shell out to read durations, stream types and a 1x1 mean colour. The tests cover an
 * image swap rendered to Downloads, a render failing on a missing audio file, a picked video that
 * gains the template's music, and cancelling a conversion.
 */
package bravilin.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.MediaStoreStandIn;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The template editor from ActivityVideoPlayer's hand-off: renders through the system's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {
    /**
     * Every template is unpacked under this root, so each test works on fresh copies that JUnit
     * deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Unzips a template the API stand-in serves into root; returns its folder. */
    public static File unzip(File root, String name) throws Exception {
        // The path is relative to the working directory, so these tests must run from the project
        // root.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("stubs/server/data/files/zips/" + name + ".zip"))) {
            // Entries are written in zip order: a directory entry creates its folders, and a file
            // entry copies the stream's current entry; Files.copy fails if the target already
            // exists or its folder was not yet made.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File out = new File(root, e.getName());
                if (e.isDirectory()) out.mkdirs();
                else Files.copy(zip, out.toPath());
            }
        }
        // The zip must hold a top folder named like the zip, e.g. tpl_party.zip unpacking to
        // root/tpl_party.
        return new File(root, name);
    }

    /** Opens the editor on a template folder as ActivityVideoPlayer hands it over. */
    public static VideoEditActivity open(File template) {
        // filepath points at the unpacked folder and from_ is main, matching what the preview
        // screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("filepath", template.getPath()).putExtra("from_", "main");
        return Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
    }

    /** Runs a tool and returns its standard output. */
    private static byte[] run(String... cmd) throws Exception {
        // Only stdout is returned, stderr is not collected, and waitFor runs after all output has
        // been read.
        Process p = new ProcessBuilder(cmd).start();
        try (InputStream in = p.getInputStream()) {
            byte[] out = in.readAllBytes();
            p.waitFor();
            return out;
        }
    }

    /** Mean colour of an image, or of a video's frame at 1.5 s. */
    private static byte[] colour(File file, boolean video) throws Exception {
        // scale=1:1 averages the frame into one pixel, and rgb24 rawvideo to stdout yields exactly
        // three bytes, R, G and B; an image is read at 0 s since it has one frame.
        return run("ffmpeg", "-v", "error", "-ss", video ? "1.5" : "0", "-i", file.getPath(), "-frames:v", "1",
                "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    @Test
    public void replacedImageRendersToVideoInDownloadsAndOpensViewer() throws Exception {
        // The render's output is expected under public Downloads, so device storage and the media
        // store support are set up first.
        AppTestSupport.deviceStorage();
        MediaStoreStandIn.install();
        File template = unzip(tmp.getRoot(), "tpl_party");
        // The replacement image comes from a different template's folder, so it is a separate file
        // from any of the party template's own.
        File replacement = new File(unzip(tmp.getRoot(), "tpl_rose"), "1.png");
        VideoEditActivity editor = open(template);
        ShadowActivity shadow = shadowOf(editor);

        RecyclerView images = editor.findViewById(R.id.firstTabContent);
        // The party template offers three replaceable images; row 1 is replaced.
        assertEquals(3, images.getAdapter().getItemCount());
        images.getChildAt(1).performClick();
        // The image row starts a picker for result with request code PICK_IMAGE, and the answer
        // carries the chosen file's URI as its data.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(VideoEditActivity.PICK_IMAGE, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(replacement)));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing earlier intents makes the next started activity the viewer opened by the
        // render.
        app.clearNextStartedActivities();
        editor.findViewById(R.id.txtApply).performClick();
        // The progress dialog shows synchronously on Apply and must be gone once the viewer has
        // started.
        assertTrue(editor.progressDialog.isShowing());
        Intent viewer = AppTestSupport.nextStarted(app);
        assertEquals(VideoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertFalse(editor.progressDialog.isShowing());

        File video = new File(viewer.getStringExtra("videourl"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster"), video.getParentFile());
        // No file of the same name remains in the external cache once the video is in Downloads.
        assertFalse(new File(editor.getExternalCacheDir(), video.getName()).exists());
        // csv=p=0 prints the bare duration number; the party template is expected to render 3 s,
        // with 0.2 s tolerance.
        double seconds = Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath())).trim());
        assertEquals(3.0, seconds, 0.2);
        byte[] frame = colour(video, true);
        byte[] picked = colour(replacement, false);
        // & 0xff turns signed bytes into 0 to 255, e.g. byte -56 becomes 200; each channel at 1.5
        // s must lie within 24 of the picked image's mean.
        for (int i = 0; i < 3; i++) assertEquals(picked[i] & 0xff, frame[i] & 0xff, 24);

        VideoViewerActivity player = Robolectric.buildActivity(VideoViewerActivity.class, viewer).setup().get();
        // The viewer gets the same path and plays it as soon as it is set up.
        assertEquals(video.getPath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void failedRenderShowsFailure() throws Exception {
        File template = unzip(tmp.getRoot(), "tpl_trip");
        // Deleting the template's audio file is what makes this render fail.
        new File(template, "audio.mp3").delete();
        VideoEditActivity editor = open(template);

        editor.findViewById(R.id.txtApply).performClick();
        // The failure toast arrives from background work, so the test waits for it.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from toast_text inside that view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Failed...", text.getText().toString());
        assertFalse(editor.progressDialog.isShowing());
        // A failed render starts no activity, so no viewer opens.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickedVideoGetsTemplateMusicAndOpensViewer() throws Exception {
        AppTestSupport.deviceStorage();
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // testsrc makes a 5 s, 160x120, 10 fps clip with no audio, so any audio stream in the
        // output must come from the template.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=5:size=160x120:rate=10", clip.getPath());
        VideoEditActivity editor = open(unzip(tmp.getRoot(), "tpl_rose"));
        ShadowActivity shadow = shadowOf(editor);

        editor.findViewById(R.id.secondTab).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The second tab's video picker uses request code 1001.
        assertEquals(1001, pick.requestCode);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The conversion starts as soon as the pick is answered, which shows the progress dialog.
        assertTrue(editor.progressDialog.isShowing());
        AppTestSupport.waitFor(() -> !editor.progressDialog.isShowing());
        // The viewer is started only after the main looper clock is advanced, so the 500 ms idle
        // runs that delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent viewer = app.getNextStartedActivity();
        assertEquals(VideoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File video = new File(viewer.getStringExtra("videourl"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster"), video.getParentFile());
        // csv=p=0 prints one codec_type per line, so the exact text means one video stream
        // followed by one audio stream.
        assertEquals("video\naudio", new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", video.getPath())).trim());
    }

    @Test
    public void cancellingConversionClosesEditor() throws Exception {
        VideoEditActivity editor = open(unzip(tmp.getRoot(), "tpl_trip"));
        ShadowActivity shadow = shadowOf(editor);
        editor.findViewById(R.id.secondTab).performClick();
        // The template's own 1.png answers the video pick; the test only needs a conversion
        // started so its progress dialog offers Cancel.
        Intent picked = new Intent().setData(Uri.fromFile(new File(editor.filePath, "1.png")));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        editor.progressDialog.findViewById(R.id.btnCancel).performClick();
        // Cancel opens a confirm dialog held in activeDialog, and its Yes both finishes the editor
        // and closes the progress dialog.
        editor.activeDialog.findViewById(R.id.txtYes).performClick();
        assertTrue(editor.isFinishing());
        assertFalse(editor.progressDialog.isShowing());
    }
}
