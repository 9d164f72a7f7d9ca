/*
 * Ad description built in two steps: a Builder takes title and content in its constructor,
 * optional image, icon and download settings through chained setters, then build() copies each
 * value into a new AdInfo through the Builder's static accessors. AdSdkManager.init hands the
 * result to the config handler.
 */
package app.cleaner;

/**
 * <p>描述：广告Bean</p>
 */
public class AdInfo {

    public String content;
    public String buttonText;
    public String iconUrl;  // 图标
    public String title;
    public boolean download;
    public String imageUrl;

    /**
     * Copies the field values instead of keeping the builder, so setter calls after build() leave
     * this object unchanged; buttonText has no setter, so it stays null unless the builder's
     * public field is written directly.
     */
    public AdInfo(Builder builder) {
        this.buttonText = Builder.getButtonText(builder);
        this.iconUrl = Builder.getIconUrl(builder);
        this.content = Builder.getContent(builder);
        this.title = Builder.getTitle(builder);
        this.download = Builder.getDownload(builder);
        this.imageUrl = Builder.getImageUrl(builder);
    }

    public static class Builder {
        public String title;
        public String content;
        public String buttonText;
        public String iconUrl;
        public boolean download;
        public String imageUrl;

        /**
         * Only title and content are set here; the other fields keep Java defaults (null, false)
         * until a setter runs.
         */
        public Builder(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public static String getButtonText(Builder builder) {
            return builder.buttonText;
        }

        public static String getIconUrl(Builder builder) {
            return builder.iconUrl;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getContent(Builder builder) {
            return builder.content;
        }

        public static boolean getDownload(Builder builder) {
            return builder.download;
        }

        public static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setDownload(boolean download) {
            this.download = download;
            return this;
        }

        public AdInfo build() {
            return new AdInfo(this);
        }

    }

}
