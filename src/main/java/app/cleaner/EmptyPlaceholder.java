/*
 * Declares no fields or behaviour beyond a public no-argument constructor.
 */
package app.cleaner;

/**
 * 占位类
 */
public class EmptyPlaceholder {

    public EmptyPlaceholder() {
    }
}
