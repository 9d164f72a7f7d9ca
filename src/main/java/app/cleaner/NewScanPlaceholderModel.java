/*
 * Pairs two integer resource ids, one for an icon and one for a title, as an immutable placeholder
 * entry. Equality compares both ids and hashing combines them, so two placeholders with the same
 * pair of ids are equal.
 */
package app.cleaner;

public final class NewScanPlaceholderModel {
   public final int iconRes;
   public final int titleRes;

   public NewScanPlaceholderModel(int iconRes, int titleRes) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
   }

   public final int getIconRes() {
      return this.iconRes;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NewScanPlaceholderModel)) {
         return false;
      } else {
         NewScanPlaceholderModel that = (NewScanPlaceholderModel)other;
         if(this.iconRes != that.iconRes) {
            return false;
         } else if(this.titleRes != that.titleRes) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so the hash is icon*31 + title; for example,
      // ids 2 and 5 give 67.
      return Integer.hashCode(this.iconRes) * 31 + Integer.hashCode(this.titleRes);
   }

   @Override
   public String toString() {
      return "WxCleanNewScanPlaceholderModel(iconRes=" + this.iconRes + ", titleRes=" + this.titleRes + ')';
   }
}
