/*
 * Keeps the grid fragment's header checkbox and delete button in step with the adapter's
 * selection. onSelectAll copies the given state onto the checkbox. onSelectItem reads the size of
 * the adapter's selected set and marks the button selected and enabled only while at least one
 * entry is selected.
 */
package app.cleaner;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.daldedex.spacefile.common.FileGridCommonRecyclerAdapter;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class GridSelectionListener implements SelectionCallback {

    public final GridFileFragment fragment;
    public final View view;

    public GridSelectionListener(GridFileFragment gridFileFragment, View view) {
        this.fragment = gridFileFragment;
        this.view = view;
    }

    @Override
    public void onSelectAll(boolean z) {
        ((AppCompatCheckBox) view.findViewById(R.id.file_header_checkbox_common)).setChecked(z);
    }

    @Override
    public void onSelectItem(boolean z) {
        Integer selectedItems;
        FileGridCommonRecyclerAdapter fileGridCommonRecyclerAdapter = fragment.getAdapter();
        if (fileGridCommonRecyclerAdapter == null) {
            selectedItems = null;
        } else {
            HashSet<FileItem> fileItemSet = fileGridCommonRecyclerAdapter.getSelectedItems();
            // A missing adapter or set leaves null here, which checkNotNull below rejects; this
            // relies on createView having built the adapter.
            selectedItems = fileItemSet == null ? null : (Integer) fileItemSet.size();
        }

        Button button = (AppCompatButton) view.findViewById(R.id.file_button_common);
        Intrinsics.checkNotNull(selectedItems);
        button.setSelected(selectedItems > 0);

        ((AppCompatButton) view.findViewById(R.id.file_button_common)).setEnabled(selectedItems > 0);
    }

}
