package app.cleaner;

import android.content.Context;

/**
 * Holds the context and request given at construction. execute takes the load callback and start
 * begins the load.
 */
public abstract class SplashAdBase {
    public Context context;
    public AdRequest config;

    /**
     * Neither argument is checked for null; subclasses read both public fields when they load.
     */
    public SplashAdBase(Context context, AdRequest config) {
        this.context = context;
        this.config = config;
    }

    public abstract void execute(AdCloseCallback callback);

    public abstract void start();
}
