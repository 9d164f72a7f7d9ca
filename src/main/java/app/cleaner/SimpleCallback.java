/*
 * Declares a single no-argument completion callback.
 */
package app.cleaner;

/**
 * 回调接口
 */
public interface SimpleCallback {
    public void onCompleted();
}
