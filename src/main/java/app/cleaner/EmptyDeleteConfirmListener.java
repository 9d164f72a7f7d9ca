/*
 * Handles a confirmed delete on the empty-files screen. onConfirm shows the dialog's progress and
 * passes the selected set to DebrisCleaner.clean. Its completion callback, removeDeletedFiles,
 * drops those items from the activity's entries, resets the selection and refreshes the header,
 * the list and the dialog.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.spacefile.empty.SpaceEmptyActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class EmptyDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {
    public final HashSet<FileItem> selectedFiles;
    public final SpaceEmptyActivity activity;

    public EmptyDeleteConfirmListener(HashSet<FileItem> set, SpaceEmptyActivity spaceEmptyActivity) {
        this.selectedFiles = set;
        this.activity = spaceEmptyActivity;
    }

    public static final void removeDeletedFiles(SpaceEmptyActivity activity, HashSet set, DeleteConfirmDialog spaceFileDeleteDialog) {
        ArrayList<FileItem> items = activity.getEntries();
        // Entries are removed before the set is cleared. Clearing first would leave removeAll with
        // nothing to match, and no item would leave the list.
        items.removeAll(set);
        set.clear();
        ((AppCompatCheckBox) activity.findViewById(R.id.empty_header_checkbox)).setChecked(false);
        // ScanState.scanStage receives the remaining entry count, so 10 entries with 4 deleted
        // store 6.
        ScanState.scanStage = activity.getEntries().size();
        activity.updateHeader(activity.getEntries());
        spaceFileDeleteDialog.dismiss();
        BaseQuickAdapter adapter = activity.getAdapter();
        if (adapter != null) {
            adapter.setNewData(activity.getEntries());
        }
        // When no entries remain, the screen switches to its empty state after the adapter has
        // been given the empty list.
        if (activity.getEntries().size() <= 0) {
            SpaceEmptyActivity.showEmptyState(activity);
        }
    }

    @Override
    public void onConfirm(DeleteConfirmDialog spaceFileDeleteDialog) {
        spaceFileDeleteDialog.showProgress();
        DebrisCleaner.clean(this.selectedFiles, () -> removeDeletedFiles(this.activity, this.selectedFiles, spaceFileDeleteDialog));
    }
}
