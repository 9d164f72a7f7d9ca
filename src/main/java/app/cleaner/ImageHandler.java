/*
 * Applies icons loaded by ImageLoader on the handler's thread, unpacking each LoadResult and
 * drawing it only while the view's tag still equals the requested key.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 图片加载处理器
 */
public class ImageHandler extends Handler {
    public final ImageLoader loader;
    
    public ImageHandler(ImageLoader loader) {
        this.loader = loader;
    }
    
    @Override public void handleMessage(Message m) {
        ImageLoader.LoadResult result = (ImageLoader.LoadResult) m.obj;
        Bitmap b = result.bitmap;
        ImageView view = result.view;
        String url = result.url;
        // 仅当视图仍绑定同一路径时才更新，避免复用视图显示错图
        if (view.getTag() != null && view.getTag().toString().equals(url)) {
            // A null bitmap shows the default app icon.
            if (b != null) view.setImageBitmap(b);
            else view.setImageResource(R.drawable.ic_app_default);
        }
    }
}
