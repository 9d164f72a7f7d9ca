package app.cleaner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadTest {
    @Test
    public void aPictureLoadsIntoAnImageViewThroughGlide() throws Exception {
        // Runs the ready callback before anything touches Glide, as SecurityCheckTest does before
        // the app reads its files.
        SdkContext.runReadyCallback();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Gives the view a 40×40 size, since Glide waits for a non-zero target size before it
        // starts a load.
        view.layout(0, 0, 40, 40);
        ImageLoadUtil.loadRoundedImage(view, png.getPath());
        // Glide decodes off the main thread and posts the result to the paused main looper. Each
        // pass sleeps and then idles that looper, giving up after 100 × 50 ms, about 5 s.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(view.getDrawable());
    }
}
