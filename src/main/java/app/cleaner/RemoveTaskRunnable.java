/*
 * Passes a scan item to the consumer waiting on a task's path. An empty or null path does nothing.
 * Otherwise the consumer is removed from the registry's pendingApps map, keyed by path, before it
 * is called, so it fires at most once.
 */
package app.cleaner;

import android.text.TextUtils;

public class RemoveTaskRunnable implements Runnable {

    public final ScanManager2 registry;
    public final ScanTask task;
    public final ScanInfo item;

    public RemoveTaskRunnable(ScanManager2 registry, ScanTask task, ScanInfo item) {
        super();
        this.registry = registry;
        this.task = task;
        this.item = item;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(task.path)) {
            return;
        }
        ItemConsumer consumer = this.registry.pendingApps.remove(this.task.path);
        if (consumer != null) {
            consumer.accept(this.item);
        }
    }
}
