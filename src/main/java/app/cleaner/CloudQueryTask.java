/*
 * Runnable that posts a payload to a cloud URL and reports the outcome through a ScanCallback,
 * with either the response text or an error code and message.
 */
package app.cleaner;

import android.content.Context;

public class CloudQueryTask implements Runnable {
    public ScanCallback callback;
    public String url;
    public String payload;
    public Context context;

    public CloudQueryTask(Context context, String url, String payload, ScanCallback scanCallback) {
        this.context = context;
        this.url = url;
        this.payload = payload;
        this.callback = scanCallback;
    }

    @Override
    public void run() {
        CloudClient client = CloudClient.create(context);
        // If no client can be created, the task ends without calling either callback method.
        if (client == null) return;
        // payload is encoded with the platform default charset; a null stream signals failure.
        CloudHttp.ResponseStream stream = client.send(url, payload.getBytes(), null);
        if (stream == null) {
            CloudClient.ErrorInfo errorInfo = client.getLastError();
            // Uses code -1 and a null message when the client records no error details.
            this.callback.onError(errorInfo == null ? -1 : errorInfo.code, errorInfo == null ? null : errorInfo.message);
        } else {
            // readAll returns null if reading throws, so onSuccess can receive null.
            String content = ResponseReader.readAll(stream);
            this.callback.onSuccess(content);
        }
    }
}
