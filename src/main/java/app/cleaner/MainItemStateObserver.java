/*
 * Forwards item state codes 1 to 5 and 9 from the bus to MainSceneItemFactory.updateItemData,
 * passing the same code and the fragment's list adapter; null and any other code are ignored.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public final class MainItemStateObserver implements Observer<Integer> {
    public final CleanFragment fragment;

    public MainItemStateObserver(CleanFragment cleanFragment) {
        this.fragment = cleanFragment;
    }

    @Override
    public void onChanged(Integer num) {
        // Each branch passes its own code unchanged, so code 4 updates item 4.
        if (num != null && num.intValue() == 9) {
            MainSceneItemFactory.getInstance().updateItemData(9, fragment.getItemAdapter());
        }else if (num != null && num.intValue() == 4) {
            MainSceneItemFactory.getInstance().updateItemData(4, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 1) {
            MainSceneItemFactory.getInstance().updateItemData(1, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 3) {
            MainSceneItemFactory.getInstance().updateItemData(3, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 2) {
            MainSceneItemFactory.getInstance().updateItemData(2, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 5) {
            MainSceneItemFactory.getInstance().updateItemData(5, fragment.getItemAdapter());
        }
    }
}
