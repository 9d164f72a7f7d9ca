/*
 * Lookup from log level ordinals to case numbers, filled once when the class initializes.
 */
package app.cleaner;

public class LevelSwitchMap {
    // Maps each log level's ordinal to its case index for switch statements.
    public static final int[] LEVEL_SWITCH_MAP = new int[LogLevel.values().length];

    static {
        try {
            LEVEL_SWITCH_MAP[LogLevel.LevelDebug.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LEVEL_SWITCH_MAP[LogLevel.LevelInfo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LEVEL_SWITCH_MAP[LogLevel.LevelWarning.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LEVEL_SWITCH_MAP[LogLevel.LevelError.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LEVEL_SWITCH_MAP[LogLevel.LevelNone.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
