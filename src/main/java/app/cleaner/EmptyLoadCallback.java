/*
 * Receives the result of a file scan for the empty-files screen and builds that screen from it.
 * onScanFinished appends the results to the activity's entries, hides the loading layout and
 * refreshes the adapter. It then writes a count header and either shows the empty state or leaves
 * the list visible. Last, it reveals the header checkbox and wires it to onSelectAllClick, which
 * updates the adapter's selected set and each item's checked flag together.
 */
package app.cleaner;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.spacefile.empty.SpaceEmptyActivity;
import com.daldedex.spacefile.empty.SpaceEmptyAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class EmptyLoadCallback implements FileScanner.ScanListener {
    public final SpaceEmptyActivity activity;

    public EmptyLoadCallback(SpaceEmptyActivity activity) {
        this.activity = activity;
    }

    /**
     * Per-file progress is ignored. The screen reacts only when the whole list arrives.
     */
    @Override
    public void onFileFound(String str) {
    }

    @Override
    public void onScanFinished(List<FileItem> list) {
        // Results are appended to the activity's entry list before the adapter is notified, so the
        // refresh sees them.
        ArrayList<FileItem> items = this.activity.getEntries();
        items.addAll(list);
        RelativeLayout feedback_loading_layout = this.activity.findViewById(R.id.feedback_loading_layout);
        feedback_loading_layout.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = this.activity.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int size = list.size();
        // The color span covers only the count. It starts after the single leading character and
        // runs over the number's digits, so a size of 12 colors indices 1 to 3.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.resolve(this.activity, R.color.tabBottomTintColor));
        SpannableString span = new SpannableString("共" + size + "个手机碎片");
        span.setSpan(colorSpan, 1, ("" + size).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((AppCompatTextView) this.activity.findViewById(R.id.empty_header_files)).setText(span);
        // A scan with no results hides the common list layout and shows the empty state instead.
        if (size <= 0) {
            LinearLayout file_empty_common_layout = (LinearLayout) this.activity.findViewById(R.id.file_empty_common_layout);
            file_empty_common_layout.setVisibility(View.GONE);
            SpaceEmptyActivity.showEmptyState(this.activity);
        }
        // The header checkbox is shown and wired only after the scan. Its listener captures this
        // scan's list.
        AppCompatCheckBox empty_header_checkbox = (AppCompatCheckBox) this.activity.findViewById(R.id.empty_header_checkbox);
        empty_header_checkbox.setVisibility(View.VISIBLE);
        ((AppCompatCheckBox) this.activity.findViewById(R.id.empty_header_checkbox)).setOnClickListener(v -> onSelectAllClick(this.activity, list, v));
    }

    /**
     * Reads the checkbox after the click has toggled it. Checked adds every entry to the adapter's
     * selected set and sets each scanned item's flag. Unchecked removes the entries and clears the
     * flags. A missing adapter or selected set skips only the set update.
     */
    public static final void onSelectAllClick(SpaceEmptyActivity activity, List list, View v) {
        if (((AppCompatCheckBox) activity.findViewById(R.id.empty_header_checkbox)).isChecked()) {
            SpaceEmptyAdapter adapter = activity.getAdapter();
            if (adapter != null) {
                HashSet selectedItems = adapter.getSelectedItems();
                if (selectedItems != null) {
                    selectedItems.addAll(activity.getEntries());
                }
            }
            Iterable iterable = list;
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                ((FileItem) iterator.next()).checked = true;
            }
        } else {
            SpaceEmptyAdapter adapter = activity.getAdapter();
            if (adapter != null) {
                HashSet selectedItems = adapter.getSelectedItems();
                if (selectedItems != null) {
                    selectedItems.removeAll(activity.getEntries());
                }
            }
            Iterable iterable = (Iterable) list;
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                FileItem spaceFile = (FileItem) element;
                spaceFile.checked = false;
            }
        }
        // The adapter is redrawn in both branches so every row shows its new checked flag.
        RecyclerView.Adapter adapter2 = activity.getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }
}
