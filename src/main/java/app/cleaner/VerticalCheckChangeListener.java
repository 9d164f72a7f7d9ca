/*
 * Keeps an item's checked flag and the adapter's selected list in step with its check box. It
 * tells the adapter's listener about each change and about the list becoming or leaving fully
 * selected.
 */
package app.cleaner;

import android.widget.CompoundButton;

import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

public class VerticalCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FileVerticalCommonRecyclerAdapter adapter;
    public final FileItem item;

    public VerticalCheckChangeListener(FileVerticalCommonRecyclerAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.checked = isChecked;
        if (isChecked) {
            adapter.selectedItems.add(item);
        } else {
            adapter.selectedItems.remove(item);
        }

        // This runs for every change, before the select-all checks.
        adapter.listener.onSelectItem(isChecked);

        if (isChecked) {
            // Everything is selected when the counts match, e.g. 5 of 5, and only then is
            // onSelectAll(true) sent.
            if (adapter.selectedItems.size() == adapter.getData().size()) {
                adapter.listener.onSelectAll(true);
                return;
            }
            return;
        }

        // The item just unchecked was the last one making the selection complete
        if (adapter.selectedItems.size() + 1 == adapter.getData().size()) {
            adapter.listener.onSelectAll(false);
        }
    }
}
