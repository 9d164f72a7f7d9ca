package app.cleaner;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A loaded ad of type T, ready to be shown once.
 */
public interface WrapperAd<T> {

    boolean isLoaded();

    boolean isExpired();

    Integer getPriority();

    AdFormat getAdType();

    /**
     * Two show overloads: one draws into a given container, the other needs none.
     */
    void show(Activity activity, ViewGroup container, AdListener listener);

    void show(Activity activity, AdListener listener);

    void destroy();
}
