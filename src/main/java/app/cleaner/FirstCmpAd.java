/*
 * Records, once per install, the cost value of the first event for the app's own unit id and turns
 * it into a status. The value is loaded from PrefStore and saved back to it, so once a nonzero
 * value is stored, every later event returns early. A success code keeps the cost, and any other
 * code stores -1. When the stored value passes the threshold for the user's group, or equals -1,
 * the unit counts as done and a pass report is sent.
 */
package app.cleaner;

import android.util.Log;

import java.util.HashMap;

public class FirstCmpAd extends AdUnit implements ReportListener {

    public static long firstCmp;
    public static long thresholdNew = 2500;
    public static long thresholdOld = 1500;

    public FirstCmpAd() {
        // firstCmp is static, so building a new instance reloads it from storage for every user of
        // the class.
        firstCmp = PrefStore.getLong("first_cmp_function_ad", 0);
    }

    @Override
    public void onAdEvent(String firstDay, String adunitId, int adPlatype, String adUrit, int eventType, long costam, String errorMsg) {
        String appKey = AdSdkManager.getAppKey();
        // Only events whose unit id equals the SDK app key are counted.
        if (!appKey.equals(adunitId)) {
            return;
        }
        // Zero means nothing is recorded yet. Any other value, including -1, is final.
        if (firstCmp != 0) {
            return;
        }
        // -1 marks a first load that did not end with a success code
        firstCmp = !errorMsg.equalsIgnoreCase("20001") && !errorMsg.equalsIgnoreCase("20005") && !errorMsg.equalsIgnoreCase("200") ? -1 : costam;
        // Example: error code "20005" with cost 1800 stores 1800, while code "500" stores -1
        // whatever the cost.
        Log.d("reyun", "firstFunction ： " + firstCmp);
        PrefStore.putLong("first_cmp_function_ad", firstCmp);
        // Example: outside the groups, 1800 is above 1500, so the unit is done and the report is
        // sent. A value of 1200 is stored but not done, so no pass report is sent and, being
        // nonzero, it is never retried.
        if (isDone()) {
            reportFirstCmp(1);
        }
    }

    /**
     * totalGc is passed through unchanged into the "totalgc" field; onAdEvent always passes 1.
     */
    public void reportFirstCmp(int totalGc) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("name", "FirstCmp");
        dataMap.put("p_name", "acti_report");
        dataMap.put("pass", 1);
        dataMap.put("type", 0);
        dataMap.put("aid", AppInfo3.getAndroidId());
        dataMap.put("cmp", firstCmp);
        dataMap.put("totalgc", totalGc);
        EventReporter.report("item_key_action", dataMap);
    }

    @Override
    public boolean isDone() {
        // Users in any group get the higher 2500 threshold and others get 1500. A value of -1
        // counts as done in both cases.
        boolean inGroups = ActivateFilter.isInAnyGroup();
        long cmp = firstCmp;
        if (!inGroups) {
            return cmp > thresholdOld || cmp == -1L;
        }
        return cmp > thresholdNew || cmp == -1L;
    }

    /**
     * Returns 2 above the group's threshold, 1 for -1, -2 for -2, 0 when nothing is recorded, and
     * -1 for any other value, meaning a recorded value at or below the threshold. Example: 2000
     * gives -1 inside a group but 2 outside one.
     */
    public int getCmpLevel() {
        long cmp;
        boolean inGroups = ActivateFilter.isInAnyGroup();
        cmp = firstCmp;
        if (!inGroups) {
            if (cmp > thresholdOld) {
                return 2;
            } else if (cmp == -1) {
                return 1;
            } else if (cmp == -2L) {
                return -2;
            } else if (cmp == 0L) {
                return 0;
            } else {
                return -1;
            }
        } else if (cmp > thresholdNew) {
            return 2;
        } else if (cmp == -1L) {
            return 1;
        } else if (cmp == -2L) {
            return -2;
        } else if (cmp == 0L) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public boolean isEnabled(int adType) {
        return true;
    }

    @Override
    public String getName() {
        return "FirstCmp";
    }

    @Override
    public int getType() {
        // Type 2 would place this unit in stage two, but AdManager2 registers it with
        // showImmediately set, so it lives in stage one.
        return 2;
    }

    @Override
    public void onReport() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("name", "FirstCmp");
        dataMap.put("pass", 0);
        dataMap.put("type", 0);
        dataMap.put("aid", AppInfo3.getAndroidId());
        dataMap.put("cmp", firstCmp);
        EventReporter.report("item_key_action", dataMap);
    }
}
