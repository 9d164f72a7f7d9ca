/*
 * Static file list and index that a click handler fills before it opens the preview screen.
 */
package app.cleaner;

import java.util.ArrayList;

public class PreviewFileStore {
    public static ArrayList<FileItem> files = new ArrayList<>();
    public static volatile int index = 0;

    public static ArrayList<FileItem> getFiles() {
        return files;
    }
}
