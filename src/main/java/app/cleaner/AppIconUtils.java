/*
 * Turns an installed app's icon into a 96×96 bitmap that is cached per package name. getAppIcon
 * checks the shared IconCache first. On a miss it loads the icon through PackageManager,
 * rasterises it with drawableToBitmap, scales it, caches the scaled copy and recycles the
 * full-size one. Each call wraps the cached bitmap in a new BitmapDrawable, so all callers for one
 * package draw the same bitmap.
 */
package app.cleaner;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public class AppIconUtils {

    /*将Drawable转换成Bitmap*/
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes of zero or
        // less, so the caller gets null instead.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Only a fully opaque drawable gets RGB_565, which uses 2 bytes per pixel and has no
        // alpha; any other opacity keeps ARGB_8888 so transparency survives.
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw paints into the drawable's bounds, so the bounds are set to the whole bitmap first.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /*获取图标*/
    public static Drawable getAppIcon(ApplicationInfo applicationInfo, PackageManager packageManager) {
        if (applicationInfo == null || packageManager == null) {
            return null;
        }
        Application application = AppContextProvider.getApplication();
        Drawable originalDrawable = null;
        Bitmap scaledBitmap;
        LruCache<String, Object> cache = IconCache.getInstance().getCache();
        Object cachedIcon = cache.get(applicationInfo.packageName);
        if (cachedIcon == null) {
            try {
                originalDrawable = applicationInfo.loadIcon(packageManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (originalDrawable == null) {
                return null;
            }
            //将原始Drawable转换成Bitmap
            Bitmap originalDrawableBitmap = AppIconUtils.drawableToBitmap(originalDrawable);
            if (originalDrawableBitmap == null) {
                return null;
            }
            //缩放图标
            scaledBitmap = Bitmap.createScaledBitmap(originalDrawableBitmap, 96, 96, true);
            //添加入缓存
            cache.put(applicationInfo.packageName, scaledBitmap);
            originalDrawableBitmap.recycle();
        } else {
            scaledBitmap = (Bitmap) cachedIcon;
        }
        return new BitmapDrawable(application.getResources(), scaledBitmap);
    }

}
