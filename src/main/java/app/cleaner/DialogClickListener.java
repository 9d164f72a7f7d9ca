package app.cleaner;

/**
 * File role: Button callbacks of the two-button prompt dialog.
 */
public interface DialogClickListener {
    /**
     * Called after the dialog has been dismissed.
     */
    void onCancel();

    void onConfirm();
}
