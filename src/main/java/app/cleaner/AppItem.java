/*
 * Holds an app's row id, display name and package name, as filled from white_list_table by
 * WhiteListDao; it can cross component boundaries by Java serialization or as a Parcelable.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AppItem implements Serializable, Parcelable {
    public int rowId;//数据库id
    public String appName;//应用名字
    public String packageName;//包名

    public AppItem() {

    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the Parcel constructor exactly: rowId, appName, then packageName;
        // reordering either side shifts every value.
        out.writeInt(rowId);
        out.writeString(appName);
        out.writeString(packageName);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppItem> CREATOR = new AppItemCreator();

    public AppItem(Parcel in) {
        this.rowId = in.readInt();
        this.appName = in.readString();
        this.packageName = in.readString();
    }

    public static class AppItemCreator implements Parcelable.Creator<AppItem> {
        @Override
        public AppItem createFromParcel(Parcel in) {
            return new AppItem(in);
        }

        @Override
        public AppItem[] newArray(int i) {
            return new AppItem[i];
        }
    }
}
