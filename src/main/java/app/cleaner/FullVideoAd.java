/*
 * Full-screen video ad that asks NoFillAdNetwork for a fill: load first checks the global master
 * switch, then answers a repeat call while a request runs, and otherwise marks loading, refreshes
 * network readiness and sends the request, whose callback clears the flag and reports the failure
 * to tracker and listener.
 */
package app.cleaner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.cleaner.ads.NoFillAdNetwork;

/**
 * <p>描述：全屏视频广告</p>
 */
public class FullVideoAd extends BaseAd {
    public Activity activity;  //上下文对象
    public volatile boolean loading;   //是否已开始加载
    public Handler handler = new Handler(Looper.getMainLooper());   //主线程中的Handler
    public AdShowCallback listener;  //广告的回调接口
    public String adId = "-1";   //广告标识ID
    public int sortIndex = -1;   //广告的排序标识
    public String adSource = "none";   //平台名
    public AdLoadTracker tracker;  //广告的跟踪，包括上报各种事件


    public FullVideoAd(Activity activity, AdRequest config) {
        super(activity, config);
        this.activity = activity;  //活动设为传入的上下文对象
        // The tracker holds the ad unit id and full-video type code that load later sends to the
        // network.
        this.tracker = new AdLoadTracker(config.getAdUnitId(), AdType.TYPE_FULLVIDEO.typeCode, IdGenerator.generateId()); //初始化跟踪信息对象
    }

    @Override
    public void load() {
        //回调存在且总开关关闭
        if (AdSdkManager.getCallback() != null && !AdSdkManager.getCallback().isEnabled()) {
            // Reached only when a callback exists and isEnabled returns false; with no callback
            // the load proceeds.
            AdError ad = new AdError("-1011", "广告总开关设置关闭");
            //上报加载失败事件
            tracker.reportFail(ad.getCode(), ad.getMessage());
            //如果监听器为空
            if (listener == null) {
                //直接返回
                return;
            }
            //否则
            //回调加载出错
            listener.onError(ad);
            return;
        }
        //否则
        //广告已经开始加载了
        if (loading) {
            //如果监听器不为空，回调加载完成
            if (listener != null) {
                // loading is true here, so the listener gets onComplete(true) and no new request
                // starts.
                listener.onComplete(loading);
            }
            return;
        }
        //否则
        //设置开始加载的标记为true
        loading = true;
        // Lets a device that was offline when the config arrived become ready before this request.
        AdConfigInitializer.refresh();
        // The network answers on the main looper; a failed load may be started again.
        NoFillAdNetwork.loadAd(tracker.adUnitId, tracker.adType, (code, message) -> {
            loading = false;
            AdError error = new AdError(code, message);
            tracker.reportFail(error.getCode(), error.getMessage());
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void setListener(AdShowCallback listener) {
        this.listener = listener;
    }

}
