/*
 * Passes a GarbageCleaner's byte total into the scanner. On onBytes it detaches itself from the
 * cleaner and stores the total into scanDuration under the scanner's lock, and every other
 * callback does nothing.
 */
package app.cleaner;

public class RubbishScannerBytesListener implements ProgressListener {

    public final RubbishScanner scanner;
    public final GarbageCleaner task;

    public RubbishScannerBytesListener(RubbishScanner scanner, GarbageCleaner task) {
        this.scanner = scanner;
        this.task = task;
    }

    @Override
    public void onProgress(int current) {

    }

    @Override
    public void onTotal(long total) {

    }

    @Override
    public void onBytes(long totalBytes) {

        // The listener removes itself before storing, so later byte reports from this cleaner are
        // not meant to reach it.
        task.removeListener(this);
        synchronized (RubbishScanner.getLock(scanner)) {
            RubbishScanner.setScanDuration(scanner,totalBytes);

        }

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onComplete() {

    }
}
