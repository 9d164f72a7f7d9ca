/*
 * Holds one selectable file entry: the file, the group item it belongs to, and a mutable checked
 * flag. It acts as a value type, with equals, hashCode and toString covering all three fields.
 * Toggling the flag therefore changes both equality and the hash.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailModel {
   public final FileInfo file;
   public final WxCleanFileGroupItem parent;
   /**
    * Because this flag feeds equals and hashCode, an instance kept in a hash-based collection must
    * be removed before the flag changes and added back afterwards.
    */
   public boolean isChecked;

   public FileDetailModel(FileInfo file, WxCleanFileGroupItem parent, boolean isChecked) {
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.file = file;
      this.parent = parent;
      this.isChecked = isChecked;
   }

   // Fills in the default for the checked flag when flagged in mask.
   public FileDetailModel(FileInfo file, WxCleanFileGroupItem parent, boolean isChecked, int mask, DefaultConstructorMarker marker) {
      // Bit value 4 marks the third parameter. Mask 4 forces isChecked to false whatever was
      // passed, and mask 0 keeps the passed value.
      this(file, parent, (mask & 4) != 0 ? false : isChecked);
   }

   public final FileInfo getFile() {
      return this.file;
   }

   public final WxCleanFileGroupItem getParent() {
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
      } else if(!(other instanceof FileDetailModel)) {
         return false;
      } else {
         FileDetailModel that = (FileDetailModel)other;
         if(!Intrinsics.areEqual(this.file, that.file)) {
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
      // The result is (file*31 + parent)*31 + checked, with checked counted as 1 or 0. For
      // example, hashes 2 and 3 with checked true give (2*31+3)*31+1 = 2016.
      int result = this.file.hashCode();
      result = (result * 31 + this.parent.hashCode()) * 31;
      boolean checked = this.isChecked;
      int checkedHash = checked ? 1 : 0;
      if(checked) {
         checkedHash = 1;
      }

      return result + checkedHash;
   }

   @Override
   public String toString() {
      return "WxCleanFileDetailModel(file=" + this.file + ", parent=" + this.parent + ", isChecked=" + this.isChecked + ')';
   }
}
