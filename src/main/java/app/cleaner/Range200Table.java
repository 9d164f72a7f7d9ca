package app.cleaner;

import java.util.HashMap;

/**
 * Placement table for the codes 200000 to 299999 (AdConfigResolver routes them here). No
 * placement of this range is listed in this build, so its codes are requested under their own
 * code with no format.
 */
public class Range200Table {
    /**
     * Nothing is put into this map in this file, and a lookup in an empty map makes resolve return
     * null.
     */
    public static final HashMap<String, AdUnitEntry> units = new HashMap<>();

    /**
     * The third-party unit id listed for a unit, or null when the unit is not listed (callers then
     * keep the id they had).
     */
    public static String resolve(String unitId) {
        AdUnitEntry entry = units.get(unitId);
        return entry == null ? null : entry.thirdUnitId;
    }
}
