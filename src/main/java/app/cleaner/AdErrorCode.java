package app.cleaner;

/**
 * Errors the ad layer reports itself, before any network is asked. desc, msg and message are the
 * same text under the names the loaders read.
 */
public enum AdErrorCode {
    /**
     * POSISTION is part of the constant names; callers use it as written.
     */
    AD_POSISTION_NULL("-2001", "广告位信息为空"),
    AD_POSISTION_ENABLE_CLOSE("-2002", "广告位云控开关已关闭"),
    AD_WRAPPER_UNIT_NULL("-2003", "wrapperUnitAd 不能为空"),
    AD_CACHE_AVAILABLE("-2004", "缓存可用，不用重新请求广告");

    public final String code;
    public final String desc;
    public final String msg;
    public final String message;

    AdErrorCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
        // msg and message always hold the same text as desc.
        this.msg = desc;
        this.message = desc;
    }
}
