package app.cleaner;

/**
 * Receives the result of a background task.
 */
public interface TaskListener<T> {
    /**
     * Here execute means receive the result, not run a task.
     */
    void execute(T result);
}
