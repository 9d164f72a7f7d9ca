/*
 * Sorts file bundles by how many items each holds, the largest first; a null on either side
 * compares as equal.
 */
package app.cleaner;

import java.util.Comparator;
import java.util.Objects;

public final class BundleSizeComparator implements Comparator<FileBundle> {
    public BundleSizeComparator() {
    }

    @Override
    public int compare(FileBundle first, FileBundle second) {
        if (Objects.nonNull(first) && Objects.nonNull(second)) {
            // Second minus first puts bigger bundles ahead: a bundle of 5 items against one of 3
            // gives 3 - 5 = -2, so the 5-item bundle sorts first.
            return second.items.size() - first.items.size();
        }
        return 0;
    }
}
