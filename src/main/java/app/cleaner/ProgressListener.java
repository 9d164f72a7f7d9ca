/*
 * Callbacks for a task's progress: total size and byte counts as long, progress as int, plus
 * completion and an error message.
 */
package app.cleaner;

public interface ProgressListener {
    public abstract void onComplete();
    public abstract void onTotal(long size);
    public abstract void onError(String error);
    public abstract void onBytes(long bytes);
    public abstract void onProgress(int progress);
}
