package app.cleaner;

import android.widget.Toast;

/**
 * Told when a toast could not be shown because its window token was no longer valid.
 */
public interface ToastErrorListener {
    /**
     * Gets the very toast whose window token was no longer valid.
     */
    void onBadToken(Toast toast);
}
