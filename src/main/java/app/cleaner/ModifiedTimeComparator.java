/*
 * Orders FileItem entries by descending dateModified for sorting scan results, and returns -1 when
 * either argument is null.
 */
package app.cleaner;

import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator {
    // newest first
    @Override
    public int compare(Object o1, Object o2) {
        if (o2 == null || o1 == null) {
            return -1;
        }
        long m1 = ((FileItem) o1).dateModified;
        long m2 = ((FileItem) o2).dateModified;
        return Long.compare(m2, m1);
    }
}
