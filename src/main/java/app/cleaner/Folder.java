/*
 * Mutable holder for a named folder: its FileItem list, path, title, size, count, type and flags.
 */
package app.cleaner;

import java.util.ArrayList;

public class Folder {
    public String name;
    public ArrayList<FileItem> items = new ArrayList<>();

    public String path;
    public String title;
    public long size = 0L;
    public boolean selected = false;
    public int count = 0;
    public int type = 0;
    public boolean visible = true;

    public Folder() {

    }
}
