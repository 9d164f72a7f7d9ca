/*
 * Handler on a caller-supplied Looper that holds its GarbageCleaner only through a weak reference
 * and ignores every message it receives.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CleanHandler extends Handler {
    public WeakReference<GarbageCleaner> cleanerRef;

    public CleanHandler(Looper looper, GarbageCleaner garbageCleaner) {
        super(looper);
        this.cleanerRef = new WeakReference<>(garbageCleaner);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
