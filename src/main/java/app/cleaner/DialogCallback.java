package app.cleaner;

/**
 * The button actions of CommonRetainDialog: onClean for the clean button (the "continue" choice,
 * which keeps the work going), onCancel for the cancel button (leave for now).
 */
public interface DialogCallback {
    /**
     * Both actions have to be handled; each is one button's only outcome.
     */
    void onClean();

    void onCancel();
}
