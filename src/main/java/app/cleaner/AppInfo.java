/*
 * Report model holding one app's package name, carried in ReportPayload.
 */
package app.cleaner;

public class AppInfo {
    public String packageName;
}
