package app.cleaner;

/**
 * A queue of timed tasks that TimerLoop drives; TimerLoop waits on the queue's monitor between
 * tasks.
 */
public interface Scheduler {
    /**
     * Runs the tasks due at now (System.nanoTime) and gives the nanoseconds until the next one, 0
     * to be asked again at once, or -1 when no task is left.
     */
    long nextDelay(long now);
}
