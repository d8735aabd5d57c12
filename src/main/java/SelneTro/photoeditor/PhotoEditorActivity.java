/*
 * Runs the photo editor screen. onCreate decodes the photo named in the launching intent, wires
 * each listed button, and builds the nine sticker sheets and five text-tool fragments once;
 * onClick then routes taps to them. Sheets and tools call back through the listener interfaces:
 * sticker images and text views are stacked centred on photoFrame, and each text-tool callback
 * restyles currentText, which addText or a tap on a text sets. Save draws photoFrame at the
 * photo's pixel size into a new JPEG beside the source and returns its path with the caller's
 * position, while both back paths open the discard dialog.
 */
package SelneTro.photoeditor;

import SelneTro.photoeditor.dialog.DiscardDialog;
import SelneTro.photoeditor.fragment.ColorFragment;
import SelneTro.photoeditor.fragment.EmojiFragment;
import SelneTro.photoeditor.fragment.Overplay.ChristmasFragment;
import SelneTro.photoeditor.fragment.Overplay.FoodFragment;
import SelneTro.photoeditor.fragment.Overplay.LoveFragment;
import SelneTro.photoeditor.fragment.Overplay.MotivationFragment;
import SelneTro.photoeditor.fragment.Overplay.PhrasesFragment;
import SelneTro.photoeditor.fragment.Overplay.SayingsFragment;
import SelneTro.photoeditor.fragment.Overplay.SummerFragment;
import SelneTro.photoeditor.fragment.Overplay.TravelFragment;
import SelneTro.photoeditor.fragment.Overplay.WinterFragment;
import SelneTro.photoeditor.fragment.texttools.FontFragment;
import SelneTro.photoeditor.fragment.texttools.FormatTextFragment;
import SelneTro.photoeditor.fragment.texttools.HightLightTextFragment;
import SelneTro.photoeditor.fragment.texttools.StrokeTextFragment;
import SelneTro.photoeditor.interfaces.ColorFragmentListener;
import SelneTro.photoeditor.interfaces.FormatTextFragmentListener;
import SelneTro.photoeditor.interfaces.HightLightFragmentListener;
import SelneTro.photoeditor.interfaces.OverlayListener;
import SelneTro.photoeditor.interfaces.StrokeFragmentListener;
import SelneTro.photoeditor.view.StrokeTextView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The photo editor: opens one photo (extra "photo_path", with its "position" in the caller's
 * list), puts stickers, emoji and styled texts on it, and Save hands the edited copy's path back.
 */
