/*
 * Robolectric tests that reach the photo editor the way a user does: from the home card to a
 * chosen photo and a tap on it. open() records the photo list screen and the editor's intent. The
 * first test needs both to hand the saved result back. idle() runs posted main-thread work after
 * each click. find() and tool() locate views. pickOnWheel() drives the colour dialog. near()
 * compares pixels with a tolerance, so JPEG noise does not fail a check.
 */
package SelneTro.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import SelneTro.photoeditor.fragment.EmojiFragment;
import SelneTro.photoeditor.fragment.Overplay.ChristmasFragment;
import SelneTro.photoeditor.videomaker.activities.SelectedPhotoActivity;
import SelneTro.photoeditor.videomaker.activities.SelectedPhotoActivityTest;
import SelneTro.photoeditor.view.StrokeTextView;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The photo editor, opened by a tap on a chosen photo of the slideshow: stickers, emoji and styled
 * text on the photo, saving it back into the list, and Back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    /**
     * Each test gets a fresh folder for the generated JPEG.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The shadow records started activities in order; open() reads them with
     * getNextStartedActivity.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private SelectedPhotoActivity selected;
    private Intent editorIntent;

    /** Picks one black photo for the slideshow from the home card and taps it there; returns the editor it opens. */
    private PhotoEditorActivity open() throws Exception {
        // The photo list screen is built through the slideshow screen's own test helper.
        selected = SelectedPhotoActivityTest.fromHomeCard(app);
        selected.findViewById(R.id.tv_add_photos).performClick();
        File file = tmp.newFile("photo.jpg");
        // A new TYPE_INT_RGB image is all black, 320 by 240; the first test relies on both facts.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadowOf(selected).receiveResult(app.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        RecyclerView list = selected.findViewById(R.id.rv_photos);
        // The row appears only after the list updates, so the test waits for it instead of
        // checking at once.
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The editor is only started as an intent; keeping that intent lets the first test route
        // the editor's result back.
        editorIntent = app.getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editorIntent.getComponent().getClassName());
        // setup() runs the editor through create, start and resume.
        return Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().get();
    }

    private static void idle() {
        // This drains the main looper so that work posted by a click, such as showing a fragment
        // or a dialog, takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first view of the type in child order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition fails at once for a view that is not a ViewGroup, so leaves end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a tool and returns the tool's view shown under the photo. */
    private static View tool(Activity editor, int id) {
        editor.findViewById(id).performClick();
        idle();
        ViewGroup tools = editor.findViewById(R.id.fl_tool);
        for (int i = 0; i < tools.getChildCount(); i++) {
            // Only the visible child is taken, so the editor is expected to hide every other tool
            // view.
            if (tools.getChildAt(i).getVisibility() == View.VISIBLE) {
                return tools.getChildAt(i);
            }
        }
        throw new AssertionError("no tool shown");
    }

    /**
     * The sum of channel differences must be under 40, and alpha is ignored; black against
     * (10,10,10) gives 30, which counts as near.
     */
    private static boolean near(int color, int other) {
        return Math.abs(Color.red(color) - Color.red(other)) + Math.abs(Color.green(color) - Color.green(other))
                + Math.abs(Color.blue(color) - Color.blue(other)) < 40;
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Every event shares down time 0; only the event time passed in differs.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /** Taps the round button, touches the colour wheel at the given share of its size, says OK and returns the colour handed over. */
    private static int pickOnWheel(View button, float x, float y) {
        button.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        AppTestSupport.waitFor(() -> wheel.getWidth() > 0);
        // x and y are shares of the wheel's size, so (1, 0.5) touches the middle of the right
        // edge.
        touch(wheel, MotionEvent.ACTION_DOWN, x * wheel.getWidth(), y * wheel.getHeight(), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The colour is read after OK, so the check is against the value the dialog confirmed.
        return wheel.selectedColor;
    }

    @Test
    public void stickerAndEmojiLandOnThePhotoAndTheSavedCopyReplacesItInTheList() throws Exception {
        PhotoEditorActivity editor = open();
        ((ViewGroup) editor.findViewById(R.id.sticker_list)).getChildAt(0).performClick();
        idle();
        ChristmasFragment sheet = (ChristmasFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker");
        RecyclerView stickers = sheet.getDialog().findViewById(R.id.rvEmoji);
        // The sheet is expected to show exactly ten stickers.
        AppTestSupport.waitFor(() -> stickers.getChildCount() == 10);
        stickers.getChildAt(0).performClick();
        idle();
        // Picking a sticker closes the sheet.
        assertFalse(sheet.isAdded());

        editor.findViewById(R.id.tool_emoji).performClick();
        idle();
        EmojiFragment emoji = (EmojiFragment) editor.getSupportFragmentManager().findFragmentByTag("emoji");
        RecyclerView emojis = emoji.getView().findViewById(R.id.rvEmoji);
        AppTestSupport.waitFor(() -> emojis.getChildCount() > 0);
        emojis.getChildAt(0).performClick();
        // The first emoji becomes the editor's current text view.
        assertEquals("\uD83D\uDE00", editor.currentText.getText().toString());
        // The frame holds three views after the sticker and the emoji have been added.
        assertEquals(3, editor.photoFrame.getChildCount());

        editor.findViewById(R.id.tv_save).performClick();
        // Saving finishes the editor at once.
        assertTrue(editor.isFinishing());
        // Robolectric does not deliver results between activities, so the editor's result is
        // passed to the list screen by hand.
        shadowOf(selected).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        String before = editorIntent.getStringExtra("photo_path");
        String after = selected.photos.get(0);
        // The saved copy replaces the first photo under a new path; the original file is not
        // overwritten.
        assertNotEquals(before, after);
        Bitmap photo = BitmapFactory.decodeFile(after);
        assertEquals(320, photo.getWidth());
        // The saved copy keeps the photo's 320 by 240 size.
        assertEquals(240, photo.getHeight());
        // A pixel from inside the sticker image serves as the colour to expect.
        int sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.christmas0).getPixel(32, 32);
        assertTrue(near(Color.BLACK, BitmapFactory.decodeFile(before).getPixel(131, 120)));
        // The same point that was black in the original must now show the sticker; the hex string
        // is the message shown when the check fails.
        assertTrue(Integer.toHexString(photo.getPixel(131, 120)), near(sticker, photo.getPixel(131, 120)));
    }

    @Test
    public void aTextGetsAColourHighlightOutlineBoldAndFont() throws Exception {
        PhotoEditorActivity editor = open();
        editor.findViewById(R.id.tool_text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        StrokeTextView text = editor.currentText;
        assertEquals("Hello", text.getText().toString());
        // The confirmed text is placed into the photo frame and becomes the current text.
        assertEquals(editor.photoFrame, text.getParent());

        RecyclerView swatches = tool(editor, R.id.tool_color).findViewById(R.id.rvColor);
        AppTestSupport.waitFor(() -> swatches.getChildCount() > 2);
        swatches.getChildAt(2).performClick();
        // a second tap while the swatches wait to be laid out again picks nothing
        swatches.getChildAt(3).performClick();
        // The third swatch's colour applies; the tap on the fourth changes nothing.
        assertEquals(0xFFE53935, text.getCurrentTextColor());

        View highlight = tool(editor, R.id.tool_highlight).findViewById(R.id.colorView);
        // The highlight wheel is touched at the middle of its right edge.
        int picked = pickOnWheel(highlight, 1f, 0.5f);
        assertEquals(picked, ((ColorDrawable) text.getBackground()).getColor());
        // Both the text's background and the round button take the picked colour.
        assertEquals(picked, ((GradientDrawable) highlight.getBackground()).getColor().getDefaultColor());

        // The outline colour comes from the bottom middle of the wheel and lands in strokeColor.
        assertEquals(pickOnWheel(tool(editor, R.id.tool_stroke).findViewById(R.id.colorView), 0.5f, 1f), text.strokeColor);

        tool(editor, R.id.tool_format).findViewById(R.id.cb_bold).performClick();
        assertTrue(text.getTypeface().isBold());
        // The bold box sets bold only, not italic.
        assertFalse(text.getTypeface().isItalic());

        RecyclerView fonts = (RecyclerView) tool(editor, R.id.tool_font);
        AppTestSupport.waitFor(() -> fonts.getChildCount() > 1);
        Typeface sans = text.getTypeface();
        long time = SystemClock.uptimeMillis();
        touch(fonts, MotionEvent.ACTION_DOWN, 250, 30, time);
        touch(fonts, MotionEvent.ACTION_MOVE, 200, 30, time + 500);
        touch(fonts, MotionEvent.ACTION_MOVE, 100, 30, time + 1000);
        // A two-second swipe from x 250 to x 100 moves the font list on to another font.
        touch(fonts, MotionEvent.ACTION_UP, 100, 30, time + 2000);
        idle();
        assertNotEquals(sans, text.getTypeface());
        // Changing the font keeps the bold style set earlier.
        assertTrue(text.getTypeface().isBold());
    }

    @Test
    public void backAsksBeforeDroppingTheEdits() throws Exception {
        PhotoEditorActivity editor = open();
        editor.findViewById(R.id.iv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the editor stays open.
        assertFalse(editor.isFinishing());

        // The system Back button asks the same question as the back icon.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard).performClick();
        assertTrue(editor.isFinishing());
        // Discarding finishes the editor with RESULT_CANCELED, so the list keeps the unedited
        // photo.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
