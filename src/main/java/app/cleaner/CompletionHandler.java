/*
 * Callback run when work completes; ScanManager3 substitutes a no-op listener if none is set.
 */
package app.cleaner;

public interface CompletionHandler {
    /**
     * 完成时回调通知
     */
    void onComplete();
}
