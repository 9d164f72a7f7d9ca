/*
 * Scans external storage for garbage files by path rule and reports each kept file and the
 * progress to listeners. loadData runs scanGarbage, which marks the start time, calls
 * collectGarbageFiles and records the total size and count in PrefsStore. collectGarbageFiles
 * takes its rules from the database, falling back to DefaultPathRules when there are none, and
 * walks each rule's directory with scanDirectory. scanDirectory filters files, adds each kept one
 * to the result and to totalSize, and posts it to the callbacks. onPrepare must reset totalSize
 * before each run; onDataReady then stores the list in found, and finishScan later deletes those
 * files.
 */
package app.cleaner;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 垃圾文件扫描任务
 * <p>
 * 从数据库加载路径规则（为空时使用默认列表），递归扫描目录，
 * 使用 FileWhitelist 过滤文件。
 * </p>
 */
public class GarbageFileScanTask extends BaseTask<List<CleanItem>> {

    /**
     * Per-file callback: it starts as the empty one, setListener replaces it and finishScan resets
     * it.
     */
    public ResultCallback listener = new EmptyItemCallback();
    /**
     * Extra per-file callbacks; the copy-on-write list lets them be added while a scan is posting
     * results.
     */
    public List<ResultCallback> listeners3 = new CopyOnWriteArrayList<>();
    /**
     * Receives the absolute directory path of every rule in rule order, whether or not the
     * directory exists.
     */
    public Queue<String> pendingPaths = new LinkedList<>();
    /**
     * Bytes of the kept files in the current run; onDataReady reports it.
     */
    public long totalSize;
    /**
     * Set when a scan starts; scanDirectory uses it to slow down the first 3 seconds.
     */
    public long startTime;
    /**
     * The files the last run found; finishScan deletes them.
     */
    public List<CleanItem> found = new ArrayList<>();

    /**
     * These static accessors give code outside the class the queue, the progress listener, the
     * listener list and postDelayed.
     */
    public static Queue getPendingPaths(GarbageFileScanTask task) {
        return task.pendingPaths;
    }

    public static ProgressListener getCallback(GarbageFileScanTask task) {
        return task.progressListener;
    }

    public static List getListeners(GarbageFileScanTask task) {
        return task.listeners;
    }

    public static void postDelayed(GarbageFileScanTask task, Runnable runnable, long delay) {
        task.postDelayed(runnable, delay);
    }

    /**
     * prepare 重写 — 重置累计大小
     */
    @Override
    public void onPrepare() {
        // Needed because scanDirectory only ever adds to totalSize; without this reset a second
        // run would report the sum of both runs.
        totalSize = 0;
    }

