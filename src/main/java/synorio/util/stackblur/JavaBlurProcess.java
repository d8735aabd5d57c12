package synorio.util.stackblur;

import android.graphics.Bitmap;

/**
 * Stack blur in plain Java: each pixel becomes the average of its neighbours within the radius,
 * weighted by a triangle (heaviest at the pixel), first along rows, then along columns. The
 * triangle is made by running a box average of width radius + 1 twice.
 */
public class JavaBlurProcess implements BlurProcess {

    public Bitmap blur(Bitmap original, float radius) {
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is rounded and kept at least 1, so 0.3 still blurs with r = 1.
        int r = Math.max(1, Math.round(radius));
        int[] tmp = new int[w * h];
        // Each pass is two box averages, and the second pass over the box turns it into the
        // triangle; tmp only carries rows between steps.
        for (int pass = 0; pass < 2; pass++) {
            box(pixels, tmp, w, h, 1, w, r);
            // Swapped arguments walk columns: step w moves down a column, and stride 1 moves to
            // the next one.
            box(tmp, pixels, h, w, w, 1, r);
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /**
     * Averages each line of {@code src} over a window of {@code size + 1} pixels ending
     * {@code size / 2} past the pixel, clamping at the edges. {@code step} moves along a line and
     * {@code stride} from one line to the next.
     */
    private static void box(int[] src, int[] dst, int length, int lines, int step, int stride, int size) {
        // For size 3: before 1, after 2, and the window runs from i-1 to i+2, so count is 4.
        int before = size / 2;
        int after = size - before;
        int count = size + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            long a = 0, red = 0, green = 0, blue = 0;
            for (int i = -before; i <= after; i++) {
                // Positions past either end repeat the edge pixel.
                int c = src[base + Math.min(Math.max(i, 0), length - 1) * step];
                // Long sums cannot overflow, and >>> keeps alpha unsigned.
                a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[base + i * step] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
                // After writing pixel i, the window slides: i-before leaves and i+after+1 enters,
                // both clamped to the line.
                int out = src[base + Math.max(i - before, 0) * step];
                int in = src[base + Math.min(i + after + 1, length - 1) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
