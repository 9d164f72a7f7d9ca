/*
 * Process-wide entry point that starts cloud scans on worker threads. init must run first, because
 * both scan methods read mContext to find the endpoint. Each scan looks up the URL whose key
 * equals packageName in the url XML resource of this app's own package. If no URL is found, the
 * call returns without invoking the callback.
 */
package app.cleaner;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanManager {

    /**
     * Created eagerly at class load; getInstance never returns null.
     */
    public static ScanManager instance = new ScanManager();
    public Context mContext;
    public ExecutorService executorService;

    public ScanManager() {
        // Four worker threads serve scanWithParams; scanAsync uses ScanManager3's executor
        // instead.
        executorService = Executors.newFixedThreadPool(4);
    }

    public static ScanManager getInstance() {
        return instance;
    }

    public void init(Context context, CloudClient.InitListener listener) {
        mContext = context;
        // Stores the context, then initialises CloudClient, which reports through listener.
        CloudClient.init(context, listener);
    }

    /**
     * 异步扫描
     */
    public void scanWithParams(String packageName, List<String> hashList,
                               Map<String, String> dynamicSignersMap,
                               ScanCallback scanCallback) {
        // The second argument names the package whose resources are read; packageName is the
        // lookup key.
        UrlData urlData = UrlConfigLoader.findUrl(mContext.getApplicationContext(),
                mContext.getPackageName(),
                packageName);
        if (urlData == null || urlData.getUrl() == null) return;
        Logger2.debug("invoked and url %s", urlData);
        executorService.execute(new CloudParamsQueryTask(mContext.getApplicationContext(),
                urlData.getUrl(), hashList, dynamicSignersMap, scanCallback));
    }

    /**
     * 异步扫描
     */
    public void scanAsync(String packageName, String payload, ScanCallback scanCallback) {

        UrlData urlData = UrlConfigLoader.findUrl(mContext.getApplicationContext(),
                mContext.getPackageName(),
                packageName);
        if (urlData == null || urlData.getUrl() == null) return;
        Logger2.debug("invoked and url %s", urlData);
        // Unlike scanWithParams, passes mContext itself rather than the application context.
        ScanManager3.getInstance().getExecutor().execute(new CloudQueryTask(mContext,
                urlData.getUrl(), payload, scanCallback));
    }
}
