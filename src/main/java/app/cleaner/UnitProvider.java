/*
 * Returns the constant 1 from a static method for callers.
 */
package app.cleaner;

public class UnitProvider {
    public static int getOne() {
        return 1;
    }
}
