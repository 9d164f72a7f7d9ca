/*
 * Result record for one file: its md5, size, path and name; ReportPayload carries one.
 */
package app.cleaner;

public class ScanResult {
    public String md5;
    public int size;
    public String path;
    public String name;
}
