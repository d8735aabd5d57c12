/*
 * Sends every touch to a ScaleGestureDetector and, when no pinch is in progress, also to a
 * GestureDetector. Both feed zoomTo, which clamps the factor and keeps the zoom matrix and the
 * scale field in step. At 1x the view uses FIT_CENTER; on the first step above 1x it copies the
 * fitted matrix into zoom and switches to MATRIX, so later scales and drags build on that matrix.
 */
package com.jaltazo.videomaster.videocreator.selnetro.appUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms: pinch to scale (1x to 4x), drag to move a zoomed image, double tap to
 * zoom in at the tap or back out to the fitted image.
 */
public class ZoomImgView extends AppCompatImageView {
    public final Matrix zoom = new Matrix();
    /**
     * The factor relative to the fitted image; at 1 the view is in FIT_CENTER and zoom is not
     * applied.
     */
    public float scale = 1f;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector tapDetector;

    public ZoomImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector gives the change since the last event, so multiplying gives the new
                // absolute factor, e.g. 2 × 1.1 = 2.2.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to fit; at 1x it jumps to 2.5x about the tap.
                zoomTo(scale > 1f ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the image with the finger.
                    zoom.postTranslate(-dx, -dy);
                    setImageMatrix(zoom);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) tapDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Scales about (x, y); at 1x the image is fitted again. */
    public void zoomTo(float next, float x, float y) {
        next = Math.max(1f, Math.min(4f, next));
        if (next == 1f) {
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        if (scale == 1f) {
            zoom.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Relative step: going from 2x to 3x posts 1.5 about (x, y); a request for 5 has already
        // been clamped to 4.
        zoom.postScale(next / scale, next / scale, x, y);
        scale = next;
        setImageMatrix(zoom);
    }
}
