package app.cleaner;

import android.os.Process;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Takes the apps to check from the pending queue. An app with a valid cached verdict for its
 * installed version is answered from the cache; the others go on to the scan queue, which
 * ScanDispatcherThread hands in batches to the cloud lookup.
 */
public class ScanThread extends Thread {
    public final PriorityBlockingQueue<ScanTask> pendingQueue;
    public final PriorityBlockingQueue<ScanTask> scanQueue;
    public final PacketDispatcher dispatcher;
    public final CacheOperations cache;
    public final EventSender sender;
    public final TimeProvider clock;
    /**
     * Volatile so that a stop set by shutdown() on another thread is seen by the loop.
     */
    public volatile boolean stopped = false;

    public ScanThread(PriorityBlockingQueue<ScanTask> pendingQueue, PriorityBlockingQueue<ScanTask> scanQueue,
                      PacketDispatcher dispatcher, CacheOperations cache, EventSender sender, TimeProvider clock) {
        this.pendingQueue = pendingQueue;
        this.scanQueue = scanQueue;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.sender = sender;
        this.clock = clock;
    }

    public void shutdown() {
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        // Named and set to background priority so the scan does not compete with the UI thread.
        setName("CloudScanThread");
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            try {
                // take() blocks until a task arrives; shutdown's interrupt ends the wait and the
                // loop then sees stopped.
                handle(pendingQueue.take());
            } catch (InterruptedException e) {
                // shutdown() interrupts the wait; otherwise keep taking.
            } catch (Exception e) {
                // Any other failure of one task is printed and the loop goes on with the next.
                e.printStackTrace();
            }
        }
    }

    public final void handle(ScanTask task) {
        // task.title is the package name, task.virusName its installed version name.
        CacheApi.CacheEntry entry = cache == null ? null : cache.get(task.title, task.virusName);
        if (entry != null) {
            Logger2.debug("cache hit %s", task.title);
            // A cache hit is reported at once as a type 1 event for this task, with no lookup.
            sender.send(1, new ScanInfo(1, entry.packageName, entry.virusName, entry.virusDescription,
                    entry.scanState, entry.appName, entry.type, entry.riskLevel, entry.suggest), task);
        } else {
            scanQueue.put(task);
        }
        // Nothing more waiting: the dispatcher may send its partial batch.
        if (pendingQueue.isEmpty()) {
            dispatcher.setBusy(true);
            dispatcher.flushIfIdle();
        }
    }
}
