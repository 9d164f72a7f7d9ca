/*
 * Loads process entries with cached icons, stores the list handed back through onDataReady, and
 * calls killProcess for each stored package when run in the background. Battery level changes
 * reach it through the shared receiver, which is given this object as its listener. Each level is
 * forwarded to all listeners, and the first one also picks a random countdown by level band,
 * reported as minutes and seconds. A primary listener plus a copy-on-write list receive every
 * callback, always iterated over a snapshot.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BatteryAwareScheduler extends BaseTask<List<ProcessInfo>> implements IndexCallback {
    public static BatteryReceiver batteryReceiver = new BatteryReceiver();
    /**
     * Static, so the receiver is registered at most once per process however many schedulers
     * prepare; the flag is set before registering.
     */
    public static boolean receiverRegistered = false;

    public static void registerBatteryReceiver(Context context) {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryReceiver, filter);
    }

    /**
     * Starts as a no-op listener so callbacks can fire without a null check.
     */
    public ScheduleListener primaryListener = new NoOpListener();
    public List<ScheduleListener> listeners2 = new CopyOnWriteArrayList<>();
    public Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    public List<ProcessInfo> items;
    /**
     * Set by the first scheduleRefresh and never cleared here, so at most one delay is chosen per
     * instance.
     */
    public boolean scheduled;

    @Override
    public void onPrepare() {
        AdItemSource.init(AppContext2.getContext());
        registerBatteryReceiver(AppContext2.getContext());
        batteryReceiver.setListener(this);
    }

    public synchronized void addListener(ScheduleListener listener) {
        listeners2.add(listener);
    }

    public synchronized void removeListener(ScheduleListener listener) {
        listeners2.remove(listener);
    }

    /**
     * Called by a result listener once it has handled the items: the progress listeners learn
     * that this scan session is complete.
     */
    public void notifyDone() {
        for (ProgressListener listener : new ArrayList<>(listeners)) {
            listener.onComplete();
        }
    }

    @Override
    public List<ProcessInfo> loadData() {
        // Once items are set by onDataReady they are returned as-is, skipping the icon lookup.
        if (items != null) {
            return items;
        }
        List<ProcessInfo> items = AdItemSource.loadItems();
        Bitmap icon;
        for (ProcessInfo info : items) {
            String packageName = info.getPackageName();
            // Null package names skip the cache and load an icon every time; null icons are not
            // cached, so they are retried on the next load.
            if (packageName != null && bitmapCache.containsKey(packageName)) {
                icon = bitmapCache.get(packageName);
            } else {
                icon = AppContext2.loadIcon(AppContext2.getContext(), packageName);
                if (packageName != null && icon != null) {
                    bitmapCache.put(packageName, icon);
                }
            }
            info.setIcon(icon);
        }
        return items;
    }

    public final void scheduleRefresh(int level) {
        int seconds;
        primaryListener.onLevelChanged(level);
        for (ScheduleListener listener : new ArrayList<>(listeners2)) {
            listener.onLevelChanged(level);
        }
        // Levels above 100 also consume this flag while reporting no delay.
        if (scheduled) {
            return;
        }
        scheduled = true;
        // Level bands: up to 10 reports zero; 11–20 picks 10–30 seconds, always under a minute so
        // no split is needed; 21–50, 51–70 and 71–100 use wider ranges through
        // scheduleRandomDelay.
        if (level < 11) {
            primaryListener.onDelayChanged(0, 0);
            for (ScheduleListener listener : new ArrayList<>(listeners2)) {
                listener.onDelayChanged(0, 0);
            }
            return;
        }
        if (level < 21) {
            seconds = randomInRange(10, 30);
            primaryListener.onDelayChanged(0, seconds);
            for (ScheduleListener listener : new ArrayList<>(listeners2)) {
                listener.onDelayChanged(0, seconds);
            }
            return;
        }
        if (level < 51) {
            scheduleRandomDelay(10, 45);
            return;
        } else if (level < 71) {
            scheduleRandomDelay(20, 55);
            return;
        } else if (level < 101) {
            scheduleRandomDelay(30, 60);
            return;
        } else {
            return;
        }
    }

    @Override
    public void runInBackground() {
        // Only runs over items delivered by onDataReady, not the list built in loadData.
        if (items != null && items.size() > 0) {
            for (ProcessInfo info : items) {
                AppContext2.killProcess(info.getPackageName(), 0);
            }
        }
    }

    /** Picks a random delay in the range and reports it split into minutes and seconds. */
    public final void scheduleRandomDelay(int start, int end) {
        int minutes;
        int delay = randomInRange(start, end);
        // Integer division already rounds down, so floor changes nothing. Example: 60 gives 1
        // minute 0 seconds, 45 gives 0 minutes 45 seconds; only the 30–60 band can reach a full
        // minute.
        minutes = (int) Math.floor(delay / 60);
        if (minutes > 0) {
            int seconds = delay % 60;
            primaryListener.onDelayChanged(minutes, seconds);
            for (ScheduleListener listener : new ArrayList<>(listeners2)) {
                listener.onDelayChanged(minutes, seconds);
            }
            return;
        }
        primaryListener.onDelayChanged(0, delay);
        for (ScheduleListener listener : new ArrayList<>(listeners2)) {
            listener.onDelayChanged(0, delay);
        }
    }

    public final int randomInRange(int start, int end) {
        Random random = new Random();
        // Both ends are inclusive: for (10, 30), nextInt(21) yields 0–20, shifted to 10–30; an end
        // below start makes nextInt throw.
        return random.nextInt(end - start + 1) + start;
    }

    @Override
    public void onDataReady(List<ProcessInfo> items) {
        this.items = items;
        // Each listener gets its own copy, so one that changes its list cannot alter the stored
        // field or what the others see.
        primaryListener.onItemsChanged(new ArrayList<>(items));
        for (ScheduleListener listener : new ArrayList<>(listeners2)) {
            listener.onItemsChanged(new ArrayList<>(items));
        }
    }

    @Override
    public void onSelected(int level) {
        scheduleRefresh(level);
    }
}
