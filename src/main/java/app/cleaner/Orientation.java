/*
 * Lists the two layout directions, vertical and horizontal.
 */
package app.cleaner;

public enum Orientation {
    VERTICAL,
    HORIZONTAL,
}
