/*
 * Runs a scheduler's timing loop on the calling thread. It asks the queue how long until its next
 * event, waits on the queue's monitor for that many nanoseconds, and repeats until the queue
 * answers -1.
 */
package app.cleaner;

public class TimerLoop implements Runnable {

    public final Scheduler queue;

    public TimerLoop(Scheduler queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while(true) {
            long current = System.nanoTime();
            long nextDelay = queue.nextDelay(current);
            // -1 is the only exit. A delay of 0 loops again at once without waiting.
            if(nextDelay == -1) {
                return;
            }
            if(nextDelay > 0) {
                // split the nanosecond delay into milliseconds and remaining nanoseconds
                long delay = nextDelay / 1000000L;
                // For example, 2,500,000 ns gives a delay of 2 ms and an extra of 500,000 ns. This
                // keeps the nanosecond argument below one million, as wait requires.
                long extra = nextDelay - 1000000L * delay;
                synchronized(queue) {
                    try {
                        // A notify on the queue ends the wait early. An interrupt is swallowed,
                        // and the loop recomputes the delay.
                        queue.wait(delay, (int)extra);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
}
