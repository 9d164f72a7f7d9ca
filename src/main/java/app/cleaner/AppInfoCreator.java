package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a PackageEntry from a Parcel.
 */
public final class AppInfoCreator implements Parcelable.Creator<PackageEntry> {
    @Override
    public PackageEntry createFromParcel(Parcel parcel) {
        PackageEntry appInfo = new PackageEntry(parcel);
        return appInfo;
    }

    @Override
    public PackageEntry[] newArray(int i) {
        // Returns an array of nulls with the requested length.
        return new PackageEntry[i];
    }
}
