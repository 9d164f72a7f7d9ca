package app.cleaner;

import com.daldedex.cleaner.biz_cooldown.view.CoolDownSnowView;

/**
 * One frame of the snow: redraws the view while any flake is still falling.
 */
public class SnowFrameRunnable implements Runnable {
    public final CoolDownSnowView view;

    public SnowFrameRunnable(CoolDownSnowView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // allFinished is static, so it covers every snow view, not only this one.
        if (!CoolDownSnowView.allFinished) {
            view.invalidate();
        }
    }
}
