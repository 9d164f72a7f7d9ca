package app.cleaner;

/**
 * <p>描述：广告加载回调</p>
 */
public interface AdLoadResultCallback {
    /**
     * 广告加载完成回调
     */
    void onComplete(boolean isAdAvailable);

    /**
     * 广告加载错误回调
     * @param error 错误信息
     */
    void onError(AdError error);


}
