/*
 * Runs on the ARPU thread. It reads the AdFillData stored under "ad_arpu" in the message bundle
 * and hands it to the registry's passive dispatch.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ArpuHandler extends Handler {

    public final AdThreads owner;

    public ArpuHandler(AdThreads adThreads, Looper handlerLooper) {
        super(handlerLooper);
        this.owner = adThreads;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AdThreads.AdFillData adFillData = (AdThreads.AdFillData) msg.getData().getSerializable("ad_arpu");
        // responseCode is not forwarded here, because the passive path always uses "200".
        AdManager2.getRegistry().dispatchPassive(adFillData.positionId, adFillData.unitId, adFillData.networkPlatformId, adFillData.networkRitId, adFillData.adType, adFillData.cpm);
    }
}
