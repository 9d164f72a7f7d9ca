/*
 * Lazily starts one shared HandlerThread named notUi and hands out its Looper; the lock makes
 * concurrent first callers still start only one thread.
 */
package app.cleaner;

import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundLooper {
    public static HandlerThread thread;

    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("notUi");
            thread.start();
        }
        return thread.getLooper();
    }
}
