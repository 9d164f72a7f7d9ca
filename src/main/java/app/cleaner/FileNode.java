/*
 * File operations shared by JavaFileNode and DocumentFileNode, so callers treat both alike.
 */
package app.cleaner;

public interface FileNode {
    FileNode[] listFiles();

    boolean isFile();

    boolean isDirectory();

    boolean delete();

    String getName();

    String getPath();

    long length();

    boolean exists();
}
