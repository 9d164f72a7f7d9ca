/*
 * Holds the single non-null text of an image-list header. Equality, hashing and toString all
 * follow that text, so two headers with the same content are equal.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailHeaderModel {
   public final String content;

   public ImageDetailHeaderModel(String content) {
      // Rejecting null here is what lets hashCode call content.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(content, "content");
      this.content = content;
   }

   public final String getContent() {
      return this.content;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ImageDetailHeaderModel)) {
         return false;
      } else {
         ImageDetailHeaderModel that = (ImageDetailHeaderModel)other;
         return Intrinsics.areEqual(this.content, that.content);
      }
   }

   @Override
   public int hashCode() {
      return this.content.hashCode();
   }

   @Override
   public String toString() {
      return "WxCleanImageDetailHeaderModel(content=" + this.content + ')';
   }
}
