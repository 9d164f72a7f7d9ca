/*
 * Receives one scan item; RemoveTaskRunnable calls it when a pending path is resolved.
 */
package app.cleaner;

public interface ItemConsumer {
    void accept(ScanInfo info);
}
