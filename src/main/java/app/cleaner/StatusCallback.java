/*
 * Two-outcome callback, either onSuccess or onFailure, and neither one carries any data.
 */
package app.cleaner;

public interface StatusCallback {

    void onSuccess();

    void onFailure();
}
