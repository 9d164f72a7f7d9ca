/*
 * Binds each file of a group to a grid cell showing its size, icon and checkbox. Checkbox changes
 * are recorded both in the item's checked flag and in the public selected set, which the owning
 * activity reads and rewrites. Every change is reported to the SelectionCallback, which also hears
 * when the selection becomes full or stops being full.
 */
package com.daldedex.spacefile.redundant;

import app.cleaner.R;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.FileTypeResolver;
import app.cleaner.FormatUtils;
import app.cleaner.ImageLoadUtil;
import app.cleaner.RedundantItemClickListener;
import app.cleaner.SelectionCallback;
public class RedundantDetailsRecyclerAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    public SelectionCallback listener;

    /**
     * Items currently ticked. The set starts empty and is changed only by checkbox events here and
     * by the activity's select-all and delete handlers.
     */
    public HashSet<FileItem> selected;

    public RedundantDetailsRecyclerAdapter(List<FileItem> data, SelectionCallback listener) {
        super(R.layout.similar_item_details_adapter_layout, data);

        this.selected = new HashSet<>();
        this.listener = listener;
    }

    public HashSet<FileItem> getSelected() {
        return this.selected;
    }

    @Override
    public void convert(BaseViewHolder holder, FileItem item) {
        holder.setText(R.id.similar_details_size_txt_id, FormatUtils.formatFileSize(item.size));
        ImageView iconView = holder.getConvertView().findViewById(R.id.similar_details_image_id);
        this.bindIcon(iconView, item);

        // The previous listener is removed and the checked state is set before the listener is
        // attached, so binding a recycled cell never fires the previous item's callback.
        holder.setOnCheckedChangeListener(R.id.similar_details_common_checkbox,
                (CompoundButton.OnCheckedChangeListener) null);
        holder.setChecked(R.id.similar_details_common_checkbox, item.checked);
        holder.setOnCheckedChangeListener(R.id.similar_details_common_checkbox,
                (CompoundButton button, boolean isChecked) -> {
                    item.checked = isChecked;
                    if (isChecked) {
                        this.selected.add(item);
                    } else {
                        this.selected.remove(item);
                    }
                    listener.onSelectItem(isChecked);
                    // Keep the header checkbox in step when the selection becomes full or stops being full
                    if (isChecked) {
                        if (this.selected.size() == this.getData().size())
                            listener.onSelectAll(true);
                    } else {
                        // After a removal, size plus one equal to the data size means the
                        // selection was full just before. For example, five items with four left
                        // selected reports select-all off, and only on that transition.
                        if (this.selected.size() + 1 == this.getData().size())
                            listener.onSelectAll(false);
                    }
                });

        holder.setOnClickListener(R.id.similar_item_child,
                new RedundantItemClickListener(this, item, holder));
    }

    public final void bindIcon(ImageView view, FileItem fileItem) {
        int icon = FileTypeResolver.resolveTypeIcon(fileItem.category);
        // resolveTypeIcon's result picks the image source: -1 uses the item's own drawable, 4
        // loads the file at its path as a rounded image, and any other value is used as a drawable
        // resource id.
        if (icon == -1) {
            view.setImageDrawable(fileItem.icon);
        } else if (icon == 4)
            ImageLoadUtil.loadRoundedImage(view, fileItem.path);
        else
            view.setImageResource(icon);
    }
}
