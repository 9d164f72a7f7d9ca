/*
 * Restricts HTTPS hostname verification to the hosts in TrustConfig.trustedHosts. When that list
 * is empty, it simply delegates to the platform's default verifier.
 */
package app.cleaner;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustedHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (TrustConfig.trustedHosts.size() <= 0)
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

        // Matching is exact and case-insensitive, so each subdomain needs its own entry. A listed
        // host must still pass the default verifier. An unlisted host is logged and refused.
        for (String host : TrustConfig.trustedHosts) {
            if (host != null && host.equalsIgnoreCase(hostname)) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }
        Log.w("LocalHostnameVerifier", "distrust:" + hostname);
        return false;
    }
}
