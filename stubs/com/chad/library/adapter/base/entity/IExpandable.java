// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an entry that owns sub entries and can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A group entry. When the adapter expands it, its sub items are inserted right after it in the
 * adapter's data; collapsing removes them again.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Nesting depth of the entry (0 for a top-level group); supplied by each group class. */
    int getLevel();
}
