/*
 * Captures the splash progress bar's width after its first layout and passes it on as the progress
 * count.
 */
package app.cleaner;

import android.view.ViewTreeObserver;

import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;

public class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SplashActivityNew activity;

    public SplashLayoutListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so later layouts do not reset the count; before layout
        // the width would be 0.
        SplashActivityNew.getProgressBar(this.activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        SplashActivityNew.setProgressCount(this.activity, SplashActivityNew.getProgressBar(this.activity).getWidth());
    }
}
