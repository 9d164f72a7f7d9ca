/*
 * Implements every CoolDownCallback method as a no-op, for callers that need a listener but ignore
 * its events.
 */
package app.cleaner;

import java.util.List;

/**
 * CoolDownCallback 的空实现。
 */
public class EmptyScanListener implements CoolDownCallback {

    @Override
    public void onProgress(int remaining) {
        // no-op
    }

    @Override
    public void onComplete(List<ProcessInfo> result) {
        // no-op
    }
}
