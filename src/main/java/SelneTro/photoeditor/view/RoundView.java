/*
 * A View whose background is an oval GradientDrawable it keeps for its whole life.
 * setBackgroundColor and setStrokeColor change that drawable's fill and ring instead of replacing
 * the background, and getDelegate just returns the view itself.
 */
package SelneTro.photoeditor.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round colour swatch; {@link #getDelegate()} sets its fill and ring, as a round-view delegate.
 */
public class RoundView extends View {
    private final GradientDrawable shape = new GradientDrawable();

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setShape(GradientDrawable.OVAL);
        setBackground(shape);
    }

    public RoundView getDelegate() {
        return this;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overriding this keeps the oval. View's own version would swap the background for a plain
        // rectangular colour.
        shape.setColor(color);
    }

    public void setStrokeColor(int color) {
        // The ring is 3 dp converted to pixels and rounded: density 2.0 gives 6 px, and 1.5 gives
        // 4.5, which rounds to 5.
        shape.setStroke(Math.round(3 * getResources().getDisplayMetrics().density), color);
    }
}
