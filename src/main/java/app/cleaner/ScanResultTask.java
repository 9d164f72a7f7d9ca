package app.cleaner;

import java.util.List;

/**
 * Lists the running processes (AdItemSource) and hands the list to its listener.
 */
public class ScanResultTask {
    public final TaskListener<List<ProcessInfo>> listener;

    public ScanResultTask(TaskListener<List<ProcessInfo>> listener) {
        this.listener = listener;
    }

    /** The work as a Runnable, to be run off the main thread. */
    public Runnable toRunnable() {
        // The process list is read when the Runnable runs, not when it is created.
        return () -> listener.execute(AdItemSource.getProcessList());
    }
}
