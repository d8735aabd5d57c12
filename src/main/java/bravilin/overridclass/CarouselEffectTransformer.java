/*
 * Scales and shifts each ViewPager page by how far its center sits from the pager's center, so the
 * centered page stays full size and neighbours shrink and slide inward. The constructor fixes a
 * pixel offset from the screen density, and transformPage finds and caches the parent ViewPager on
 * its first call.
 */
package bravilin.overridclass;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    public final int pageOffsetPx;
    public ViewPager viewPager;

    public CarouselEffectTransformer(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float dpWidth = 180;
        // Rounds 180 dp to pixels; at density 2.0 this gives floor(360.5) = 360.
        pageOffsetPx = (int) Math.floor(dpWidth * displayMetrics.density + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            // The cast assumes the page's parent is a ViewPager.
            viewPager = (ViewPager) page.getParent();
        }
        int leftInScreen = page.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // Computed from layout, not from the position argument; e.g. pager width 1000, page center
        // 500 px right of pager center gives 500*0.38/1000 = 0.19.
        float offsetRate = (float) offsetX * 0.38f / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        // With rate 0.19 the scale is 0.81 and translationX is -360*0.19 = -68.4 px; pages farther
        // than about 2.6 pager widths get no update.
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-pageOffsetPx * offsetRate);
        }
        // Elevation follows scale, so the centered page draws above its neighbours.
        ViewCompat.setElevation(page, scaleFactor);
    }
}
