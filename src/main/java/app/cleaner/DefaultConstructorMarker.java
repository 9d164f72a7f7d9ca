/*
 * An empty final class used as a marker parameter type; IntRange.Companion's second constructor
 * takes it and is called with null.
 */
package app.cleaner;

public final class DefaultConstructorMarker {
}
