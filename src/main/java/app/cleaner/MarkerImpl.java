/*
 * An empty subclass of BaseMarker that adds nothing.
 */
package app.cleaner;

public class MarkerImpl extends BaseMarker {
}
