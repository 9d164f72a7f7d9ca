/*
 * Loads an image path or URL into an ImageView through Glide, either plain or center-cropped with
 * rounded corners; exceptions are printed, not rethrown.
 */
package app.cleaner;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageLoadUtil {
    public static void loadImage(ImageView iv, String url) {
        if (TextUtils.isEmpty(url))
            return;

        // The plain load happens only on the main thread; from any other thread the call does
        // nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Glide.with(AppContext.context).load(url).into(iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadRoundedImage(ImageView iv, String url) {
        if (TextUtils.isEmpty(url))
            return;

        try {
            // The radius is FormatUtils.dpToPx(8.0F); all-false flags keep all four corners
            // rounded, and the rounding is applied after CenterCrop.
            RoundedCornerTransform cornerTransform = new RoundedCornerTransform(AppContext.context, FormatUtils.dpToPx(8.0F));
            cornerTransform.setSquareCorners(false, false, false, false);

            Glide.with(AppContext.context).load(url)
                    .transform(new CenterCrop(), cornerTransform)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
