/*
 * Cancel handler for the grid delete dialog; it only null-checks the dialog and leaves the list
 * and the selection untouched.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class GridDeleteDialogCallback implements DeleteConfirmDialog.CancelListener {

    @Override
    public void onCancel(DeleteConfirmDialog indeterminateProgressDialog) {
        Intrinsics.checkNotNullParameter(indeterminateProgressDialog, "spaceFileDeleteDialog");
    }

}
