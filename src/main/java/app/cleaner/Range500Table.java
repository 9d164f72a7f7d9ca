package app.cleaner;

import java.util.HashMap;

/**
 * Placement table for the codes 500000 to 599999 (AdConfigResolver routes them here). No
 * placement of this range is listed in this build, so its codes are requested under their own
 * code with no format.
 */
public class Range500Table {
    /**
     * No entries are added here, so lookups in it find nothing.
     */
    public static final HashMap<String, AdUnitEntry> units = new HashMap<>();
}
