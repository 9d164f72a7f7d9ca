/*
 * An empty class that RangesKt extends.
 */
package app.cleaner;

public class RangesBase {
}
