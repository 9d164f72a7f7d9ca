/*
 * Abstract base for loaders that keep a context and request listener from construction; subclasses
 * define plain loading and loading that reports to a callback.
 */
package app.cleaner;

import android.content.Context;

public abstract class AdLoaderBase {
    public Context context;
    public AdRequest listener;

    public AdLoaderBase(Context context, AdRequest listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void load();

    public abstract void loadWithCallback(AdLoadResultCallback callback);
}
