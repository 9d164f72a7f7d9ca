/*
 * Ad request parameters: callers configure a Builder through chained setters, build() wraps it,
 * and the ad classes read unit id, render type, source and timeout through AdRequest's getters.
 * The request keeps a reference to the builder, not a copy, so later builder changes show through
 * the getters.
 */
package app.cleaner;

import android.app.Activity;

/**
 * <p>描述：广告请求参数</p>
 */
public class AdRequest {
    /**
     * The same object as the Builder that made this request.
     */
    public Builder config;

    public AdRequest(Builder builder) {
        this.config = builder;
    }

    public AdRenderType getType() {
        return Builder.getType(config);
    }

    public String getAdUnitId() {
        return Builder.getAdUnitId(config);
    }

    public AdSource getSource() {
        return Builder.getSource(config);
    }

    /**
     * Narrows the long timeout to int: the default 10000 stays 10000, while values above
     * Integer.MAX_VALUE lose their high bits and can turn negative.
     */
    public int getTimeout() {
        return (int) Builder.getTimeout(config);
    }

    public static final class Builder {
        public boolean autoPlay = true;
        public AdRenderType type;// 广告类型:模版广告与传统广告方式
        public String adUnitId;
        public int adHeight;
        public int count = 1;
        public long timeout = 10000;//超时时间
        public int adWidth;
        public int height = 320;
        public int width = 640;
        public int retryCount = 30;
        public Orientation orientation;
        public Activity activity;
        /**
         * Stays null unless setSource is called, so getSource may return null.
         */
        public AdSource source;//广告渠道

        /**
         * Field initializers run before this body, so adWidth takes width's default: adWidth =
         * 640, adHeight = 0, with express rendering and vertical orientation unless changed later.
         */
        public Builder(String adUnitId, Activity activity) {
            this.type = AdRenderType.TYPE_EXPRESS_AD;
            this.adWidth = width;
            this.adHeight = 0;
            this.orientation = Orientation.VERTICAL;
            this.adUnitId = adUnitId;
            this.activity = activity;
        }

        public static String getAdUnitId(Builder builder) {
            return builder.adUnitId;
        }

        public static AdRenderType getType(Builder builder) {
            return builder.type;
        }

        public static long getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static AdSource getSource(Builder builder) {
            return builder.source;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setType(AdRenderType adRenderType) {
            this.type = adRenderType;
            return this;
        }

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSource(AdSource adSource) {
            this.source = adSource;
            return this;
        }

        /**
         * Sets only adWidth and adHeight; width and height keep 640 and 320.
         */
        public Builder setSize(int i, int i2) {
            this.adWidth = i;
            this.adHeight = i2;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }

    }
}
