/*
 * Shows icons for package names or APK paths in image views from a 100-entry in-memory cache.
 * display tags the view and then either uses a cached bitmap or calls loadAsync, which builds the
 * icon on a TaskExecutor thread, caches it and posts a LoadResult to ImageHandler. display creates
 * both cache and handler, so it must run before the other methods.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * 图片加载器
 */
public class ImageLoader {
    
    public Handler handler;
    public LruCache<String, Bitmap> cache;
    public static ImageLoader instance;
    
    public static class LoadResult {
        public Bitmap bitmap;
        public ImageView view;
        public String url;
    }
    
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) instance = new ImageLoader();
            }
        }
        return instance;
    }
    
    public final void loadAsync(String pkg, ImageView view) {
        // Lookup and decoding run off the caller's thread, and the view is touched only through
        // the handler.
        TaskExecutor.getInstance().execute(() -> {
            Drawable d = FileUtils2.getAppIcon(AppContext2.getContext(), pkg);
            Bitmap b = AppContext2.toBitmap(d);
            if (b == null) {
                b = BitmapFactory.decodeResource(AppContext2.getContext().getResources(), R.drawable.ic_app_default);
            }
            putCache(pkg, b);
            postResult(pkg, view, b);
        });
    }
    
    public void display(String pkg, ImageView view) {
        // LruCache counts entries by default, so at most 100 bitmaps stay cached.
        if (cache == null) cache = new LruCache<>(100);
        if (TextUtils.isEmpty(pkg)) { view.setImageResource(R.drawable.ic_app_default); return; }
        view.setTag(pkg);
        // The handler binds to the looper of the thread making the first display call, so results
        // are applied on that thread.
        if (handler == null) handler = new ImageHandler(this);
        Bitmap b = getBitmap(pkg);
        if (b != null) view.setImageBitmap(b);
        else loadAsync(pkg, view);
    }
    
    public Bitmap getBitmap(String key) {
        if (key == null) return null;
        return cache.get(key);
    }
    
    public final void postResult(String key, ImageView view, Bitmap bmp) {
        Message m = Message.obtain();
        LoadResult result = new LoadResult();
        result.bitmap = bmp; result.url = key; result.view = view;
        m.obj = result;
        handler.sendMessage(m);
    }
    
    public final void putCache(String key, Bitmap bmp) {
        // An existing entry is never replaced, and null bitmaps are not stored.
        if (getBitmap(key) == null && bmp != null) {
            cache.put(key, bmp);
        }
    }
}
