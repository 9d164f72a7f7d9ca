package app.cleaner;

/**
 * 空实现
 */
public class AdPlaceholder {
}
