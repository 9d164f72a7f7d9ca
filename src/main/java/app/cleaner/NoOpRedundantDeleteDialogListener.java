/*
 * Ignores cancellation of a delete-confirm dialog: cancelling runs no code.
 */
package app.cleaner;

public final class NoOpRedundantDeleteDialogListener implements DeleteConfirmDialog.CancelListener {
    @Override
    public void onCancel(DeleteConfirmDialog spaceFileDeleteDialog) {
    }
}
