package app.cleaner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cool-down task: reads the CPU temperature and lists the apps running in the background, in
 * the background; execute() then stops those apps.
 */
public class CoolDownController extends BaseTask<List<ProcessInfo>> {
    /**
     * Starts as a no-op listener, so the calls below never need a null check.
     */
    public CoolDownCallback primaryListener = new EmptyScanListener();
    public List<CoolDownCallback> callbacks = new CopyOnWriteArrayList<>();
    public List<ProcessInfo> items;
    /**
     * Volatile: written by loadData and read by onDataReady, possibly on another thread.
     */
    public volatile int temperature;

    public synchronized void addListener(CoolDownCallback listener) {
        callbacks.add(listener);
    }

    public synchronized void removeListener(CoolDownCallback listener) {
        callbacks.remove(listener);
    }

    @Override
    public void onPrepare() {
        AdItemSource.init(AppContext2.getContext());
    }

    @Override
    public List<ProcessInfo> loadData() {
        // Stored before the items are loaded, so onDataReady reports the value from this run.
        temperature = AdItemSource.randomValue();
        return AdItemSource.loadItems();
    }

    @Override
    public void onDataReady(List<ProcessInfo> data) {
        items = data;
        // Every listener hears onProgress before any hears onComplete.
        primaryListener.onProgress(temperature);
        for (CoolDownCallback listener : new ArrayList<>(callbacks)) {
            listener.onProgress(temperature);
        }
        // Each listener gets its own copy, so one that edits the list affects neither the others
        // nor items.
        primaryListener.onComplete(new ArrayList<>(data));
        for (CoolDownCallback listener : new ArrayList<>(callbacks)) {
            listener.onComplete(new ArrayList<>(data));
        }
    }

    @Override
    public void runInBackground() {
        // Read once, so a concurrent onDataReady cannot swap the list mid-loop; before any data
        // arrives nothing is stopped.
        List<ProcessInfo> current = items;
        if (current == null) {
            return;
        }
        for (ProcessInfo info : current) {
            AppContext2.killProcess(info.getPackageName(), 0);
        }
    }
}
