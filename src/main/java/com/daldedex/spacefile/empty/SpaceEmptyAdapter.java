/*
 * Adapter for the empty-files list. Each row shows a name, a relative modified time, a checkbox
 * and an icon picked by the entry's marked flag. Checking a row updates the entry's checked flag
 * and selectedItems, then reports to the SelectionCallback, including select-all changes. The
 * activity reads the set when deleting.
 */
package com.daldedex.spacefile.empty;

import app.cleaner.R;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.cleaner.FormatUtils;
import app.cleaner.FileItem;
import app.cleaner.SelectionCallback;

public final class SpaceEmptyAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    public SelectionCallback listener;
    /**
     * Live set of checked entries. Being a HashSet, repeated check events for one entry keep a
     * single copy.
     */
    public HashSet<FileItem> selectedItems;

    public SpaceEmptyAdapter(List<? extends FileItem> entries, SelectionCallback listener) {
        // The caller's list is used as the adapter's data without copying, through an unchecked
        // cast.
        super(R.layout.space_empty_item_layout, (List<FileItem>) entries);
        this.listener = listener;
        this.selectedItems = new HashSet<>();
    }

    public final SelectionCallback getListener() {
        return this.listener;
    }

    public final HashSet<FileItem> getSelectedItems() {
        return this.selectedItems;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FileItem spaceFileEntry) {
        baseViewHolder.setText(R.id.empty_filename_txt, spaceFileEntry.name)
                .setText(R.id.empty_time_txt, FormatUtils.formatRelativeTime(new Date(spaceFileEntry.dateModified)));
        // Marked entries get the empty-file icon and all others the folder icon. Both branches set
        // it, so recycled rows keep no old icon.
        if (spaceFileEntry.marked) {
            baseViewHolder.setImageResource(R.id.empty_file_icon, R.drawable.space_file_type_empty_file);
        } else {
            baseViewHolder.setImageResource(R.id.empty_file_icon, R.drawable.space_file_type_folder);
        }
        // Set while no listener is attached, so neither the holder's previous entry nor this one
        // receives the change.
        baseViewHolder.setOnCheckedChangeListener(R.id.empty_checkbox, (CompoundButton.OnCheckedChangeListener) null);
        baseViewHolder.setChecked(R.id.empty_checkbox, spaceFileEntry.checked);
        baseViewHolder.setOnCheckedChangeListener(R.id.empty_checkbox, (buttonView, isChecked) -> onItemChecked(spaceFileEntry, this, buttonView, isChecked));
    }

    /**
     * Called from the lambda attached on each bind, so it acts on the entry bound when that
     * listener was attached.
     */
    public static final void onItemChecked(FileItem spaceFileEntry, SpaceEmptyAdapter adapter, CompoundButton buttonView, boolean isChecked) {
        spaceFileEntry.checked = isChecked;
        if (isChecked) {
            adapter.getSelectedItems().add(spaceFileEntry);
        } else {
            adapter.getSelectedItems().remove(spaceFileEntry);
        }
        // The per-item callback fires on every change, before the select-all check.
        adapter.getListener().onSelectItem(isChecked);
        // report select-all once every item is checked, and its loss once one is unchecked
        if (isChecked) {
            // Example with 3 rows: checking the third makes the set 3, equal to the data size, so
            // onSelectAll(true). Unchecking one then leaves 2, and 2 + 1 == 3 reports
            // onSelectAll(false).
            if (adapter.getSelectedItems().size() == adapter.getData().size()) {
                adapter.getListener().onSelectAll(true);
            }
        } else if (adapter.getSelectedItems().size() + 1 == adapter.getData().size()) {
            adapter.getListener().onSelectAll(false);
        }
    }
}
