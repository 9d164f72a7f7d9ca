package app.cleaner;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the cloud about a batch of apps: the body carries the apps' hashes and signer hashes, the
 * reply is a JSON list of CloudHttp answers handed to the callback. Any failure reaches
 * callback.onError.
 */
public class CloudParamsQueryTask implements Runnable {
    public final Context context;
    public final String url;
    public final List<String> hashList;
    public final Map<String, String> dynamicSignersMap;
    public final ScanCallback callback;

    public CloudParamsQueryTask(Context context, String url, List<String> hashList,
                                Map<String, String> dynamicSignersMap, ScanCallback callback) {
        this.context = context;
        this.url = url;
        this.hashList = hashList;
        this.dynamicSignersMap = dynamicSignersMap;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A missing client is reported as code -1 without trying the request.
        CloudClient client = CloudClient.create(context);
        if (client == null) {
            callback.onError(-1, "no client");
            return;
        }
        // Sent as {"hashes":[...],"signers":{...}}; Gson leaves out a key whose value is null, so
        // a null list or map drops that key from the body.
        Map<String, Object> body = new HashMap<>();
        body.put("hashes", hashList);
        body.put("signers", dynamicSignersMap);
        // On Android the default charset of getBytes() is UTF-8.
        CloudHttp.ResponseStream stream = client.send(url, new Gson().toJson(body).getBytes(), null);
        if (stream == null) {
            // With no recorded error the callback gets code -1 and a null message.
            CloudClient.ErrorInfo error = client.getLastError();
            callback.onError(error == null ? -1 : error.code, error == null ? null : error.message);
            return;
        }
        // Only parsing sits in the try block below; reading the body is outside it.
        String content = ResponseReader.readAll(stream);
        try {
            // Gson returns null for an empty body instead of throwing, hence the null check;
            // malformed JSON throws a RuntimeException and is reported as a bad reply.
            List<CloudHttp> answers = new Gson().fromJson(content, new TypeToken<List<CloudHttp>>() {
            }.getType());
            if (answers == null) {
                callback.onError(-1, "empty reply");
            } else {
                callback.onSuccess(answers);
            }
        } catch (RuntimeException e) {
            callback.onError(-1, "bad reply: " + e.getMessage());
        }
    }
}
