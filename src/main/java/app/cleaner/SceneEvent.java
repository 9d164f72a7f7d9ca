package app.cleaner;

/**
 * 场景事件列表
 */
public enum SceneEvent {
    HOME_KEY("HOME_KEY"),           // Home 键
    HOME_LONG_KEY("HOME_LONG_KEY"), // Home 键长按
    UNLOCK("UNLOCK"),
    UNLOCK_L("UNLOCK_L"),
    SCREEN_ON("SCREEN_ON"),         // 屏幕亮屏
    SCREEN_OFF("SCREEN_OFF"),       // 屏幕熄屏

    CHARGE("CHARGE"),               // 开始充电
    UN_CHARGE("UN_CHARGE"),         // 拔出充电器

    APP_INSTALLED("APP_INSTALLED"), // 安装新应用
    APP_UNINSTALLED("APP_UNINSTALLED"), // 卸载应用

    WIFI_CON("WIFI_CON"),           // 连接 wifi
    WIFI_DIS_CON("WIFI_DIS_CON"),   // 断开连接

    RANDOM("RANDOM"),               // 随机事件
    TIK_TOK("TIK_TOK"),

    TIMER("TIMER"),                 // 定时事件
    TIMER_10("TIMER_10"),           // 定时事件
    TIMER_15("TIMER_15"),           // 定时事件

    BATTERY_CHANGE("BATTERY_CHANGE"), // 电池电量变化
    UNSPECIFIED("UNSPECIFIED");   // 空值

    /**
     * Each label equals its constant's name. Values are posted on the "scenes" bus that
     * SceneNotifier observes, and every event runs the same check whichever constant it is.
     */
    public String label;

    SceneEvent(String label) {
        this.label = label;
    }
}
