/*
 * Mutable progress record for one scan category: fixed title and icon resource ids, plus a size
 * and a finished flag updated while scanning, with equality over all four fields.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * File role: Progress state of one scan category: title and icon resources, scanned size and whether it is finished.
 */
public final class ScanningJunkModel {
    public final int titleRes;
    public final int iconRes;
    public long size;
    public boolean finished;

    public ScanningJunkModel(int titleRes, int iconRes, long size, boolean isFinished) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.size = size;
        this.finished = isFinished;
    }

    /** 资源 id，供 Adapter 使用 */
    public int getTitleRes() { return this.titleRes; }
    public int getIconRes() { return this.iconRes; }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Mask i picks defaults: bit 4 replaces size with 0 and bit 8 replaces finished with false, so
     * i = 12 gives a zero-size unfinished model whatever values were passed; the marker argument
     * is ignored.
     */
    public ScanningJunkModel( int titleRes, int iconRes, long size, boolean isFinished, int i, DefaultConstructorMarker $constructor_marker) {
        this( titleRes, iconRes, (i & 4) != 0 ? 0L : size, (i & 8) != 0 ? false : isFinished);
    }

    /**
     * Models are equal only when both resource ids, the size and the finished flag all match.
     */
    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanningJunkModel)) {
            return false;
        }
        ScanningJunkModel o1 = (ScanningJunkModel) other;
        if (this.titleRes != o1.titleRes) {
            return false;
        }
        if (this.iconRes != o1.iconRes) {
            return false;
        }
        if (this.size != o1.size) {
            return false;
        }
        if (this.finished != o1.finished) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-based combination over the fields equals checks, with finished adding 1; size
        // and finished are mutable, so the hash changes as scanning progresses.
        int iHashCode = ((((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.iconRes)) * 31) + Long.hashCode(this.size)) * 31;
        boolean z = this.finished;
        int i = z ? 1 : 0;
        return iHashCode + i;
    }

    @Override
    public String toString() {
        // The finished flag is labelled isFinish.
        return "ScanningJunkModel(titleRes=" + this.titleRes + ", iconRes=" + this.iconRes + ", size=" + this.size + ", isFinish=" + this.finished + ")";
    }
}
