package app.cleaner;

import com.daldedex.cleaner.biz_cooldown.view.CoolDownSnowView;

/**
 * Ends the snow when its set time is up: no more snow is created and the end callback is told.
 */
public class SnowEndRunnable implements Runnable {
    public final CoolDownSnowView view;

    public SnowEndRunnable(CoolDownSnowView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CoolDownSnowView.disableSnowCreation(view);
        // The end callback is static, shared by every snow view, and may be unset.
        if (CoolDownSnowView.animEndCallback != null) {
            CoolDownSnowView.animEndCallback.onAnimEnd();
        }
    }
}
