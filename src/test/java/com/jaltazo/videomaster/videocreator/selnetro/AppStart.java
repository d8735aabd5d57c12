package com.jaltazo.videomaster.videocreator.selnetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the app as Android would (the manifest's Application, then its
 * launcher activity) against the API stand-in, follows the screens it opens and saves a PNG of
 * each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        AppTestSupport.deviceStorage();
        AppTestSupport.startDownloadProvider();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Follows at most five screens. The walk ends early once no activity starts within 10 s of
        // the last screen.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // Builds the activity the intent names, with that intent, so its extras reach it as
            // they would on a device.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // About a second of the main looper, so that images loaded in the background arrive.
            long settled = System.currentTimeMillis() + 1000;
            AppTestSupport.waitFor(() -> System.currentTimeMillis() > settled);
            View root = activity.getWindow().getDecorView();
            // A transparent screen with no content (the permission screen) has no size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screen number leads the file name, e.g. "1-ActivityStartScreen.png", so the
            // files sort in the order they were visited.
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + png.getAbsolutePath());
            // Up to 10 s for this screen to start the next one. An intent still null at the end
            // stops the loop.
            long end = System.currentTimeMillis() + 10000;
            intent = null;
            while (intent == null && System.currentTimeMillis() < end) {
                // Running the main looper lets posted work, including any activity start, happen
                // before the next check.
                shadowOf(Looper.getMainLooper()).idle();
                intent = app.getNextStartedActivity();
                Thread.sleep(20);
            }
        }
    }
}
