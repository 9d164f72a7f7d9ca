/*
 * Loads and shows one ad for a unit id. load checks, in order, that the unit config exists, that
 * it is enabled, that the wrapper config is set and that AdAvailability allows the position. It
 * reports the first failure to the listener and stops there. Only when all checks pass does it
 * build an AdRequest and hand it to a new AdController, which gets an AdLoadDelegate for its
 * errors.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class AdLoaderImpl implements AdRequester {

    public WrapperUnitAd adConfig;

    public AdLoaderImpl(WrapperUnitAd adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void load(String unitId, Activity activity, final AdWrapperListener listener) {
        // The three-argument form defaults isRequest to false.
        load(unitId, activity, listener, false);
    }

    @Override
    public void load(String unitId, Activity activity, AdWrapperListener listener, boolean isRequest) {
        AdConfig config = AdManager.getPlatform(unitId).getUnit(unitId);
        if (config == null) { //广告位空对象
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.msg));
            }
            return;
        }
        if (!config.enabled) {  //广告位不可用
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.msg));
            }
            return;
        }
        if (adConfig == null) {   //组合合空对象
            if (listener != null) {
                listener.onAdError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code, AdErrorCode.AD_WRAPPER_UNIT_NULL.msg));
            }
            return;
        }
        String thirdId = AdManager.getPlatform(unitId).getThirdUnitId(config.unitId);
        if (!TextUtils.isEmpty(thirdId)) {
            // Writes into the shared adConfig, so the third-party id is kept for later loads
            // through this instance and is the id the availability check below uses.
            adConfig.adPositionId = thirdId;
        }


        if (!AdAvailability.getInstance().isAvailable(adConfig.adPositionId)) {
            if (listener != null) {
                listener.onAdError(AdAvailability.getInstance().getError(adConfig.adPositionId));
            }
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder(adConfig.thirdUnitId, activity);
        builder.setSource(new AdSource(AdPlatform.PANGO, AppIdProvider.getAppId(), "", NativeAdRegistry.nativeUnitId));
        builder.setTimeout(7L);
        AdRequest request = builder.build();
        final AdController loader = new AdController(activity, request);
        loader.setAdData(new AdLoadDelegate(this, loader, listener, isRequest));
        loader.show();

    }


}
