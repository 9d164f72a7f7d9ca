package app.cleaner;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The cloud lookup client: posts a request body to the lookup address (res/xml/url.xml) over
 * HTTP and hands back the reply's body stream.
 */
public class CloudClient {

    /**
     * These are negative so they never clash with the HTTP status codes that also go into
     * ErrorInfo.code.
     */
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
        // Only the application context is kept, so an activity passed in is not held on to.
        appContext = context.getApplicationContext();
    }

    public static CloudClient create(Context context) {
        // A null context gives a null client rather than an exception.
        return context == null ? null : new CloudClient(context.getApplicationContext());
    }

    /**
     * POSTs body to url with the given headers. Null with getLastError() set when there is no
     * network ("no network"), the server can't be reached ("no endpoint") or it answers with
     * an HTTP error (that status as the code).
     */
    public CloudHttp.ResponseStream send(String url, byte[] body, Map<String, String> headers) {
        // The network is checked before connecting, so having none reports its own code instead of
        // an IOException.
        if (!NetworkChecker.isNetworkConnected()) {
            lastError = new ErrorInfo(ERROR_NO_NETWORK, "no network");
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Up to 10 s to connect and 20 s for each read; a timeout is an IOException and is
            // reported as ERROR_NO_ENDPOINT.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Closing the stream ends the request body; a null body throws NullPointerException,
            // which is not caught here.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // Any status other than 200, other 2xx codes included, is an error and carries that
            // status as its code.
            if (status != HttpURLConnection.HTTP_OK) {
                lastError = new ErrorInfo(status, connection.getResponseMessage());
                // The connection is dropped here only on error; on success the caller reads and
                // closes the returned stream.
                connection.disconnect();
                return null;
            }
            // Cleared on success, so getLastError never reports a failure from an earlier call.
            lastError = null;
            return new CloudHttp.ResponseStream(connection.getInputStream());
        } catch (IOException e) {
            // The message holds the url and the exception text.
            lastError = new ErrorInfo(ERROR_NO_ENDPOINT, url + ": " + e);
            return null;
        }
    }

    public ErrorInfo getLastError() {
        return lastError;
    }
}
