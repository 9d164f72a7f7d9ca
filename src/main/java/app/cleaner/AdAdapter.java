/*
 * Declares the contract for an ad source: load an ad, bind native banner views under a tag, show
 * it, and report whether it is valid, showing or loading.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import java.util.List;

public abstract class AdAdapter {

    abstract public String getAdName();

    public abstract void loadAdWith(AdDisplayable ad);

    public abstract void bindViews(Activity activity, NativeBannerHolder holder, List<View> list, String tag);

    public abstract void showAdWith(AdEvent event);

    public abstract boolean isValid();

    public abstract boolean isShowing();

    public abstract boolean isLoading();
}
