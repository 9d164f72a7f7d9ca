package app.cleaner;

/**
 * Called on the main thread with a new StorageFile for each file a scan finds.
 */
public interface FileFoundListener {
    void onFileFound(StorageFile file);
}
