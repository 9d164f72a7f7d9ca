package app.cleaner;

/**
 * Ad networks an AdSource can belong to.
 */
public enum AdPlatform {

    PANGO, // 穿山甲
    GDT,   // 广点通
    BAIDU, // 百度
    KS;    // 快手

}
