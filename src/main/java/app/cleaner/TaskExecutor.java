package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's background thread pool (threads "tz-executor-N"). A task may carry an Android thread
 * priority, e.g. 10 = THREAD_PRIORITY_BACKGROUND, which its worker thread takes while it runs.
 */
public class TaskExecutor {
    public static volatile TaskExecutor instance;

    public final ReentrantLock pauseLock = new ReentrantLock();
    public final Condition resumeCondition = pauseLock.newCondition();
    public volatile boolean paused;
    public final PausableThreadPool pool;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskExecutor() {
        // At least two core threads even on a one-core device; e.g. 4 cores give 4 core and 9
        // maximum threads.
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        pool = new PausableThreadPool(this, cores, cores * 2 + 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory(this, new AtomicLong()));
        // Core threads also end after 30 idle seconds, so an idle app holds no pool threads.
        pool.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor getInstance() {
        // Double-checked locking; instance is volatile, so no thread sees a half-built executor.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public static boolean isPaused(TaskExecutor executor) {
        return executor.paused;
    }

    public static ReentrantLock getPauseLock(TaskExecutor executor) {
        return executor.pauseLock;
    }

    public static Condition getResumeCondition(TaskExecutor executor) {
        return executor.resumeCondition;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void execute(int priority, Runnable task) {
        pool.execute(withPriority(priority, task));
    }

    public Future<?> submit(Runnable task) {
        return pool.submit(task);
    }

    public Future<?> submit(int priority, Runnable task) {
        return pool.submit(withPriority(priority, task));
    }

    /**
     * Runs on a pool thread like execute, not on the main handler.
     */
    public void post(Runnable task) {
        pool.execute(task);
    }

    public static Runnable withPriority(int priority, Runnable task) {
        return () -> {
            // Pool threads are reused, so the priority is saved here and restored after the task;
            // otherwise a changed priority would stick to later tasks.
            int tid = Process.myTid();
            int before = Process.getThreadPriority(tid);
            Process.setThreadPriority(priority);
            try {
                task.run();
            } finally {
                // In finally, so the priority comes back even when the task throws.
                Process.setThreadPriority(before);
            }
        };
    }

    /**
     * Work done on a pool thread with its result handed to the main thread. Subclasses name the
     * background step doInBackground, loadData or loadInBackground, and the main-thread step
     * onPostExecute or onSuccess; each name falls through to the next, so overriding any one of
     * them is enough.
     */
    public abstract static class BackgroundTask<T> implements Runnable {

        public T doInBackground() {
            return loadData();
        }

        public T loadData() {
            return loadInBackground();
        }

        public T loadInBackground() {
            // Default null, so a task that overrides none of the three hands null to onSuccess.
            return null;
        }

        public void onPostExecute(T result) {
            onSuccess(result);
        }

        public void onSuccess(T result) {
        }

        @Override
        public void run() {
            // doInBackground runs on whatever thread calls run; onPostExecute always goes to the
            // main thread.
            final T result = doInBackground();
            getInstance().mainHandler.post(() -> onPostExecute(result));
        }
    }
}
