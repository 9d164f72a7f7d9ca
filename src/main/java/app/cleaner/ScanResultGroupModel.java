/*
 * Holds one result category's mutable selection state, written by JunkGroupItem, plus value-style
 * equality over all four fields.
 */
package app.cleaner;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * File role: 扫描结果分组的数据：类型、选中监听、已选大小与选中状态。
 */
public final class ScanResultGroupModel {
    /**
     * May be null; JunkGroupItem calls it after a group check tap with a null button.
     */
    public CompoundButton.OnCheckedChangeListener listener;

    /**
     * Holds the sum of checked item sizes as last computed by the group row, not the full category
     * size.
     */
    public long totalSize;

    public boolean checked;

    public final String type;

    public ScanResultGroupModel(String type, CompoundButton.OnCheckedChangeListener changeListener, long totalSize, boolean isChecked) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.listener = changeListener;
        this.totalSize = totalSize;
        this.checked = isChecked;
    }

    /** 监听器 / 已选大小 / 选择状态 / 类型 */
    public final CompoundButton.OnCheckedChangeListener getListener() {
        return this.listener;
    }
    public final long getTotalSize() {
        return this.totalSize;
    }
    public final boolean isChecked() {
        return this.checked;
    }
    public final String getType() {
        return this.type;
    }
    // Setter 让业务层可以动态更新
    public final void setListener(CompoundButton.OnCheckedChangeListener o) {
        this.listener = o;
    }
    public final void setChecked(boolean newState) {
        this.checked = newState;
    }


    public final void setTotalSize(long newSize) {
        this.totalSize = newSize;
    }


    /**
     * Equal only when type, listener, total and checked state all match; listeners are compared
     * with equals, which by default means the same object.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanResultGroupModel)) {
            return false;
        }
        ScanResultGroupModel o1 = (ScanResultGroupModel) other;
        if (!Intrinsics.areEqual((Object) this.type, (Object) o1.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listener, o1.listener)) {
            return false;
        }
        if (this.totalSize != o1.totalSize) {
            return false;
        }
        if (this.checked != o1.checked) {
            return false;
        }
        return true;
    }


    /**
     * Combines the same four fields with factor 31; a null listener counts as 0 and checked adds
     * 1. Because totalSize and checked are mutable, the hash changes whenever the selection
     * changes.
     */
    @Override
    public int hashCode() {
        int iHashCode = this.type.hashCode() * 31;
        CompoundButton.OnCheckedChangeListener currentListener = this.listener;
        int i = ((((iHashCode + (currentListener == null ? 0 : currentListener.hashCode())) * 31) + Long.hashCode(this.totalSize)) * 31);
        int iCreate = this.checked ? 1 : 0;
        return i + iCreate;
    }


    @Override
    public String toString() {
        // Labels the fields as changeListener and isChecked, the constructor parameter names.
        return "ScanResultGroupModel(type=" + this.type + ", changeListener=" + this.listener + ", totalSize=" + this.totalSize + ", isChecked=" + this.checked + ")";
    }
}
