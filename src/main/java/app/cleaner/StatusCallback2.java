/*
 * Callback contract with one start signal and one stop signal.
 */
package app.cleaner;

public interface StatusCallback2 {
    void onStart();

    void onStop();
}
