package app.cleaner;

/**
 * Called on the main thread with a new FileNode for each file a scan finds.
 */
public interface FileFoundListener {
    void onFileFound(FileNode file);
}
