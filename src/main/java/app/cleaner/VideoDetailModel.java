/*
 * Represents one selectable video file with its path, its size, its owning expandable group and a
 * FragmentManager reference, plus a mutable checked flag. The FragmentManager is the one reference
 * not checked for null, and equals and hashCode both handle it being null. All five fields take
 * part in equality and hashing, so toggling the checked flag changes the hash.
 */
package app.cleaner;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailModel {
    public final String filePath;
    public final long size;
    public final ExpandableGroupItem parent;
    /**
     * This may be null: the constructor checks only filePath and parent.
     */
    public final FragmentManager fm;
    public boolean isChecked;

    public VideoDetailModel(String filePath, long size, ExpandableGroupItem parent, FragmentManager fm, boolean isChecked) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.filePath = filePath;
        this.size = size;
        this.parent = parent;
        this.fm = fm;
        this.isChecked = isChecked;
    }

    // Fills in the default for the checked flag when flagged in mask.
    public VideoDetailModel(String filePath, long size, ExpandableGroupItem parent, FragmentManager fm, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // Bit value 16 marks the fifth parameter, isChecked. Mask 16 forces unchecked, and the
        // other four arguments always pass through unchanged.
        this(filePath, size, parent, fm, (mask & 16) != 0 ? false : isChecked);
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final long getSize() {
        return this.size;
    }

    public final ExpandableGroupItem getParent() {
        return this.parent;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoDetailModel)) {
            return false;
        } else {
            VideoDetailModel that = (VideoDetailModel) other;
            if (!Intrinsics.areEqual(this.filePath, that.filePath)) {
                return false;
            } else if (this.size != that.size) {
                return false;
            } else if (!Intrinsics.areEqual(this.parent, that.parent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fm, that.fm)) {
                return false;
            } else {
                return this.isChecked == that.isChecked;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.filePath.hashCode();
        // Each field is folded as result*31 + next, in field order.
        result = ((result * 31 + Long.hashCode(this.size)) * 31 + this.parent.hashCode()) * 31;
        FragmentManager fm = this.fm;
        // A null manager contributes 0. For example, hashes 1, 2 and 3 with a null manager and
        // checked false give (((31+2)*31+3)*31+0)*31+0 = 985986.
        int fmHash = fm == null ? 0 : fm.hashCode();
        result = (result + fmHash) * 31;
        boolean checked = this.isChecked;
        int checkedHash = checked ? 1 : 0;
        if (checked) {
            checkedHash = 1;
        }

        return result + checkedHash;
    }

    @Override
    public String toString() {
        return "WxCleanVideoDetailModel(filePath=" + this.filePath + ", size=" + this.size + ", parent=" + this.parent + ", fm=" + this.fm + ", checked=" + this.isChecked + ')';
    }
}
