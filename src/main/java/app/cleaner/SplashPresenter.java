/*
 * Ad listener tied to SplashActivityNew; the class body only stores that activity.
 */
package app.cleaner;

import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;

public class SplashPresenter implements AdListener {
    public final SplashActivityNew activity;

    public SplashPresenter(SplashActivityNew activity) {
        this.activity = activity;
    }
}
