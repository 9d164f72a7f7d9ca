/*
 * Creates and starts three handler threads and binds one handler to each looper. The fill thread
 * feeds FillHandler, the second thread feeds ShowHandler, and the ARPU thread feeds ArpuHandler.
 * AdFillData is the serializable payload those handlers read from the message bundle. The threads
 * start in the constructor, so building an instance spawns them immediately.
 */
package app.cleaner;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Serializable;

public class AdThreads {

    public HandlerThread fillThread;
    public HandlerThread secondFillThread;
    public HandlerThread arpuThread;
    public Handler fillHandler;
    public Handler showHandler;
    public Handler arpuHandler;

    public AdThreads() {
        this.fillThread = new HandlerThread("ad_fill");
        // This thread reuses the name "ad_fill". Only the name repeats; it is a separate thread
        // with its own looper.
        this.secondFillThread = new HandlerThread("ad_fill");
        this.arpuThread = new HandlerThread("ad_arpu");
        // Each thread is started before getLooper is called, because getLooper waits for a started
        // thread to prepare its looper.
        fillThread.start();
        secondFillThread.start();
        arpuThread.start();
        this.fillHandler = new FillHandler(this, fillThread.getLooper());
        this.showHandler = new ShowHandler(this, secondFillThread.getLooper());
        this.arpuHandler = new ArpuHandler(this, arpuThread.getLooper());
    }

    /**
     * Carries one ad event between threads. Its fields map one to one onto the registry
     * parameters, with positionId passed in the firstDay slot and cpm as the cost.
     */
    protected class AdFillData implements Serializable {
        public String positionId;
        public String unitId;
        public int networkPlatformId;
        public String networkRitId;
        public int adType;
        public long cpm;
        public String responseCode;

        @Override
        public String toString() {
            return "TempDate{" +
                    "adPositionId='" + positionId + '\'' +
                    ", adUnitId='" + unitId + '\'' +
                    ", adNetworkPlatformId=" + networkPlatformId +
                    ", adNetworkRitId='" + networkRitId + '\'' +
                    ", adType=" + adType +
                    ", adCpm=" + cpm +
                    ", responseCode='" + responseCode + '\'' +
                    '}';
        }
    }
}
