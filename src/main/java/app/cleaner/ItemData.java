/*
 * One registered card, holding its card type, group id, timestamp key and whether it has already
 * been placed in an adapter.
 */
package app.cleaner;

public class ItemData {
    public int type,commonType;
    public String key;
    public boolean shown;

    public ItemData(){}

    public boolean shouldShow() {
        if (type == 9) {
            return ScanStats.hasRiskPending() || ScanStats.isUsedTimeExpired();
        }
        return TimestampStore.isDue(key);
    }
}
