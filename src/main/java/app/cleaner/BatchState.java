/*
 * Batch state record: a list of indices, a label, and scanned and total counters.
 */
package app.cleaner;

import java.util.ArrayList;

public class BatchState {
    public ArrayList<Integer> indices;
    public String label;
    public int scanned;
    public int total;
}
