/*
 * Carries a titled, selectable group of AppDetail entries with a path, summary and count, and can
 * be sent between Android components as a Parcelable.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FileBundle implements Parcelable {
    public String summary;

    public void setItems(ArrayList<AppDetail> items) {
        this.items = items;
    }

    public String path;

    public boolean selected;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back, so adding or moving a
     * field needs the same change in both. selected goes out as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.summary);
        dest.writeInt(this.count);
        dest.writeByte(this.selected ? (byte) 1 : 0);
        dest.writeTypedList(this.items);
    }

    public String title;

    /**
     * Reads in writeToParcel's order; the list is rebuilt through AppDetail.CREATOR, so AppDetail
     * must be Parcelable.
     */
    public FileBundle(Parcel in) {
        this.title = in.readString();
        this.path = in.readString();
        this.summary = in.readString();
        this.count = in.readInt();
        this.selected = in.readByte() != 0;
        this.items = in.createTypedArrayList(AppDetail.CREATOR);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int count;

    public ArrayList<AppDetail> items;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The Parcelable contract requires this static field, which the platform uses to rebuild
     * FileBundle objects.
     */
    public static final Creator<FileBundle> CREATOR = new FileBundleCreator();

    public FileBundle() {
    }

    public static class FileBundleCreator implements Creator<FileBundle> {
        @Override
        public FileBundle createFromParcel(Parcel in) {
            return new FileBundle(in);
        }
        @Override
        public FileBundle[] newArray(int size) {
            return new FileBundle[size];
        }
    }
}
