/*
 * Pluggable logging sink that also picks an error strategy for a given string key.
 */
package app.cleaner;

public interface LogDelegate {
    void log(LogLevel logLevel, String str, int i, String str2, String str3);

    ErrorStrategy resolvePolicy(String str);

    ErrorStrategy resolveRecoveryPolicy(String str);
}
