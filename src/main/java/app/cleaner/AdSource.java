/*
 * Plain holder for one ad source: platform, unique id, key and name, each assigned by the
 * constructor.
 */
package app.cleaner;

/**
 * <p>描述：广告源设置</p>
 */
public class AdSource {

    public String name;//广告名称
    public String sourceId;// 广告的唯一标识
    public String key;// appKey
    public AdPlatform platform;//广告所属平台

    public AdSource(AdPlatform platform, String sourceId, String key, String name) {
        this.name = name;
        this.sourceId = sourceId;
        this.key = key;
        this.platform = platform;
    }

}
