package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One piece of junk found by the garbage scan: a folder (or file) on external storage, or an app
 * whose memory can be freed. Items are checked for cleaning until the user unchecks them.
 */
public class JunkItem implements Cloneable {
    public String type;
    public String name;
    public String appName;
    public String packageName;
    public String path;
    /**
     * Each item starts with its own list, and clone gives every copy a separate one.
     */
    public List<String> paths = new ArrayList<>();
    public long size;
    public int count;
    public boolean checked = true;
    public Drawable icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Results are grouped by the kind of junk. */
    public String getGroupKey() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The row text: the app the junk belongs to, else the junk's own name, package or file name. */
    public String getTitle() {
        // TextUtils.isEmpty treats null and "" alike, so an empty appName falls through to the
        // next choice.
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        // With nothing set the title is empty. A path gives its last segment, e.g. /sdcard/a/cache
        // gives cache.
        return path == null ? "" : new File(path).getName();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Every path the item stands for (merged items hold several); cleaning deletes them all. */
    public List<String> getPaths() {
        return paths;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Number of files found under the item's folder. */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(Bitmap icon) {
        // A null bitmap clears the icon instead of wrapping null. The drawable takes its density
        // from the app resources.
        this.icon = icon == null ? null : new BitmapDrawable(AppContext2.getResources(), icon);
    }

    @Override
    public JunkItem clone() {
        try {
            // super.clone copies fields shallowly. The icon drawable stays shared between the
            // copies.
            JunkItem copy = (JunkItem) super.clone();
            // With its own paths list, adding paths to a copy leaves the original unchanged.
            copy.paths = new ArrayList<>(paths);
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
