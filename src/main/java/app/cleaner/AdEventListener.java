/*
 * Callback that receives one ad event with its identifiers, event type, cost value and result
 * code.
 */
package app.cleaner;

public interface AdEventListener {

    void onAdEvent(String firstDay, String adunitId, int adPlatype, String adUrit, int eventType, long costam, String errorMsg);

}
