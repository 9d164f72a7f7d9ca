/*
 * Builds the main-screen and results-page cards and places them in a MultiTypeAdapter. Cards are
 * sorted into groups kept in the shared groups map. initGroups sets each group's expected count
 * and display limit, setMainItem registers a card through addItem, and addMainItems then puts the
 * group's unshown cards into the adapter within that limit. updateItemData and
 * checkItemReplaceAndRefresh later swap a displayed card for another due card of the same group,
 * and addResultsPageItems picks cards for a results page. Cards registered before initGroups land
 * in groups with a display limit of 0 and are never shown.
 */
package app.cleaner;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MainSceneItemFactory {


    /**
     * Maps a group id (100, 101 or 102 in initGroups) to its ItemGroup; any method that reads the
     * map creates it first if it is missing.
     */
    public Map<Integer, ItemGroup> groups = null;

    public boolean debugLog = false;


    /**
     * Maps an ItemData type to the binder that draws its card, and the string becomes the binder's
     * key. Types other than 1 to 5 and 9 give null, which leaves the MainCommonItem with no
     * layout.
     */
    public ItemBinder createBinder(int i, String str) {
        if (i == 1) {
            return new BoostCardItem(str);
        }
        if (i == 2) {
            return new BatteryCard(str);
        }
        if (i == 3) {
            return new CoolDownCard(str);
        }
        if (i == 4) {
            return new WechatCard(str);
        }
        if (i == 5) {
            return new GarbageCard(str);
        }
        if (i != 9) {
            return null;
        }
        return new VirusCardItem(str);
    }

    /**
     * Maps an ItemData type to its adapter row class, using the same type numbers as createBinder
     * and returning null for any other type.
     */
    public final MainCommonItem createCommonItem(int itemType, String str) {
        if (itemType == 1) {
            return new BoostItem(str);
        }
        if (itemType == 2) {
            return new CoolDownHalfItem(str);
        }
        if (itemType == 3) {
            return new CoolDownThirdItem(str);
        }
        if (itemType == 4) {
            return new CoolDownQuarterItem(str);
        }
        if (itemType == 5) {
            return new CoolDownWideItem(str);
        }
        if (itemType != 9) {
            return null;
        }
        return new CoolDownLargeItem(str);
    }

    /**
     * Created eagerly when the class loads; getInstance returns it, so every caller shares one
     * groups map.
     */
    public static volatile MainSceneItemFactory instance = new MainSceneItemFactory();


    public static MainSceneItemFactory getInstance() {
        return instance;
    }

    /**
     * Group 100 shows at most 2 of its 3 expected cards, group 101 at most 1 of 2, and group 102
     * its single card. Because put replaces any earlier group, calling this again drops cards that
     * were already registered.
     */
    public void initGroups() {
        if (this.groups == null) {
            this.groups = new HashMap();
        }

        ItemGroup group100 = new ItemGroup();
        group100.maxShow = 2;
        group100.count = 3;
        groups.put(100, group100);

        ItemGroup count4MaxShowFor101 = new ItemGroup();
        count4MaxShowFor101.maxShow = 1;
        count4MaxShowFor101.count = 2;
        groups.put(101, count4MaxShowFor101);

        ItemGroup count1MaxShowFor102 = new ItemGroup();
        count1MaxShowFor102.maxShow = 1;
        count1MaxShowFor102.count = 1;
        groups.put(102, count1MaxShowFor102);
    }

    /**
     * Changes the expected count of an existing group only and ignores unknown ids. addMainItems
     * compares this count with the number of registered cards to decide when free slots may be
     * filled with cards that are not due.
     */
    public void setGroupCount(int i, int i2) {
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        ItemGroup itemData = groups.get(i);
        if (itemData != null) {
            itemData.count = i2;
        }
    }

    /**
     * Registers one card by type. Types 1 to 3 go to group 100, types 4 and 9 to group 101, and
     * type 5 to group 102, each with the timestamp key that ItemData.shouldShow checks. Type 9
     * reuses the boost key, although its shouldShow ignores the key. Any other value adds nothing.
     */
    public void setMainItem(int i, MultiTypeAdapter multiTypeAdapter) {
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        if (debugLog) {
            Log.d("MainSceneItemFactory", "setMainItem: " + i);
        }
        if (i == 1) {
            addItem(100, 1, "key_last_boost_time", multiTypeAdapter);
        } else if (i == 2) {
            addItem(100, 2, "key_last_optimization_time", multiTypeAdapter);
        } else if (i == 3) {
            addItem(100, 3, "key_last_cool_down_time", multiTypeAdapter);
        } else if (i == 4) {
            addItem(101, 4, "key_last_wx_clean_time", multiTypeAdapter);
        } else if (i == 5) {
            addItem(102, 5, "key_last_garbage_clean_time", multiTypeAdapter);
        } else if (i == 9) {
            addItem(101, 9, "key_last_boost_time", multiTypeAdapter);
        }
    }

    /**
     * Finds the first MainCommonItem row whose getItemType equals i and passes it, with its
     * position, to checkItemReplaceAndRefresh; if there is no match, nothing happens.
     */
    public void updateItemData(int i, MultiTypeAdapter multiTypeAdapter) {
        if (multiTypeAdapter.getItemCount() > 0) {
            int i2 = -1;
            MainCommonItem sMainCommonItem = null;
            for (int i3 = 0; i3 < multiTypeAdapter.getItemCount(); i3++) {
                BaseMultiTypeItem baseAdapterItem = multiTypeAdapter.getItem(i3);
                if (baseAdapterItem instanceof MainCommonItem) {
                    MainCommonItem mainCommonItem = (MainCommonItem) baseAdapterItem;
                    if (this.debugLog) {
                        Log.d("MainSceneItemFactory", "updateItemData: mainCommonItem.getItemType() " + mainCommonItem.getItemType());
                        Log.d("MainSceneItemFactory", "updateItemData: sMainCommonItem " + i);
                    }
                    if (mainCommonItem.getItemType() == i) {
                        i2 = i3;
                        sMainCommonItem = mainCommonItem;
                        break;
                    }
                }
            }
            if (sMainCommonItem == null) {
                return;
            }
            checkItemReplaceAndRefresh(multiTypeAdapter, sMainCommonItem, i2);
        }
    }

    /**
     * Appends a card to group i and immediately reruns addMainItems for that group, so cards are
     * placed as they are registered. If initGroups has not created group i, a fresh group with
     * maxShow 0 is stored, and none of its cards reach the adapter.
     */
    public final void addItem(int i, int i2, String str, MultiTypeAdapter multiTypeAdapter) {
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        ItemGroup itemData = groups.get(i);
        if (itemData == null) {
            itemData = new ItemGroup();
        }
        ItemData mainItemHolderData = new ItemData();
        mainItemHolderData.type = i2;
        mainItemHolderData.commonType = i;
        mainItemHolderData.key = str;
        itemData.items.add(mainItemHolderData);
        groups.put(i, itemData);
        addMainItems(multiTypeAdapter, i);
    }


    /**
     * Walks the group's cards in registration order and appends each unshown card to the end of
     * the adapter while fewer than maxShow cards are shown. Cards already shown are skipped but
     * still counted, so the repeated calls from addItem never add a card twice.
     */
    public void addMainItems(MultiTypeAdapter multiTypeAdapter, int i) {
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        ItemGroup itemData = groups.get(i);
        if (itemData.items != null && itemData.items.size() > 0) {
            // i2 counts the group's shown items; new ones are added only while it is below maxShow
            int i2 = 0;
            for (int i3 = 0; i3 < itemData.items.size(); i3++) {
                ItemData mainItemHolderData = itemData.items.get(i3);
                if (!mainItemHolderData.shown) {
                    if (i2 >= itemData.maxShow) {
                        continue;
                    }
                    if (debugLog) {
                        Log.d("MainSceneItemFactory", "setMainInitAdapterData: out " + mainItemHolderData.type + "   size = " + (itemData.count - i3));
                    }
                    // A card that is not due is still shown when the group is complete (count
                    // equals the number of registered cards) and the cards from here to the end
                    // fit within maxShow. Example: group 100 has count 3 and maxShow 2, and all
                    // three cards are registered. At i3 = 1, two cards remain and 2 <= 2, so card
                    // 2 is shown even if it is not due, because fewer than 2 were shown when this
                    // point was reached.
                    boolean z = itemData.count == itemData.items.size();
                    boolean z2 = itemData.items.size() - i3 <= itemData.maxShow;
                    if (!mainItemHolderData.shouldShow() && (!z || !z2)) {
                        continue;
                    }
                    if (debugLog) {
                        Log.d("MainSceneItemFactory", "setMainInitAdapterData: inner " + mainItemHolderData.type);
                    }
                    mainItemHolderData.shown = true;
                    // Rows created here use the event key "main_clean_item", which becomes their
                    // binder's key.
                    MainCommonItem item = createCommonItem(mainItemHolderData.type, "main_clean_item");
                    item.setData(mainItemHolderData);
                    multiTypeAdapter.addItem(-1, item, true);
                }
                i2++;
            }
        }
    }

    /**
     * Adds results-page cards from each group met in the map's iteration before key 102, so group
     * 102 itself is never used. Within a group, a card qualifies when its type differs from i and
     * its shouldShow() holds. The i3 < 1 test lets each group add at most one card. The method
     * returns as soon as a group's added count equals i2 while that group still has cards to
     * check. With i2 = 0 it returns at the first card, and with i2 = 1 and a card added before the
     * last one of the first group, no later group is visited.
     */
    public void addResultsPageItems(MultiTypeAdapter multiTypeAdapter, int i, int i2) {
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        Iterator<Map.Entry<Integer, ItemGroup>> it = groups.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, ItemGroup> next = it.next();
            if (next.getKey() == 102) {
                break;
            }
            ItemGroup value = next.getValue();
            if (value.items != null && value.items.size() > 0) {
                int size = value.items.size();
                int i3 = 0;
                for (int i4 = 0; i4 < value.items.size(); i4++) {
                    if (i3 == i2) {
                        return;
                    }
                    ItemData mainItemHolderData = value.items.get(i4);
                    if (i3 < 1 && i != mainItemHolderData.type && (mainItemHolderData.shouldShow() || size - i4 <= i3)) {
                        mainItemHolderData.shown = true;
                        MainCommonItem item = createCommonItem(mainItemHolderData.type, "results_page_item");
                        item.setData(mainItemHolderData);
                        multiTypeAdapter.addItem(-1, item, true);
                        i3++;
                    }
                }
            }
        }
    }


    /**
     * Searches the row's group for the first card that is neither shown nor due-blocked, i.e.
     * unshown with shouldShow() true, then removes the row at position i and inserts that card in
     * its place, marking it shown. The replaced card keeps its shown flag, so later calls do not
     * pick it again. refresh() runs on the passed row whether or not it was replaced.
     */
    public final void checkItemReplaceAndRefresh(MultiTypeAdapter multiTypeAdapter, MainCommonItem mainCommonItem, int i) {
        if (this.debugLog) {
            Log.d("MainSceneItemFactory", "checkItemReplaceAndRefresh: position " + i);
            Log.d("MainSceneItemFactory", "checkItemReplaceAndRefresh: sMainCommonItem " + mainCommonItem.getItemType());
            Log.d("MainSceneItemFactory", "checkItemReplaceAndRefresh: sMainCommonItem " + mainCommonItem.getGroupId());
        }
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        ItemGroup itemData = groups.get(mainCommonItem.getGroupId());
        if (this.debugLog) {
            Log.d("MainSceneItemFactory", "checkItemReplaceAndRefresh: mainItemData.holderDataArrayList " + itemData.items.size());
        }
        if (itemData != null) {
            Iterator<ItemData> it = itemData.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ItemData next = it.next();
                if (!next.shown && next.shouldShow()) {
                    if (this.debugLog) {
                        Log.d("MainSceneItemFactory", "checkItemReplaceAndRefresh: mainItemHolderData.commonType " + next.commonType);
                        Log.d("MainSceneItemFactory", "checkItemReplaceAndRefresh: mainItemHolderData.type " + next.type);
                    }
                    multiTypeAdapter.removeItem(i);
                    MainCommonItem item = createCommonItem(next.type, "main_clean_item");
                    next.shown = true;
                    item.setData(next);
                    multiTypeAdapter.addItem(i, item, true);
                    break;
                }
            }
        }
        mainCommonItem.refresh();
    }
}
