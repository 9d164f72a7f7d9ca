/*
 * Base for a registry entry. It handles ad events and report requests, and tells the registry its
 * map type, its name, which event types it accepts and whether it is done.
 */
package app.cleaner;

public abstract class AdUnit implements AdEventListener, ReportListener {

    public abstract boolean isEnabled(int adType);

    public abstract boolean isDone();

    public abstract int getType();

    public abstract String getName();

}
