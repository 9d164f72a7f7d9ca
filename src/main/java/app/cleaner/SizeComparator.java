/*
 * Sorts FileItems by size, largest first, because the second argument's size is compared with the
 * first's. If either argument is null, the result is -1.
 */
package app.cleaner;

import java.util.Comparator;

public class SizeComparator implements Comparator {

    public SizeComparator() {
    }

    @Override
    public int compare(Object object, Object other) {
        if ((object == null) || (other == null))
            return -1;
        FileItem lhs = (FileItem) other;
        FileItem rhs = (FileItem) object;
        return Long.compare(lhs.size, rhs.size);
    }
}
