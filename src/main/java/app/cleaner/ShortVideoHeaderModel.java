/*
 * Value object for the short-video header row, holding a size label, an optional fragment manager
 * and the open type; equality, hash code and text form cover all three fields.
 */
package app.cleaner;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ShortVideoHeaderModel {
    public final String garbageSize;
    /**
     * May be null, and both equals and hashCode accept a null manager.
     */
    public final FragmentManager fragmentManager;
    public final int openType;

    public final int getOpenType() {
        return openType;
    }

    public ShortVideoHeaderModel(String garbageSize, FragmentManager fragmentManager, int openType) {
        Intrinsics.checkNotNullParameter(garbageSize, "garbageSize");
        this.garbageSize = garbageSize;
        this.fragmentManager = fragmentManager;
        this.openType = openType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortVideoHeaderModel)) {
            return false;
        }
        ShortVideoHeaderModel shortVideoHeaderModel = (ShortVideoHeaderModel) other;
        // Fields are compared in declaration order and the first mismatch returns false; the
        // managers compare through their own equals, and two nulls count as equal.
        if (!Intrinsics.areEqual((Object) garbageSize, (Object) shortVideoHeaderModel.garbageSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(fragmentManager, shortVideoHeaderModel.fragmentManager)) {
            return false;
        }
        if (openType == shortVideoHeaderModel.openType) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31: (garbageSize hash × 31 + manager hash, or 0 when null) × 31 +
        // openType hash, so equal models always hash alike.
        int hashCode = garbageSize.hashCode() * 31;
        FragmentManager hostFragmentManager = fragmentManager;
        return ((hashCode + (hostFragmentManager == null ? 0 : hostFragmentManager.hashCode())) * 31) + Integer.hashCode(openType);
    }

    @Override
    public String toString() {
        return "ShortVideoHeaderModel(garbageSize=" + garbageSize + ", fm=" + fragmentManager + ", openType=" + openType + ')';
    }
}
