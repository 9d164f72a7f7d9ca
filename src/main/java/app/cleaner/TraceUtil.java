/*
 * Thin wrappers over android.os.Trace sections. Each beginTrace must be paired with an endTrace on
 * the same thread.
 */
package app.cleaner;

import android.os.Trace;

public final class TraceUtil {

    public static void beginTrace(String msg) {
        Trace.beginSection(msg);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
