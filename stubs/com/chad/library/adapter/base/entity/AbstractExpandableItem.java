// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a group entry holding its sub items and expanded flag.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for group entries: keeps the sub items in insertion order and the expanded flag the adapter
 * reads and sets. Subclasses supply {@link #getLevel()}.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    private boolean expanded;
    private final List<T> subItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The live list of sub items (never null); changes to it are seen by the adapter on its next expand. */
    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }

    public T getSubItem(int position) {
        // A position out of range throws here; the library returns null instead.
        return subItems.get(position);
    }
}
