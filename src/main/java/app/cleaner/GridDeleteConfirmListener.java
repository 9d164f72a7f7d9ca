/*
 * Runs the confirm step of the grid fragment's delete dialog. onConfirm shows the dialog's
 * progress, collects the fragment's list entries that are in the selected set, removes them from
 * that list and hands them to DebrisCleaner.deleteFiles. The completion callback of that call runs
 * deleteSelectedEntries. It unchecks the header checkbox, recounts the header, redraws the
 * adapter, reports the removed entries to the selection listener, empties the selected set and
 * dismisses the dialog.
 */
package app.cleaner;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class GridDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {

    public final GridFileFragment fragment;
    /**
     * Selected set taken from the adapter in onDeleteClicked; it is emptied only once deletion has
     * completed.
     */
    public final HashSet<FileItem> hashSet;
    public final View view;

    public GridDeleteConfirmListener(GridFileFragment gridFileFragment, HashSet<FileItem> hashSet, View view) {
        this.fragment = gridFileFragment;
        this.hashSet = hashSet;
        this.view = view;
    }

    @Override
    public void onConfirm(DeleteConfirmDialog indeterminateProgressDialog) {
        Intrinsics.checkNotNullParameter(indeterminateProgressDialog, "spaceFileDeleteDialog");
        indeterminateProgressDialog.showProgress();
        // Walking the list rather than the set keeps list order and limits deletion to entries
        // still present in the list.
        ArrayList<FileItem> arrayList = new ArrayList<>();
        for (FileItem fileItem : (Iterable<FileItem>) fragment.getSpaceFileList()) {
            if (hashSet.contains(fileItem)) {
                    arrayList.add(fileItem);
            }
        }
        // The list is trimmed before deletion starts, but the header and adapter catch up only in
        // the completion callback.
        fragment.getSpaceFileList().removeAll(arrayList);
        DebrisCleaner.deleteFiles(arrayList,
                () -> deleteSelectedEntries(view, fragment, arrayList, hashSet, indeterminateProgressDialog) );
    }

    /**
     * Because the list was already trimmed, the header shows what remains: 10 entries with 3
     * selected leaves a count of 7.
     */
    public static final void deleteSelectedEntries(View view, GridFileFragment fragment, ArrayList arrayList, HashSet hashSet, DeleteConfirmDialog indeterminateProgressDialog) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(arrayList, "$selectedEntry");
        Intrinsics.checkNotNullParameter(indeterminateProgressDialog, "$spaceFileDeleteDialog");
        ((AppCompatCheckBox) view.findViewById(R.id.file_header_checkbox_common)).setChecked(false);
        fragment.updateHeader(fragment.getSpaceFileList());
        RecyclerView.Adapter recyclerAdapter = fragment.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        fragment.getSynchronousData().onSelectionChanged(arrayList);
        hashSet.clear();
        indeterminateProgressDialog.dismiss();
    }
}
