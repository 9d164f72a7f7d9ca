/*
 * Notified by the registry after each dispatch pass over stage one and stage two.
 */
package app.cleaner;

public interface AdsUpdateListener {

    void onUpdated();

}
