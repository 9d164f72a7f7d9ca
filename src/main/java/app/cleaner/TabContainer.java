package app.cleaner;

/**
 * A tab bar: it holds one tab view per item, selects an item and tells its listeners.
 *
 * @param <T> the view of one tab
 * @param <D> the item a tab shows
 */
public interface TabContainer<T, D> {

    /**
     * Told on every selection: the index of the item now selected (-1 if it is not one of the
     * bar's items), the item selected before (null at first) and the item selected now.
     */
    interface OnTabSelectedListener<D> {
        void onTabSelected(int index, D prevInfo, D nextInfo);
    }

    /**
     * This interface only adds listeners, so each one stays registered as long as the bar does.
     */
    void addTabSelectedListener(OnTabSelectedListener<D> onTabSelectedListener);

    void setSelectedTab(D info);
}
