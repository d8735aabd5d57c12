package SelneTro.photoeditor.videomaker.view.radioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame of a given width:height ratio. With the width as datum it takes the parent's width,
 * unless that makes it taller than the parent allows; then the height is the datum.
 */
public class RatioFrameLayout extends FrameLayout {
    public RatioDatumMode datumMode = RatioDatumMode.DATUM_WIDTH;
    /**
     * 1:1 until setRatio is called.
     */
    public float datumWidth = 1f;
    public float datumHeight = 1f;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(RatioDatumMode mode, float width, float height) {
        datumMode = mode;
        datumWidth = width;
        datumHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height 0 counts as no limit. E.g. width 1080 at 16:9 gives height 607; if the parent
        // allows only 500, width becomes 500*16/9 = 888.
        if (datumMode == RatioDatumMode.DATUM_WIDTH && (height == 0 || width * datumHeight / datumWidth <= height)) {
            height = (int) (width * datumHeight / datumWidth);
        } else {
            // In height mode with a height of 0, the width is 0 too.
            width = (int) (height * datumWidth / datumHeight);
        }
        // EXACTLY, so children are measured against the computed frame.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
