package app.cleaner;

import java.util.HashMap;

/**
 * Placement table for the codes 600000 to 699999 (AdConfigResolver routes them here). No
 * placement of this range is listed in this build, so its codes are requested under their own
 * code with no format.
 */
public class Range600Table {
    /**
     * No entries are added here, so lookups in it find nothing.
     */
    public static final HashMap<String, AdUnitEntry> units = new HashMap<>();
}
