/*
 * Ignores every schedule callback; the scheduler uses it as the default primary listener so it
 * never calls on null.
 */
package app.cleaner;

import java.util.List;

public class NoOpListener implements ScheduleListener {

    @Override
    public void onItemsChanged(List<ProcessInfo> apps) {
    }

    @Override
    public void onLevelChanged(int level) {
    }

    @Override
    public void onDelayChanged(int minutes, int seconds) {
    }
}
