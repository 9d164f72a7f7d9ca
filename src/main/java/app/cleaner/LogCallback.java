/*
 * Callback that receives a single log message as a string.
 */
package app.cleaner;

public interface LogCallback {
    void onLog(String str);
}
