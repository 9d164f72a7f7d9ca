/*
 * Singleton that runs one scan of installed packages at a time and keeps its results for later
 * readers. start sets state 1 unless it is already 1, wires a listener into ScanManager2, queues
 * one ScanTask per package and arms a 60 second timeout. finish is reached from the scan's list
 * callback or from TimeoutTask; it sets state 2, filters and merges the results and delivers them.
 * Listeners wait in pendingListeners: progress and errors reach them without removal, and the
 * results delivery clears the list.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchSession {
    // Initialized before the instance, whose scan engine is created with it
    public static final Context context = AppContext2.getContext();
    public static final SearchSession instance = new SearchSession();
    public volatile boolean loading = false;
    /**
     * Listeners for the current run, in registration order. addListener accepts new ones only
     * while state is 0 or 1, and finish empties the list after delivering results.
     */
    public final ArrayList<SearchSession.Listener> pendingListeners = new ArrayList<>(0);
    public int state = 0;
    public final ScanEngine handler = ScanEngine.create(context, null);
    public final ArrayList<ScanInfo> results = new ArrayList<>(0);
    public final HashMap<String, Long> timestamps = new HashMap<>(0);
    /**
     * Guards finish so it runs once per start, whether the scan's list callback or the timeout
     * arrives first; start resets it.
     */
    public boolean finished = false;
    /**
     * Kept as one instance so start's removeCallbacks can cancel a timeout posted by an earlier
     * start.
     */
    public final Runnable timeoutTask = new TimeoutTask(this);

    public int getState() {
        return this.state;
    }

    /**
     * Starts a cloud lookup of the given installed apps unless one is running: ScanManager2 reports
     * into this session, each app goes on ScanManager3's pending queue as one ScanTask (package,
     * version, label), and the session ends with the scan's results or on timeout.
     */
    public void start(List<PackageInfo> packages) {
        // A second start while one is running is ignored entirely, and its packages are not
        // queued.
        if (this.state == 1) return;
        ScanManager3 manager = ScanManager3.getInstance();
        ScanManager2 registry = (ScanManager2) manager.repository;
        this.state = 1;
        this.finished = false;
        // Cleared here so a new run does not keep the last run's items.
        this.results.clear();
        // Replaces whatever listener ScanManager2 held before. Progress and errors reach pending
        // listeners without clearing them, and the list result ends the run.
        registry.listener = new Listener() {
            @Override
            public void onProgress(int percent) {
                notifyListeners(listener -> listener.onProgress(percent), false);
            }

            @Override
            public void onError(String msg) {
                notifyListeners(listener -> listener.onError(msg), false);
            }

            @Override
            public void onListLoaded(List<ScanInfo> list) {
                // A copy: filterValid would otherwise empty the scan's own list.
                finish(new ArrayList<>(list), false);
            }
        };
        registry.send(2, null);
        // The second message carries the package count and is sent before any task is queued.
        registry.send(0, null, packages.size());
        for (PackageInfo info : packages) {
            ScanTask task = new ScanTask();
            // Field names do not match content: title holds the package name, virusName the
            // version name, level the version code, and packageName the label from getAppName.
            task.title = info.packageName;
            task.virusName = info.versionName;
            task.level = info.versionCode;
            task.packageName = AppContext2.getAppName(AppContext2.getContext(), info.packageName);
            manager.pendingQueue.put(task);
        }
        // Removing first keeps at most one timeout pending. The timeout is not cancelled when the
        // scan finishes normally; TimeoutTask then sees state 2 and does nothing.
        AppContext2.getMainHandler().removeCallbacks(this.timeoutTask);
        AppContext2.getMainHandler().postDelayed(this.timeoutTask, 60000);
    }

    /**
     * Returns the live list, so callers see later clears and merges.
     */
    public List<ScanInfo> getResults() {
        return this.results;
    }

    public static int getState(SearchSession session) {
        return session.state;
    }

    public static ArrayList getResults(SearchSession session) {
        return session.results;
    }

    /**
     * Filters in place, so the list must be mutable. Example: [a with riskLevel -10001, b with
     * riskLevel 0, null] becomes [b].
     */
    public final void filterValid(List<ScanInfo> list) {
        if (list.isEmpty()) return;

        ArrayList<ScanInfo> valid = new ArrayList<>();
        for (ScanInfo item : list) {
            if (isValid(item)) {
                valid.add(item);
            }
        }
        list.clear();
        list.addAll(valid);
    }

    public void addListener(SearchSession.Listener listener) {
        // Duplicates are ignored. In any state other than 0 or 1 the listener is silently dropped;
        // SearchDispatcher handles state 2 by replaying results directly instead.
        if (this.pendingListeners.contains(listener)) return;
        int state = this.getState();
        if (state == 0 || state == 1) {
            this.pendingListeners.add(listener);
        }
    }

    public final void finish(List<ScanInfo> list, boolean extra) {
        if (this.finished) return;

        this.finished = true;
        // With extra set, listeners get 100 percent progress before the results.
        if (extra) {
            this.notifyListeners(new CompletionNotifier(this), false);
        }

        // State becomes 2 before delivery, so a listener that calls addListener from its result
        // callback is refused rather than added to the list being iterated.
        this.state = 2;
        if (list == null) {
            // A null list counts as no results.
            list = new ArrayList<>(0);
        }
        // Filtering comes before the merge so rejected items never enter results.
        this.filterValid(list);
        this.mergeResults(list);
        // Clearing after this delivery means each listener gets the results once and must register
        // again for the next run.
        this.notifyListeners(new ResultDelivery(this), true);
    }

    public static void finish(SearchSession session, List list, boolean extra) {
        session.finish(list, extra);
    }

    /**
     * Calls the callback on each pending listener in registration order. With clearAfter set, the
     * list is emptied afterwards whether or not it held anyone.
     */
    public final void notifyListeners(SearchSession.Callback callback, boolean clearAfter) {
        if (!this.pendingListeners.isEmpty()) {
            Iterator<Listener> iterator = this.pendingListeners.iterator();

            while (iterator.hasNext()) {
                Listener listener = iterator.next();
                callback.call(listener);
            }

            if (clearAfter) {
                this.pendingListeners.clear();
            }
        } else if (clearAfter) {
            this.pendingListeners.clear();
        }

    }

    public final boolean isValid(ScanInfo item) {
        // Rejects null entries and any item whose riskLevel equals -10001.
        return item != null && item.riskLevel != -10001;
    }

    /**
     * Appends the list to results, skipping items whose package name already appears in results;
     * duplicates within the incoming list itself are kept. Example: results [A] and list [A2, B],
     * where A2 shares A's package name, gives results [A, B]. The incoming list is modified by
     * removeAll.
     */
    public final void mergeResults(List<ScanInfo> list) {
        if (list != null && !list.isEmpty()) {
            if (!this.results.isEmpty()) {
                ArrayList<String> knownPackages = new ArrayList<>(this.results.size());
                Iterator<ScanInfo> resultIterator = this.results.iterator();

                while (resultIterator.hasNext()) {
                    knownPackages.add(resultIterator.next().packageName);
                }

                ArrayList<ScanInfo> duplicates = new ArrayList<>(0);
                Iterator<ScanInfo> iterator = list.iterator();

                while (iterator.hasNext()) {
                    ScanInfo item = iterator.next();
                    if (knownPackages.contains(item.packageName)) {
                        duplicates.add(item);
                    }
                }

                list.removeAll(duplicates);
                this.results.addAll(list);
            } else {
                this.results.addAll(list);
            }
        }

    }

    /**
     * Strategy passed to notifyListeners, implemented by CompletionNotifier, ResultDelivery and
     * the lambdas in start.
     */
    interface Callback {
        void call(Listener listener);
    }

    /**
     * No-op base for every event, so subclasses such as StatusAdapter override only what they
     * need; start also uses it as ScanManager2's listener.
     */
    public static class Listener implements TaskStatusListener {
        @Override
        public void onStateChanged(int state) {

        }

        @Override
        public void onItemStateChanged(int state, ScanInfo info) {

        }

        @Override
        public void onError(String msg) {

        }

        @Override
        public void onListLoaded(List<ScanInfo> results) {

        }

        @Override
        public void onProgress(int percent) {

        }
    }
}
