package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds an AppDetail from a Parcel.
 */
public final class AppInfoCreator implements Parcelable.Creator<AppDetail> {
    @Override
    public AppDetail createFromParcel(Parcel parcel) {
        AppDetail appInfo = new AppDetail(parcel);
        return appInfo;
    }

    @Override
    public AppDetail[] newArray(int i) {
        // Returns an array of nulls with the requested length.
        return new AppDetail[i];
    }
}
