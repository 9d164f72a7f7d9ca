/*
 * Runs on the fill thread. It reads the AdFillData stored under "ad_fill" and hands it to the
 * registry's staged dispatch, keeping its responseCode so stage units see the real outcome.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class FillHandler extends Handler {

    public final AdThreads owner;

    public FillHandler(AdThreads adThreads, Looper handlerLooper) {
        super(handlerLooper);
        this.owner = adThreads;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AdThreads.AdFillData adFillData = (AdThreads.AdFillData) msg.getData().getSerializable("ad_fill");
        AdManager2.getRegistry().dispatch(adFillData.positionId, adFillData.unitId, adFillData.networkPlatformId, adFillData.networkRitId, adFillData.adType, adFillData.cpm, adFillData.responseCode);
    }
}
