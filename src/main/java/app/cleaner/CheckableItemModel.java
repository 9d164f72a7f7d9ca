/*
 * Holds one checkable row of the scan screen: fixed int resource ids for icon, title and summary,
 * plus a mutable size, listener and checked flag. Callers read the row through the getters and
 * flip the flag with setChecked. Equality and hash cover all six fields. Changing size or the
 * checked flag on an instance held in a hash set or used as a map key therefore changes its hash.
 */
package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableItemModel {
    public final int iconRes;
    public final int titleRes;
    public final int summaryRes;
    /**
     * Not final and public, so it can be updated in place after a rescan without building a new
     * model.
     */
    public long size;
    /**
     * May be null; equals and hashCode both accept a null listener.
     */
    public ItemCheckedListener checkedListener;
    public boolean isChecked;

    public CheckableItemModel(int iconRes2, int titleRes2, int summaryRes2, long size2, ItemCheckedListener checkedListener2, boolean isChecked2) {
        this.iconRes = iconRes2;
        this.titleRes = titleRes2;
        this.summaryRes = summaryRes2;
        this.size = size2;
        this.checkedListener = checkedListener2;
        this.isChecked = isChecked2;
    }

    public final ItemCheckedListener getCheckedListener() {
        return this.checkedListener;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getSummaryRes() {
        return this.summaryRes;
    }

    // Bit 0x20 of the mask means isChecked was left out and defaults to true.
    public CheckableItemModel(int iconRes2, int titleRes2, int summaryRes2, long size2, ItemCheckedListener checkedListener2, boolean z, int i, DefaultConstructorMarker defaultArgsMarker) {
        // Forwards every value except the flag. With mask 32 the row starts checked whatever z
        // holds; with mask 0 the given z is used.
        this(iconRes2, titleRes2, summaryRes2, size2, checkedListener2, (i & 32) != 0 ? true : z);
    }

    public final long getSize() {
        return this.size;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean z) {
        this.isChecked = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckableItemModel)) {
            return false;
        }
        CheckableItemModel checkableItemModel = (CheckableItemModel) other;
        if (this.iconRes != checkableItemModel.iconRes) {
            return false;
        }
        if (this.titleRes != checkableItemModel.titleRes) {
            return false;
        }
        if (this.summaryRes != checkableItemModel.summaryRes) {
            return false;
        }
        if (this.size != checkableItemModel.size) {
            return false;
        }
        // Null-safe comparison, so two models whose listeners are both null match on this field.
        if (!Intrinsics.areEqual(this.checkedListener, checkableItemModel.checkedListener)) {
            return false;
        }
        if (this.isChecked != checkableItemModel.isChecked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 step, in the same order equals checks
        // them. Models that are equal therefore get the same hash.
        int result = ((((((Integer.hashCode(this.iconRes) * 31) + Integer.hashCode(this.titleRes)) * 31) + Integer.hashCode(this.summaryRes)) * 31) + Long.hashCode(this.size)) * 31;
        ItemCheckedListener listener = this.checkedListener;
        int i = 0;
        if (listener != null) {
            i = listener.hashCode();
        }
        // A null listener adds 0, so it hashes like a listener whose hashCode is 0.
        int hashCode = (result + i) * 31;
        boolean z = this.isChecked;
        if (z) {
            z = true;
        }
        // The checked flag adds 1 when true and 0 when false.
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WxCleanNewScanCheckableModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ", summaryRes=" + this.summaryRes + ", size=" + this.size + ", checkedListener=" + this.checkedListener + ", isChecked=" + this.isChecked + ")";
    }
}
