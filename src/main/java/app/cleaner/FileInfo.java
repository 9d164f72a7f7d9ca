/*
 * Common view over the files that FileFactory returns as either LocalFile or UriFile.
 */
package app.cleaner;

public interface FileInfo {
    boolean delete();

    String getName();

    String getPath();

    long length();

    long lastModified();
}
