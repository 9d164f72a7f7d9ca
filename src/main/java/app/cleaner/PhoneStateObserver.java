/*
 * Maps phone state codes from the bus to main list items in MainSceneItemFactory. Code 1 sets item
 * 2, 2 sets items 3 then 1, 3 sets 9 then 4, and 4 sets 5. Code 5 sets group 101's count to 1
 * before setting item 9.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public final class PhoneStateObserver implements Observer<Integer> {
    public final CleanFragment fragment;

    public PhoneStateObserver(CleanFragment cleanFragment) {
        this.fragment = cleanFragment;
    }

    @Override
    public void onChanged(Integer num) {
        // Null and codes other than 1 to 5 also fall through with no effect.
        if (num != null && num.intValue() == 0) {
            // state 0 needs no item update
        } else if (num != null && num.intValue() == 1) {
            MainSceneItemFactory.getInstance().setMainItem(2, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 2) {
            MainSceneItemFactory.getInstance().setMainItem(3, fragment.getItemAdapter());
            MainSceneItemFactory.getInstance().setMainItem(1, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 3) {
            MainSceneItemFactory.getInstance().setMainItem(9, fragment.getItemAdapter());
            MainSceneItemFactory.getInstance().setMainItem(4, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 5) {
            MainSceneItemFactory.getInstance().setGroupCount(101, 1);
            MainSceneItemFactory.getInstance().setMainItem(9, fragment.getItemAdapter());
        } else if (num != null && num.intValue() == 4) {
            MainSceneItemFactory.getInstance().setMainItem(5, fragment.getItemAdapter());
        }
    }
}
