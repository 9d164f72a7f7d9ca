package app.cleaner;

/**
 * 广告加载监听器
 */
public interface AdListener {
}
