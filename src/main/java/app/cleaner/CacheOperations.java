/*
 * Contract for a cache layer whose get takes extra variadic arguments, whose put returns nothing,
 * and which can be cleared.
 */
package app.cleaner;

public interface CacheOperations {
    /**
     * 从缓存中获取
     */
    CacheApi.CacheEntry get(String key, Object... param);

    /**
     * 把结果保存至缓存
     */
    void put(String key, CacheApi.CacheEntry cr);

    /**
     * 清除缓存
     */
    void clear();
}
