/*
 * Sends search events out to the listener lists of the EventHub it was built with. State,
 * per-item, error and progress events go unchanged to every registered StatusListener. A loaded
 * ScanInfo list is first turned into SearchItem objects and then handed to every ItemsCallback.
 * EventHub creates one instance and passes it to SearchDispatcher, which drives these methods from
 * the current SearchSession.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher implements TaskStatusListener {
    public final EventHub hub;

    public EventDispatcher(EventHub hub2) {
        this.hub = hub2;
    }

    @Override
    public void onStateChanged(int state) {
        for (StatusListener listener : (ArrayList<StatusListener>) EventHub.getStatusListeners(this.hub)) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Builds one SearchItem per ScanInfo in input order, so an empty list yields an empty list.
     * The fields pair up unevenly: the info's virusDescription becomes the cover path and its
     * suggest value the raw tag. Both setters also resolve ID lists.
     */
    public final ArrayList<SearchItem> toSearchItems(List<ScanInfo> infos) {
        ArrayList<SearchItem> items = new ArrayList<>();
        for (ScanInfo info : infos) {
            SearchItem item = new SearchItem();
            item.copyFrom(info);
            item.loadIcon(info.packageName);
            item.setCoverPath(info.virusDescription);
            item.setRawTag(info.suggest);
            items.add(item);
        }
        return items;
    }

    @Override
    public void onListLoaded(List<ScanInfo> results) {
        for (ItemsCallback callback : (ArrayList<ItemsCallback>) EventHub.getItemListeners(this.hub)) {
            // The conversion runs inside the loop, so each callback receives its own new list, and
            // icon paths are resolved again for every callback.
            callback.onItemsLoaded(toSearchItems(results));
        }
    }

    @Override
    public void onItemStateChanged(int index, ScanInfo item) {
        for (StatusListener listener : (ArrayList<StatusListener>) EventHub.getStatusListeners(this.hub)) {
            listener.onItemStateChanged(index, item);
        }
    }

    @Override
    public void onError(String msg) {
        for (StatusListener listener : (ArrayList<StatusListener>) EventHub.getStatusListeners(this.hub)) {
            listener.onError(msg);
        }
    }

    @Override
    public void onProgress(int percent) {
        for (StatusListener listener : (ArrayList<StatusListener>) EventHub.getStatusListeners(this.hub)) {
            listener.onProgress(percent);
        }
    }
}
