/*
 * Finds empty directories and zero-length files under shared storage, using two threads that run
 * at the same time: AndroidScanThread walks the /Android/ subtree and RootScanThread walks every
 * other top-level entry. Both append FileItem records to one synchronized list and report each
 * path through ScanListener.onFileFound on their own thread. When done, each thread counts itself
 * in finishedThreads under the scanner's lock. The second one clears scanning and posts message 2,
 * which ScanHandler handles on the main looper by publishing the list to ScanState and calling
 * onScanFinished. Clearing scanning from outside makes both walks stop at their next directory.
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
import java.util.List;
import java.util.Objects;

// 扫描存储中的空文件和空文件夹，并将结果返回到listener中
public class FileScanner {
    /**
     * True from startScan until the second thread finishes; every scanDir call checks it first, so
     * clearing it cancels both walks.
     */
    public boolean scanning = false;
    public int count = 0;
    /**
     * Number of threads done with the current scan, changed under the scanner's lock by the
     * threads and reset to 0 by ScanHandler once message 2 arrives.
     */
    public int finishedThreads = 0;
    public ArrayList<FileItem> resultsBacking = new ArrayList<>();
    /**
     * Both threads add through this synchronized view of resultsBacking; ScanState.scannedFiles
     * later refers to this same object.
     */
    public List<FileItem> results;
    public String rootPath;
    public ScanListener listener;
    /**
     * Bound to the main looper, so handleMessage and onScanFinished run on the main thread
     * whichever thread sends the message.
     */
    public Handler handler = new ScanHandler();

    /**
     * onFileFound is called on the scanning threads, possibly from both at once; onScanFinished is
     * called on the main thread.
     */
    public interface ScanListener {
        void onFileFound(String path);

        void onScanFinished(List<FileItem> results);
    }

    public class ScanHandler extends Handler {
        public ScanHandler() {
            super(Looper.getMainLooper());
        }

        @SuppressLint({"SetTextI18n", "HandlerLeak"})
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 2, the finish signal, is acted on; messages 1 and 3 from scanDir pass
            // through with no effect here.
            if (msg.what == 2) {
                // The list handed on is the live results object, so a later startScan that clears
                // it also empties ScanState.scannedFiles.
                List<FileItem> list = results;
                ScanState.scannedFiles = list;
                scanning = false;
                scanning = false;
                finishedThreads = 0;

                // ScanState.scanStage receives the number of items found.
                ScanState.scanStage = list.size();
                if (listener != null) {
                    listener.onScanFinished(results);
                }
            }
        }
    }

    public FileScanner(ScanListener listener) {
        // Both scan threads add to the list concurrently, so every add goes through this
        // synchronized wrapper.
        this.results = Collections.synchronizedList(resultsBacking);
        this.listener = listener;
    }

    /**
     * finishedThreads must already be 0 here, since it is reset only by ScanHandler when a scan
     * finishes; earlier results are cleared before either thread starts.
     */
    public void startScan() {
        this.scanning = true;
        results.clear();
        // The two walks cover separate parts of storage: RootScanThread skips the top-level entry
        // named Android, whose subtree this thread walks.
        new AndroidScanThread(this).start();
        new RootScanThread(this).start();
    }

    public class AndroidScanThread extends Thread {
        public FileScanner scanner;

        public AndroidScanThread(FileScanner scanner) {
            this.scanner = scanner;
        }

        @Override
        public void run() {
            super.run();
            // each thread keeps its own root, as BigFileScanner's threads do: the other thread runs at the same time
            String rootPath = PathUtils.buildStoragePath(new StringBuilder(), "/Android/");
            // scanDir lists the children of /Android/, so the Android directory itself is checked
            // for emptiness by RootScanThread, not here.
            scanDir(rootPath);

            // make sure both threads are finished
            // one thread at a time counts itself, so the count reaches 2 once
            if (scanner.scanning) synchronized (scanner) {
                // This runs only while scanning is still set, so a scan cancelled from outside
                // ends without message 2 or onScanFinished.
                scanner.finishedThreads++;
                if (scanner.finishedThreads == 2) {
                    scanner.scanning = false;

                    // Message 2 carries no data; ScanHandler reads the shared results list itself.
                    Message msg = Message.obtain();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * Depth-first recursive walk: each readable subdirectory is recursed into after its own
         * emptiness check, so nesting depth sets recursion depth.
         */
        private void scanDir(String path) {
            // Checked on every call, so a cancelled scan stops at the next directory and posts one
            // message 1 for each call that returns here.
            if (!scanner.scanning) {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
                return;
            }

            File root = new File(path);
            File[] files = root.listFiles();
            // listFiles gives null when the path is not a readable directory, and the subtree is
            // then skipped.
            if (files == null) {
                return;
            }

            for (File f : files) {
                if (f.isDirectory()) {
                    // A directory whose listing fails is skipped entirely, with no recursion into
                    // it.
                    String[] subfiles = f.list();
                    if (subfiles == null) {
                        continue;
                    }
                    // An empty directory is a find; it still goes through the recursive call
                    // below, which finds nothing in it.
                    if (subfiles.length == 0) {
                        String filePath = f.getPath();

                        // Any path with /MIUI as a substring is left out at any depth, e.g. a
                        // directory named MIUI_backup as well as MIUI.
                        if (!filePath.contains("/MIUI")) {
                            FileItem fileItem = new FileItem();
                            fileItem.path = filePath;
                            fileItem.dateModified = f.lastModified();
                            fileItem.name = f.getName();
                            fileItem.size = 0;
                            // Empty directories always get category 10 and size 0; marked copies
                            // isFile(), which is false for a directory.
                            fileItem.category = 10;
                            fileItem.marked = f.isFile();

                            results.add(fileItem);

                            // The callback runs on this worker thread, not the main thread.
                            if (listener != null) {
                                listener.onFileFound(filePath);
                            }
                        }
                    }
                    scanDir(f.getPath());
                } else {
                    long sizeBytes = f.length();
                    // Zero-length files count, except those named .nomedia.
                    if (sizeBytes == 0 && !".nomedia".equals(f.getName())) {
                        String filePath = f.getPath();

                        if (!filePath.contains("/MIUI")) {
                            FileItem fileItem = new FileItem();
                            fileItem.path = filePath;
                            fileItem.dateModified = f.lastModified();
                            fileItem.name = f.getName();
                            fileItem.size = sizeBytes;

                            // The category comes from FileUtils.getFileType; type 9 also gets a
                            // thumbnail path and posts message 3.
                            int fileType = FileUtils.getFileType(filePath);
                            fileItem.category = fileType;
                            fileItem.marked = f.isFile();
                            if (fileType == 9) {
                                Message msg = Message.obtain();
                                msg.what = 3;
                                handler.sendMessage(msg);
                                fileItem.icon = AppContext.getThumbnailPath(AppContext.context, filePath);
                            }

                            results.add(fileItem);
                            if (listener != null) {
                                listener.onFileFound(filePath);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks every top-level storage entry except the one named Android, checking the top level
     * inline and deeper levels with its own scanDir.
     */
    public class RootScanThread extends Thread {
        public FileScanner scanner;

        public RootScanThread(FileScanner scanner) {
            this.scanner = scanner;

        }

        @Override
        public void run() {
            super.run();
            count = 0;

            String rootPath = PathUtils.buildStoragePath(new StringBuilder(), "/");

            File root = new File(rootPath);

            try {
                // A null listing at the root skips the walk; an exception ends the walk, and the
                // finish signal below still follows.
                if (root.listFiles() != null) {
                    // Top-level entries use absolute paths and skip the /MIUI and .nomedia filters
                    // that scanDir applies.
                    for (File rootFile : Objects.requireNonNull(root.listFiles())) {

                        if (rootFile.isDirectory()) {
                            String[] subfiles = rootFile.list();

                            // Unlike scanDir, a null listing here does not stop recursion; the
                            // entry still goes to scanDir below, which returns on its null
                            // listing.
                            if (subfiles != null && subfiles.length == 0) {
                                String filePath = rootFile.getAbsolutePath();
                                FileItem fileItem = new FileItem();
                                fileItem.path = filePath;
                                fileItem.dateModified = rootFile.lastModified();
                                fileItem.name = rootFile.getName();
                                fileItem.size = 0;
                                fileItem.category = 10;
                                fileItem.marked = rootFile.isFile();

                                results.add(fileItem);

                                if (listener != null) {
                                    listener.onFileFound(filePath);
                                }

                            }
                        } else {
                            // A zero-length top-level file also gets category 10 and size 0 rather
                            // than a category from FileUtils.getFileType.
                            if (rootFile.length() == 0) {
                                String filePath = rootFile.getAbsolutePath();
                                FileItem fileItem = new FileItem();
                                fileItem.path = filePath;
                                fileItem.dateModified = rootFile.lastModified();
                                fileItem.name = rootFile.getName();
                                fileItem.size = 0;
                                fileItem.category = 10;
                                fileItem.marked = rootFile.isFile();

                                results.add(fileItem);
                                if (listener != null) {
                                    listener.onFileFound(filePath);
                                }
                            }
                        }

                        // The Android subtree belongs to AndroidScanThread and is skipped here so
                        // its entries are not reported twice; plain files passed to scanDir just
                        // return on their null listing.
                        if (!"Android".equals(rootFile.getName())) {
                            scanDir(rootFile.getPath());
                        }
                    }
                }
            } catch (Exception ignored) {

            }

            // make sure both threads are finished
            if (scanner.scanning) synchronized (scanner) {
                // Same finish handshake as AndroidScanThread: whichever thread arrives second
                // posts message 2.
                scanner.finishedThreads++;
                if (scanner.finishedThreads == 2) {
                    scanner.scanning = false;

                    Message msg = Message.obtain();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * Same walk as AndroidScanThread.scanDir, except that each zero-length file found also
         * gets an album value.
         */
        private void scanDir(String path) {
            if (!scanner.scanning) {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
                return;
            }

            File root = new File(path);
            File[] files = root.listFiles();
            if (files == null) {
                return;
            }

            for (File f : files) {
                if (f.isDirectory()) {
                    String[] subfiles = f.list();
                    if (subfiles == null) {
                        continue;
                    }

                    if (subfiles.length == 0) {
                        String filePath = f.getPath();

                        if (!filePath.contains("/MIUI")) {
                            FileItem fileItem = new FileItem();
                            fileItem.path = filePath;
                            fileItem.dateModified = f.lastModified();
                            fileItem.name = f.getName();
                            fileItem.size = 0;
                            fileItem.category = 10;
                            fileItem.marked = f.isFile();

                            results.add(fileItem);
                            if (listener != null) {
                                listener.onFileFound(filePath);
                            }

                        }
                    }
                    scanDir(f.getPath());
                } else {
                    long sizeBytes = f.length();
                    if (sizeBytes == 0 && !".nomedia".equals(f.getName()) && !f.getPath().contains("/MIUI")) {
                        String filePath = f.getPath();
                        FileItem fileItem = new FileItem();
                        fileItem.path = filePath;
                        fileItem.dateModified = f.lastModified();
                        fileItem.name = f.getName();
                        fileItem.size = sizeBytes;
                        int fileType = FileUtils.getFileType(filePath);
                        fileItem.category = fileType;
                        fileItem.marked = f.isFile();

                        if (fileType == 9) {
                            Message msg = Message.obtain();
                            msg.what = 3;
                            handler.sendMessage(msg);
                            fileItem.icon = AppContext.getThumbnailPath(AppContext.context, filePath);
                        }

                        // album is the string stored under the file's path in the Preferences
                        // file, or the default when the path has no entry; it is read once per
                        // file found.
                        fileItem.album = AppContext.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(filePath, "");

                        results.add(fileItem);
                        if (listener != null) {
                            listener.onFileFound(filePath);
                        }

                    }
                }
            }
        }

    }

}
