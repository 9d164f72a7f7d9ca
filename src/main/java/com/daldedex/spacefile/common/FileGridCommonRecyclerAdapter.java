/*
 * Binds FileItem entries into grid cells that show a size and an icon, and tracks which entries
 * are checked. convert fills each recycled holder and sets the background view's visibility from
 * displayMode and category. It also wires the cell click and the checkbox. A checkbox change
 * updates both the entry's checked flag and selectedItems, then reports to the shared
 * SelectionCallback. bindIcon sets one of three images: one loaded from the file path, the entry's
 * own drawable, or a bundled resource.
 */
package com.daldedex.spacefile.common;

import app.cleaner.R;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.cleaner.FormatUtils;
import app.cleaner.FileItem;
import app.cleaner.ImageLoadUtil;
import app.cleaner.SelectionCallback;
import app.cleaner.GridItemClickListener;
import app.cleaner.FileTypeResolver;

public class FileGridCommonRecyclerAdapter extends FileCommonRecyclerAdapter {

    /**
     * The checkbox listener below adds and removes entries here alongside their checked flag.
     * Being a HashSet, it holds an entry at most once however many check events arrive.
     */
    public HashSet<FileItem> selectedItems = new HashSet<>();
    public int displayMode;

    public FileGridCommonRecyclerAdapter(List<FileItem> data, int displayMode, SelectionCallback listener) {
        super(R.layout.space_file_grid_item_common_layout, data, listener);
        this.displayMode = displayMode;
    }

    public HashSet<FileItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(BaseViewHolder helper, FileItem spaceFileEntry) {
        helper.setText(R.id.file_grid_size_txt_id, FormatUtils.formatFileSize(spaceFileEntry.size));

        View convertView = helper.getConvertView();
        ImageView iconView = (ImageView) convertView.findViewById(R.id.file_grid_image_id);
        View viewById = convertView.findViewById(R.id.bg_zhanview);
        // With displayMode 2, bg_zhanview shows only behind category-4 entries; with any other
        // mode it is visible for every entry. Both branches set visibility, so a recycled cell
        // never keeps the previous entry's state.
        if (this.displayMode == 2) {
            if (spaceFileEntry.category == 4) {
                viewById.setVisibility(View.VISIBLE);
            } else {
                viewById.setVisibility(View.GONE);
            }

        } else {
            viewById.setVisibility(View.VISIBLE);
        }

        bindIcon(iconView, spaceFileEntry);


        // A new click listener is built on each bind with this entry and holder, so a recycled
        // cell's click acts on the entry it now shows.
        helper.setOnClickListener(R.id.rel_item_child, new GridItemClickListener(this, spaceFileEntry, helper));
        // The checked state is set before the change listener for this entry is attached. The
        // holder's previous listener is detached first so it cannot fire for the previous entry.
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, null);
        helper.setChecked(R.id.file_common_checkbox, spaceFileEntry.checked);
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, (compoundButton, checked) -> {
            spaceFileEntry.checked = checked;
            if (checked) {
                this.selectedItems.add(spaceFileEntry);
            } else {
                this.selectedItems.remove(spaceFileEntry);
            }
            // The per-item callback fires on every change, before the select-all check below.
            this.listener.onSelectItem(checked);
            // report select-all once every item is checked, and its loss once one is unchecked
            if (checked) {
                // Example with 5 entries: checking the fifth raises the set to 5, equal to the
                // data size, so onSelectAll(true) is reported.
                if (this.selectedItems.size() == this.getData().size()) {
                    this.listener.onSelectAll(true);
                }
            } else if (this.selectedItems.size() + 1 == this.getData().size()) {
                this.listener.onSelectAll(false);
            }
        });
    }

    /**
     * Category 4 loads the image at the file's path. Other categories ask FileTypeResolver for a
     * resource: -1 falls back to the entry's drawable, a result of 4 also loads from the path, and
     * any other value is set as the image resource. Every branch sets the view, so a recycled view
     * shows no stale icon.
     */
    public final void bindIcon(ImageView iconView, FileItem spaceFileEntry) {
        int category = spaceFileEntry.category;
        if (category == 4) {
            ImageLoadUtil.loadRoundedImage(iconView, spaceFileEntry.path);
        } else {
            int resolveTypeIcon = FileTypeResolver.resolveTypeIcon(category);
            // -1: no bundled icon for this type, use the entry's own drawable
            if (resolveTypeIcon == -1) {
                iconView.setImageDrawable(spaceFileEntry.icon);
            } else if (resolveTypeIcon == 4) {
                ImageLoadUtil.loadRoundedImage(iconView, spaceFileEntry.path);
            } else {
                iconView.setImageResource(resolveTypeIcon);
            }
        }


    }

}
