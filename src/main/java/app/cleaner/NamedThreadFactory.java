/*
 * Names each new thread with a fixed prefix and a number from the supplied counter, so factories
 * sharing one counter never repeat a number.
 */
package app.cleaner;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    public final AtomicLong counter;
    public final TaskExecutor owner;

    public NamedThreadFactory(TaskExecutor owner, AtomicLong counter) {
        this.owner = owner;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // getAndIncrement gives the first thread the counter's starting value.
        thread.setName("tz-executor-" + counter.getAndIncrement());
        return thread;
    }
}
