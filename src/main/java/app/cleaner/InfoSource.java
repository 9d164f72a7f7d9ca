package app.cleaner;

/**
 * 信息数据源接口
 */
public interface InfoSource {
}
