/*
 * Deletes the selected media of a similar group once the user confirms. onConfirm collects the
 * group's selected items, takes them out of the group at once and hands them to
 * DebrisCleaner.cleanMedia. The completion callback, deleteSelected, recomputes itemCount and
 * totalSize, resets the checkbox and list, clears the selection, raises CurrentDetailHolder.dirty
 * and dismisses the dialog.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.spacefile.similar.SimilarDetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SimilarDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {

    public final SimilarDetailsActivity activity;
    public final HashSet<MediaItem> selectedFiles;

    public SimilarDeleteConfirmListener(SimilarDetailsActivity activity, HashSet<MediaItem> selectedFiles) {
        this.activity = activity;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public void onConfirm(DeleteConfirmDialog spaceFileDeleteDialog) {
        spaceFileDeleteDialog.showProgress();
        // Only items that are both in the group and selected are deleted, kept in group order.
        // Selected items outside the group are ignored.
        ArrayList<MediaItem> deleteList = new ArrayList<>();
        DuplicateGroup group = this.activity.getSimilarGroup();
        if (group != null) {
            List<MediaItem> items = group.items;
            if (items != null) {
                HashSet<MediaItem> selected = this.selectedFiles;
                for (MediaItem space : items) {
                    if (selected.contains(space)) {
                        deleteList.add(space);
                    }
                }
            }
        }

        // Items leave the group list before cleaning starts, so deleteSelected reads the reduced
        // list when it sets itemCount.
        DuplicateGroup currentGroup = this.activity.getSimilarGroup();
        if (currentGroup != null) {
            List<MediaItem> groupItems = currentGroup.items;
            if (groupItems != null) {
                groupItems.removeAll(deleteList);
            }
        }

        DebrisCleaner.cleanMedia(deleteList, () -> deleteSelected(activity, deleteList, selectedFiles, spaceFileDeleteDialog));
    }

    // Runs after the files are deleted: updates the group's count and total size, then refreshes the UI.
    public static final void deleteSelected(SimilarDetailsActivity activity,
                                            ArrayList deleteList,
                                            HashSet selectedFiles,
                                            DeleteConfirmDialog spaceFileDeleteDialog) {
        DuplicateGroup group = activity.getSimilarGroup();
        if (group != null) {
            DuplicateGroup current = activity.getSimilarGroup();
            // itemCount becomes the remaining list size, so 6 items with 2 deleted give 4.
            Integer count = null;
            if (current != null && current.items != null) {
                count = current.items.size();
            }
            group.itemCount = count;
        }

        long deletedSize = 0L;
        Iterator iterator = deleteList.iterator();

        while (iterator.hasNext()) {
            MediaItem it = (MediaItem) iterator.next();
            deletedSize += it.size;
        }

        // The old total is read before the subtraction, so a total of 5000 with 1200 deleted
        // becomes 3800.
        DuplicateGroup sizeGroup = activity.getSimilarGroup();
        Long totalSize = sizeGroup != null ? sizeGroup.totalSize : null;
        group = activity.getSimilarGroup();
        if (group != null) {
            group.totalSize = totalSize - deletedSize;
        }

        ((AppCompatCheckBox) activity.findViewById(R.id.similar_details_header_checkbox)).setChecked(false);
        RecyclerView.Adapter adapter = activity.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        SimilarDetailsActivity.refreshHeader(activity);
        selectedFiles.clear();

        // The flag is raised only after count, size, list and header have been updated, and before
        // the dialog closes.
        CurrentDetailHolder.dirty = true;

        spaceFileDeleteDialog.dismiss();
    }
}
