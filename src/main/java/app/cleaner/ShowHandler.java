/*
 * Runs on the second fill thread. It reads the AdFillData stored under "ad_show" and hands it to
 * the registry's active-unit pass, which drops responseCode in favor of "200".
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ShowHandler extends Handler {

    public final AdThreads owner;

    public ShowHandler(AdThreads adThreads, Looper handlerLooper) {
        super(handlerLooper);
        this.owner = adThreads;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AdThreads.AdFillData adFillData = (AdThreads.AdFillData) msg.getData().getSerializable("ad_show");
        AdManager2.getRegistry().fillActiveAds(adFillData.positionId, adFillData.unitId, adFillData.networkPlatformId, adFillData.networkRitId, adFillData.adType, adFillData.cpm);
    }
}
