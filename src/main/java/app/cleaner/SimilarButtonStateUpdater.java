/*
 * Keeps the similar-details screen's header checkbox and delete button in step with its selection.
 * onSelectAll copies the select-all state onto the checkbox, and onSelectItem recounts the
 * adapter's selected media set.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.daldedex.spacefile.similar.SimilarDetailsActivity;
import com.daldedex.spacefile.similar.SimilarDetailsRecyclerAdapter;

import java.util.HashSet;

public final class SimilarButtonStateUpdater implements SelectionCallback {

    // which activity to update
    public final SimilarDetailsActivity activity;

    public SimilarButtonStateUpdater(SimilarDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        ((AppCompatCheckBox) activity.findViewById(R.id.similar_details_header_checkbox))
                .setChecked(selectAll);
    }


    /**
     * The selected argument is ignored. The button follows the whole set: 2 selected items leave
     * it enabled and highlighted, and 0 disable it, so it matches the selection whichever item
     * changed.
     */
    @Override
    public void onSelectItem(boolean selected) {
        // count selected items
        SimilarDetailsRecyclerAdapter adapter = activity.getAdapter();
        HashSet<MediaItem> selectedItems = adapter != null ? adapter.getSelectedItems() : null;
        Integer size = selectedItems != null
                ? selectedItems.size()
                : null;
        // enable button (only if something is selected)
        ((AppCompatButton) activity.findViewById(R.id.similar_details_button))
                .setSelected(size > 0);
        ((AppCompatButton) activity.findViewById(R.id.similar_details_button))
                .setEnabled(size > 0);
    }
}
