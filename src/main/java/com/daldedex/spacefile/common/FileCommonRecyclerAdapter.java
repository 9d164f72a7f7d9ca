/*
 * Base adapter for file lists built on BaseQuickAdapter. It passes the row layout and item list
 * straight to the library base and keeps the SelectionCallback that subclasses notify when an
 * item's checkbox changes.
 */
package com.daldedex.spacefile.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.SelectionCallback;

public abstract class FileCommonRecyclerAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    public SelectionCallback listener;

    public FileCommonRecyclerAdapter(int layoutResId, List<FileItem> data, SelectionCallback listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

}
