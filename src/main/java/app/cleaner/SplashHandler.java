/*
 * Handles message 0x1001 by sending the user home, unless SplashAdCallback has already set the
 * cancelled flag when an ad arrived.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Message;

import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;

public class SplashHandler extends Handler {
    public final SplashActivityNew activity;

    public SplashHandler(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other message codes are ignored.
        if (msg.what == 0x1001) {
            if (!SplashActivityNew.isCancelled(this.activity)) {
                SplashActivityNew.goToHome(this.activity, this.activity);
            }
        }
    }
}
