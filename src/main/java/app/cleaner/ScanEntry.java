package app.cleaner;

/**
 * 扫描项数据模型类
 */
public class ScanEntry {
    /**
     * 扫描项关联的应用包名
     */
    public String packageName;

    /**
     * 扫描项标题
     */
    public String title;

    /**
     * 应用版本号
     */
    public int level;

    /**
     * 扫描项描述
     */
    public String description;

    /**
     * 扫描项类型标识
     */
    public int type;

    /**
     * 风险分类信息
     */
    public RiskInfo category;

    /**
     * 扫描项文件路径
     */
    public String path;

    /**
     * 扫描项唯一键值
     */
    public String key;

    /**
     * 扫描时间戳
     */
    public long timestamp;

    /**
     * 是否选中该扫描项
     */
    public boolean checked;

    /**
     * 是否启用该扫描项
     */
    public boolean enabled;

    /**
     * 是否隐藏该扫描项
     */
    public boolean hidden;

    /**
     * 扫描项摘要
     */
    public String summary;
}
