/*
 * Adapts java.io.File to FileNode; each method forwards to the wrapped File, and listFiles wraps
 * each child in a new node.
 */
package app.cleaner;

import java.io.File;

public class JavaFileNode implements FileNode {
    public File file;

    public JavaFileNode(File file) {
        this.file = file;
    }

    public static FileNode fromPath(String path) {
        return new JavaFileNode(new File(path));
    }

    @Override
    public FileNode[] listFiles() {
        File[] files = file.listFiles();

        // File.listFiles returns null when the path is not a directory or cannot be read, so that
        // case and an empty directory both give a zero-length array; callers never get null.
        if (files == null || files.length <= 0) return new FileNode[0];

        FileNode[] res = new FileNode[files.length];

        for (int i = 0; i < files.length; ++i) {
            res[i] = new JavaFileNode(files[i]);
        }

        return res;
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public boolean delete() {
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
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }
}
