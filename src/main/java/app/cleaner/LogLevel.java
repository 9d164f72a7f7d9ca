/*
 * Log severities in order: debug, info, warning, error, then none.
 */
package app.cleaner;

public enum LogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
