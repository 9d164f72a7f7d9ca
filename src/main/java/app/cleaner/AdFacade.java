/*
 * Thin front for one AdAdapter: each method forwards straight to the public delegate field, which
 * nothing here assigns, so callers must set it first or every call throws NullPointerException.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * <p>
 * 描述：广告管理的门面层
 * </p>
 */
public class AdFacade {

    /**
     * Must be non-null before any method runs; no check is made.
     */
    public AdAdapter delegate;

    public void bindEvent(AdEvent adConfig) {
        delegate.showAdWith(adConfig);
    }
    // 是否加载
    public boolean isLoaded() {
        return delegate.isLoading();
    }
   // 是否过期
    public boolean isExpired() {
        return delegate.isShowing();
    }
   //是否可见
    public boolean isVisible() {
        return delegate.isValid();
    }

    public void bindDisplayable(AdDisplayable adDisplayable) {
       delegate.loadAdWith(adDisplayable);
    }

    public void show(Activity mActivity, NativeBannerHolder adContainer, List<View> canShowViews, String inImgUrl) {
        delegate.bindViews(mActivity,adContainer,canShowViews,inImgUrl);
    }

    public String getAdId() {
        return delegate.getAdName();
    }
}
