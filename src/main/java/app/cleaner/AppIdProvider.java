/*
 * Supplies the application id as a fixed string literal.
 */
package app.cleaner;

public class AppIdProvider {
    public static String getAppId() {
        return "YOUR_APP_ID";
    }
}
