/*
 * Routes ad events to registered units, which are held in four static maps keyed by name: stage
 * one, active, stage two and passive. register puts each unit into one map. dispatch walks stage
 * one and then stage two and notifies the update listener. fillActiveAds walks the active map, and
 * dispatchPassive walks the passive map. The first three skip units that reject the event type or
 * report done, while passive units receive every event. Because the maps are static HashMaps,
 * every registry instance shares them, and nothing here synchronizes access to them.
 */
package app.cleaner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdRegistry {

    /**
     * The map is static, so all AdRegistry instances share it. It is keyed by getName, so
     * registering a second unit with the same name replaces the first.
     */
    public static final HashMap<String, AdUnit> stageOneAds = new HashMap<>();

    public static final HashMap<String, AdUnit> activeAds = new HashMap<>();

    public static final HashMap<String, AdUnit> stageTwoAds = new HashMap<>();

    public static final HashMap<String, AdUnit> passiveAds = new HashMap<>();

    public static HashMap<String, AdUnit> getActiveAds() {
        return activeAds;
    }

    public static HashMap<String, AdUnit> getStageTwoAds() {
        return stageTwoAds;
    }

    public static HashMap<String, AdUnit> getStageOneAds() {
        return stageOneAds;
    }

    /**
     * Only dispatch reads this field. When it is null, nobody is notified.
     */
    public AdsUpdateListener listener;

    public void setListener(AdsUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Calls each enabled, not-done active unit with a fixed "200" result code, because this path
     * carries no result code of its own. The listener is not notified afterwards.
     */
    public void fillActiveAds(String firstDay, String adunitId, int adPlatype, String adUrit, int eventType, long costam) {
        HashMap<String, AdUnit> map = getActiveAds();
        Iterator<Map.Entry<String, AdUnit>> iterator = map.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<String, AdUnit> entry = iterator.next();
            AdUnit adUnit = entry.getValue();
            if (!adUnit.isEnabled(eventType)) {
                continue;
            }
            // Done units stay registered but are skipped, so a unit retires itself just by
            // reporting done.
            if (adUnit.isDone()) {
                continue;
            }
            adUnit.onAdEvent(firstDay, adunitId, adPlatype, adUrit, eventType, costam, "200");
        }
    }

    /**
     * showImmediately overrides the type. For example, AdManager2 passes true for FirstCmpAd, so
     * it lands in stage one even though getType returns 2. Types other than 0, 1 or 2 are dropped
     * without any effect.
     */
    public void register(AdUnit adUnit, boolean showImmediately) {
        if (showImmediately) {
            stageOneAds.put(adUnit.getName(), adUnit);
        } else if (adUnit.getType() == 1) {
            activeAds.put(adUnit.getName(), adUnit);
        } else if (adUnit.getType() == 2) {
            stageTwoAds.put(adUnit.getName(), adUnit);
        } else if (adUnit.getType() == 0) {
            passiveAds.put(adUnit.getName(), adUnit);
        }
    }

    /**
     * For the same event, stage-one units are visited before stage-two units, and each unit gets
     * the real result code. The listener is notified after both loops, even if no unit accepted
     * the event.
     */
    public void dispatch(String firstDay, String adunitId, int adPlatype, String adUrit, int eventType, long costam, String errorMsg) {
        AdUnit adUnit;
        Iterator iterator = getStageOneAds().entrySet().iterator();
        Map.Entry entry;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            adUnit = (AdUnit) entry.getValue();
            if (!adUnit.isEnabled(eventType)) {
                continue;
            }

            if (adUnit.isDone()) {
                continue;
            }

            adUnit.onAdEvent(firstDay, adunitId, adPlatype, adUrit, eventType, costam, errorMsg);
        }

        iterator = getStageTwoAds().entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            adUnit = (AdUnit) entry.getValue();
            if (!adUnit.isEnabled(eventType)) {
                continue;
            }
            if (adUnit.isDone()) {
                continue;
            }
            adUnit.onAdEvent(firstDay, adunitId, adPlatype, adUrit, eventType, costam, errorMsg);
        }

        if (listener != null) {
            listener.onUpdated();
        }
    }

    /**
     * There is no isEnabled or isDone filter here and no listener call, so each passive unit sees
     * every event, with result code "200".
     */
    public void dispatchPassive(String firstDay, String adunitId, int adPlatype, String adUrit, int eventType, long costam) {
        AdUnit adUnit;
        Iterator iterator = passiveAds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            adUnit = (AdUnit) entry.getValue();
            adUnit.onAdEvent(firstDay, adunitId, adPlatype, adUrit, eventType, costam, "200");
        }

    }
}
