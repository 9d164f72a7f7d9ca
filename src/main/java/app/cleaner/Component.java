package app.cleaner;

/**
 * 组件抽象，单例模式
 */
public interface Component {
}
