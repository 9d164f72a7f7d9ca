/*
 * While the wave view is running, it adds one ripple and re-posts the view's loop runnable after
 * the view's speed delay.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.widget.WaveView;

public class WaveRippleTask implements Runnable {
    public final WaveView waveView;

    public WaveRippleTask(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void run() {
        // Once running is false, nothing is re-posted and the ripple loop stops.
        if (WaveView.isRunning(waveView)) {
            WaveView.invokeAddRipple(waveView);
            WaveView view = waveView;
            view.postDelayed(WaveView.getLoopRunnable(view), WaveView.getSpeed(waveView));
        }
    }
}
