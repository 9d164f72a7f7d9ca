/*
 * Defines a key-value cache of scan results together with the record stored under each key. The
 * filters read CacheEntry fields to decide whether a cached result can be reused, and
 * ScanResultBuilder turns the surviving entries into report items. Several numeric fields start at
 * negative sentinel values, so the code can tell when a result was never filled in.
 */
package app.cleaner;

public interface CacheApi {

    /**
     * 从缓存中读取
     */
    CacheApi.CacheEntry get(String key);

    /**
     * 保存到缓存
     */
    Object put(String key, CacheApi.CacheEntry value);

    /**
     * Plain mutable record with public fields and no validation; ttl and cloudCacheTime must hold
     * decimal long strings because FreshTimeFilter parses and adds them.
     */
    public class CacheEntry {
        /**
         * 包名
         */
        public String packageName;

        /**
         * 缓存key
         */
        public String cacheKey;

        /**
         * app名称
         */
        public String appName;

        /**
         * 扫描的version（旧版本）
         */
        public String appVersion;

        /**
         * 扫描的状态
         */
        public int scanState;

        /**
         * 生命周期
         */
        public String ttl;

        /**
         * 病毒名称
         */
        public String virusName;

        /**
         * 病毒描述
         */
        public String virusDescription;

        /**
         * 扫描来源
         */
        public int from;

        /**
         * 恶意应用类型枚举
         */
        public int typeInt = -10000;

        /**
         * 恶意应用类型
         */
        public String type;

        /**
         * 风险等级
         */
        public int riskLevel = -10001;

        /**
         * Starts at -1; CloudResultFilter treats -1 or 2 as an unusable cached result.
         */
        public int tclCloudResult = -1;

        public String suggest;

        /**
         * When non-empty, ScanResultBuilder copies it into the report summary instead of looking
         * up virus details.
         */
        public String tclHash;

        /**
         * 描述
         */
        public String descriptionIds;

        /**
         * 扫描的version（新版本）
         */
        public int versionCode;

        /**
         * AV引擎云扫描结果
         */
        public int avEngineCloudResult = -1;

        /**
         * 云端缓存时间
         */
        public String cloudCacheTime = "86400000";

        /**
         * APK path; ScanResultBuilder fills it from PackageManager when empty and reports that
         * file's length.
         */
        public String publicSourceDir;

        /**
         * Some labels differ from the field names, such as applicationVersion for appVersion and
         * risk_level for riskLevel.
         */
        @Override
        public String toString() {
            return "CacheEntry{" +
                    "packageName='" + packageName + '\'' +
                    ", cacheKey='" + cacheKey + '\'' +
                    ", appName='" + appName + '\'' +
                    ", applicationVersion='" + appVersion + '\'' +
                    ", scanState=" + scanState +
                    ", ttl='" + ttl + '\'' +
                    ", virusName='" + virusName + '\'' +
                    ", virusDescription='" + virusDescription + '\'' +
                    ", from=" + from +
                    ", typeInt=" + typeInt +
                    ", type='" + type + '\'' +
                    ", risk_level=" + riskLevel +
                    ", tclHash='" + tclHash + '\'' +
                    ", suggest='" + suggest + '\'' +
                    ", description_ids='" + descriptionIds + '\'' +
                    ", versionCode=" + versionCode +
                    ", tcl_cloud_result=" + tclCloudResult +
                    ", avengine_cloud_result=" + avEngineCloudResult +
                    ", cloud_cache_time='" + cloudCacheTime + '\'' +
                    ", publicSourceDir='" + publicSourceDir + '\'' +
                    '}';
        }
    }
}
