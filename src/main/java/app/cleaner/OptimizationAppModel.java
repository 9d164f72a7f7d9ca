/*
 * Holds one app icon bitmap as a value object; equality, hash code and text form all depend on
 * that bitmap alone.
 */
package app.cleaner;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class OptimizationAppModel {
    public final Bitmap appIcon;

    public OptimizationAppModel(Bitmap appIcon) {
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        this.appIcon = appIcon;
    }

    public final Bitmap getAppIcon() {
        return appIcon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptimizationAppModel)) {
            return false;
        }
        OptimizationAppModel optimizationAppModel = (OptimizationAppModel) other;
        // Equality is delegated to the bitmap, matching hashCode below, which also uses only the
        // bitmap.
        if (!Intrinsics.areEqual(appIcon, optimizationAppModel.appIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor rejects a null bitmap, so hashing it directly cannot meet a null.
        return appIcon.hashCode();
    }

    @Override
    public String toString() {
        return "OptimizationAppModel(appIcon=" + appIcon + ')';
    }
}
