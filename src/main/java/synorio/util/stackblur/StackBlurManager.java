/*
 * Scales a bitmap once when constructed and blurs that scaled copy on request through
 * JavaBlurProcess, keeping the latest result in blurredBitmap.
 */
package synorio.util.stackblur;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StackBlurManager
{
    public final Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public final BlurProcess blurProcess;
    public static final int availableCores = Runtime.getRuntime().availableProcessors();
    public static final ExecutorService executor = Executors.newFixedThreadPool(availableCores);

    public StackBlurManager(Bitmap image, float scale)
    {
        try
        {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // With scale 0.5 a 400x200 image becomes 200x100 with filtering on; an
            // OutOfMemoryError leaves the unscaled input in place.
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        } catch (OutOfMemoryError e)
        {
            // keep the unscaled bitmap when scaling runs out of memory
        }

        this.sourceBitmap = image;
        this.blurProcess = new JavaBlurProcess();
    }

    public Bitmap process(int radius)
    {
        // The cast always holds, since the constructor assigns a JavaBlurProcess and the field is
        // final.
        blurredBitmap = ((JavaBlurProcess) blurProcess).blur(sourceBitmap, radius);
        return blurredBitmap;
    }
}
