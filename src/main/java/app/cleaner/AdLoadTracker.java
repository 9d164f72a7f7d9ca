/*
 * Tracks one ad load, identified by ad unit id, type and token, and reports its analytics events.
 * reportLoad records the start time and must run first for failure reports to carry a real
 * duration.
 */
package app.cleaner;

import android.os.SystemClock;

public class AdLoadTracker {
    public long failTime;
    public long loadStartTime;
    public String adUnitId;
    public int adType;
    public String token;

    public AdLoadTracker(String adUnitId, int adType, String token) {
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.token = token;
    }

    /**
     * Returns -1 when either timestamp is unset, otherwise milliseconds; for example, a start of
     * 5000 and an end of 5300 give 300.
     */
    public final long elapsedSince(long endTime) {
        if (loadStartTime == 0 || endTime == 0) {
            return -1;
        }
        return endTime - loadStartTime;
    }

    public void reportLoad() {
        this.loadStartTime = SystemClock.elapsedRealtime();
        EventReporter.report(new AdTypeEvent("vib_load").setAdTypeInfo(this.token, this.adUnitId, this.adType));
    }

    public void reportEvent(String eventName) {
        EventReporter.report(new AdTypeEvent(eventName).setAdTypeInfo(this.token, this.adUnitId, this.adType));
    }

    public void reportFail(String resultCode, String resultMsg) {
        this.failTime = SystemClock.elapsedRealtime();
        // failTime was just set, so the reported fill time runs from reportLoad to this failure,
        // or is -1 if reportLoad never ran.
        EventReporter.report(new FillEvent("vib_result_fail").setFillInfo(this.token, this.adUnitId, elapsedSince(this.failTime), this.adType, resultCode, resultMsg));
        // Result codes -1000 and -1011 produce no ROI report
        if ("-1000".equals(resultCode) || "-1011".equals(resultCode)) {
            return;
        }
        RoiFirstEvent event = new RoiFirstEvent("vib_result_roi_first");
        // The ROI event goes out only while this unit's first-layer flag is unset, which limits it
        // to the two unit ids RoiFirstEvent recognises.
        if (!event.isFirstLayerEnabled(this.adUnitId)) {
            EventReporter.report(event.reportRoiFirst(this.token, this.adUnitId, elapsedSince(this.failTime), this.adType, resultCode, resultMsg, "no_fill", 0L, "none"));
        }
    }
}
