/*
 * Thread pool whose worker threads block before running each task while the given TaskExecutor
 * reports paused. They wait on that executor's resume condition while holding its pause lock.
 */
package app.cleaner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池，支持暂停恢复
 */
public class PausableThreadPool extends ThreadPoolExecutor {

    public final TaskExecutor pauser;

    public PausableThreadPool(TaskExecutor pauser, int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
        this.pauser = pauser;
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        // The unlocked check avoids locking when not paused, and the loop rechecks under the lock.
        // An interrupt ends the wait, and the task then runs anyway because the exception is only
        // printed.
        if (TaskExecutor.isPaused(pauser)) {
            TaskExecutor.getPauseLock(pauser).lock();
            try {
                while (TaskExecutor.isPaused(pauser)) {
                    TaskExecutor.getResumeCondition(pauser).await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                TaskExecutor.getPauseLock(pauser).unlock();
            }
        }
    }
}
