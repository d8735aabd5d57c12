/*
 * Draws the outline before TextView's normal drawing. It renders the text layout once with the
 * shared paint in stroke style, then restores fill style so super.onDraw paints the letters over
 * it. A transparent strokeColor, the default, means no outline.
 */
package SelneTro.photoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * A text on the photo; with a stroke colour set, an outline in that colour is drawn under the
 * letters.
 */
public class StrokeTextView extends TextView {
    public int strokeColor = Color.TRANSPARENT;

    public StrokeTextView(Context context) {
        super(context);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor != Color.TRANSPARENT) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // The width is a sixth of the text size, so 48 px text gets an 8 px stroke, half of
            // which lies outside each letter's edge.
            paint.setStrokeWidth(getTextSize() / 6);
            paint.setColor(strokeColor);
            canvas.save();
            // Moves to the spot where TextView draws its layout, so the outline lines up with the
            // letters.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // The paint belongs to the TextView. Leaving it in STROKE style would make
            // super.onDraw draw hollow letters.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
