package app.cleaner;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One installed app in the security check: its name (title), package, requested permissions and
 * the sensitive catalogue permissions it was granted. The icon is not parcelled.
 */
public class AppDetail implements Parcelable {
    public String title;
    public String packageName;
    public String signature;
    public String[] permissions;
    public ArrayList<PermissionItem> permissionItems;
    /**
     * Not written to the parcel, so a copy read back always has a null icon.
     */
    public Drawable icon;

    public static final Creator<AppDetail> CREATOR = new AppInfoCreator();

    public AppDetail() {
    }

    /**
     * Reads in the order writeToParcel writes: title, packageName, signature, permissions,
     * permissionItems. A new field must go at the same position in both.
     */
    public AppDetail(Parcel in) {
        this.title = in.readString();
        this.packageName = in.readString();
        this.signature = in.readString();
        this.permissions = in.createStringArray();
        this.permissionItems = in.createTypedArrayList(PermissionItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.packageName);
        dest.writeString(this.signature);
        dest.writeStringArray(this.permissions);
        dest.writeTypedList(this.permissionItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The app name is stored in title.
     */
    public String getAppName() {
        return title;
    }

    public void setAppName(String appName) {
        this.title = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public ArrayList<PermissionItem> getPermissionItems() {
        return permissionItems;
    }

    public void setPermissionItems(ArrayList<PermissionItem> permissionItems) {
        this.permissionItems = permissionItems;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
