package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for QuadFlask's colorpicker ColorPickerView: a wheel of colour dots in density rings
 * (hue by angle, saturation by ring); a touch picks the colour under the finger.
 */
public class ColorPickerView extends View {
    /** How the dots are drawn: FLOWER grows them towards the rim. */
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int density = 10;
    public int selectedColor = Color.WHITE;
    private float touchX = -1;
    private float touchY = -1;

    public ColorPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), Math.round(280 * getResources().getDisplayMetrics().density));
        setMeasuredDimension(size, size);
    }

    /** The colour of the wheel at a point, its saturation stepped to the ring it falls in. */
    public int colorAt(float x, float y) {
        float r = getWidth() / 2f;
        float angle = (float) Math.toDegrees(Math.atan2(y - r, x - r));
        float ring = Math.min(density - 1, Math.round((float) Math.hypot(x - r, y - r) / r * (density - 1)));
        return Color.HSVToColor(new float[]{(angle + 360) % 360, ring / (density - 1), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getWidth() / 2f;
        float step = r / density;
        for (int ring = 0; ring < density; ring++) {
            float distance = (r - step) * ring / (density - 1);
            float dot = step * (0.25f + 0.3f * ring / density);
            int dots = Math.max(1, ring * 6);
            for (int i = 0; i < dots; i++) {
                double a = 2 * Math.PI * i / dots;
                float x = r + distance * (float) Math.cos(a);
                float y = r + distance * (float) Math.sin(a);
                paint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, dot, paint);
            }
        }
        if (touchX >= 0) {
            paint.setColor(selectedColor);
            canvas.drawCircle(touchX, touchY, step, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        selectedColor = colorAt(touchX, touchY);
        invalidate();
        return true;
    }
}
