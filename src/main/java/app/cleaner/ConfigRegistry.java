/*
 * Keeps one global active AppConfig and a shared list of BaseConfig listeners, both in statics.
 */
package app.cleaner;

import java.util.ArrayList;

/**
 * 配置注册表
 * <p>
 * 管理当前激活的配置提供者，
 * 以及所有已注册的配置监听器集合。
 */
public class ConfigRegistry {

    // 当前生效的配置
    public static AppConfig activeConfig;

    // 所有注册的配置监听器
    public static ArrayList<BaseConfig> listeners = new ArrayList<>();

    public static void setActiveConfig(AppConfig config) {
        activeConfig = config;
    }

    public static ArrayList<BaseConfig> getListeners() {
        return listeners;
    }

    /**
     * 获取当前激活的配置提供者
     * <p>
     * 如果未初始化，先尝试加载配置。
     */
    public static AppConfig getActiveConfig() {
        // With no config set yet, ConfigLoader.load runs first, and the field is then read again,
        // so it can still be null if loading set nothing.
        if (activeConfig == null) {
            ConfigLoader.load(SdkContext.getApplication(), ConfigLoader.getKey());
        }
        return activeConfig;
    }
}
