/*
 * An empty interface with no methods.
 */
package app.cleaner;

public interface Marker {
}
