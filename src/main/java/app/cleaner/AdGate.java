/*
 * A single check that tells callers whether the implementer is currently blocked.
 */
package app.cleaner;

public interface AdGate {

    boolean isBlocked();

}
