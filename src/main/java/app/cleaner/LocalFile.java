/*
 * Adapts a java.io.File to FileInfo, passing each call straight through.
 */
package app.cleaner;

import java.io.File;

public class LocalFile implements FileInfo {
    public File file;

    public LocalFile(File file) {
        this.file = file;
    }

    public static FileInfo fromPath(String path) {
        return new LocalFile(new File(path));
    }

    @Override
    public boolean delete() {
        // Returns false rather than throwing when the file cannot be removed.
        return file.delete();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public long length() {
        // File.length gives 0 for a missing file, as lastModified does.
        return file.length();
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }
}
