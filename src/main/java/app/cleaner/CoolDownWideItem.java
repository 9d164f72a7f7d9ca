/*
 * Shows one ItemData as a list entry, with layout and binding delegated to the ItemBinder that
 * MainSceneItemFactory picks for the data's type and the inherited eventKey. Before setData
 * provides a binder, bindData skips the holder and getLayoutRes returns 0. Reports group 102 and
 * item type 5.
 */
package app.cleaner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public class CoolDownWideItem extends MainCommonItem {
    public boolean isDebug = false;

    /**
     * Only switches logging under the tag MainCoolDownItem, a tag this class shares with the Half,
     * Third, Quarter and Large items.
     */
    public ItemBinder binder;
    public ItemData itemInfo;

    public CoolDownWideItem(String key) {
        super(key);
    }

    @Override
    public void setData(ItemData data) {
        itemInfo = data;

        binder = MainSceneItemFactory.getInstance().createBinder(data.type, eventKey);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        if (isDebug) {
            Log.d("MainCoolDownItem", "onBindData " + position);
            Log.d("MainCoolDownItem", "holder " + holder.getClass());
        }
        if (binder != null) {
            binder.bindItem(holder, position, itemInfo, this);
        }
    }

    @Override
    public int getLayoutRes() {
        if (binder != null) {
            if (isDebug) Log.d("MainCoolDownItem", "getItemLayoutRes: has " + binder.getClass());
            return binder.getLayoutRes();
        } else {
            if (isDebug) Log.d("MainCoolDownItem", "getItemLayoutRes: null");
            return 0;
        }
    }

    @Override
    public int getGroupId() {
        return 102;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
