/*
 * Plain mutable record that pairs a label with a first and a last index.
 */
package app.cleaner;

public class ScanItem {
    public String label;
    public int firstIndex;
    public int lastIndex;

    public ScanItem(String label, int firstIndex, int lastIndex) {
        this.label = label;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }
}
