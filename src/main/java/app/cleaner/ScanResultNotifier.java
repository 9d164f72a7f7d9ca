package app.cleaner;

/**
 * Told by the scan pages when their app stage has run to the end.
 */
public class ScanResultNotifier {

    /**
     * The scan page is done waiting: a cloud lookup session still running (state 1) is closed now
     * with the results it has, so its listeners get their final list.
     */
    public static void notifyFinished() {
        // Runs the timeout task at once on the calling thread instead of waiting for its timer.
        SearchSession.instance.timeoutTask.run();
    }
}
