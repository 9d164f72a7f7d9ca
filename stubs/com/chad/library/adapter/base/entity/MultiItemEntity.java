// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a list entry that names its own view type.
package com.chad.library.adapter.base.entity;

/**
 * An entry of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; the adapter uses
 * {@link #getItemType()} as the row's view type and picks the layout registered for it.
 */
public interface MultiItemEntity {
    int getItemType();
}
