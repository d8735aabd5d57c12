package com.jaltazo.videomaster.videocreator.selnetro.libour;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * A bar filled from the left to the given percentage, optionally sliding to it.
 */
public class FillProgressLayout extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The percentage drawn now. It trails progress while an animation runs.
     */
    private float shown;
    private int progress;

    public FillProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(context.getResources().getColor(R.color.palletBlue));
    }

    /**
     * Sets the percentage (0 to 100); with animate the fill slides there from where it stands.
     */
    public void setProgress(int progress, boolean animate) {
        // Clamped: 150 draws as 100, and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        if (animate) {
            // Starts from the drawn value, so each call slides on from where the fill stands.
            ValueAnimator animator = ValueAnimator.ofFloat(shown, this.progress);
            animator.addUpdateListener(a -> {
                shown = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shown = this.progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 400-pixel-wide view at 25 percent fills 100 pixels.
        canvas.drawRect(0, 0, getWidth() * shown / 100f, getHeight(), fill);
    }
}
