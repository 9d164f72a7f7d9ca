package app.cleaner;

/**
 * Passive unit (type 0): every shown ad adds its CPM to the running revenue figures, which then
 * go to the real-time listener. It is never done.
 */
public class ArpuReporter extends AdUnit {
    public final AdRealTimeListener reporter;
    /**
     * One entry is reused for every update, so the listener receives the same object each time.
     */
    public final AdRealTimeListener.ArpuEntry entry = new AdRealTimeListener.ArpuEntry();

    public ArpuReporter(AdRealTimeListener reporter) {
        this.reporter = reporter;
    }

    /**
     * eventType is the AdType type code of the shown ad and costam its CPM.
     */
    @Override
    public void onAdEvent(String firstDay, String adunitId, int adPlatype, String adUrit, int eventType, long costam, String errorMsg) {
        entry.currentCmp = costam;
        // Counted before the average, so the divisor is at least 1.
        entry.cumulShowCount++;
        entry.cumulArpu += costam;
        // Cast before dividing to keep the fraction: CPMs of 3 and 4 give 3.5.
        entry.averageCmp = (double) entry.cumulArpu / entry.cumulShowCount;
        if (eventType == AdType.TYPE_REWARD.typeCode) {
            entry.rewardIpu++;
            entry.rewardArpu += costam;
        } else if (eventType == AdType.TYPE_INTERSTITIAL.typeCode || eventType == AdType.TYPE_FULLVIDEO.typeCode) {
            entry.intersitialIpu++;
            entry.intersitialArpu += costam;
        } else if (eventType == AdType.TYPE_NATIVE.typeCode) {
            entry.nativeIpu++;
            entry.nativeArpu += costam;
        }
        onReport();
    }

    @Override
    public void onReport() {
        if (reporter != null) {
            reporter.onArpuUpdated(entry);
        }
    }

    @Override
    public boolean isEnabled(int adType) {
        // Every ad type is taken, since every shown ad counts toward revenue.
        return true;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return "Arpu";
    }
}
