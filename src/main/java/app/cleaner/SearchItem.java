/*
 * Serializable display item filled from a ScanInfo. copyFrom copies six plain fields, while
 * setCoverPath, setRawTag and loadIcon store a value and also derive data from it through
 * ThreatDescriptions or AppContext2. EventDispatcher calls these in sequence for each scan result.
 * The @Persisted fields hold stored values; tagIds and extraIds are derived and carry no
 * annotation.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SearchItem implements Serializable {
    @Persisted
    public String title;

    @Persisted
    public String url;

    @Persisted
    public int sourceId;

    @Persisted
    public String label;

    @Persisted
    public int sortKey;

    @Persisted
    public String description;

    @Persisted
    public String coverPath;

    @Persisted
    public String rawTag;

    @Persisted
    public String iconPath;

    /**
     * Both ID lists are set only by the setters below, so assigning coverPath or rawTag directly
     * leaves them stale.
     */
    public List<Integer> tagIds;
    public List<Integer> extraIds;

    /**
     * 从ScanInfo复制信息
     */
    public void copyFrom(ScanInfo item) {
        // Fields do not match by name: packageName fills title, virusName fills url, state fills
        // sourceId, fileName fills label, fileType fills sortKey and riskType fills description.
        this.title = item.packageName;
        this.url = item.virusName;
        this.sourceId = item.state;
        this.label = item.fileName;
        this.sortKey = item.fileType;
        this.description = item.riskType;
    }

    /**
     * 设置封面路径
     */
    public void setCoverPath(String path) {
        this.coverPath = path;
        Context context = AppContext2.getContext();
        this.tagIds = ThreatDescriptions.resolveIds(context, path);
    }

    /**
     * 设置原始标签
     */
    public void setRawTag(String tag) {
        this.rawTag = tag;
        this.extraIds = ThreatDescriptions.resolveIdsByName(tag);
    }

    /**
     * 加载应用图标路径
     */
    public void loadIcon(String packageName) {
        // With a null or empty package name, iconPath keeps its current value, which is null on a
        // new item.
        if (!TextUtils.isEmpty(packageName)) {
            Context context = AppContext2.getContext();
            this.iconPath = AppContext2.resolveIconPath(context, packageName);
        }
    }
}
