/*
 * Describes a titled group of images with a size total and a checked flag, both changeable through
 * setters. Equality and hashing use title, size and checked state together. Calling either setter
 * therefore changes the instance's hash, which matters if it sits in a hash-based collection.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailGroupModel {
   public final String title;
   /**
    * The mask constructor sets this to 0 when its bit is flagged.
    */
   public long size;
   public boolean isChecked;

   public ImageDetailGroupModel(String title, long size, boolean isChecked) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.size = size;
      this.isChecked = isChecked;
   }

   // Fills in the defaults for the parameters flagged in mask.
   public ImageDetailGroupModel(String title, long size, boolean isChecked, int mask, DefaultConstructorMarker marker) {
      // Bit value 2 selects size and bit value 4 selects the checked flag. Mask 6 gives size 0 and
      // unchecked, while mask 2 zeroes size but keeps the passed flag.
      this(title, (mask & 2) != 0 ? 0L : size, (mask & 4) != 0 ? false : isChecked);
   }

   public final String getTitle() {
      return this.title;
   }

   public final long getSize() {
      return this.size;
   }

   public final void setSize(long size) {
      this.size = size;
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
      } else if(!(other instanceof ImageDetailGroupModel)) {
         return false;
      } else {
         ImageDetailGroupModel that = (ImageDetailGroupModel)other;
         if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if(this.size != that.size) {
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
      int result = this.title.hashCode();
      // Long.hashCode folds the 64-bit size into an int, giving (title*31 + size)*31 + checked.
      // For example, title hash 1, size 5 and checked true give (31+5)*31+1 = 1117.
      result = (result * 31 + Long.hashCode(this.size)) * 31;
      boolean checked = this.isChecked;
      int checkedHash = checked ? 1 : 0;
      if(checked) {
         checkedHash = 1;
      }

      return result + checkedHash;
   }

   @Override
   public String toString() {
      return "WxCleanImageDetailGroupModel(title=" + this.title + ", size=" + this.size + ", isChecked=" + this.isChecked + ')';
   }
}
