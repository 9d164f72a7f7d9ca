/*
 * Callback that receives a snapshot of accumulated ad revenue figures, with ArpuEntry as the value
 * holder passed to it.
 */
package app.cleaner;

public interface AdRealTimeListener {

    void onArpuUpdated(ArpuEntry data);

    /**
     * A plain holder of running totals. Every field starts at zero and is public, so producers
     * fill it in place.
     */
    class ArpuEntry {

        public long currentCmp = 0L;
        public int cumulShowCount = 0;
        public int cumulSkipCount = 0;
        public long cumulArpu = 0L;
        public long cumulSpan = 0L;
        public double averageCmp = 0.0D;
        public double skipRate = 0.0D;
        public int rewardIpu = 0;
        public long rewardArpu = 0L;
        public int intersitialIpu = 0;
        public long intersitialArpu = 0L;
        public int nativeIpu = 0;
        public long nativeArpu = 0L;

        public ArpuEntry() {
        }

        @Override
        public String toString() {
            // The output leaves out cumulSkipCount, cumulSpan and skipRate, so those never appear
            // when an entry is logged.
            return "RealTimeArpuEntry{" +
                    "currentCMP=" + currentCmp +
                    ", cumulShowCount=" + cumulShowCount +
                    ", cumulARPU=" + cumulArpu +
                    ", averageCMP=" + averageCmp +
                    ", rewardIpu=" + rewardIpu +
                    ", rewardArpu=" + rewardArpu +
                    ", intersitialIpu=" + intersitialIpu +
                    ", intersitialArpu=" + intersitialArpu +
                    ", nativeIpu=" + nativeIpu +
                    ", nativeArpu=" + nativeArpu +
                    '}';
        }
    }

}
