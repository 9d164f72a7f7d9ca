/*
 * Reports debug mode as always off, so logging guarded by isDebug() never runs.
 */
package app.cleaner;

public class DebugFlags {

    public static boolean isDebug() {
        return false;
    }
}
