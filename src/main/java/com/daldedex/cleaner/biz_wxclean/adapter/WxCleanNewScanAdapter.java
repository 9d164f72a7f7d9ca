/*
 * Shows a mixed list of scan results, where each row kind has its own layout and binds itself to
 * the row. The constructor registers five view-type codes, 0 to 4, each with a layout. convert
 * then picks the branch from the holder's view type, casts the item to the class that goes with
 * that code, and hands the holder to the item. When an item's class doesn't match its view type,
 * the row is left unbound. Group and placeholder items also receive this adapter.
 */
package com.daldedex.cleaner.biz_wxclean.adapter;

import app.cleaner.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.cleaner.ScanHeaderItem;
import app.cleaner.CheckableFileItem;
import app.cleaner.FileGroupItem;
import app.cleaner.ScanPlaceholderProvider;
import app.cleaner.ScanNavItem;

public final class WxCleanNewScanAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final Companion Companion = new Companion();

    /**
     * BaseMultiItemQuickAdapter inflates each row from the layout registered for the entity's
     * getItemType, so every entity in the list should report one of the codes 0 to 4 registered
     * here.
     */
    public WxCleanNewScanAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(0, R.layout.item_wx_clean_new_scan_header);
        addItemType(1, R.layout.item_wx_clean_new_scan_group);
        addItemType(2, R.layout.item_wx_clean_new_scan_style_checkable);
        addItemType(3, R.layout.item_wx_clean_new_scan_style_nav);
        addItemType(4, R.layout.item_wx_clean_new_scan_placeholder);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        ScanPlaceholderProvider scanPlaceholderProvider;
        ScanNavItem scanNavItem;
        CheckableFileItem checkableFileItem;
        FileGroupItem fileGroupItem;
        ScanHeaderItem scanHeaderItem;
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                if (multiItemEntity instanceof ScanHeaderItem) {
                    scanHeaderItem = (ScanHeaderItem) multiItemEntity;
                } else {
                    scanHeaderItem = null;
                }
                if (scanHeaderItem != null) {
                    scanHeaderItem.bindHolder(baseViewHolder);
                    return;
                }
                return;
            case 1:
                if (multiItemEntity instanceof FileGroupItem) {
                    fileGroupItem = (FileGroupItem) multiItemEntity;
                } else {
                    fileGroupItem = null;
                }
                if (fileGroupItem != null) {
                    // Unlike the header, checkable and nav items, group items get this adapter as
                    // well as the holder.
                    fileGroupItem.convert(baseViewHolder, this);
                    return;
                }
                return;
            case 2:
                if (multiItemEntity instanceof CheckableFileItem) {
                    checkableFileItem = (CheckableFileItem) multiItemEntity;
                } else {
                    checkableFileItem = null;
                }
                if (checkableFileItem != null) {
                    checkableFileItem.bind(baseViewHolder);
                    return;
                }
                return;
            case 3:
                if (multiItemEntity instanceof ScanNavItem) {
                    scanNavItem = (ScanNavItem) multiItemEntity;
                } else {
                    scanNavItem = null;
                }
                if (scanNavItem != null) {
                    scanNavItem.bindView(baseViewHolder);
                    return;
                }
                return;
            case 4:
                if (multiItemEntity instanceof ScanPlaceholderProvider) {
                    scanPlaceholderProvider = (ScanPlaceholderProvider) multiItemEntity;
                } else {
                    scanPlaceholderProvider = null;
                }
                if (scanPlaceholderProvider != null) {
                    // Placeholder items, like group items, also receive the adapter.
                    scanPlaceholderProvider.convert(baseViewHolder, this);
                    return;
                }
                return;
            // Codes outside 0 to 4 bind nothing.
            default:
                return;
        }
    }

    /**
     * Has no members. The static Companion field holds its only instance.
     */
    public static final class Companion {
        public Companion() {}
    }
}
