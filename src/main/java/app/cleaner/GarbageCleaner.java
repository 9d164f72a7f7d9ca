/*
 * Runs a four-part junk scan (cache directories, ad directories, leftover APKs of uninstalled apps
 * and a memory list) and reports its results to listeners on the main thread. start() hands the
 * four scans to TaskExecutor workers. Each scan posts its items and the running byte total through
 * mainHandler, then marks its type done and posts a TypeNotifyRunnable, which reports the final
 * total once all four flags are set. Calling start() again after a finished scan replays the
 * stored items through StartRunnable and dispatchItems instead of scanning again. Workers call
 * waitIfPaused and check cancelled between steps.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class GarbageCleaner implements Component, JunkScanner.ScanCallback, CleanListener {
    /**
     * Running byte total during a replay by dispatchItems; StartRunnable sets it back to zero
     * before each replay.
     */
    public long cleanedSize;
    /**
     * The four per-type result lists are null until resetState first runs, and are then filled
     * only inside main-thread posts.
     */
    public List<JunkItem> cacheItems;
    /**
     * Both listener lists are copy-on-write, so the main-thread loops can iterate while add or
     * remove runs on another thread.
     */
    public List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    public List<CleanListener> cleanListeners = new CopyOnWriteArrayList<>();
    /**
     * Single progress listener, notified alongside the registered list; it starts as a
     * NoOpProgressListener instance.
     */
    public ProgressListener progressListener = new NoOpProgressListener();
    public List<JunkItem> adItems;
    public List<JunkItem> apkItems;
    public Handler workerHandler;
    public List<JunkItem> memoryItems;
    /**
     * Single CleanListener, told about items and finished types alongside the registered list.
     */
    public CleanListener cleanListener = new NoOpCleanListener();
    /**
     * One of four per-type flags, with cacheDone, adDone and memoryDone; resetState clears them
     * and each is set when its type's scan ends.
     */
    public boolean apkDone;
    /**
     * Set by start() and cleared when all types finish or a replay completes; a start() while it
     * is set only sends onComplete.
     */
    public boolean scanning;
    public boolean cacheDone;
    public boolean adDone;
    /**
     * While true, workers block in waitIfPaused on resumeCondition.
     */
    public boolean paused;
    public ReentrantLock lock = new ReentrantLock();
    public boolean memoryDone;
    public HandlerThread handlerThread;
    public Handler mainHandler = AppContext2.getMainHandler();
    public Condition resumeCondition = lock.newCondition();
    /**
     * Checked by workers between steps and by postIfNotCancelled; start() clears it.
     */
    public boolean cancelled;
    public boolean stopped;
    /**
     * Bytes found in the current scan; it is only added to inside main-thread posts.
     */
    public long totalSize;

    /**
     * Scans one record type from the database on a worker. Records with an empty path or an
     * uninstalled package are dropped, and the rest go to JunkScanner with this object as both
     * ScanCallback and CleanListener. A failed query counts as an empty result, and only the cache
     * and ad keys set a done flag.
     */
    public void scanType(final String type) {
        TaskExecutor.getInstance().execute(() -> {
            List<CacheRecord> items = null;
            try {
                items = DbHelper.getCacheDao().queryByType(type);
            } catch (Exception ignored) {
            }
            // An empty or failed query ends the type at once; the flag is set here on the worker,
            // while postTypeNotify still notifies on the main thread.
            if (items == null || items.size() <= 0) {
                if (type.equals(CleanType.TYPE_CACHE.getKey())) {
                    cacheDone = true;
                } else if (type.equals(CleanType.TYPE_AD.getKey())) {
                    adDone = true;
                }
                postTypeNotify(type);
                return;
            }
            // Removal during the loop steps i back, e.g. with records A, B, C and B dropped at
            // i=1, i goes to 0 and then 1 again and reaches C.
            for (int i = 0; i < items.size(); i++) {
                // Returning on cancel leaves the type's flag unset and posts no notification.
                waitIfPaused();
                if (cancelled) {
                    return;
                }
                String path = items.get(i).getPath();
                if (TextUtils.isEmpty(path) || !AppContext2.isPackageInstalled(AppContext2.getContext(), items.get(i).getPackageName())) {
                    items.remove(i);
                    i--;
                    continue;
                }
                items.get(i).setPath(path);
            }
            if (items.size() <= 0) {
                if (type.equals(CleanType.TYPE_CACHE.getKey())) {
                    cacheDone = true;
                } else if (type.equals(CleanType.TYPE_AD.getKey())) {
                    adDone = true;
                }
                postTypeNotify(type);
                return;
            }
            // Runs synchronously on this worker; items and sizes are posted to the main thread as
            // they are found, so the done post queued next runs after them.
            new JunkScanner(AppContext2.getContext()).scan(items, 0, items.size(), this, this, this::waitIfPaused, this::isCancelled);
            // Skipped if cancelled by now, in which case the type is never marked done.
            postIfNotCancelled(() -> {
                if (type.equals(CleanType.TYPE_CACHE.getKey())) {
                    cacheDone = true;
                } else if (type.equals(CleanType.TYPE_AD.getKey())) {
                    adDone = true;
                }
                postTypeNotify(type);
            });
        });
    }

    /**
     * True only when all four per-type flags are set; start() and TypeNotifyRunnable call it while
     * holding lock.
     */
    public boolean isAllDone() {
        return cacheDone && adDone && apkDone && memoryDone;
    }

    public synchronized boolean isAdDone() {
        return adDone;
    }

    public synchronized boolean isCacheDone() {
        return cacheDone;
    }

    /**
     * True while a scan runs.
     */
    public boolean isEnabled() {
        return scanning;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean isMemoryDone() {
        return memoryDone;
    }

    public synchronized boolean isApkDone() {
        return apkDone;
    }

    /**
     * Builds the memory list from a random sample of installed packages, skipping system apps and
     * this app, and gives each a random size. Within five minutes of the last stop() it marks
     * memory done and adds no items.
     */
    public void scanMemory() {
        if (!isCleanExpired("clean_last_click_clean_garbage")) {
            mainHandler.post(() -> {
                memoryDone = true;
                postTypeNotify(CleanType.TYPE_MEMORY.getKey());
            });
            return;
        }
        TaskExecutor.getInstance().execute(() -> {
            Context context = AppContext2.getContext();
            List<PackageInfo> packages = AppContext2.getInstalledPackages();
            if (packages != null && packages.size() > 0) {
                // Shuffling the returned list in place makes its first count entries a random
                // sample.
                Collections.shuffle(packages);
                int count = MathUtils.randomInt(packages.size() / 2, 1);
                // A non-positive pick falls back to half the package count; with one package that
                // half is 0, so the type ends empty.
                if (count <= 0) {
                    count = packages.size() / 2;
                }
                if (count == 0) {
                    mainHandler.post(() -> {
                        memoryDone = true;
                        postTypeNotify(CleanType.TYPE_MEMORY.getKey());
                    });
                    return;
                }
                List<PackageInfo> packageInfoList = new ArrayList<>(packages.subList(0, count));
                // An exception anywhere in this loop skips the done post below, so memoryDone
                // stays false and isAllDone cannot become true.
                try {
                    for (int i = 0; i < packageInfoList.size(); i++) {
                        waitIfPaused();
                        if (cancelled) {
                            return;
                        }
                        PackageInfo packageInfo = packageInfoList.get(i);
                        // contains() also skips any package whose name is part of this app's name,
                        // e.g. "a.b" when this app is "a.b.c".
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !context.getPackageName().contains(packageInfo.applicationInfo.packageName)) {
                            JunkItem item = new JunkItem();
                            item.setName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                            item.setIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                            String packageName = packageInfo.applicationInfo.packageName;
                            item.setPackageName(packageName);
                            item.setType(CleanType.TYPE_MEMORY.name());
                            // Random size between 20 MB and 50 MB
                            long size = (long) ((1024 * 1024 * 20) + (30 * Math.random() * 1024 * 1024));
                            item.setSize(size);
                            // totalSize, memoryItems and the listeners are touched only inside
                            // this main-thread post, never on the worker.
                            mainHandler.post(() -> {
                                totalSize += size;
                                memoryItems.add(item);
                                progressListener.onTotal(totalSize);
                                for (ProgressListener progressListener : progressListeners) {
                                    progressListener.onTotal(totalSize);
                                }
                                for (CleanListener cleanListener : cleanListeners) {
                                    cleanListener.onItem(item);
                                }
                                this.cleanListener.onItem(item);
                            });
                        }
                    }
                    // Queued after every item post from the loop, so listeners see all memory
                    // items before the type finishes.
                    mainHandler.post(() -> {
                        memoryDone = true;
                        postTypeNotify(CleanType.TYPE_MEMORY.getKey());
                    });
                } catch (Exception ignored) {
                }
                return;
            }
            mainHandler.post(() -> {
                memoryDone = true;
                postTypeNotify(CleanType.TYPE_MEMORY.getKey());
            });
        });
    }

    /**
     * Reports stored APK records whose package is no longer installed and whose file has a
     * positive size as uninstalled-APK items. The type ends at once if either the APK table or the
     * app table is empty or cannot be read.
     */
    public void scanApk() {
        TaskExecutor.getInstance().execute(() -> {
            Context context = AppContext2.getContext();
            List<ApkRecord> apks = null;
            try {
                apks = DbHelper.getApkDao().queryAll();
            } catch (Exception ignored) {
            }
            if (apks == null || apks.size() <= 0) {
                mainHandler.post(() -> {
                    apkDone = true;
                    postTypeNotify(CleanType.TYPE_APK_UNINSTALLED.getKey());
                });
            } else {
                List<AppEntry> apps = null;
                try {
                    apps = DbHelper.getAppDao().getAll();
                } catch (Exception ignored) {
                }
                if (apps == null || apps.size() <= 0) {
                    mainHandler.post(() -> {
                        apkDone = true;
                        postTypeNotify(CleanType.TYPE_APK_UNINSTALLED.getKey());
                    });
                } else {
                    for (int i = 0; i < apks.size(); i++) {
                        waitIfPaused();
                        if (cancelled) {
                            return;
                        }
                        String path = apks.get(i).getPath();
                        // Drops records with no path and the record for this app, stepping i back
                        // after each removal as in scanType.
                        if (TextUtils.isEmpty(path) || apks.get(i).getPackageName().equals(context.getPackageName())) {
                            apks.remove(i);
                            i--;
                        } else {
                            apks.get(i).setPath(path);
                        }
                    }
                    if (apks.size() <= 0) {
                        mainHandler.post(() -> {
                            apkDone = true;
                            postTypeNotify(CleanType.TYPE_APK_UNINSTALLED.getKey());
                        });
                        return;
                    }
                    // Record paths are appended to the external storage root with no separator
                    // added.
                    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                    for (ApkRecord record : apks) {
                        // Records of installed packages are skipped, so only APKs of apps that are
                        // gone are reported.
                        if (!AppContext2.isPackageInstalled(context, record.getPackageName())) {
                            File file = new File(root + record.getPath());
                            long size = FileSizes.getSize(file);
                            if (size > 0) {
                                JunkItem item = new JunkItem();
                                item.setType(CleanType.TYPE_APK_UNINSTALLED.getKey());
                                item.setSize(size);
                                String packageName = record.getPackageName();
                                item.setPackageName(packageName);
                                item.setPath(file.getAbsolutePath());
                                String appName = null;
                                try {
                                    appName = DbHelper.getAppDao().getAppName(packageName);
                                } catch (Exception ignored) {
                                }
                                // The name lookup is best effort: on failure or an empty result
                                // setName is not called.
                                if (!TextUtils.isEmpty(appName)) {
                                    item.setName(appName);
                                }
                                mainHandler.post(() -> {
                                    totalSize += size;
                                    apkItems.add(item);
                                    // The file path goes to onError, as in onPath, ahead of the
                                    // new total.
                                    progressListener.onError(file.getAbsolutePath());
                                    progressListener.onTotal(totalSize);
                                    for (ProgressListener progressListener : progressListeners) {
                                        progressListener.onError(file.getAbsolutePath());
                                        progressListener.onTotal(totalSize);
                                    }
                                    for (CleanListener cleanListener : cleanListeners) {
                                        cleanListener.onItem(item);
                                    }
                                    this.cleanListener.onItem(item);
                                });
                            }
                        }
                    }
                    mainHandler.post(() -> {
                        apkDone = true;
                        postTypeNotify(CleanType.TYPE_APK_UNINSTALLED.getKey());
                    });
                }
            }
        });
    }

    /**
     * Starts a scan or replays the last one. A call while scanning only sends onComplete to the
     * registered listeners. If all four types are already done, StartRunnable replays the stored
     * items; otherwise state is reset and the four scans are launched after the lock is released.
     */
    public void start() {
        lock.lock();
        try {
            if (scanning) {
                for (ProgressListener progressListener : new ArrayList<>(progressListeners)) {
                    progressListener.onComplete();
                }
                return;
            }
            scanning = true;
            paused = false;
            cancelled = false;
            // Reached only when scanning was false; the flags of a finished scan stay set because
            // only resetState clears them.
            if (isAllDone()) {
                mainHandler.post(new StartRunnable(this));
                return;
            }
            resetState();
            initHandler();
        } finally {
            lock.unlock();
        }
        // Each scan method hands its own work to TaskExecutor or mainHandler, so this task only
        // queues the four scans.
        TaskExecutor.getInstance().execute(() -> {
            scanMemory();
            scanType(CleanType.TYPE_CACHE.name());
            scanType(CleanType.TYPE_AD.name());
            scanApk();
        });
    }

    /**
     * Creates the thread and CleanHandler on first call only; later calls reuse them.
     */
    public final void initHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("handler_thread");
            handlerThread.start();
        }
        if (workerHandler == null) {
            workerHandler = new CleanHandler(handlerThread.getLooper(), this);
        }
    }

    /**
     * Clears the four flags, totalSize and the four lists, creating the lists on first use;
     * cleanedSize is left alone.
     */
    public final void resetState() {
        cacheDone = false;
        adDone = false;
        apkDone = false;
        memoryDone = false;
        totalSize = 0;
        if (cacheItems == null) {
            cacheItems = new ArrayList<>();
        } else {
            cacheItems.clear();
        }
        if (adItems == null) {
            adItems = new ArrayList<>();
        } else {
            adItems.clear();
        }
        if (apkItems == null) {
            apkItems = new ArrayList<>();
        } else {
            apkItems.clear();
        }
        if (memoryItems == null) {
            memoryItems = new ArrayList<>();
        } else {
            memoryItems.clear();
        }
    }

    // True when no clean was recorded or the last one is more than five minutes old
    public static boolean isCleanExpired(String key) {
        long last = PrefStore.getLong(key, 0);
        long now = System.currentTimeMillis();
        // 5 * 60 * 1000 is 300000 ms, so a last value of 1000 expires once now passes 301000.
        return last == 0 || now > last + (5 * 60 * 1000);
    }

    public synchronized void removeListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    /**
     * Records now under the key scanMemory checks, so a scan within the next five minutes adds no
     * memory items; scanning and cancelled are left unchanged.
     */
    public void stop() {
        stopped = true;
        resetState();
        PrefStore.putLong("clean_last_click_clean_garbage", System.currentTimeMillis());
    }

    /**
     * Each result getter returns a new list holding the same items, so callers can't change the
     * stored list.
     */
    public synchronized List<JunkItem> getApkItems() {
        return new ArrayList<>(apkItems);
    }

    public synchronized void addListener(ProgressListener listener) {
        progressListeners.add(listener);
    }

    public synchronized void addListener(CleanListener listener) {
        cleanListeners.add(listener);
    }

    public synchronized void removeListener(CleanListener listener) {
        cleanListeners.remove(listener);
    }

    public synchronized List<JunkItem> getAdItems() {
        return new ArrayList<>(adItems);
    }

    @Override
    public void onStart() {

    }

    /**
     * Posts whether or not cancelled is set, unlike postIfNotCancelled.
     */
    public final void postTypeNotify(String type) {
        mainHandler.post(new TypeNotifyRunnable(this, type));
    }

    /**
     * Ignored; JunkScanner uses this object as a CleanListener only through onItem.
     */
    @Override
    public void onTypeDone(String type) {

    }

    /**
     * The first check skips locking on the unpaused path, and the loop re-checks paused after each
     * wake-up. An interrupt is printed and ends the wait, so the worker goes on even while paused.
     */
    public final void waitIfPaused() {
        if (paused) {
            lock.lock();
            try {
                while (paused) {
                    resumeCondition.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    public synchronized long getTotalSize() {
        return totalSize;
    }

    public synchronized List<JunkItem> getCacheItems() {
        return new ArrayList<>(cacheItems);
    }

    @Override
    public void onPath(String path) {
        // Path progress from JunkScanner goes out through onError, to the registered listeners
        // first and then to the single one.
        postIfNotCancelled(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : progressListeners) {
                    listener.onError(path);
                }
                progressListener.onError(path);
            }
        });
    }

    public synchronized List<JunkItem> getMemoryItems() {
        return new ArrayList<>(memoryItems);
    }

    /**
     * Cancellation is checked at posting time, not when the runnable runs.
     */
    public void postIfNotCancelled(Runnable runnable) {
        if (cancelled) {
            return;
        }
        mainHandler.post(runnable);
    }

    @Override
    public void onSize(long size) {
        // Adds on the main thread; e.g. sizes 1024 then 2048 give totals 1024 and 3072, in that
        // order.
        postIfNotCancelled(new Runnable() {
            @Override
            public void run() {
                totalSize += size;
                for (ProgressListener listener : progressListeners) {
                    listener.onTotal(totalSize);
                }
                progressListener.onTotal(totalSize);
            }
        });
    }

    @Override
    public void onItem(final JunkItem item) {
        // Only cache and ad items are stored here; scanMemory and scanApk add to their own lists.
        // This post is not dropped on cancel.
        mainHandler.post(() -> {
            if (item.getType().equals(CleanType.TYPE_CACHE.getKey())) {
                cacheItems.add(item);
            } else if (item.getType().equals(CleanType.TYPE_AD.getKey())) {
                adItems.add(item);
            }
            cleanListener.onItem(item);
            for (CleanListener cleanListener : cleanListeners) {
                cleanListener.onItem(item);
            }
        });
    }

    /**
     * Replays stored items: each adds to cleanedSize and is reported as its path through onError
     * and the running total, and listeners get a clone. Afterwards the type's key goes to
     * onTypeDone. For example, items of 100 and 250 bytes report totals 100 and 350 on top of any
     * earlier types.
     */
    public final void dispatchItems(CleanType cleanType, List<JunkItem> items) {
        for (JunkItem item : items) {
            cleanedSize += item.getSize();
            progressListener.onError(item.getPath());
            progressListener.onTotal(cleanedSize);
            JunkItem cloned = item.clone();
            cleanListener.onItem(cloned);
            for (ProgressListener progressListener : progressListeners) {
                progressListener.onError(item.getPath());
                progressListener.onTotal(cleanedSize);
            }
            for (CleanListener cleanListener : cleanListeners) {
                cleanListener.onItem(cloned);
            }
        }
        cleanListener.onTypeDone(cleanType.getKey());
        for (CleanListener cleanListener : cleanListeners) {
            cleanListener.onTypeDone(cleanType.getKey());
        }
    }
}
