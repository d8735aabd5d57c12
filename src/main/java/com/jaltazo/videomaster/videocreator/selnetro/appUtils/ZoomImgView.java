package com.jaltazo.videomaster.videocreator.selnetro.appUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with two fingers, from its own size up to five times.
 */
public class ZoomImgView extends AppCompatImageView {
    public final ScaleGestureDetector detector;
    public float zoom = 1f;

    public ZoomImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    /** Scales the view with the pinch. */
    public static final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public final ZoomImgView view;

        public ZoomScaleListener(ZoomImgView view) {
            this.view = view;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            view.zoom = Math.max(1f, Math.min(view.zoom * detector.getScaleFactor(), 5f));
            view.setScaleX(view.zoom);
            view.setScaleY(view.zoom);
            return true;
        }
    }
}
