/*
 * Batches ScanTask items into a bounded queue of 16 and hands them to an ItemListener as lists.
 * dispatch sends tasks with priority 288 straight to the listener and queues the rest unless
 * stopped is set. When busy is set and the priority queue is empty, busy is cleared and the queue
 * is drained to the listener. enqueue drains a full queue early so that the new item always fits.
 * busy and stopped are volatile so that other threads can change them.
 */
package app.cleaner;

import android.content.Context;

import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class PacketDispatcher {

    public static CopyOnWriteArrayList<ScanFlag> listeners;

    public final LinkedBlockingQueue<ScanTask> normalQueue;
    public final BlockingQueue<ScanTask> priorityQueue;
    public volatile boolean busy = false;
    public final ItemListener handler;
    public volatile boolean stopped = false;

    static {
        listeners = new CopyOnWriteArrayList<ScanFlag>();
    }

    public PacketDispatcher(Context context, PriorityBlockingQueue<ScanTask> packets, PriorityBlockingQueue<ScanTask> priorityPackets, EventSender eventSender,
                            CacheOperations cacheOperations, TimeProvider timeProvider, ItemListener listener) {
        this(context, 16, packets, priorityPackets, eventSender, cacheOperations, timeProvider, listener);
    }

    public PacketDispatcher(Context context, int initQueueCount, PriorityBlockingQueue<ScanTask> packets, PriorityBlockingQueue<ScanTask> priorityPackets, EventSender eventSender,
                            CacheOperations cacheOperations, TimeProvider timeProvider, ItemListener listener) {
        // capacity is fixed at 16; initQueueCount is not used
        normalQueue = new LinkedBlockingQueue<ScanTask>(16);
        priorityQueue = priorityPackets;
        handler = listener;
    }

    /**
     * Performs the same check as the end of dispatch, for callers that want to drain without
     * adding a task. It drains only while busy is set and the priority queue is empty, and clears
     * busy first.
     */
    public void flushIfIdle() {
        if (busy && priorityQueue.peek() == null) {
            busy = false;
            Logger2.warn("=== cc()");
            flush();
        }
    }

    public void dispatch(ScanTask task) {
        // Priority 288 bypasses both the queue and the stopped flag, and the task is delivered at
        // once as a single item.
        if (task.priority == 288) {
            handler.onItemLoaded(task);
            return;
        }
        if (stopped) {
            return;
        }
        enqueue(task);
        // The batch is released only once no priority work is pending, so queued normal tasks wait
        // while priorityQueue has entries.
        if (busy && priorityQueue.peek() == null) {
            busy = false;
            Logger2.warn("=== isVirus()");
            flush();
        }
    }

    /**
     * When offer fails because 16 items are queued, the queue is drained into a list, the new
     * packet is offered again, and only then are the drained items delivered. For example, the
     * 17th task causes delivery of the first 16 and becomes the only queued item. The exception
     * covers the case where the queue is full again at the second offer.
     */
    public final void enqueue(ScanTask packet) {
        boolean flag = normalQueue.offer(packet);
        if (!flag) {
            LinkedList<ScanTask> list = new LinkedList<ScanTask>();
            normalQueue.drainTo(list);
            flag = normalQueue.offer(packet);
            if (!flag) {
                throw new IllegalStateException("什么情况？");
            }
            if (list.size() > 0) {
                handler.onItemsLoaded(list);
                Logger2.warn("=== logic()");
            }
        }
    }

    /**
     * peek avoids allocating a list when nothing is queued. drainTo moves only what is present at
     * that moment, so a concurrent enqueue may land in the next batch.
     */
    public final void flush() {
        if (normalQueue.peek() != null) {
            LinkedList<ScanTask> list = new LinkedList<ScanTask>();
            normalQueue.drainTo(list);
            if (list.size() > 0) {
                Logger2.warn("=== finish()");
                handler.onItemsLoaded(list);
            }
        }
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
