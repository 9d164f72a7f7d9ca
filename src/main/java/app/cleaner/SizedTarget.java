/*
 * Base for a Glide Target with a fixed size. getSize answers the callback at once with the
 * constructor's width and height, so no size callback is ever stored. The request Glide assigns is
 * stored and handed back. The load and lifecycle hooks do nothing unless a subclass overrides
 * them, and receiving the resource is left to subclasses.
 */
package app.cleaner;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<Target2> implements Target<Target2> {
    public final int width;
    public final int height;
    public Request request;

    public SizedTarget() {
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the default asks for the
        // image's original size.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        // Each dimension must be above zero or equal SIZE_ORIGINAL. For example, (0, 100) throws,
        // while (SIZE_ORIGINAL, 100) is accepted.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: "
                            + width
                            + " and height: "
                            + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Reports the size synchronously during the call, which is why removeCallback has nothing
        // to undo.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
        // Do nothing, we never retain a reference to the callback.
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}
