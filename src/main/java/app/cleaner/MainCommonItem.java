/*
 * Adapter row for a main-screen card that forwards its layout and binding to an ItemBinder chosen
 * by its ItemData type. setData must run before the adapter asks for the layout. Until then, or
 * for a type that createBinder does not know, getLayoutRes returns 0 and bindData does nothing.
 */
package app.cleaner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MainCommonItem extends BaseMultiTypeItem {
    /**
     * Turns on Log.d output in bindData and getLayoutRes.
     */
    public boolean debug = false;
    public ItemData data;
    public ItemBinder delegate;
    public String eventKey;

    public MainCommonItem(String eventKey) {
        this.eventKey = eventKey;
    }

    public abstract int getGroupId();

    public void setData(ItemData itemData) {
        this.data = itemData;
        // The binder receives this row's eventKey as its key.
        this.delegate = MainSceneItemFactory.getInstance().createBinder(itemData.type, this.eventKey);
    }

    public abstract int getItemType();

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int i) {
        if (this.debug) {
            Log.d("MainCommonItem", "onBindData " + i);
            Log.d("MainCommonItem", "holder " + holder.getClass());
        }
        ItemBinder itemBinder = this.delegate;
        if (itemBinder != null) {
            itemBinder.bindItem(holder, i, this.data, this);
        }
    }

    @Override
    public int getLayoutRes() {
        if (this.delegate != null) {
            if (this.debug) {
                Log.d("MainCommonItem", "getItemLayoutRes: has " + this.delegate.getClass());
            }
            return this.delegate.getLayoutRes();
        }
        if (this.debug) {
            Log.d("MainCommonItem", "getItemLayoutRes: null");
        }
        return 0;
    }
}
