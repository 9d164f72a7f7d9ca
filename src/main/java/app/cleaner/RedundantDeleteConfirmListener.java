/*
 * Deletes the selected files of a redundant-files group once the user confirms. onConfirm filters
 * the group's items against the selected set, takes them out of the group at once and passes them
 * to DebrisCleaner.clean. The completion callback, deleteSelected, then recomputes the group's
 * count and size, resets the selection UI and dismisses the dialog.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.spacefile.redundant.RedundantDetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RedundantDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {

    public final RedundantDetailsActivity activity;
    public final HashSet<FileItem> selectedFiles;

    public RedundantDeleteConfirmListener(RedundantDetailsActivity activity, HashSet<FileItem> selectedFiles) {
        this.activity = activity;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public void onConfirm(DeleteConfirmDialog spaceFileDeleteDialog) {
        spaceFileDeleteDialog.showProgress();
        // Only files that are both in the group and selected are deleted, kept in group order.
        // Selected files outside the group are ignored.
        ArrayList<FileItem> deleteList = new ArrayList<>();
        Folder group = this.activity.getGroup();
        if (group != null) {
            ArrayList<FileItem> items = group.items;
            if (items != null) {
                HashSet<FileItem> selected = this.selectedFiles;
                for (FileItem space : items) {
                    if (selected.contains(space)) {
                        deleteList.add(space);
                    }
                }
            }
        }

        // Files leave the group list before the delete starts, so the count taken in
        // deleteSelected already excludes them.
        Folder currentGroup = this.activity.getGroup();
        if (currentGroup != null) {
            ArrayList<FileItem> groupItems = currentGroup.items;
            if (groupItems != null) {
                groupItems.removeAll(deleteList);
            }
        }

        DebrisCleaner.clean(deleteList, () -> deleteSelected(activity, deleteList, selectedFiles, spaceFileDeleteDialog));
    }

    // Runs after the files are deleted: updates the group's count and size, then refreshes the UI.
    public static final void deleteSelected(RedundantDetailsActivity activity,
                                            ArrayList deleteList,
                                            HashSet selectedFiles,
                                            DeleteConfirmDialog spaceFileDeleteDialog) {
        Folder group = activity.getGroup();
        if (group != null) {
            Folder current = activity.getGroup();
            // The count is the group's remaining item total, so 5 files with 2 deleted give 3. It
            // stays null when no item list exists.
            Integer count = null;
            if (current != null && current.items != null) {
                count = current.items.size();
            }
            group.count = count;
        }

        // The deleted files' sizes are summed and then subtracted from the group's previous size.
        // Files of 300 and 700 turn a size of 5000 into 4000.
        long deletedSize = 0L;
        Iterator iterator = deleteList.iterator();

        while (iterator.hasNext()) {
            FileItem it = (FileItem) iterator.next();
            deletedSize += it.size;
        }

        group = activity.getGroup();
        if (group != null) {
            Folder current = activity.getGroup();
            group.size = current != null ? current.size - deletedSize : null;
        }

        ((AppCompatCheckBox) activity.findViewById(R.id.similar_details_header_checkbox)).setChecked(false);
        RecyclerView.Adapter adapter = activity.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        RedundantDetailsActivity.refreshHeader(activity);
        selectedFiles.clear();

        SharedState.isBusy = true;

        spaceFileDeleteDialog.dismiss();
    }
}
