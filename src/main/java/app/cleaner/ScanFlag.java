/*
 * Mutable holder for a single boolean flag, false until set.
 */
package app.cleaner;

/**
 * 标志位封装类。
 */

public class ScanFlag {
    public boolean enabled;
}
