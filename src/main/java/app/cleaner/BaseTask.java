/*
 * Base for a background job that runs in a set order. start marks the task running under lock,
 * calls onPrepare on the caller's thread, then submits a TaskCallback to TaskExecutor.
 * TaskCallback runs loadData in the background and passes the result to onDataReady under the same
 * lock, then clears running. The running, paused and stopped flags are shared across threads
 * through lock: paused threads wait on the resumed condition, and stopped drops later posts to the
 * handler.
 */
package app.cleaner;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseTask<DATA> implements Component {

    public boolean running;
    public boolean stopped;
    public boolean paused;
    public ProgressListener progressListener = new NoOpProgressListener();
    public List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
    public ReentrantLock lock = new ReentrantLock();
    public Handler handler = AppContext.getHandler();
    public Condition resumed = lock.newCondition();

    abstract public void onPrepare();

    abstract public DATA loadData();

    abstract public void onDataReady(DATA data);

    abstract public void runInBackground();

    public static ReentrantLock getLock(BaseTask task) {
        return task.lock;
    }

    public synchronized void removeListener(final ProgressListener listener) {
        listeners.remove(listener);
    }

    // 启动任务
    public void start() {

        try {
            lock.lock();
            // A second start while a run is in progress queues no new run. Instead it calls
            // onComplete on each registered listener at once, iterating a copy of the list.
            if (running) {
                List<ProgressListener> listeners2 = new ArrayList<>(listeners);
                for (ProgressListener listener : listeners2) {
                    listener.onComplete();
                }
                return;
            }
            running = true;
            paused = false;
            stopped = false;
        } finally {
            lock.unlock();
        }

        // onPrepare and the submit happen after unlock, so onPrepare runs without holding lock.
        onPrepare();
        TaskExecutor.getInstance().submit(1, new TaskCallback(this));
    }

    public synchronized void addListener(final ProgressListener listener) {
        listeners.add(listener);
    }

    public void execute() {

        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                runInBackground();
            }
        });
    }

    public void awaitResume() {
        // The unlocked check skips locking when not paused. The loop rechecks under lock and keeps
        // waiting until another thread signals resumed with paused false. An interrupt ends the
        // wait early and is only printed.
        if (paused) {
            lock.lock();
            try {
                while (paused) {
                    resumed.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, long delayed) {
        // Once stopped is set, runnables are dropped without being posted, whatever the delay.
        if (stopped) return;
        handler.postDelayed(runnable, delayed);
    }
}