    /**
     * 扫描垃圾的主入口方法
     * <p>
     * 扫描并返回结果列表，同时保存文件总大小和数量。
     * </p>
     */
    public List<CleanItem> scanGarbage() {
        startTime = System.currentTimeMillis();
        List<CleanItem> result = collectGarbageFiles();
        long totalBytes = 0;
        // Sums the sizes of non-null items. Files of 2048 and 4096 bytes store 6144 and a count of
        // 2; an empty result stores 0 and 0.
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i) != null) {
                    totalBytes += result.get(i).getSize();
                }
            }
            PrefsStore.putLong("clean_video_total_size", totalBytes);
            PrefsStore.putInt("clean_video_total_num", result.size());
        } else {
            PrefsStore.putLong("clean_video_total_size", 0L);
            PrefsStore.putInt("clean_video_total_num", 0);
        }
        return result;
    }

    /**
     * 收集垃圾文件的核心逻辑
     * <p>
     * 优先从数据库加载路径规则，为空时使用默认列表。
     * 遍历所有路径，递归扫描有效文件，通过 FileWhitelist 过滤。
     * </p>
     */
    public List<CleanItem> collectGarbageFiles() {
        List<CleanItem> result = new ArrayList<>();
        List<PathRule> rules = null;
        // A failed lookup leaves rules null, which is treated like an empty table below.
        try {
            rules = DbHelper.pathRuleDao().getAll();
        } catch (Exception ignored) {
        }
        try {
            boolean fromDatabase = false;
            if (rules == null) {
                rules = new ArrayList<>();
            }
            // With no database rules the defaults are used, and they skip the empty-path check
            // below.
            if (rules.size() == 0) {
                // 数据库中没有规则时使用默认列表
                List<PathRule> fallbackRules = DefaultPathRules.load();
                rules.addAll(fallbackRules);
                fromDatabase = false;
            } else {
                fromDatabase = true;
            }
            // If both the database and the defaults are empty, returns the empty list without
            // touching pendingPaths or progress.
            if (rules.size() == 0) {
                return result;
            }

            // 规则来自数据库时，移除路径为空的规则
            if (fromDatabase) {
                // Removes empty-path rules in place. idx-- makes the next pass revisit the slot
                // the removal shifted down, so two empty rules in a row are both removed.
                for (int idx = 0; idx < rules.size(); idx++) {
                    String path = rules.get(idx).getPath();
                    if (!TextUtils.isEmpty(path)) {
                        rules.get(idx).setPath(path);
                    } else {
                        rules.remove(idx);
                        idx--;
                    }
                }
            }

            // 遍历规则路径
            for (int i = 0; i < rules.size(); i++) {
                // The rule path is appended to the external storage root as a plain string, so
                // each rule path needs its own leading separator.
                String path = Environment.getExternalStorageDirectory() + rules.get(i).getPath();
                File dir = new File(path);
                pendingPaths.offer(dir.getAbsolutePath());
                if (dir.exists()) {
                    scanDirectory(dir, rules.get(i).getAppName(), result);
                }
                // Progress after each rule is a truncated percentage; with 3 rules it goes 33, 66,
                // 100.
                final int percent = (int) (((float) (i + 1) * 1.0f / rules.size()) * 100.0f);
                // Posts the value to the progress listener and to each listener, iterating over a
                // copy of the list.
                post(() -> {
                    progressListener.onProgress(percent);
                    List<ProgressListener> l2 = new ArrayList<>(listeners);
                    for (ProgressListener l : l2) {
                        l.onProgress(percent);
                    }
                });
            }
            // Schedules a MessagePoller 50 ms after the last rule is walked.
            postDelayed(new MessagePoller(this), 50L);
        } catch (Exception e) {
            // Any exception ends the walk, and the files found so far are still returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 递归扫描目录下的文件
     * <p>
     * 对每个文件执行白名单检查，符合条件的加入结果并通知回调。
     * 每个文件前调用 awaitResume，stopped 时停止扫描。
     * </p>
     */
    public final void scanDirectory(File dir, String appName, List<CleanItem> result) {
        // listFiles returns null for an unreadable path or a non-directory; such a directory adds
        // nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file == null) {
                    // A null entry ends the listing of this directory.
                    break;
                }
                // Before each file, blocks while the task is paused and then checks stopped. A
                // stop breaks this loop, and on return the parent's loop breaks at its next entry,
                // so the whole walk unwinds.
                awaitResume();
                if (stopped) {
                    break;
                }
                if (file.isDirectory()) {
                    // 递归扫描子目录
                    scanDirectory(file, appName, result);
                } else if (file.exists() && !file.isDirectory()) {
                    try {
                        CleanItem cleanItem = new CleanItem();
                        cleanItem.setLastModified(file.lastModified());
                        cleanItem.setSize(file.length());
                        cleanItem.setName(file.getName());
                        cleanItem.setPath(file.getPath());
                        cleanItem.setAppName(appName);
                        cleanItem.setType(1);

                        // FileWhitelist 白名单检查
                        if (FileWhitelist.isIgnored(file.getName())
                                || ((file.length() <= 1024
                                || FileWhitelist.isIgnored(file.getName())
                                || file.getName().contains(".cfg"))
                                && !cleanItem.getAppName().equals(AppContext2.getContext().getResources().getString(R.string.ta)))) {
                            // Whitelisted names are always dropped; files of 1024 bytes or less
                            // and ".cfg" names are dropped unless the app name equals the resource
                            // string R.string.ta.
                            continue;
                        }

                        ProgressInfo progress = new ProgressInfo();
                        progress.setTimestamp(file.length());
                        progress.setPercent(1);

                        // For the first 3000 ms of a run, each kept file costs an 8 ms pause;
                        // later files are not delayed.
                        if (System.currentTimeMillis() - startTime < 3000L) {
                            Thread.sleep(8L);
                        }

                        // Final copies for the lambda posted below.
                        final long fileSize = cleanItem.getSize();
                        final CleanItem item = cleanItem;
                        final String itemAppName = cleanItem.getAppName();

                        // 按应用名查询包名
                        String desc = null;
                        try {
                            // A lookup failure just leaves the package name unset.
                            desc = DbHelper.appNameDao().getPackageName(itemAppName);
                        } catch (Exception e) {
                            // ignore
                        }
                        // The package name is set only when the lookup returns a non-empty value.
                        if (!TextUtils.isEmpty(desc)) {
                            item.setPackageName(desc);
                        }

                        // Posts the file size to the progress listeners and the item to the
                        // per-file callbacks, iterating over copies of the lists.
                        post(() -> {
                            progressListener.onTotal(fileSize);
                            List<ProgressListener> l2 = new ArrayList<>(listeners);
                            for (ProgressListener l : l2) {
                                l.onTotal(fileSize);
                            }
                            listener.onResult(item);
                            List<ResultCallback> cbs = new ArrayList<>(listeners3);
                            for (ResultCallback cb : cbs) {
                                cb.onResult(item);
                            }
                        });

                        // totalSize is updated on the scanning thread, after the post.
                        totalSize += fileSize;
                        result.add(cleanItem);
                    } catch (Exception e) {
                        // A failure on one file skips only that file; the walk continues with the
                        // next.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void runInBackground() {
    }

    @Override
    public List<CleanItem> loadData() {
        // Runs the whole scan; the list it returns is handed to onDataReady.
        return scanGarbage();
    }

    @Override
    public void onDataReady(List<CleanItem> data) {
        // Keeps the list for finishScan, then reports the run's byte total.
        found = data;
        progressListener.onBytes(totalSize);
        for (ProgressListener l : listeners) {
            l.onBytes(totalSize);
        }
        running = false;
    }

    /**
     * 设置自定义回调
     */
    public synchronized void setListener(ResultCallback listener) {
        // Synchronized with finishScan, so replacing and resetting the callback cannot interleave.
        this.listener = listener;
    }

    /**
     * Ends a run for the page that started it (ShortVideoHeaderCallback, once it has the total):
     * the per-file callback goes back to the empty one, so that page gets no more files, and the
     * files the run found are deleted.
     */
    public synchronized void finishScan() {
        this.listener = new EmptyItemCallback();
        for (CleanItem item : found) {
            FileUtils.deleteFile(item.path);
        }
    }
}
