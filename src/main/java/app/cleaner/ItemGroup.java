/*
 * The cards of one group, with the expected card count and the display limit.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    public List<ItemData> items;
    public int count,maxShow;
    public ItemGroup(){
        items = new ArrayList<>();
    }
}
