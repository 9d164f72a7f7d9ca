/*
 * Decides when to send the one-off activation event and sends it. Its state lives in static fields
 * mirrored to PrefStore, so the counter, sync flag, black code and reported flag survive restarts
 * and are reloaded by the constructor. startActivation and onUpdated schedule messages on
 * ActivateHandler. The handler polls checkSyncReady each minute and calls tryReport once the
 * stage-one ads are done or five minutes have passed since the user agreed. A negative black code
 * blocks reporting on every path.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class ActivateManager implements ActivateGate, AdsUpdateListener {
    public static boolean isSyncDone;
    /**
     * -1 (the PrefStore default) means startActivation has never run on this install; it is then
     * set to 0, and ActivateHandler later stores minute counts here.
     */
    public static int activateCount;
    public final Handler handler = new ActivateHandler(this, Looper.getMainLooper());
    public static boolean isReported;
    public KeyMonitor keyMonitor;
    /**
     * Level read from the FirstCmp ad unit: 0 means not read yet, a negative value blocks
     * reporting and polling, and a positive value lets checkSyncReady return early once sync is
     * done.
     */
    public static int blackCode;
    /**
     * Static and shared by all instances; it holds the time of the last onUpdated pass that got
     * through every filter.
     */
    public static volatile long lastCheckTime;

    public static int setActivateCount(int i) {
        activateCount = i;
        return i;
    }

    public static int getActivateCount() {
        return activateCount;
    }

    public static int getBlackCode() {
        return blackCode;
    }

    public static int incrementActivateCount() {
        return activateCount++;
    }

    public ActivateManager() {
        activateCount = PrefStore.get("activate_dt", -1);
        isSyncDone = PrefStore.get("activate_is_sy", false);
        blackCode = PrefStore.get("activate_bk", 0);
        isReported = PrefStore.get("activate_is_re", false);
        // KeyMonitor is only created when not yet reported. On an already-reported install
        // keyMonitor stays null, and startActivation skips keyMonitor.checkTimeout.
        if (!isReported) {
            keyMonitor = new KeyMonitor();
        } else {
            // An already-reported install therefore sends the activation event again each time a
            // manager is built, subject to tryReport's own checks.
            tryReport();
        }
    }

    /**
     * Returns true only after every stage-one unit reports done. The first unfinished unit it
     * meets gets onReport and the scan stops with false. Because HashMap order is not fixed,
     * FirstCmp's level is refreshed only if it is visited before that unit. A passed check is
     * persisted, so later calls return at once while the black code is positive.
     */
    public boolean checkSyncReady() {
        if (isSyncDone && blackCode > 0) {
            return true;
        }
        if (blackCode < 0) {
            return false;
        }
        if (!AdManager2.isInitialized()) {
            return false;
        }
        HashMap<String, AdUnit> stageOneAds = AdRegistry.getStageOneAds();
        for (Map.Entry<String, AdUnit> entry : stageOneAds.entrySet()) {
            AdUnit unitController = entry.getValue();
            if (unitController.getName().equals("FirstCmp")) {
                try {
                    FirstCmpAd firstCmp = (FirstCmpAd) unitController;
                    blackCode = firstCmp.getCmpLevel();
                    PrefStore.put("activate_bk", blackCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!unitController.isDone()) {
                unitController.onReport();
                return false;
            }
        }
        if (!ActivateFilter.isInAnyGroup()) {
            isSyncDone = true;
        } else {
            isSyncDone = true;
        }
        PrefStore.put("activate_is_sy", true);
        return isSyncDone;
    }

    /**
     * Scans only while the level is still 0 and returns as soon as a visited unit leaves it
     * non-zero. If FirstCmp is absent or reports 0, 0 is returned and the next call scans again.
     */
    public int fetchBlackCode() {
        if (blackCode == 0) {
            HashMap<String, AdUnit> stageOneAds = AdRegistry.getStageOneAds();
            for (Map.Entry<String, AdUnit> entry : stageOneAds.entrySet()) {
                AdUnit unitController = entry.getValue();
                if (unitController.getName().equals("FirstCmp")) {
                    try {
                        FirstCmpAd firstCmpUpload = (FirstCmpAd) unitController;
                        blackCode = firstCmpUpload.getCmpLevel();
                        PrefStore.put("activate_bk", blackCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (blackCode != 0) {
                    return blackCode;
                }
            }
        }
        return blackCode;
    }


    /**
     * Once true, the flag is used without reading PrefStore; while false, the stored flag is
     * re-read on every call.
     */
    public boolean isReportDone() {
        if (!isReported) {
            isReported = PrefStore.get("activate_is_re", false);
            return isReported;
        }
        return true;
    }

    public void reportActivate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "activate_report");
        map.put("pass", 1);
        map.put("black", blackCode);
        map.put("aid", AppInfo3.getAndroidId());
        EventSender2.send("activate_action", map);
    }

    /**
     * The reported flag is set and persisted before sending, so any handler message still queued
     * returns early. The activation time is recorded only on the first report.
     */
    public void tryReport() {
        if (!SdkContext.isUserAgreed()) {
            return;
        }
        if (fetchBlackCode() < 0) {
            return;
        }
        if (!isReported) {
            ActivateTimeStore.recordActivateTime();
        }
        isReported = true;
        PrefStore.put("activate_is_re", true);
        if (SdkContext.getDeviceIdentifier().equals("801221")) {
            ToastHelper.showToast(SdkContext.getContext(), "手机优化中...", Toast.LENGTH_SHORT);
        }
        Log.d("reyun", "reportHandle: report");
        reportActivate();
    }

    public void reportTimeout() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "time_out");
        map.put("p_name", "acti_report");
        map.put("pass", 1);
        map.put("type", 3);
        map.put("black", blackCode);
        map.put("aid", AppInfo3.getAndroidId());
        map.put("totalgc", 5);
        EventSender2.send("item_key_action", map);
    }

    /**
     * On a first run the handler waits the full five minutes. On later runs it forces the timeout
     * if five minutes have passed since agreement, and otherwise polls each minute with code 4.
     */
    public void startActivation() {
        Log.d("reyun", "startAction");
        if (keyMonitor != null) {
            keyMonitor.checkTimeout();
        }

        if (activateCount == -1) {
            activateCount = 0;
            PrefStore.put("activate_dt", activateCount);
            handler.sendEmptyMessageDelayed(1, 5 * 60 * 1000);
        } else {
            long firAgreeTime = ActivateTimeStore.getAgreeTime();
            if (System.currentTimeMillis() - firAgreeTime >= 5 * 60 * 1000) {
                sendTimeoutMessage();
            } else {
                handler.sendEmptyMessageDelayed(4, 60 * 1000);
            }
        }
    }

    public void sendTimeoutMessage() {
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onUpdated() {
        if (isReportDone()) {
            return;
        }
        if (blackCode < 0) {
            return;
        }
        // Allows one pass per three minutes; lastCheckTime is set only after the window check
        // below also passes.
        if (lastCheckTime != 0 && (System.currentTimeMillis() - lastCheckTime) < 3 * 60 * 1000) {
            return;
        }
        long firAgreeTime = ActivateTimeStore.getAgreeTime();
        if (!RateLimiter.isWithinWindow(firAgreeTime)) {
            return;
        }
        lastCheckTime = System.currentTimeMillis();
        // A timer that is already queued is left alone, except that the timeout is forced once
        // five minutes have passed since agreement.
        if (handler.hasMessages(1)
                || handler.hasMessages(2)
                || handler.hasMessages(3)
                || handler.hasMessages(4)) {
            if (System.currentTimeMillis() - firAgreeTime >= 5 * 60 * 1000) {
                sendTimeoutMessage();
            }
            return;
        }
        if (System.currentTimeMillis() - firAgreeTime >= 5 * 60 * 1000) {
            sendTimeoutMessage();
        } else {
            handler.sendEmptyMessageDelayed(4, 60 * 1000);
        }
    }
}
