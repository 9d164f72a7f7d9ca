/*
 * Reports ad-unit progress during the first five minutes after the user agreed, using its own
 * HandlerThread so the work stays off the main thread. checkTimeout starts a loop that
 * KeyMonHandler keeps alive each minute. Every event goes out as mo_key_action, with the FirstCmp
 * level and the agreement state attached.
 */
package app.cleaner;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public class KeyMonitor {
    public HandlerThread thread = new HandlerThread("key_mon");
    public Handler handler;

    public KeyMonitor() {
        // The thread must be started before getLooper is called, or getLooper returns null.
        thread.start();
        handler = new KeyMonHandler(this, thread.getLooper());
    }

    public static void flushElapsed(KeyMonitor monitor, long duration) {
        monitor.reportMinutes(duration);
    }

    public void checkTimeout() {
        long firAgreeTime = ActivateTimeStore.getAgreeTime();
        long duration = System.currentTimeMillis() - firAgreeTime;
        if (duration >= 5 * 60 * 1000) {
            reportKeyAction(5, "time_out", 1, 3);
        } else {
            Handler handler = this.handler;
            handler.sendEmptyMessageDelayed(1, 60 * 1000);
        }
    }

    public final void reportMinutes(long elapsed) {
        // Whole minutes, truncated; for example, 150000 ms gives 2.
        int minutes = (int) (elapsed / (60 * 1000));
        if (!AdManager2.isInitialized()) {
            return;
        }
        HashMap<String, AdUnit> stageTwoAds = AdRegistry.getStageTwoAds();
        for (Map.Entry<String, AdUnit> entry : stageTwoAds.entrySet()) {
            AdUnit unit = entry.getValue();
            // One event per unit, with pass 1 when the unit is done and 0 otherwise.
            reportKeyAction(minutes, unit.getName(), unit.isDone() ? 1 : 0, unit.getType());
        }
        HashMap<String, AdUnit> activeAds = AdRegistry.getActiveAds();
        for (Map.Entry<String, AdUnit> entry : activeAds.entrySet()) {
            AdUnit unit = entry.getValue();
            reportKeyAction(minutes, unit.getName(), unit.isDone() ? 1 : 0, unit.getType());
        }
    }

    public void reportKeyAction(int minutes, String key, int pass, int type) {
        FirstCmpAd firstCmp = (FirstCmpAd) AdRegistry.getStageOneAds().get("FirstCmp");
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", key);
        map.put("p_name", "mo_report");
        map.put("pass", pass);
        map.put("type", type);
        map.put("aid", AppInfo3.getAndroidId());
        // -100 marks that no FirstCmp unit was found.
        map.put("black", firstCmp != null ? firstCmp.getCmpLevel() : -100);
        map.put("allow", SdkContext.isUserAgreed() ? 1 : 0);
        map.put("totalgc", minutes);
        EventSender2.send("mo_key_action", map);
    }

}
