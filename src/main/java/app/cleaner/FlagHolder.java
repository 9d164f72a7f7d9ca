/*
 * Holds one global mutable boolean, false at class load.
 */
package app.cleaner;

public class FlagHolder {
	public static boolean flag = false;
}
