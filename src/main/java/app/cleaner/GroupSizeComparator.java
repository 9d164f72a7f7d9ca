/*
 * Orders DuplicateGroup objects by itemCount, largest first; any other element type fails the
 * cast.
 */
package app.cleaner;

import java.util.Comparator;

public class GroupSizeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        DuplicateGroup group1 = (DuplicateGroup) o1;
        DuplicateGroup group2 = (DuplicateGroup) o2;

        return Long.compare(group2.itemCount, group1.itemCount);
    }
}
