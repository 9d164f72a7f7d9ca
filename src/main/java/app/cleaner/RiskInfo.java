package app.cleaner;

import java.util.ArrayList;

/**
 * Risk verdict of one scanned app, as ScanResultBuilder fills it from a cache entry.
 */
public class RiskInfo {
    /**
     * 1 when a virus name was reported for the app, else 0.
     */
    public int scanState;
    /**
     * 1 when the verdict came from the AV-engine cloud answer, 0 otherwise.
     */
    public int source;
    public int riskLevel;
    public int type;
    /**
     * Null or empty when no virus name was reported, matching scanState 0.
     */
    public String virusName;
    public ArrayList<Integer> descriptionIds;
}
