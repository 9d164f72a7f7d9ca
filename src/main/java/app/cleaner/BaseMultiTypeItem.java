package app.cleaner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of a MultiTypeAdapter. It holds its data, names its layout (or builds its own view or
 * holder), binds a holder, and asks the adapter it was added to for a redraw.
 * <p>
 * The rows name the two hooks in several ways. The adapter calls convert and getLayoutId; each
 * name passes on to the next one (convert, onBindViewHolder, bindViewHolder, bindData and
 * getLayoutId, getLayoutRes, getItemLayoutId, getLayoutResId), so a row overrides whichever one it
 * names.
 */
public abstract class BaseMultiTypeItem<D, VH extends RecyclerView.ViewHolder> implements BaseItemAdapter {

    private D data;
    private MultiTypeAdapter adapter;

    public BaseMultiTypeItem() {
    }

    public BaseMultiTypeItem(D data) {
        this.data = data;
    }

    /**
     * The form Kotlin gives a constructor with a default argument: bit 1 of mask means the data was
     * left out.
     */
    public BaseMultiTypeItem(D data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data);
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Called by the adapter when the row is added to it.
     */
    public void attachAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void convert(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(VH holder, int position) {
        bindData(holder, position);
    }

    public void bindData(VH holder, int position) {
    }

    /**
     * The layout the holder is inflated from; -1 means the row builds its view or holder itself.
     */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return -1;
    }

    /**
     * A view built in code; null means the layout is inflated.
     */
    public View getItemView(ViewGroup parent) {
        return null;
    }

    /**
     * A holder built by the row itself; null lets the adapter build one.
     */
    public VH onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Columns taken in a grid; 0 or less means the full width.
     */
    public int getSpanSize() {
        return 0;
    }

    /**
     * The row's kind within its list; 0 unless the row says otherwise.
     */
    public int getItemType() {
        return 0;
    }

    public void onViewAttached(VH holder) {
    }

    public void onViewDetached(VH holder) {
    }

    @Override
    public void notifyChanged() {
        if (adapter != null) {
            adapter.refreshItem(this);
        }
    }

    public void refresh() {
        notifyChanged();
    }
}
