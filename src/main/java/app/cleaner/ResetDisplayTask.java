/*
 * Runs DisplayMetricsFixer.apply on whichever thread executes this task.
 */
package app.cleaner;

/**
 * 执行统一的设备尺寸修正
 */
public class ResetDisplayTask implements Runnable {
    @Override
    public void run() {
        DisplayMetricsFixer.apply();
    }
}
