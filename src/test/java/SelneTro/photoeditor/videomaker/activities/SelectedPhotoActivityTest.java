/*
 * Drives the photo slideshow flow under Robolectric. A helper opens the screen from the start
 * screen's home card with storage granted through TedPermission. pick answers the content picker
 * with n generated JPEGs bundled as ClipData and waits until the list shows them. The tests go on
 * from that picked state: one renders a video in MovieActivity and checks it with the ffmpeg and
 * ffprobe command-line tools, which must be on the PATH. Another edits and deletes photos before
 * the list is handed on, and the last checks the back-press confirm dialog.
 */
package SelneTro.photoeditor.videomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import SelneTro.photoeditor.PhotoEditorActivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The slideshow maker from the home card: pick photos, edit/remove them, make and save the video.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedPhotoActivityTest {
    /**
     * Holds the generated photos, the edited-file path and the extracted frame; JUnit deletes it
     * after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * One colour per picked photo, indexed by i in pick, so pick can make at most three photos; a
     * larger n throws ArrayIndexOutOfBoundsException.
     */
    private static final Color[] COLORS = {Color.RED, Color.YELLOW, Color.BLUE};
    /**
     * Shadow of the single application, read by every helper to take intents from its queue of
     * started activities.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** Opens the slideshow screen from the home tab's card, storage granted. */
    public static SelectedPhotoActivity fromHomeCard(ShadowApplication app) {
        AppTestSupport.server();
        // setup() takes the start screen through create, start and resume, so its tabs are laid
        // out and clickable.
        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class).setup().get();
        // the creations tab asks for storage as it starts; not this job
        while (app.getNextStartedActivity() != null) {
        }
        // The home tab must be shown before its slideshow card can be clicked; the card then
        // starts TedPermission's request screen rather than the slideshow screen.
        start.findViewById(R.id.tab_home).performClick();
        start.findViewById(R.id.cv_create_slide_show).performClick();
        // Granting before the TedPermission screen is built means it finds both permissions held
        // and goes straight on, so no system dialog has to be answered.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(TedPermissionActivity.class, AppTestSupport.nextStarted(app)).setup();
        Intent opened = AppTestSupport.nextStarted(app);
        // The first intent after the permission screen must be the slideshow screen; any other
        // started activity in between fails here.
        assertEquals(SelectedPhotoActivity.class.getName(), opened.getComponent().getClassName());
        // The screen is built from the exact intent the flow started, so whatever extras it
        // carries reach the activity.
        return Robolectric.buildActivity(SelectedPhotoActivity.class, opened).setup().get();
    }

    /** Opens the screen from the home card and answers the picker with n photos. */
    private SelectedPhotoActivity pick(int n) throws IOException {
        SelectedPhotoActivity activity = fromHomeCard(app);
        // The add-photos label starts an ACTION_GET_CONTENT picker, which stays unanswered until
        // receiveResult below.
        activity.findViewById(R.id.tv_add_photos).performClick();
        Intent picker = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Each photo is 60 pixels narrower than the last: 320x240, 260x240 and 200x240 for n =
            // 3, so the photos differ in shape as well as colour.
            BufferedImage image = new BufferedImage(320 - 60 * i, 240, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(COLORS[i]);
            // One flat colour over the whole image lets a rendered frame be judged by a single
            // pixel.
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            // newFile fails on an existing name, so the index keeps names unique within a test.
            File file = tmp.newFile("photo" + i + ".jpg");
            ImageIO.write(image, "jpg", file);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first item must create the ClipData, which needs a label and MIME types; later
            // items are appended, so clip order matches pick order.
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/jpeg"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers the picker's answer to the activity's onActivityResult as the system would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        RecyclerView list = activity.findViewById(R.id.rv_photos);
        // Both counts are awaited because the adapter can know all n rows before the RecyclerView
        // has laid them out, and the tests click children by index.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return activity;
    }

    /**
     * Opens a tool by its button, then clicks row number row of the list that tool shows inside
     * fl_tool; passing 0 for list means the tool's root view is itself the RecyclerView.
     */
    private static void tap(Activity activity, int tool, int list, int row) {
        activity.findViewById(tool).performClick();
        // Idling the main looper runs pending fragment work so the tool's view is attached before
        // it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.fl_tool);
        RecyclerView recycler = (RecyclerView) find(rows, list);
        // Waits until at least row + 1 rows are laid out, because getChildAt returns null for a
        // missing index.
        AppTestSupport.waitFor(() -> recycler.getChildCount() > row);
        recycler.getChildAt(row).performClick();
        // Lets work posted by the row click run before the caller opens the next tool.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The RecyclerView in the shown tool fragment (its layouts share one root type). */
    private static View find(ViewGroup group, int id) {
        // Scans from the last child down, since a tool added later sits on top; only visible
        // ViewGroups count, so hidden earlier tools are skipped.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof ViewGroup) {
                // With id 0 the child itself must be the list; otherwise it is searched for that
                // id, and a match that is not a RecyclerView is passed over.
                View found = id == 0 ? child : child.findViewById(id);
                if (found instanceof RecyclerView) {
                    return found;
                }
            }
        }
        // Reached only when no visible tool holds a list with that id.
        throw new AssertionError("no list shown");
    }

    @Test
    public void twoPhotosMakeASavedSlideshowWithRatioFilterTransitionTimeAndMusic() throws Exception {
        // Two photos: red at 320x240 first, then yellow at 260x240.
        SelectedPhotoActivity selected = pick(2);
        selected.findViewById(R.id.tv_next).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), next.getComponent().getClassName());

        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, next).setup().get();
        // The progress dialog shown after setup must close before any tool is used.
        AppTestSupport.waitFor(() -> !movie.progressDialog.isShowing());
        movie.findViewById(R.id.tool_ratio).performClick();
        // The 16:9 choice is what the 1280x720 check below expects.
        movie.findViewById(R.id.ratio_169).performClick();
        // Filter row index 2, then transition row index 1, each clicked inside its own tool panel.
        tap(movie, R.id.tool_filter, 0, 2);
        tap(movie, R.id.tool_transfer, 0, 1);
        movie.findViewById(R.id.tool_duration).performClick();
        // With two photos this duration choice must yield the 4.0 s video stream asserted below.
        movie.findViewById(R.id.rd15).performClick();
        // MediaInfo(6000, 0) makes every media source report 6000 ms with no preparation delay, so
        // any track is longer than the 4 s video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        // First track in the music tool's rv_music list; applying it shows the progress dialog
        // again.
        tap(movie, R.id.tool_music, R.id.rv_music, 0);
        AppTestSupport.waitFor(() -> !movie.progressDialog.isShowing());

        movie.findViewById(R.id.tv_save).performClick();
        // The saving layout is visible right after the click, so the save runs in the background
        // and the test waits for it to go.
        assertEquals(View.VISIBLE, movie.savingLayout.getVisibility());
        AppTestSupport.waitFor(() -> movie.savingLayout.getVisibility() == View.GONE);
        assertEquals(movie.getString(R.string.video_saved), ShadowToast.getTextOfLatestToast());

        File video = new File(movie.outputPath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster"),
                video.getParentFile());
        // -select_streams a lists only audio streams, so codec_type=audio appears only if the
        // chosen track was muxed in.
        assertTrue(run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", video.getPath())
                .contains("codec_type=audio"));
        // the video stream itself, which the audio cannot lengthen
        String info = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height,duration",
                "-of", "compact", video.getPath());
        // 16:9 at 1280x720.
        assertTrue(info, info.contains("width=1280|height=720"));
        // The regex keeps only the number after duration=, and (?s) lets .* cross the newlines in
        // ffprobe's output; the tolerance is 0.2 s either way.
        assertEquals(info, 4.0, Double.parseDouble(info.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.2);
        // near the end the second photo shows: yellow stays bright through sepia, red turns dark
        File frame = tmp.newFile("frame.png");
        // -ss before -i seeks to 3.6 s, near the end of the 4 s video; -y overwrites the empty
        // file that newFile created.
        run("ffmpeg", "-v", "error", "-ss", "3.6", "-i", video.getPath(), "-frames:v", "1", "-y", frame.getPath());
        // 640,360 is the centre of a 1280x720 frame.
        int pixel = ImageIO.read(frame).getRGB(640, 360);
        // pixel >> 8 & 0xff is the green byte of an ARGB int: pure yellow has 255 there and pure
        // red 0, so above 150 means the second photo is showing.
        assertTrue(Integer.toHexString(pixel), (pixel >> 8 & 0xff) > 150);
    }

    private static String run(String... command) throws IOException, InterruptedException {
        // Merging stderr into stdout puts ffmpeg's error text into the returned string, where it
        // also serves as the assertion message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so the process cannot stall on a full pipe; the exit
        // code is ignored.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    @Test
    public void tappedPhotoIsEditedAndRemovedPhotoIsLeftOut() throws Exception {
        // Three photos: red, yellow and blue.
        SelectedPhotoActivity activity = pick(3);
        RecyclerView list = activity.findViewById(R.id.rv_photos);
        // photos is the activity's list of paths; the second path is kept to compare with the
        // editor's extra.
        String second = activity.photos.get(1);

        // Tapping the row itself, not its delete icon, opens the photo editor with that photo's
        // path and position.
        list.getChildAt(1).performClick();
        Intent editor = app.getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(second, editor.getStringExtra("photo_path"));
        assertEquals(1, editor.getIntExtra("position", -1));
        String edited = tmp.newFile("edited.jpg").getPath();
        // The editor's answer carries a new path for position 1, which is expected to replace the
        // second photo's entry.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", edited).putExtra("position", 1));

        // Deleting row 0 removes the red photo, so the edited photo moves to index 0, which the
        // last assertion relies on.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // selectedCount is static, so it is shared by every instance of the activity; 3 picked
        // minus 1 deleted gives 2.
        assertEquals(2, SelectedPhotoActivity.selectedCount);
        activity.findViewById(R.id.tv_next).performClick();
        // The next screen gets the paths as a String ArrayList extra named photos.
        ArrayList<String> photos = app.getNextStartedActivity().getStringArrayListExtra("photos");
        assertEquals(2, photos.size());
        assertEquals(edited, photos.get(0));
    }

    @Test
    public void backAsksFirstThenDiscards() throws Exception {
        SelectedPhotoActivity activity = pick(1);
        // The first back press only opens the confirm dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard).performClick();
        // Idling runs any work the discard button posted before checking that the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
