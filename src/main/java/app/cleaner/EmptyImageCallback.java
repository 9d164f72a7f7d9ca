/*
 * Supplies an ImageLoader2 listener whose start and loaded callbacks both do nothing, for callers
 * that must pass one.
 */
package app.cleaner;

import android.graphics.Bitmap;

public class EmptyImageCallback implements ImageLoader2.ImageListener {

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoaded(ImageRequest request, Bitmap bmp) {

    }
}
