/*
 * Describes a navigation row of the scan screen: icon, title and summary resource ids, the
 * activity class to open, and a size to show. ScanNavItem reads these getters to fill its views
 * and to start the activity on click. Equality and hash take in all five fields, with the resource
 * ids fixed and the class and size mutable.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class NavModel {
    public final int iconRes;
    public final int titleRes;
    public final int summaryRes;
    /**
     * Checked for null only in the constructor. hashCode dereferences it, so it must stay non-null
     * if reassigned.
     */
    public Class<?> activityClass;
    public long size;

    public NavModel(int iconRes2, int titleRes2, int summaryRes2, Class<?> activityClass2, long size2) {
        // Only the class is null-checked; the ids and the size accept any value, including 0.
        Intrinsics.checkNotNullParameter(activityClass2, "activityClass");
        this.iconRes = iconRes2;
        this.titleRes = titleRes2;
        this.summaryRes = summaryRes2;
        this.activityClass = activityClass2;
        this.size = size2;
    }

    public final Class<?> getActivityClass() {
        return this.activityClass;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getSummaryRes() {
        return this.summaryRes;
    }

    public final long getSize() {
        return this.size;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavModel)) {
            return false;
        }
        NavModel navModel = (NavModel) other;
        if (this.iconRes != navModel.iconRes) {
            return false;
        }
        if (this.titleRes != navModel.titleRes) {
            return false;
        }
        if (this.summaryRes != navModel.summaryRes) {
            return false;
        }
        // Class objects compare by identity, so this matches only when both models open exactly
        // the same activity class.
        if (!Intrinsics.areEqual(this.activityClass, navModel.activityClass)) {
            return false;
        }
        if (this.size != navModel.size) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold over the fields as equals, so equal models hash alike.
        return (((((((Integer.hashCode(this.iconRes) * 31) + Integer.hashCode(this.titleRes)) * 31) + Integer.hashCode(this.summaryRes)) * 31) + this.activityClass.hashCode()) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "WxCleanNewScanNavModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ", summaryRes=" + this.summaryRes + ", activityClass=" + this.activityClass + ", size=" + this.size + ")";
    }
}
