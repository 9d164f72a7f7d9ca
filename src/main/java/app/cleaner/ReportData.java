/*
 * Report record with a token, a version string, a count and a hash.
 */
package app.cleaner;

public class ReportData {
    public String token;
    public String version;
    public int count;
    public String hash;
}
