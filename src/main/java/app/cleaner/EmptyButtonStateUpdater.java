/*
 * Keeps the empty-files screen's header checkbox and delete button in step with its selection.
 * Select-all is copied onto the checkbox, and each item toggle re-reads the adapter's selected
 * set.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.daldedex.spacefile.empty.SpaceEmptyActivity;
import com.daldedex.spacefile.empty.SpaceEmptyAdapter;

import java.util.HashSet;

public final class EmptyButtonStateUpdater implements SelectionCallback {

    // which activity to update
    public final SpaceEmptyActivity activity;

    public EmptyButtonStateUpdater(SpaceEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        ((AppCompatCheckBox) this.activity.findViewById(R.id.empty_header_checkbox))
                .setChecked(selectAll);
    }


    /**
     * The selected flag is not used. The button is marked selected and enabled from the adapter's
     * whole set: 3 selected items turn it on, and 0 turn it off.
     */
    @Override
    public void onSelectItem(boolean selected) {

        SpaceEmptyAdapter adapter = this.activity.getAdapter();
        HashSet<FileItem> selectedItems = adapter != null ? adapter.getSelectedItems() : null;
        Integer size = selectedItems != null ? selectedItems.size() : null;
        ((AppCompatButton) this.activity.findViewById(R.id.empty_file_button)).setSelected(size > 0);
        ((AppCompatButton) this.activity.findViewById(R.id.empty_file_button)).setEnabled(size > 0);
    }
}
