/*
 * One ads_args entry parsed by AdUnitManager, holding its ad id, the attribute used as its key,
 * and a weight.
 */
package app.cleaner;

public class UnitIdData {
    public String adId;
    public String attribute;
    public int percentage;

    @Override
    public String toString() {
        return "UnitIdData{" +
                "ad_id='" + adId + '\'' +
                ", attribute='" + attribute + '\'' +
                ", percentage=" + percentage +
                '}';
    }
}
