/*
 * Receives scheduler callbacks: item lists, battery levels, and delays split into minutes and
 * seconds.
 */
package app.cleaner;

import java.util.List;

/**
 * 调度状态变化监听器
 */
public interface ScheduleListener {
    void onItemsChanged(List<ProcessInfo> items);
    void onLevelChanged(int level);
    void onDelayChanged(int minutes, int seconds);
}
