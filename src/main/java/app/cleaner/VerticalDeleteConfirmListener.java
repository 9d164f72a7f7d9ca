/*
 * Runs the confirm step of the vertical fragment's delete dialog. onConfirm shows progress,
 * gathers the list entries that appear in the selected set, drops them from the fragment's list
 * and passes them to DebrisCleaner.deleteFiles. When that finishes, deleteSelectedEntries runs as
 * its callback. It unchecks the header checkbox, refreshes the count and the adapter, reports the
 * removed entries to the selection listener, empties the set and dismisses the dialog.
 */
package app.cleaner;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {
    public final VerticalFileFragment fragment;
    /**
     * The adapter's selected set from onDeleteClicked; it is cleared only after deletion
     * completes.
     */
    public final HashSet<FileItem> hashSet;
    public final View view;

    public VerticalDeleteConfirmListener(VerticalFileFragment verticalFileFragment, HashSet<FileItem> hashSet, View view) {
        this.fragment = verticalFileFragment;
        this.hashSet = hashSet;
        this.view = view;
    }

    @Override
    public void onConfirm(DeleteConfirmDialog indeterminateProgressDialog) {
        Intrinsics.checkNotNullParameter(indeterminateProgressDialog, "spaceFileDeleteDialog");
        indeterminateProgressDialog.showProgress();
        ArrayList<FileItem> arrayList = new ArrayList<>();
        // Iterating the list keeps list order and ignores set members that are no longer listed.
        for (FileItem fileItem : (Iterable<FileItem>) fragment.getSpaceFileList()) {
            if (hashSet.contains(fileItem)) {
                    arrayList.add(fileItem);
            }
        }
        // Removal happens before deletion begins; the visible header and rows update only in the
        // completion callback.
        fragment.getSpaceFileList().removeAll(arrayList);
        DebrisCleaner.deleteFiles(arrayList, () -> deleteSelectedEntries(view, fragment, arrayList, hashSet, indeterminateProgressDialog));
    }


    /**
     * The list is already trimmed, so the recount shows the remainder: 8 entries with 2 deleted
     * leaves 6.
     */
    public static final void deleteSelectedEntries(View view, VerticalFileFragment fragment, ArrayList arrayList, HashSet hashSet, DeleteConfirmDialog indeterminateProgressDialog) {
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
