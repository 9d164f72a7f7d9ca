/*
 * Callback interface that receives one CleanItem per call to onResult.
 */
package app.cleaner;

public interface ResultCallback {
    void onResult(CleanItem item);
}
