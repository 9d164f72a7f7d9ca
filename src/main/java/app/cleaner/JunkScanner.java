/*
 * Walks a range of cache-directory records, measures each matching directory under external
 * storage, and turns the non-empty ones into JunkItems. For each record it runs the pause hook and
 * the cancel check, then sends onStart and the record path to the ScanCallback. Each item found
 * goes to onSize and the CleanListener and is also returned. An exception ends the walk and
 * returns what was found so far.
 */
package app.cleaner;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class JunkScanner {
    public long foundBytes = 0, scannedBytes = 0;
    public final Context context;

    public JunkScanner(Context context) {
        this.context = context;
    }

    /**
     * endIdx is exclusive; an index past the list's end throws and, through the catch, returns the
     * partial results. A null callback is skipped.
     */
    public List<JunkItem> scan(List<CacheRecord> appCacheDirs, int startIdx, int endIdx, ScanCallback callback, CleanListener cleanListener, Runnable waitPause, Callable<Boolean> isCancelled) {
        List<JunkItem> results = new ArrayList<>();
        if (appCacheDirs != null && appCacheDirs.size() > 0) {
            try {
                for (int i = startIdx; i < endIdx; i++) {
                    waitPause.run();
                    if (isCancelled.call()) {
                        return results;
                    }
                    if (callback != null) {
                        callback.onStart();
                    }
                    // A list emptied while scanning ends the walk before get(i) is reached.
                    if (appCacheDirs.size() == 0) {
                        return results;
                    }
                    if (callback != null) {
                        callback.onPath(appCacheDirs.get(i).getPath());
                    }
                    if (appCacheDirs.size() == 0) {
                        return results;
                    }
                    // The record path is appended to the storage root with no separator added.
                    File dir = new File(Environment.getExternalStorageDirectory() + appCacheDirs.get(i).getPath());
                    if (dir.isDirectory()) {
                        JunkItem junkItem = FileUtils2.getDirStats(dir, false);
                        // Only directories with at least one counted entry and a positive size
                        // become items, which start out checked.
                        if (junkItem.getCount() > 0 && junkItem.getSize() > 0) {
                            junkItem.setPath(dir.getPath());
                            junkItem.setChecked(true);
                            if (appCacheDirs.size() == 0) {
                                return results;
                            }
                            junkItem.setAppName(appCacheDirs.get(i).getAppName());
                            junkItem.setPackageName(appCacheDirs.get(i).getPackageName());
                            junkItem.setType(appCacheDirs.get(i).getType());
                            junkItem.setName(appCacheDirs.get(i).getName());
                            junkItem.setIcon(AppContext2.getAppIcon(appCacheDirs.get(i).getPackageName()));
                            results.add(junkItem);
                            if (callback != null) {
                                callback.onSize(junkItem.getSize());
                            }
                            junkItem.getSize();
                            cleanListener.onItem(junkItem);
                        }
                        // Remove the directory when it is left empty
                        if (dir.listFiles() == null || dir.listFiles().length == 0) {
                            FileUtils2.deleteRecursive(dir);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return results;
    }

    /**
     * Called by scan: onStart and onPath once for each record reached, and onSize once for each
     * item found.
     */
    public interface ScanCallback {
        void onStart();

        void onSize(long size);

        void onPath(String path);
    }
}
