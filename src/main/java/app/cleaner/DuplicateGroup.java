/*
 * Holds one group of similar images, with their combined size and count.
 */
package app.cleaner;

import java.util.List;

public class DuplicateGroup {
    public String key;
    public List<MediaItem> items;

    public boolean expanded = true;

    public long totalSize = 0;
    public int itemCount = 2;
}
