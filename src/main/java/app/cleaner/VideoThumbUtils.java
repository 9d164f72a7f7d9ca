/*
 * Grabs a frame thumbnail from a video path, passing dpi as ThumbnailUtils' kind argument, then
 * crops and scales it to the given width and height; returns null if no frame is decoded.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class VideoThumbUtils {

    public static Bitmap createVideoThumb(String videoPathUrl, int bitmapWidth, int bitmapHeith, int dpi) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPathUrl, dpi);
        return bitmap == null ? bitmap : ThumbnailUtils.extractThumbnail(bitmap, bitmapWidth, bitmapHeith, 2);
    }
}