public class PhotoEditorActivity extends AppCompatActivity implements View.OnClickListener, OverlayListener,
        ColorFragmentListener, FormatTextFragmentListener, HightLightFragmentListener, StrokeFragmentListener,
        EmojiFragment.EmojiListener, FontFragment.FontFragmentListener {
    /** Typeface styles by style code 1 to 4. */
    static final int[] STYLES = {Typeface.BOLD_ITALIC, Typeface.ITALIC, Typeface.BOLD, Typeface.NORMAL};

    /**
     * Path from the "photo_path" extra; it also decides the folder the edited copy is written to.
     */
    public String photoPath;
    /**
     * Caller's list index from the "position" extra, -1 when absent; it is returned unchanged in
     * the result.
     */
    public int position;
    /**
     * Decoded once in onCreate; its width and height set the size of the saved image.
     */
    public Bitmap photo;
    /**
     * Holds the photo view and every overlay added on top; saveImage draws this whole view, so
     * whatever is added here ends up in the file.
     */
    public ViewGroup photoFrame;
    /** The text the text tools style: the last one added or tapped. */
    public StrokeTextView currentText;
    /**
     * Sticker category buttons; child index i opens stickerSheets[i], so the child order in the
     * layout must match that array's order.
     */
    private ViewGroup stickerList;
    private DialogFragment[] stickerSheets;
    /**
     * Text tools in the order onClick indexes them: 0 colour, 1 highlight, 2 stroke, 3 format, 4
     * font.
     */
    private Fragment[] tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        photoPath = getIntent().getStringExtra("photo_path");
        position = getIntent().getIntExtra("position", -1);
        photo = BitmapFactory.decodeFile(photoPath);
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(photo);
        photoFrame = findViewById(R.id.photo_frame);
        stickerList = findViewById(R.id.sticker_list);
        // Every child of the sticker list goes to onClick's default branch, where its index picks
        // the sheet to open.
        for (int i = 0; i < stickerList.getChildCount(); i++) {
            stickerList.getChildAt(i).setOnClickListener(this);
        }
        // Each of these ids has its own case in onClick.
        for (int id : new int[]{R.id.iv_back, R.id.tv_save, R.id.tool_sticker, R.id.tool_emoji, R.id.tool_text,
                R.id.tool_color, R.id.tool_highlight, R.id.tool_stroke, R.id.tool_format, R.id.tool_font}) {
            findViewById(id).setOnClickListener(this);
        }

        // The sheets are made once and kept, each told to report a picked sticker to this activity
        // through onOverplayClick.
        ChristmasFragment christmas = new ChristmasFragment();
        christmas.setOverlayListener(this);
        FoodFragment food = new FoodFragment();
        food.setOverlayListener(this);
        LoveFragment love = new LoveFragment();
        love.setOverlayListener(this);
        MotivationFragment motivation = new MotivationFragment();
        motivation.setOverlayListener(this);
        PhrasesFragment phrases = new PhrasesFragment();
        phrases.setOverlayListener(this);
        SayingsFragment sayings = new SayingsFragment();
        sayings.setOverlayListener(this);
        SummerFragment summer = new SummerFragment();
        summer.setOverlayListener(this);
        TravelFragment travel = new TravelFragment();
        travel.setOverlayListener(this);
        WinterFragment winter = new WinterFragment();
        winter.setOverlayListener(this);
        // This order must match the child order of stickerList: christmas at index 0, winter at
        // index 8.
        stickerSheets = new DialogFragment[]{christmas, food, love, motivation, phrases, sayings, summer, travel, winter};

        // The tools are also created once; showTool adds each to R.id.fl_tool on first use and
        // afterwards only shows or hides it, so a tool's state survives switching between tools.
        ColorFragment colorFragment = new ColorFragment();
        colorFragment.listener = this;
        HightLightTextFragment hightLightFragment = new HightLightTextFragment();
        hightLightFragment.fragmentListener = this;
        StrokeTextFragment strokeFragment = new StrokeTextFragment();
        strokeFragment.fragmentListener = this;
        FormatTextFragment formatFragment = new FormatTextFragment();
        formatFragment.fragmentListener = this;
        FontFragment fontFragment = new FontFragment();
        fontFragment.listener = this;
        tools = new Fragment[]{colorFragment, hightLightFragment, strokeFragment, formatFragment, fontFragment};
    }

    @Override
    public void onClick(View view) {
        // Known ids are matched first; anything else is either a placed text (addText makes this
        // activity its click listener) or a sticker category button.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveImage();
                break;
            case R.id.tool_sticker:
                // Null means no text tool: every added tool is hidden and the sticker panel shown.
                showTool(null);
                break;
            case R.id.tool_emoji:
                // A new emoji sheet each time; a picked emoji comes back through onEmojiClick and
                // is placed as ordinary text.
                EmojiFragment emojiFragment = new EmojiFragment();
                emojiFragment.listener = this;
                emojiFragment.show(getSupportFragmentManager(), "emoji");
                break;
            case R.id.tool_text:
                // OK hands the typed text to addText through AddTextOkListener; Cancel only closes
                // the dialog.
                EditText input = new EditText(this);
                new AlertDialog.Builder(this).setTitle(R.string.tool_text).setView(input)
                        .setPositiveButton(R.string.ok, new AddTextOkListener(this, input))
                        .setNegativeButton(R.string.cancel, null).show();
                break;
            case R.id.tool_color:
                showTool(tools[0]);
                break;
            case R.id.tool_highlight:
                showTool(tools[1]);
                break;
            case R.id.tool_stroke:
                showTool(tools[2]);
                break;
            case R.id.tool_format:
                showTool(tools[3]);
                break;
            case R.id.tool_font:
                showTool(tools[4]);
                break;
            default:
                if (view instanceof StrokeTextView) {
                    // Tapping a placed text makes it the target of later text-tool changes.
                    currentText = (StrokeTextView) view;
                } else if (!stickerSheets[stickerList.indexOfChild(view)].isAdded()) {
                    // Reached only when that sheet is not already added, so a quick second tap
                    // does not show it twice; a tapped child at index 2 opens stickerSheets[2],
                    // the love sheet.
                    stickerSheets[stickerList.indexOfChild(view)].show(getSupportFragmentManager(), "sticker");
                }
        }
    }

    /** Shows one tool under the photo: a text tool fragment, or the sticker sheets' list when null. */
    private void showTool(Fragment tool) {
        // The sticker panel is visible only while no text tool is shown, and hidden while one is.
        findViewById(R.id.sticker_panel).setVisibility(tool == null ? View.VISIBLE : View.GONE);
        showTool(getSupportFragmentManager(), tools, tool);
    }

    /** Shows the one tool of tools in R.id.fl_tool (adding it the first time) and hides the others. */
    public static void showTool(FragmentManager manager, Fragment[] tools, Fragment tool) {
        // Passing null, or a fragment not in tools, hides every added tool and shows none.
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment each : tools) {
            if (each == tool) {
                // A fragment can be added only once, so after the first time it is shown again
                // instead.
                if (each.isAdded()) {
                    transaction.show(each);
                } else {
                    transaction.add(R.id.fl_tool, each);
                }
            } else if (each.isAdded()) {
                transaction.hide(each);
            }
        }
        // commitNow applies the changes before returning, so isAdded is already true on the next
        // call and a fast second tap does not add the same fragment again.
        transaction.commitNow();
    }

    /** Puts a sticker, a text or an emoji in the middle of the photo. */
    private void addOverlay(View view) {
        // Wrap-content size with centre gravity: each new overlay starts in the middle of the
        // frame, on top of those added before it.
        photoFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onOverplayClick(Bitmap bitmap) {
        // Stickers are plain image views with no click listener, so tapping one never reaches
        // onClick or changes currentText.
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(bitmap);
        addOverlay(sticker);
    }

    @Override
    public void onEmojiClick(String emoji) {
        // Emoji are placed as styled text, so the text tools apply to them as well.
        addText(emoji);
    }

    /** Adds a white text and makes it the one the text tools style, as a tap on it does later. */
    public void addText(String text) {
        // Replaces the previous target; earlier texts stay on the photo and can be picked again by
        // tapping them.
        currentText = new StrokeTextView(this);
        currentText.setText(text);
        currentText.setTextColor(Color.WHITE);
        currentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        // Padding is a sixth of the text size in pixels: 32sp at a scale of 3 is 96px, giving 16px
        // on each side.
        int padding = Math.round(currentText.getTextSize() / 6);
        currentText.setPadding(padding, padding, padding, padding);
        // Taps on this text come back to onClick's default branch, which makes it currentText
        // again.
        currentText.setOnClickListener(this);
        addOverlay(currentText);
        // The text tools are made visible here, after currentText has been set, so their callbacks
        // below have a text to act on.
        findViewById(R.id.text_tools).setVisibility(View.VISIBLE);
    }

    @Override
    public void onColorSelected(int color) {
        // Each tool callback changes currentText alone; other placed texts keep their look.
        currentText.setTextColor(color);
    }

    @Override
    public void onHightLightColorSelected(int color) {
        // The highlight is the view's background colour, which the padding widens around the
        // letters.
        currentText.setBackgroundColor(color);
    }

    @Override
    public void onStrokeColorSelected(int color) {
        currentText.setStrokeColor(color);
    }

    @Override
    public void onTextStyle(int style) {
        // Codes 5 and 6 set and clear the underline flag without touching the typeface; codes 1 to
        // 4 pick STYLES[style - 1] on the current family, so 3 gives BOLD and 4 NORMAL.
        if (style == 5) {
            currentText.setPaintFlags(currentText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (style == 6) {
            currentText.setPaintFlags(currentText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            currentText.setTypeface(Typeface.create(currentText.getTypeface(), STYLES[style - 1]));
        }
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        // Keeps the text's current bold or italic style while swapping the family.
        currentText.setTypeface(Typeface.create(typeface, currentText.getTypeface().getStyle()));
    }

    /**
     * Draws the photo with all that is on it at the photo's own size into a copy beside it, and
     * hands the copy's path back.
     */
    public void saveImage() {
        // Sized in the photo's own pixels, not the frame's size on screen.
        Bitmap edited = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(edited);
        // Maps frame coordinates to photo pixels: a 3000x2000 photo in a 1000x500 frame scales x
        // by 3 and y by 4; each axis scales separately, so the frame's shape decides the stretch.
        canvas.scale(photo.getWidth() / (float) photoFrame.getWidth(), photo.getHeight() / (float) photoFrame.getHeight());
        photoFrame.draw(canvas);
        // Named from the current time in milliseconds, in the source photo's folder; the source
        // file is left as it was.
        File file = new File(new File(photoPath).getParentFile(), "edited_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream whether the write succeeds or throws.
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95; JPEG keeps no alpha, so any transparent pixels in the drawing
            // are not kept as transparent.
            edited.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // On a write failure the editor stays open with its edits, so Save can be tried again.
            Toast.makeText(this, R.string.try_again, Toast.LENGTH_SHORT).show();
            return;
        }
        // The result extras reuse the keys the activity was launched with.
        setResult(RESULT_OK, new Intent().putExtra("photo_path", file.getPath()).putExtra("position", position));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through the discard dialog both for the system back and for iv_back, whose
        // tap calls this method.
        new DiscardDialog(this).show();
    }
}
