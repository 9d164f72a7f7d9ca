/*
 * ResultCallback that ignores every CleanItem passed to onResult.
 */
package app.cleaner;

public class EmptyItemCallback implements ResultCallback {
    @Override
    public void onResult(CleanItem item) {
    }
}
