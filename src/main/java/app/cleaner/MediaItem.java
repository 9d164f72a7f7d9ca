/*
 * Plain record of one scanned image, its average hash included.
 */
package app.cleaner;

public class MediaItem {
    public String path;
    public String displayName;

    public long dateModified;
    public long size;
    public boolean checked;

    public long hash;
    public long id;

}
