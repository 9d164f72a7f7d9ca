/*
 * Holds one public static long, shared across the process and zero until assigned.
 */
package app.cleaner;

public class TimeStore {

    public static long value;

}
