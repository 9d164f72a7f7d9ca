/*
 * Empty interface that declares no methods.
 */
package app.cleaner;

public interface ItemMarker {
}
