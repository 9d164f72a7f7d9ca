package app.cleaner;

/**
 * The button actions of VirusConfirmDialog: onConfirm for the clean button, onCancel for the
 * cancel button.
 */
public interface DialogActionCallback {
    /**
     * Both actions have to be handled; each is one button's only outcome.
     */
    void onConfirm();

    void onCancel();
}
