/*
 * Represents one selectable image file in a detail list: its path, its size, its owning group item
 * and a checked flag. Path, size and parent are fixed after construction, and only the checked
 * flag can change. The flag still takes part in equals and hashCode, so toggling it moves the
 * instance's hash.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailModel {
   public final String filePath;
   public final long size;
   public final WxCleanGroupItem parent;
   public boolean isChecked;

   public ImageDetailModel(String filePath, long size, WxCleanGroupItem parent, boolean isChecked) {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.filePath = filePath;
      this.size = size;
      this.parent = parent;
      this.isChecked = isChecked;
   }

   // Fills in the default for the checked flag when flagged in mask.
   public ImageDetailModel(String filePath, long size, WxCleanGroupItem parent, boolean isChecked, int mask, DefaultConstructorMarker marker) {
      // Bit value 8 marks the fourth parameter. Mask 8 forces unchecked, and the path, size and
      // parent are always passed through unchanged.
      this(filePath, size, parent, (mask & 8) != 0 ? false : isChecked);
   }

   public final String getFilePath() {
      return this.filePath;
   }

   public final long getSize() {
      return this.size;
   }

   public final WxCleanGroupItem getParent() {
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
      if(this == other) {
         return true;
      } else if(!(other instanceof ImageDetailModel)) {
         return false;
      } else {
         ImageDetailModel that = (ImageDetailModel)other;
         if(!Intrinsics.areEqual(this.filePath, that.filePath)) {
            return false;
         } else if(this.size != that.size) {
            return false;
         } else if(!Intrinsics.areEqual(this.parent, that.parent)) {
            return false;
         } else if(this.isChecked != that.isChecked) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.filePath.hashCode();
      // Each field is chained as result*31 + next, giving ((path*31 + size)*31 + parent)*31 +
      // checked. With hashes 1, 2 and 3 and checked true, this is ((31+2)*31+3)*31+1 = 31807.
      result = ((result * 31 + Long.hashCode(this.size)) * 31 + this.parent.hashCode()) * 31;
      boolean checked = this.isChecked;
      int checkedHash = checked ? 1 : 0;
      if(checked) {
         checkedHash = 1;
      }

      return result + checkedHash;
   }

   @Override
   public String toString() {
      // In this text the flag is labelled checked rather than isChecked.
      return "WxCleanImageDetailModel(filePath=" + this.filePath + ", size=" + this.size + ", parent=" + this.parent + ", checked=" + this.isChecked + ')';
   }
}
