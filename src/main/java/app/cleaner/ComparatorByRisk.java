package app.cleaner;

import java.util.Comparator;

/**
 * Sorts permission groups by threat level (FileBundle.count, from the permission's threat_level),
 * highest first; equal levels keep the group with more apps first.
 */
public final class ComparatorByRisk implements Comparator<FileBundle> {
    @Override
    public int compare(FileBundle first, FileBundle second) {
        // Higher level first: levels 3 and 1 give the level-3 group first.
        if (first.count != second.count) {
            return Integer.compare(second.count, first.count);
        }
        // A group with null items counts as having no apps.
        int firstSize = first.items == null ? 0 : first.items.size();
        int secondSize = second.items == null ? 0 : second.items.size();
        return Integer.compare(secondSize, firstSize);
    }
}
