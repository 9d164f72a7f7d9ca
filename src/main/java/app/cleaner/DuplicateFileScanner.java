/*
 * Groups files larger than 200 KiB that share a content key, using two background threads, one
 * over the top-level directories of the storage root except Android and one over the Android
 * folder. Each thread fills its own map from key to Folder. The second thread to finish folds the
 * secondary map into the primary one, drops groups of fewer than two files and posts a message.
 * The main-thread handler then caches the result in ScanCache and passes the primary map to the
 * callback, and a non-empty cached map makes startScan skip scanning.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class DuplicateFileScanner {
    public SecondaryScanThread secondaryThread;
    public boolean scanning = false;
    public int pendingCount = 0;
    public PrimaryScanThread primaryThread;
    /**
     * Maps a group key (media-pair string or MD5) to its group, and after the merge it holds the
     * final result.
     */
    public HashMap<String, Folder> primaryGroups = new HashMap<>();
    /**
     * Filled only by the secondary thread and folded into primaryGroups at the end.
     */
    public HashMap<String, Folder> secondaryGroups = new HashMap<>();
    public long scannedBytes = 0;
    /**
     * The thread whose increment makes this 2 runs the merge.
     */
    public int finishedCount = 0;
    public int resetCount = 0;
    public Handler handler = new ScanResultHandler();
    /**
     * Milliseconds spent in getMd5, summed over files, one total per thread.
     */
    public long secondaryMillis = 0;
    public long primaryMillis = 0;
    public MapCallback callback;

    public DuplicateFileScanner(MapCallback c) {
        callback = c;
    }

    /**
     * With a cached map, callback.onResult runs on the caller's thread before startScan returns.
     * Otherwise it runs later on the main looper.
     */
    public void startScan() {
        scanning = true;
        finishedCount = 0;
        secondaryGroups = new HashMap<>();
        primaryGroups = new HashMap<>();
        // A non-empty cached map is returned at once with no rescan. Fresh maps are made just
        // before this, so a cached map from an earlier scan is left untouched.
        if (ScanCache.cachedGroups != null && ScanCache.cachedGroups.size() > 0) {
            scanning = false;
            scannedBytes = 0;
            finishedCount = 0;
            callback.onResult(ScanCache.cachedGroups);
            return;
        }
        String root = PathUtils.buildStoragePath(new StringBuilder(), "/");
        primaryThread = new PrimaryScanThread(this, root);
        primaryThread.start();
        // The secondary root is the Android folder that the primary thread skips.
        secondaryThread = new SecondaryScanThread(this, PathUtils.appendAll(new StringBuilder(), root, "Android/"));
        secondaryThread.start();
    }

    /**
     * run calls fs only on top-level entries, and fs lists each path as a directory, so files
     * lying directly in the root give a null listing and are not grouped.
     */
    public class PrimaryScanThread extends Thread {
        public String root;
        public DuplicateFileScanner scanner;

        public PrimaryScanThread(DuplicateFileScanner s, String rt) {
            root = rt;
            scanner = s;
        }

        /**
         * Depth-first walk that tests scanning before each directory and before each entry, and
         * returns as soon as the flag is cleared.
         */
        public final void fs(String path) {
            if (scanner.scanning) {
                File[] flist = new File(path).listFiles();
                if (flist != null) {
                    for (File fil : flist) {
                        if (scanner.scanning) {
                            if (fil.isDirectory()) {
                                fs(fil.getPath());
                            } else {
                                long fsize = fil.length();
                                // 204800 is 200 × 1024 bytes. Files of that size or less, and
                                // files of type 4, are ignored.
                                if (fsize > 204800) {
                                    String pt = fil.getAbsolutePath();
                                    int type = FileUtils.getFileType(pt);
                                    if (type != 4) {
                                        Drawable d = null;
                                        String h2 = null;
                                        // group key: from the media pair for type 9, otherwise the file hash
                                        if (type == 9) {
                                            // A null pair makes the file be skipped entirely;
                                            // otherwise the first element is the key and the
                                            // second the icon.
                                            Pair p = AppContext.getMediaPair(AppContext.context, pt);
                                            if (p == null) {
                                                continue;
                                            }
                                            h2 = (String) p.first;
                                            d = (Drawable) p.second;
                                        } else {
                                            // Only the getMd5 call is timed, and the time is added
                                            // to primaryMillis.
                                            long t = System.currentTimeMillis();
                                            h2 = FileUtils.getMd5(fil);
                                            long c = System.currentTimeMillis() - t;
                                            primaryMillis += c;
                                        }
                                        Folder folder = primaryGroups.get(h2);
                                        FileItem it = new FileItem();
                                        it.path = pt;
                                        it.dateModified = fil.lastModified();
                                        it.name = fil.getName();
                                        it.size = fsize;
                                        it.category = type;
                                        if (type == 9) {
                                            it.icon = d;
                                        }
                                        // An existing group gets the file appended and its count
                                        // and total size raised. Otherwise a new group starts with
                                        // this file, with name set to the absolute path, path to
                                        // the file name and title to the key.
                                        if (folder != null) {
                                            folder.size += fsize;
                                            folder.count += 1;
                                            folder.items.add(it);
                                        } else {
                                            Folder nFolder = new Folder();
                                            if (type == 9) {
                                                it.icon = d;
                                            }
                                            nFolder.items.add(it);
                                            nFolder.name = fil.getAbsolutePath();
                                            nFolder.path = fil.getName();
                                            nFolder.type = type;
                                            nFolder.size += fsize;
                                            nFolder.title = h2;
                                            nFolder.count += 1;
                                            primaryGroups.put(h2, nFolder);
                                        }
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void run() {
            super.run();
            scanner.resetCount = 0;
            File fs = new File(root);
            if (fs.listFiles() != null) {
                for (File f : Objects.requireNonNull(fs.listFiles())) {
                    // Only directories yield anything here, since fs lists nothing for a plain
                    // file.
                    if (!f.getName().equals("Android")) {
                        fs(f.getPath());
                    }
                }
            }
            // the second thread to finish merges both group maps and reports completion
            if (scanner.scanning && ++scanner.finishedCount == 2) {
                // A secondary group whose key is also in primaryGroups has its items, count and
                // size added to that primary group. An unmatched secondary group is moved in only
                // if it already holds two or more files.
                for (Map.Entry<String, Folder> secondaryEntry : secondaryGroups.entrySet()) {
                    Folder pri = primaryGroups.get(secondaryEntry.getKey());
                    if (pri == null) {
                        if (secondaryEntry.getValue().items.size() >= 2) {
                            primaryGroups.put(secondaryEntry.getKey(), secondaryEntry.getValue());
                        }
                    } else {
                        ArrayList<FileItem> n = secondaryEntry.getValue().items;
                        pri.items.addAll(n);
                        pri.count += n.size();
                        pri.size += secondaryEntry.getValue().size;
                    }
                }
                // Removes every group with fewer than two files. Example: key A with one file on
                // each side merges to 2 and stays, while key B with one primary file and no
                // secondary match is removed.
                Iterator<Map.Entry<String, Folder>> itp = primaryGroups.entrySet().iterator();
                while (itp.hasNext()) {
                    if (itp.next().getValue().count < 2) {
                        itp.remove();
                    }
                }
                // Cleared here on the worker thread before the message is sent, so a startScan
                // call in between would see the scan as done.
                scanner.scanning = false;
                Message msg = Message.obtain();
                msg.what = 2;
                scanner.handler.sendMessage(msg);
            }
        }
    }
    /**
     * Walks the Android folder with the same per-file rules as PrimaryScanThread, but fills
     * secondaryGroups and secondaryMillis.
     */
    public class SecondaryScanThread extends Thread {
        public String root;
        public DuplicateFileScanner scanner;

        public SecondaryScanThread(DuplicateFileScanner s, String rt) {
            root = rt;
            scanner = s;
        }
        public final void fs(String path) {
            if (scanner.scanning) {
                File[] flist = new File(path).listFiles();
                if (flist != null) {
                    for (File fil : flist) {
                        if (!scanner.scanning) {
                            return;
                        }
                        if (fil.isDirectory()) {
                            fs(fil.getPath());
                        } else {
                            long fsize = fil.length();
                            if (fsize > 204800L) {
                                String pt = fil.getAbsolutePath();
                                int type = FileUtils.getFileType(pt);
                                if (type != 4) {
                                    String h2 = null;
                                    Drawable d = null;
                                    // group key: from the media pair for type 9, otherwise the file hash
                                    if (type == 9) {
                                        Pair p = AppContext.getMediaPair(AppContext.context, pt);
                                        if (p == null) {
                                            continue;
                                        }
                                        h2 = (String) p.first;
                                        d = (Drawable) p.second;
                                    } else {
                                        long t = System.currentTimeMillis();
                                        h2 = FileUtils.getMd5(fil);
                                        long c = System.currentTimeMillis() - t;
                                        secondaryMillis += c;
                                    }
                                    Folder folder = secondaryGroups.get(h2);
                                    FileItem it = new FileItem();
                                    it.path = pt;
                                    it.dateModified = fil.lastModified();
                                    it.name = fil.getName();
                                    it.size = fsize;
                                    it.category = type;
                                    if (type == 9) {
                                        it.icon = d;
                                    }
                                    if (folder != null) {
                                        folder.size += fsize;
                                        folder.count += 1;
                                        folder.items.add(it);
                                    } else {
                                        Folder nFolder = new Folder();
                                        if (type == 9) {
                                            it.icon = d;

                                        }
                                        nFolder.items.add(it);
                                        nFolder.name = fil.getAbsolutePath();
                                        nFolder.path = fil.getName();
                                        nFolder.type = type;
                                        nFolder.size += fsize;
                                        nFolder.title = h2;
                                        nFolder.count += 1;
                                        secondaryGroups.put(h2, nFolder);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        @Override
        public void run() {
            super.run();
            scanner.resetCount = 0;
            // Unlike the primary thread, fs is called on the root itself, so every file under the
            // Android folder is considered.
            fs(root);
            // the second thread to finish merges both group maps and reports completion
            if (scanner.scanning && ++scanner.finishedCount == 2) {
                // Same merge as in PrimaryScanThread, run here when this thread finishes second.
                for (Map.Entry<String, Folder> secondaryEntry : secondaryGroups.entrySet()) {
                    Folder pri = primaryGroups.get(secondaryEntry.getKey());
                    if (pri == null) {
                        if (secondaryEntry.getValue().items.size() >= 2) {
                            primaryGroups.put(secondaryEntry.getKey(), secondaryEntry.getValue());
                        }
                    } else {
                        ArrayList<FileItem> n = secondaryEntry.getValue().items;
                        pri.items.addAll(n);
                        pri.count += n.size();
                        pri.size += secondaryEntry.getValue().size;
                    }
                }
                Iterator<Map.Entry<String, Folder>> itp = primaryGroups.entrySet().iterator();
                while(itp.hasNext()) {
                    // Tests items.size() rather than count. Each step that adds files to a group
                    // raises both by the same amount.
                    if (itp.next().getValue().items.size() < 2) {
                        itp.remove();
                    }
                }
                scanner.scanning = false;
                Message msg = Message.obtain();
                msg.what = 2;
                scanner.handler.sendMessage(msg);
            }
        }
    }
    /**
     * Bound to the main looper and acts only on what 2.
     */
    public class ScanResultHandler extends Handler {
        public ScanResultHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        @SuppressLint({"SetTextI18n", "HandlerLeak"})
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // An empty result is not cached, so the next startScan scans again. A non-empty
                // map is stored by reference and returned by later startScan calls while it stays
                // non-empty.
                if (primaryGroups.size() > 0) {
                    ScanCache.cachedGroups = primaryGroups;
                }
                scanning = false;
                scannedBytes = 0;
                finishedCount = 0;
                // The cached map and the one passed here are the same object, so changes the
                // callback makes to it also show in ScanCache.
                DuplicateFileScanner.this.callback.onResult(primaryGroups);
            }
        }
    }
}
