/*
 * Parcelable creator for ScanInfo: it rebuilds one instance through the Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫描结果信息生成类
 */
public final class ScanInfoCreator implements Parcelable.Creator<ScanInfo> {
    @Override
    public ScanInfo createFromParcel(Parcel source) {
        return new ScanInfo(source);
    }

    @Override
    public ScanInfo[] newArray(int size) {
        return new ScanInfo[size];
    }
}
