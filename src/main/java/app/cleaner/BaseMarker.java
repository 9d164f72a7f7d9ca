/*
 * An empty class with no members; MarkerImpl extends it.
 */
package app.cleaner;

public class BaseMarker {
}
