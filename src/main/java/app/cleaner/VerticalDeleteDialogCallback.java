package app.cleaner;

/**
 * Cancelling the dialog leaves the selection and the list unchanged.
 */
public final class VerticalDeleteDialogCallback implements DeleteConfirmDialog.CancelListener {
    @Override
    public void onDialogCancel(DeleteConfirmDialog indeterminateProgressDialog) {
        Intrinsics.O00000Oo(indeterminateProgressDialog, "spaceFileDeleteDialog");

    }
}
