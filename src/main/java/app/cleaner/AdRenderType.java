package app.cleaner;

/**
 * <p>描述：广告模式</p>
 */
public enum AdRenderType {
    /**
     * Template-rendered ad, the default type in AdRequest.Builder.
     */
    TYPE_EXPRESS_AD, // 模版广告
    TYPE_NATIVE_AD   // 原生广告
}
