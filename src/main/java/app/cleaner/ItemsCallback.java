/*
 * Receives the SearchItem list that EventDispatcher builds when a search's results are loaded.
 */
package app.cleaner;

import java.util.ArrayList;

public interface ItemsCallback {
    void onItemsLoaded(ArrayList<SearchItem> items);
}
