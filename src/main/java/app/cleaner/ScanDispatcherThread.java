/*
 * Background thread that takes scan tasks from a blocking queue and passes each one to a
 * PacketDispatcher until shut down.
 */
package app.cleaner;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public class ScanDispatcherThread extends Thread {

    /** 分包队列 */
    public final BlockingQueue<ScanTask> queue;

    /** 分包发送器 */
    public final PacketDispatcher scanner;

    /** 是否停止标志位 */
    public volatile boolean stopped = false;

    public ScanDispatcherThread(BlockingQueue<ScanTask> queue, PacketDispatcher scanner) {
        this.queue = queue;
        this.scanner = scanner;
    }

    public void shutdown() {
        // The flag is set before interrupt, so a take woken by InterruptedException returns to a
        // loop check that sees stopped.
        stopped = true;
        this.interrupt();
    }

    @Override
    public void run() {
        this.setName("CloudScanDispatcher");
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            try {
                // take blocks while the queue is empty; any exception, including interruption, is
                // printed and the loop continues.
                scanner.dispatch(queue.take());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
