/*
 * Carries one permission's code, name, description, threat level, grant flag and a string list
 * named apps, and can cross components by Java serialization or as a Parcelable. PermissionListDao
 * fills the first four fields from permission_list_table. AppInfoDao reads all five scalar values
 * when it stores an app's permission rows.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PermissionItem implements Serializable, Parcelable {
    public int rowId;//数据库id
    public String permissionCode;//权限代码
    public String permissionName;//权限名
    public String permissionDesc;//权限描述
    public int threatLevel;//威胁等级
    public boolean granted;//是否授权

    //授权应用列表
    public List<String> apps;

    public PermissionItem() {

    }

    /*set*/
    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public void setThreatLevel(int threatLevel) {
        this.threatLevel = threatLevel;
    }

    /*get*/
    public String getPermissionDesc() {
        return permissionDesc;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getThreatLevel() {
        return threatLevel;
    }

    public boolean isGranted() {
        return granted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must mirror the Parcel constructor: rowId, code, name, description, threat
        // level, grant byte, then the app list; any mismatch shifts every later field.
        out.writeInt(rowId);
        out.writeString(permissionCode);
        out.writeString(permissionName);
        out.writeString(permissionDesc);
        out.writeInt(threatLevel);
        // The boolean travels as a byte of 1 or 0, and the reader treats any non-zero byte as
        // true.
        out.writeByte((byte) (granted ? 1 : 0));
        // writeStringList accepts null, and createStringArrayList then reads it back as null, so
        // an unset apps list survives the round trip.
        out.writeStringList(apps);
    }

    public static final Parcelable.Creator<PermissionItem> CREATOR = new PermissionItemCreator();

    public PermissionItem(Parcel in) {
        this.rowId = in.readInt();
        this.permissionCode = in.readString();
        this.permissionName = in.readString();
        this.permissionDesc = in.readString();
        this.threatLevel = in.readInt();
        this.granted = in.readByte() != 0;
        this.apps = in.createStringArrayList();
    }

    public static class PermissionItemCreator implements Parcelable.Creator<PermissionItem> {
        @Override
        public PermissionItem createFromParcel(Parcel in) {
            return new PermissionItem(in);
        }

        @Override
        public PermissionItem[] newArray(int i) {
            return new PermissionItem[i];
        }
    }
}
