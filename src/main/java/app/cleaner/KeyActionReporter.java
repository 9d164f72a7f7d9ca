/*
 * On each ARPU update, decides whether this user has reached a key action and, if so, records it
 * and sends a report. It acts only when the user is in a group, the activation report is done, the
 * flag is unset and the update comes within 25 hours of the agreement time. Each group has its own
 * thresholds on show count, average cost, cumulative ARPU, skip figures or reward count. The flag
 * is checked once per call, so a user in several groups can trigger a report for each matching
 * rule in the same update. The flag is stored in PrefStore, so it survives restarts.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;

public class KeyActionReporter implements AdRealTimeListener {

    /**
     * The field is volatile and static, so other threads see writes to it. Every constructor
     * reloads it from PrefStore, replacing whatever value an earlier instance left.
     */
    public static volatile boolean keyActionDone;
    public ActivateManager adState;

    public KeyActionReporter(ActivateManager state) {
        this.adState = state;
        keyActionDone = PrefStore.getBoolean("key_act_flag", false);
    }

    @Override
    public void onArpuUpdated(ArpuEntry data) {
        if (ActivateFilter.isInAnyGroup()) {
            SdkContext.getDeviceIdentifier();
            boolean reportDone = adState.isReportDone();
            if (reportDone && !keyActionDone) {
                long agreeTime = ActivateTimeStore.getAgreeTime();
                // Example: agreeing 10 hours earlier gives 36,000,000 ms, or 600 minutes, which is
                // inside the 90,000,000 ms window.
                long arrivalDelta = System.currentTimeMillis() - agreeTime;
                long arrivalMinutes = arrivalDelta / 60000;
                // Only within 25 hours after the agreement time
                if (arrivalDelta <= 90000000) {
                    if (ActivateFilter.isInGroupA()) {
                        // Group A matches on at least 35 shows with an average cost of 43 or more,
                        // or on cumulative ARPU of at least 170000 with a current cost of 15 or
                        // more. The else means the ipu rule wins when both hold.
                        if (data.cumulShowCount >= 35 && data.averageCmp >= 43.0) {
                            reportKeyAction(data, "event_1", arrivalMinutes, reportDone, "ipu");
                        } else if (data.cumulArpu >= 170000 && data.currentCmp >= 15.0) {
                            reportKeyAction(data, "event_1", arrivalMinutes, reportDone, "arpu");
                        }
                    }
                    if (ActivateFilter.isInGroupB()) {
                        // Group B matches on a skip rate of at least 50 with 35 skips, or on the
                        // looser rate of 45 when skips reach 38.
                        if ((data.skipRate >= 50 && data.cumulSkipCount >= 35) || (data.skipRate >= 45 && data.cumulSkipCount >= 38)) {
                            reportKeyAction(data, "event_2", arrivalMinutes, reportDone, "event_2");
                        }
                    }
                    if (ActivateFilter.isInGroupC()) {
                        // Group C needs at least 8 reward shows together with cumulative ARPU of
                        // at least 150000.
                        if (data.rewardIpu >= 8 && data.cumulArpu >= 150000) {
                            reportKeyAction(data, "event_3", arrivalMinutes, reportDone, "reward");
                        }
                    }
                    if (ActivateFilter.isInGroupD()) {
                        // Group D uses the ARPU rule with a lower bar than group A: 140000 instead
                        // of 170000.
                        if (data.cumulArpu >= 140000 && data.currentCmp >= 15.0) {
                            reportKeyAction(data, "event_4", arrivalMinutes, reportDone, "event_4");
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the user has agreed and the black code is nonnegative. It sets and
     * persists the flag before sending, so later updates stop reporting. arrivalDelta receives
     * minutes, not milliseconds.
     */
    public final void reportKeyAction(ArpuEntry data, String eventKey, long arrivalDelta, boolean reportDone, String segment) {
        if (SdkContext.isUserAgreed()) {
            if (adState.fetchBlackCode() >= 0) {
                // The map is built before the flag is set, so its is_key_action_activate value is
                // the flag as it was before this report.
                buildActivationParams(data, eventKey, arrivalDelta, reportDone, segment);
                keyActionDone = true;
                PrefStore.putBoolean("key_act_flag", keyActionDone);
                Log.d("reyun", "Key: " + eventKey);
                sendKeyActionReport(data, eventKey, arrivalDelta, reportDone, segment);
            }
        }
    }

    /**
     * Here is_activate is sent as 1 or 0, and arrive_time is sent in minutes.
     */
    public void sendKeyActionReport(ArpuEntry data, String eventKey, long arrivalDelta, boolean reportDone, String segment) {
        HashMap<String, Object> reportParams = new HashMap<>();
        reportParams.put("name", "keyActionReport");
        reportParams.put("aid", AppInfo3.getAndroidId());
        reportParams.put("arpu", data.cumulArpu);
        reportParams.put("ipu", data.cumulShowCount);
        reportParams.put("average_cpm", data.averageCmp);
        reportParams.put("former", segment);
        reportParams.put("is_activate", reportDone ? 1 : 0);
        reportParams.put("arrive_time", arrivalDelta);
        reportParams.put("event_name", eventKey);
        EventReporter.report("key_action_report", reportParams);
    }

    @SuppressLint("MissingPermission")
    public final HashMap<String, Object> buildActivationParams(ArpuEntry data, String eventKey, long arrivalDelta, boolean reportDone, String segment) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("activation_time", ActivateTimeStore.getActivateTime());
        requestMap.put("install_time", SdkContext.getLaunchTime());
        requestMap.put("androidid", AppInfo3.getAndroidId());
        requestMap.put("oaid", OaidProvider.getOaid());
        requestMap.put("imei", DeviceIdUtils.getDeviceId());
        requestMap.put("app_id", ActivationInfo.instance.getDeviceInfoId());
        requestMap.put("app_version_code", ActivationInfo.instance.getSimCount());
        requestMap.put("package_name", ActivationInfo.instance.getDeviceId());
        requestMap.put("channel_id", ActivationInfo.instance.getUserId());
        requestMap.put("arpu", data.cumulArpu);
        requestMap.put("ipu", data.cumulShowCount);
        requestMap.put("average_cpm", data.averageCmp);
        requestMap.put("r_arpu", data.rewardArpu);
        requestMap.put("r_ipu", data.rewardIpu);
        requestMap.put("i_arpu", data.intersitialArpu);
        requestMap.put("i_ipu", data.intersitialIpu);
        requestMap.put("n_arpu", data.nativeArpu);
        requestMap.put("n_ipu", data.nativeIpu);
        requestMap.put("former", segment);
        requestMap.put("is_activate", reportDone);
        requestMap.put("is_key_action_activate", keyActionDone);
        requestMap.put("arrive_time", arrivalDelta);
        requestMap.put("event_name", eventKey);
        return requestMap;
    }

}
