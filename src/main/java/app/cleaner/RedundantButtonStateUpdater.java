/*
 * Keeps the redundant-files detail screen's header checkbox and delete button in step with its
 * selection. onSelectAll copies the select-all state onto the checkbox, and onSelectItem recounts
 * the adapter's selected set.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.daldedex.spacefile.redundant.RedundantDetailsActivity;
import com.daldedex.spacefile.redundant.RedundantDetailsRecyclerAdapter;

import java.util.HashSet;

public final class RedundantButtonStateUpdater implements SelectionCallback {

    // which activity to update
    public final RedundantDetailsActivity activity;

    public RedundantButtonStateUpdater(RedundantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        ((AppCompatCheckBox) activity.findViewById(R.id.similar_details_header_checkbox))
                .setChecked(selectAll);
    }

    /**
     * The selected argument is ignored. The button depends on the whole set: one or more selected
     * files enable and highlight it, and an empty set, as after the last file is unchecked,
     * disables it.
     */
    @Override
    public void onSelectItem(boolean selected) {
        // count selected items
        RedundantDetailsRecyclerAdapter adapter = activity.getAdapter();
        HashSet<FileItem> selectedItems = adapter != null ? adapter.getSelected() : null;
        Integer size = selectedItems != null
                ? selectedItems.size()
                : null;
        // update button state
        ((AppCompatButton) activity.findViewById(R.id.similar_details_button))
                .setSelected(size > 0);
        ((AppCompatButton) activity.findViewById(R.id.similar_details_button))
                .setEnabled(size > 0);
    }
}
