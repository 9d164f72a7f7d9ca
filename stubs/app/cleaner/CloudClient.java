// Stand-in for the cloud lookup client: no cloud server or address exists, so every request fails with "no network" or "no endpoint"; it never answers a verdict.
package app.cleaner;

import android.content.Context;

import java.util.Map;

public class CloudClient {

    public static final int ERROR_NO_NETWORK = -1;
    public static final int ERROR_NO_ENDPOINT = -2;

    public static class ErrorInfo {
        public final int code;
        public final String message;

        public ErrorInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Told when the client setup is done.
     */
    public interface InitListener {
    }

    public static Context appContext;

    public final Context context;
    public ErrorInfo lastError;

    public CloudClient(Context context) {
        this.context = context;
    }

    public static void init(Context context, InitListener listener) {
        appContext = context.getApplicationContext();
    }

    public static CloudClient create(Context context) {
        return context == null ? null : new CloudClient(context.getApplicationContext());
    }

    /**
     * Null with getLastError() set: without a network the request fails as "no network",
     * otherwise as "no endpoint" (the build has no cloud address).
     */
    public CloudHttp.ResponseStream send(String url, byte[] body, Map<String, String> headers) {
        if (!NetworkChecker.isNetworkConnected()) {
            lastError = new ErrorInfo(ERROR_NO_NETWORK, "no network");
        } else {
            lastError = new ErrorInfo(ERROR_NO_ENDPOINT, "no cloud endpoint for " + url);
        }
        return null;
    }

    public ErrorInfo getLastError() {
        return lastError;
    }
}
