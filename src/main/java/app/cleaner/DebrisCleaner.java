package app.cleaner;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Deletes what the space-file screens selected (files, empty folders, MediaStore pictures) on a
 * background thread, then runs the caller's callback on the main thread, since every callback
 * updates views.
 */
public final class DebrisCleaner {

    /** Deletes the files of a tab (FileUtils.deletePath: a file, or a folder with its contents). */
    public static void deleteFiles(ArrayList<FileItem> files, Runnable onDone) {
        // Copied so the caller may change its list once this returns.
        clean(new ArrayList<>(files), onDone);
    }

    /** Deletes the given entries (duplicate files, empty folders and empty files). */
    public static void clean(Collection<FileItem> files, Runnable onDone) {
        // Paths are collected on the caller's thread, before the background work starts.
        List<String> paths = new ArrayList<>();
        for (FileItem item : files) {
            // Null entries and entries without a path are skipped silently.
            if (item != null && item.path != null) {
                paths.add(item.path);
            }
        }
        TaskExecutor.getInstance().execute(() -> {
            deletePaths(paths);
            // onDone is posted once the loop has finished, whatever each deletion did.
            AppContext2.getMainHandler().post(onDone);
        });
    }

    /** Deletes the debris the scan found (empty folders and zero-length files). */
    public static void cleanDebris(ArrayList<FileItem> entries, Runnable onDone) {
        clean(new ArrayList<>(entries), onDone);
    }

    /** Deletes pictures of the MediaStore index: the file and its index row. */
    public static void cleanMedia(ArrayList<MediaItem> items, Runnable onDone) {
        // Copied on the caller's thread so later changes to items do not reach the background
        // loop.
        List<MediaItem> copy = new ArrayList<>(items);
        TaskExecutor.getInstance().execute(() -> {
            ContentResolver resolver = AppContext2.getContext().getContentResolver();
            List<String> paths = new ArrayList<>();
            for (MediaItem item : copy) {
                // An item without a path still has its index row deleted by id.
                if (item.path != null) {
                    FileUtils.deletePath(item.path);
                    paths.add(item.path);
                }
                try {
                    // An id with no row deletes nothing; the call does not fail.
                    resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?",
                            new String[]{String.valueOf(item.id)});
                } catch (RuntimeException ignored) {
                    // no media index to update; the file itself is gone
                }
            }
            // Only paths whose files are gone are rescanned.
            rescan(paths);
            AppContext2.getMainHandler().post(onDone);
        });
    }

    public static void deletePaths(List<String> paths) {
        for (String path : paths) {
            FileUtils.deletePath(path);
        }
        // Rescan comes after the deletes because it checks which files no longer exist.
        rescan(paths);
    }

    /** Lets the media index drop the rows of files that are gone. */
    public static void rescan(List<String> paths) {
        List<String> gone = new ArrayList<>();
        for (String path : paths) {
            // A file that still exists (its delete failed) is not rescanned.
            if (!new File(path).exists()) {
                gone.add(path);
            }
        }
        Context context = AppContext2.getContext();
        // Nothing is scanned without a context or when every delete failed.
        if (!gone.isEmpty() && context != null) {
            // The scan runs asynchronously with no completion callback, so onDone may run before
            // the index catches up.
            MediaScannerConnection.scanFile(context, gone.toArray(new String[0]), null, null);
        }
    }
}
