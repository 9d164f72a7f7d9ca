/*
 * Feeds GarbageCleaner size reports into the home header. Totals update it on every report, while
 * the first byte report also detaches this listener.
 */
package app.cleaner;

public final class ProgressCallback implements ProgressListener {
    public final CleanFragment fragment;
    public final GarbageCleaner downloader;

    public ProgressCallback(CleanFragment cleanFragment, GarbageCleaner garbageCleaner) {
        this.fragment = cleanFragment;
        this.downloader = garbageCleaner;
    }

    @Override
    public void onTotal(long j) {
        CleanFragment.getCleanController(this.fragment).setTotalSize(j);
    }

    @Override
    public void onBytes(long j) {
        // Detaching first means later reports no longer reach this instance; the size from this
        // report is still applied.
        this.downloader.removeListener(this);
        CleanFragment.getCleanController(this.fragment).setTotalSize(j);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(String message) {}

    @Override
    public void onProgress(int percent) {}
}
