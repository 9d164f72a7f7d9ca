/*
 * Tracks daily liveness in a multi-process MMKV store named live. On creation it seeds time_sp
 * from RetainUserManager's session count and sets the current_time_sp day marker, then ticks
 * LiveCheckTask every 60 seconds. The static helpers give LiveCheckTask access to the store and
 * the instance methods. getInstance creates one instance lazily with double-checked locking on a
 * volatile field.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class LiveManager {
    public volatile static LiveManager instance;
    public MMKV store;
    /**
     * scheduleCheck clears every pending callback on this shared handler before posting, so
     * repeated scheduling leaves a single pending LiveCheckTask.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public LiveManager() {
        this.store = MMKV.mmkvWithID("live", MMKV.MULTI_PROCESS_MODE);
        // The store values are set before the first tick so the task finds time_sp and
        // current_time_sp.
        initTimes();
        scheduleCheck();
    }

    public static MMKV getStore(LiveManager manager) {
        return manager.store;
    }

    public static boolean isNewDay(LiveManager manager) {
        return manager.checkNewDay();
    }

    public static void scheduleCheck(LiveManager manager) {
        manager.scheduleCheck();
    }

    public final void initTimes() {
        // A session start time of 0, meaning never recorded, is not today, so time_sp becomes 0.
        if (isSameDay("" + RetainUserManager.getInstance().getSessionStartTime(), "" + System.currentTimeMillis())) {
            store.encode("time_sp", RetainUserManager.getInstance().getSessionCount());
        } else {
            store.encode("time_sp", 0);
        }
        if (FileWhitelist.isEmpty(store.decodeString("current_time_sp"))) {
            store.encode("current_time_sp", System.currentTimeMillis() + "");
        }
    }

    public static void report(LiveManager manager, int type, long keep) {
        manager.report(type, keep);
    }

    public static LiveManager getInstance() {
        if (instance == null) {
            synchronized (LiveManager.class) {
                if (instance == null) {
                    instance = new LiveManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断记录的时间是否为今天，不是则记录当前时间
     */
    public final boolean checkNewDay() {
        long time = System.currentTimeMillis();
        String value = store.decodeString("current_time_sp");
        // A missing or non-numeric stored value makes isSameDay return false, which stores now and
        // makes the caller report a new day.
        boolean same = isSameDay(time + "", value);
        if (!same) {
            store.encode("current_time_sp", time + "");
        }
        return same;
    }

    public final void scheduleCheck() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new LiveCheckTask(this), 60 * 1000);
    }

    public final boolean isSameDay(String time1, String time2) {
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");
            Long lcc1 = new Long(time1);
            Long lcc2 = new Long(time2);
            // Each time is formatted to a local yyyy-MM-dd date and parsed back, giving that day's
            // midnight; e.g. two times a minute apart on one date both map to the same midnight.
            String d1 = sf1.format(lcc1);
            String d2 = sf2.format(lcc2);
            Date date = sf1.parse(d1);
            Date date2 = sf2.parse(d2);
            cal1.setTime(date);
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Calendar fields 0, 1 and 6 are ERA, YEAR and DAY_OF_YEAR.
            return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        } else {
            return false;
        }
    }

    public final void report(int type, long keep) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("keep", keep);
        LiveLogger.getInstance().log(map);
    }
}
