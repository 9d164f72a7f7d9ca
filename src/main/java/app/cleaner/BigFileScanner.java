/*
 * Finds files larger than a size limit stored in shared preferences, walking external storage on
 * two background threads. One thread covers the storage root without its Android folder, and the
 * other covers the Android folder alone. Each matching file becomes a FileItem. Under the
 * scanner's lock it is added to a flat results list and to one of five lists chosen by its age
 * level. Progress, cancel and finish go to the main thread as Handler messages, and on finish the
 * handler stores the byte total in ScanCache and hands the five lists to the listener.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class BigFileScanner {
    /**
     * Resets counters and lists, reads the threshold and starts both threads, then returns at
     * once, so the outcome arrives later through the listener. The threshold is stored as a string
     * preference. Its default 20971520 is 20 × 1024 × 1024 bytes, and Long.parseLong throws if the
     * stored text is not a number.
     */
    public void startScan() {
        // Five fresh lists are created on every call, so a second scan on the same instance
        // starts from empty lists. Index 0 is always the first list added.
        bucketedResults = new ArrayList<>();
        for (int i=0;i<5;i++) {
            bucketedResults.add(new ArrayList<>());
        }
        scanning = true;
        finishedThreads = 0;
        totalBytes = 0;
        scannedCount = 0;
        // results is emptied in place, while the five age lists are replaced with new ones above.
        results.clear();
        String size = AppContext.context
                .getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getString("big_file_size", "20971520");
        minSize = Long.parseLong(size);
        scanRoot = PathUtils.buildStoragePath(new StringBuilder(), "/");
        // Both threads share scannedCount and totalBytes with no locking.
        rootThread = new RootScanThread(this,scanRoot);
        rootThread.start();
        // This root is the scan root plus "Android/", the folder the root thread skips, so the two
        // threads walk separate trees.
        androidThread = new AndroidScanThread(this, PathUtils.appendAll(new StringBuilder(), scanRoot, "Android/"));
        androidThread.start();
    }

    /**
     * Walks every top-level directory under the root except the one named Android, and checks
     * top-level files itself in run.
     */
    public class RootScanThread extends Thread {
        public BigFileScanner scanner;
        public String rootPath;
        public RootScanThread(BigFileScanner scanner, String rootPath){
            this.scanner = scanner;
            this.rootPath = rootPath;
        }

        /**
         * Recursive depth-first walk. The scanning flag is tested only on entry to a directory.
         * After a cancel, the files of the listing in progress are still handled, and each
         * subdirectory entered afterwards returns at once and posts one cancel message (what 4).
         */
        public final void scanDirectory(String rootDir) {
            if (!scanner.scanning) {
                Message msg = Message.obtain();
                msg.what = 4;
                scanner.handler.sendMessage(msg);
                return;
            }
            // listFiles gives null when the path cannot be listed as a directory, and such a path
            // is skipped without error.
            File[] fs = new File(rootDir).listFiles();
            if (fs != null) {
                for (File file : fs) {
                    // Every entry, file or directory, counts once and posts one progress message
                    // (what 0).
                    scanner.scannedCount++;
                    Message imsg = Message.obtain();
                    imsg.what = 0;
                    scanner.handler.sendMessage(imsg);
                    if (file.isDirectory()) {
                        scanDirectory(file.getPath());
                    } else {
                        long size = file.length();
                        // Strictly greater, so a file of exactly minSize is not reported.
                        if (size > scanner.minSize) {
                            String path = file.getPath();
                            FileItem fileItem = new FileItem();
                            fileItem.path = path;
                            fileItem.dateModified = file.lastModified();
                            fileItem.name = file.getName();
                            fileItem.size = size;
                            fileItem.marked = true;
                            fileItem.album = FileUtils.getPreference(PathUtils.concat(path, "标记2"), AppContext.context);
                            scanner.totalBytes += size;
                            fileItem.category = FileUtils.getFileType(path);
                            if (fileItem.category == 9) {
                                fileItem.icon = AppContext.getIcon(AppContext.context, path);
                            }
                            fileItem.artist = FileUtils.getPreference(path, AppContext.context);
                            // The lock on the scanner keeps both threads from adding to results
                            // and the age lists at once. getAgeLevel must return 0 to 4, the
                            // indexes of the five lists made in startScan, or get throws.
                            synchronized (scanner) {
                                scanner.results.add(fileItem);
                                int ageBucket = FormatUtils.getAgeLevel(fileItem.dateModified);
                                // bucketedResults is the enclosing scanner's field, which is the
                                // same object as scanner because startScan passes this.
                                bucketedResults.get(ageBucket).add(fileItem);
                            }
                        }
                    }
                }
            }
        }
        @Override
        public void run() {
            super.run();
            // Both run methods zero these counters, so the thread that starts later also zeroes
            // any counting the other has already done.
            scanner.scannedCount = 0;
            scanner.lastProgressCount = 0;
            File rootFile = new File(rootPath);
            if (rootFile.listFiles() != null) {
                for (File child : Objects.requireNonNull(rootFile.listFiles())) {
                    // Top-level files are checked below without raising scannedCount or posting
                    // progress.
                    if (!child.getName().equals("Android") && child.isDirectory()) {
                        scanDirectory(child.getPath());
                    }
                    if (child.isFile()) {
                        long fileSz = child.length();
                        if (fileSz > minSize) {
                            String fp = child.getPath();
                            FileItem f = new FileItem();
                            f.path = fp;
                            f.dateModified = child.lastModified();
                            f.name = child.getName();
                            f.size = fileSz;
                            f.marked = true;
                            f.album = FileUtils.getPreference(PathUtils.concat(fp, "标记2"), AppContext.context);
                            scanner.totalBytes += fileSz;
                            f.category = FileUtils.getFileType(fp);
                            if (f.category == 9) {
                                f.icon = AppContext.getIcon(AppContext.context, fp);
                            }
                            f.artist = FileUtils.getPreference(fp, AppContext.context);
                            synchronized (scanner) {
                                scanner.results.add(f);
                                int bucketIdx = FormatUtils.getAgeLevel(f.dateModified);
                                bucketedResults.get(bucketIdx).add(f);
                            }
                        }
                    }
                }
            }
            // the second thread to finish sorts the results and reports completion
            boolean lastToFinish;
            synchronized (scanner) {
                // scanning is tested first, so after a cancel finishedThreads is not raised and no
                // finish is posted. Example: the root thread ends first and raises the count from
                // 0 to 1, then the Android thread raises it to 2 and does the sort and post.
                lastToFinish = scanner.scanning && ++scanner.finishedThreads == 2;
            }
            if (lastToFinish) {
                // Only results is sorted here, on this background thread; the five age lists keep
                // the order in which files were added.
                Collections.sort(scanner.results, new ModifiedTimeComparator());
                Message finishMsg = Message.obtain();
                finishMsg.what = 2;
                scanner.handler.sendMessage(finishMsg);
            }
        }
    }
    /**
     * Handles files the same way as RootScanThread, but passes its whole root, the Android folder,
     * to scanDirectory, so every entry there is counted.
     */
    public class AndroidScanThread extends Thread {
        public BigFileScanner scanner;
        public String rootPath;
        public AndroidScanThread(BigFileScanner scanner, String rootPath){
            this.scanner = scanner;
            this.rootPath = rootPath;
        }

        public final void scanDirectory(String rootDir) {
            if (!scanner.scanning) {
                Message msg = Message.obtain();
                msg.what = 4;
                scanner.handler.sendMessage(msg);
                return;
            }
            File[] fs = new File(rootDir).listFiles();
            if (fs != null) {
                for (File file : fs) {
                    scanner.scannedCount++;
                    Message imsg = Message.obtain();
                    imsg.what = 0;
                    scanner.handler.sendMessage(imsg);
                    if (file.isDirectory()) {
                        scanDirectory(file.getPath());
                    } else {
                        long size = file.length();
                        if (size > scanner.minSize) {
                            String path = file.getPath();
                            FileItem fileItem = new FileItem();
                            fileItem.path = path;
                            fileItem.dateModified = file.lastModified();
                            fileItem.name = file.getName();
                            fileItem.size = size;
                            fileItem.marked = true;
                            fileItem.category = FileUtils.getFileType(path);
                            scanner.totalBytes += size;
                            fileItem.album = FileUtils.getPreference(PathUtils.concat(path, "标记2"), AppContext.context);
                            if (fileItem.category == 9) {
                                fileItem.icon = AppContext.getIcon(AppContext.context, path);
                            }
                            fileItem.artist = FileUtils.getPreference(path, AppContext.context);
                            synchronized (scanner) {
                                scanner.results.add(fileItem);
                                int ageBucket = FormatUtils.getAgeLevel(fileItem.dateModified);
                                bucketedResults.get(ageBucket).add(fileItem);
                            }
                        }
                    }
                }
            }
        }
        @Override
        public void run() {
            super.run();
            scanner.scannedCount = 0;
            scanner.lastProgressCount = 0;
            scanDirectory(rootPath);
            // the second thread to finish sorts the results and reports completion
            boolean lastToFinish;
            synchronized (scanner) {
                lastToFinish = scanner.scanning && ++scanner.finishedThreads == 2;
            }
            if (lastToFinish) {
                Collections.sort(scanner.results, new ModifiedTimeComparator());
                Message finishMsg = Message.obtain();
                finishMsg.what = 2;
                scanner.handler.sendMessage(finishMsg);
            }
        }
    }
    /**
     * Bound to the main looper, so every field change in handleMessage happens on the UI thread.
     */
    @SuppressLint({"HandlerLeak"})
    public class ResultHandler extends Handler {
        public ResultHandler() {
            super(Looper.getMainLooper());
        }

        // what: 0 = progress, 2 = finished, 4 = cancelled
        @Override
        @SuppressLint({"SetTextI18n", "HandlerLeak"})
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // lastProgressCount moves only after more than 600 new entries. With it at
                    // 600, a scannedCount of 1200 leaves it unchanged, while 1201 sets it to 1201.
                    if (scannedCount - lastProgressCount > 600) {
                        lastProgressCount = scannedCount;
                    }
                    break;
                case 2:
                    scanning = false;
                    // The total is published to ScanCache before totalBytes is zeroed for the next
                    // scan.
                    ScanCache.cachedBytes = totalBytes;
                    totalBytes = 0;
                    finishedThreads = 0;
                    // After this the first list holds its own age-level files followed by every
                    // found file in newest-first order, and all five lists go to the listener.
                    bucketedResults.get(0).addAll(results);
                    if (BigFileScanner.this.listener != null) {
                        BigFileScanner.this.listener.onQueuesReady(bucketedResults);
                    }
                    break;
                case 4:
                    // A cancel only clears the flag, so no callback is made and the lists keep
                    // what was found so far.
                    scanning = false;
                    break;
            }
        }
    }
    /**
     * Set true by startScan and false by the handler; the threads read it to stop early and to
     * decide whether to finish.
     */
    public boolean scanning = false;
    public BigFileScanner.RootScanThread rootThread;
    public int scannedCount = 0;
    public QueueCallback listener;
    public Handler handler = new ResultHandler();
    public Thread androidThread;
    public int pendingTasks = 0;
    /**
     * In bytes, and set again from the preference on each startScan.
     */
    public long minSize = 0;
    public long totalBytes = 0;
    public String scanRoot;
    /**
     * Counts threads that ended while scanning was true in this scan; the one that makes it 2
     * finishes the scan.
     */
    public int finishedThreads = 0;
    public ArrayList<FileItem> results = new ArrayList<>();
    public ArrayList<ArrayList<FileItem>> bucketedResults = new ArrayList<>();
    public int lastProgressCount = 0;
    public BigFileScanner(QueueCallback listener) {
        this.listener = listener;
    }
}
