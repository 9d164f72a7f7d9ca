// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a RecyclerView adapter over a data list, with empty view, child clicks and expandable groups.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Adapter whose rows are the entries of {@link #getData()}, bound by the subclass's
 * {@link #convert}. The data list is used as given (not copied), so the caller and the adapter
 * share it: removals here are seen by the caller and vice versa. While the list is empty and an
 * empty view is set, the adapter shows that view as its only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the empty-view row; distinct from any item type a caller registers. */
    private static final int EMPTY_VIEW = Integer.MIN_VALUE;

    private final int layoutResId;
    private List<T> data;
    private FrameLayout emptyLayout;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one data entry to its row. */
    protected abstract void convert(@NonNull K helper, T item);

    /** The adapter's data list itself (never null). */
    @NonNull
    public List<T> getData() {
        return data;
    }

    /** The data entry at this data position, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Rows shown above the data; this adapter has no header rows. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    /** Makes the given list the adapter's data (kept by reference) and redraws every row. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Removes the entry at this data position and its row. */
    public void remove(int position) {
        data.remove(position);
        if (data.isEmpty() && emptyLayout != null) {
            // The removed row is replaced by the empty view, so the row count stays at one.
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /** Shows this view as the only row while the data list is empty. */
    public void setEmptyView(View emptyView) {
        boolean added = false;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            added = true;
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        if (added && data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- expandable groups -------------------------------------------------------------------

    /**
     * Expands the group at this data position: its sub items (and those of sub groups that are
     * themselves expanded) are inserted right after it. Returns how many rows were inserted; a
     * position that is not a group (or NO_POSITION) does nothing.
     */
    public int expand(int position) {
        IExpandable<?> group = groupAt(position);
        if (group == null) {
            return 0;
        }
        if (group.isExpanded()) {
            return 0;
        }
        List<T> rows = visibleDescendants(group, false);
        data.addAll(position + 1, rows);
        group.setExpanded(true);
        notifyItemChanged(position);
        if (!rows.isEmpty()) {
            notifyItemRangeInserted(position + 1, rows.size());
        }
        return rows.size();
    }

    /**
     * Collapses the group at this data position: the rows of its sub items (at any depth) that
     * follow it are removed. Returns how many rows were removed.
     */
    public int collapse(int position) {
        IExpandable<?> group = groupAt(position);
        if (group == null) {
            return 0;
        }
        Set<Object> descendants = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        collectDescendants(group, descendants);
        int removed = 0;
        while (position + 1 < data.size() && descendants.contains(data.get(position + 1))) {
            data.remove(position + 1);
            removed++;
        }
        group.setExpanded(false);
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }

    /** Expands every group in the data, sub groups included, then redraws the list. */
    public void expandAll() {
        // Walking backwards keeps the positions of the groups still to visit valid while rows are
        // inserted after the current one.
        for (int i = data.size() - 1; i >= 0; i--) {
            Object item = data.get(i);
            if (item instanceof IExpandable && !((IExpandable<?>) item).isExpanded()) {
                IExpandable<?> group = (IExpandable<?>) item;
                data.addAll(i + 1, visibleDescendants(group, true));
                group.setExpanded(true);
            }
        }
        notifyDataSetChanged();
    }

    private IExpandable<?> groupAt(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        Object item = data.get(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    /**
     * The rows a group shows when expanded, in order: each sub item followed by the rows of that
     * sub item if it is an expanded group (with expandNested every sub group is expanded first).
     */
    @SuppressWarnings("unchecked")
    private List<T> visibleDescendants(IExpandable<?> group, boolean expandNested) {
        List<T> rows = new ArrayList<>();
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return rows;
        }
        for (Object sub : subItems) {
            rows.add((T) sub);
            if (sub instanceof IExpandable) {
                IExpandable<?> nested = (IExpandable<?>) sub;
                if (expandNested) {
                    nested.setExpanded(true);
                }
                if (nested.isExpanded()) {
                    rows.addAll(visibleDescendants(nested, expandNested));
                }
            }
        }
        return rows;
    }

    private static void collectDescendants(IExpandable<?> group, Set<Object> out) {
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            out.add(sub);
            if (sub instanceof IExpandable) {
                collectDescendants((IExpandable<?>) sub, out);
            }
        }
    }

    // ---- RecyclerView.Adapter ----------------------------------------------------------------

    private boolean showsEmptyView() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    /** View type of the data entry at this position; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of rows of this view type; the constructor's layout unless a subclass says otherwise. */
    @LayoutRes
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        // Every subclass in this app binds plain BaseViewHolder rows (K is BaseViewHolder).
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, data.get(position));
    }

    /** Hears clicks on child views registered with {@link BaseViewHolder#addOnClickListener}. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
