/*
 * Global static settings for connection trust: the list of permitted host names read by
 * TrustedHostnameVerifier, a trust mode with a fallback, and an enabled flag. They start as an
 * empty list, HTTPS, NONE and false.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.List;

public class TrustConfig {
    public static enum TrustMode {
        HTTPS, PLAIN, CUSTOM, NONE
    }

    public static List<String> trustedHosts;
    public static TrustMode mode;
    public static TrustMode fallbackMode;
    public static boolean enabled;

    static {
        trustedHosts = new ArrayList<>();
        mode = TrustMode.HTTPS;
        fallbackMode = TrustMode.NONE;
        enabled = false;
    }
}
