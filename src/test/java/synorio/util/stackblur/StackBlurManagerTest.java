/*
 * Robolectric test, in native graphics mode so bitmap pixels are really computed, that blurs a
 * 40x10 image, black left of x 20 and white from there, with radius 4.
 */
package synorio.util.stackblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stack blur softens an edge into a ramp and leaves flat areas as they were.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StackBlurManagerTest {
    @Test
    public void blurRampsAnEdgeAndKeepsFlatAreas() {
        Bitmap image = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 10; y++) image.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);

        Bitmap blurred = new StackBlurManager(image, 1f).process(4);

        // Columns 2 and 37 lie further than the radius 4 from the edge at 20, so they keep their
        // exact colour.
        assertEquals(Color.BLACK, blurred.getPixel(2, 5));
        assertEquals(Color.WHITE, blurred.getPixel(37, 5));
        int left = Color.red(blurred.getPixel(18, 5)), mid = Color.red(blurred.getPixel(20, 5)), right = Color.red(blurred.getPixel(22, 5));
        assertTrue(left > 0 && left < mid && mid < right && right < 255);
        // Every row is identical, so the vertical pass changes nothing and row 0 matches row 5 at
        // the edge.
        assertEquals(Color.red(blurred.getPixel(20, 0)), mid);
    }
}
