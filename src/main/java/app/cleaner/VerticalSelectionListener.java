/*
 * Mirrors the vertical fragment's selection onto its header checkbox and delete button.
 * onSelectAll sets the checkbox to the given state. onSelectItem reads the size of the adapter's
 * selected set and makes the delete button selected and enabled only while that size is above
 * zero.
 */
package app.cleaner;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalSelectionListener implements SelectionCallback {
    public final VerticalFileFragment fragment;
    public final View view;

    public VerticalSelectionListener(VerticalFileFragment verticalFileFragment, View view) {
        this.fragment = verticalFileFragment;
        this.view = view;
    }

    @Override
    public void onSelectAll(boolean z) {
        ((AppCompatCheckBox) view.findViewById(R.id.file_header_checkbox_common)).setChecked(z);
    }

    @Override
    public void onSelectItem(boolean z) {
        // Stays null if the adapter or its set is missing, and checkNotNull below then throws;
        // this relies on createView having built the adapter.
        Integer num = null;
        FileVerticalCommonRecyclerAdapter fileVerticalCommonRecyclerAdapter = fragment.getAdapter();
        if (fileVerticalCommonRecyclerAdapter != null) {
            HashSet<FileItem> selectedItems = fileVerticalCommonRecyclerAdapter.getSelectedItems();
            if (selectedItems != null) {
                num = selectedItems.size();
            }
        }
        Button button = (AppCompatButton) view.findViewById(R.id.file_button_common);
        Intrinsics.checkNotNull(num);
        button.setSelected(num.intValue() > 0);
        ((AppCompatButton) view.findViewById(R.id.file_button_common)).setEnabled(num.intValue() > 0);
    }
}
