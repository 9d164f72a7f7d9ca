/*
 * One animation tick: while the wave view is running, triggers a ripple and reposts the view's
 * ticker after its speed delay, so stopping ends the loop.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_garbage.widget.WaveView;

/**
 * 概述：执行水波效果
 */
public class WaveRefreshTask implements Runnable {

    public final WaveView waveView;

    public WaveRefreshTask(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void run() {
        if (WaveView.isRunning(waveView)) {
            WaveView.triggerRipple(waveView);
            waveView.postDelayed(WaveView.getTicker(waveView), WaveView.getSpeed(waveView));
        }
    }
}
