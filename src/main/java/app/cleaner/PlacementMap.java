/*
 * Maps placement ids to ad unit entries in a static table filled once at class load, and collapses
 * one group of ids onto a single shared id.
 */
package app.cleaner;

import java.util.HashMap;

public class PlacementMap {
    
    public static final HashMap<String, AdUnitEntry> placementMap = new HashMap<String, AdUnitEntry>();

    
    static {
        AdUnitEntry entry = AdUnitEntry.create(
                "YOUR_AD_UNIT_ID_1",
                AdFormat.INTERSTITIAL_FULL_SCREEN);
        AdUnitEntry entry2 = AdUnitEntry.create(
                "YOUR_AD_UNIT_ID_2",
                AdFormat.INTERSTITIAL_FULL_SCREEN);
        // Eight ids share the first entry and two share the second; 300004 has no key, so a lookup
        // for it returns null.
        placementMap.put("300002", entry);
        placementMap.put("300003", entry);
        placementMap.put("300005", entry);
        placementMap.put("300006", entry);
        placementMap.put("300007", entry);
        placementMap.put("300008", entry);
        placementMap.put("300009", entry);
        placementMap.put("300010", entry);
        placementMap.put("300011", entry2);
        placementMap.put("300012", entry2);
    }

    public static String mapPlacement(String value) {
        // A null value throws NullPointerException, as any switch on a String does; 300011, 300012
        // and unknown ids are returned unchanged.
        switch (value) {
            case "300002":
            case "300003":
            case "300005":
            case "300006":
            case "300007":
            case "300008":
            case "300009":
            case "300010":
                return "300101";
        }
        return value;
    }
}
