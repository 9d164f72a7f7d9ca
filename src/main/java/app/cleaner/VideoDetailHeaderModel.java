/*
 * Holds the single non-null text of a video-list header. Equality, hashing and toString all follow
 * that text, so two headers with the same content are equal.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailHeaderModel {
   public final String content;

   public VideoDetailHeaderModel(String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      // A null content fails here, so hashCode can later use content.hashCode() without a null
      // check.
      this.content = content;
   }

   public final String getContent() {
      return this.content;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof VideoDetailHeaderModel)) {
         return false;
      } else {
         VideoDetailHeaderModel that = (VideoDetailHeaderModel)other;
         return Intrinsics.areEqual(this.content, that.content);
      }
   }

   @Override
   public int hashCode() {
      return this.content.hashCode();
   }

   @Override
   public String toString() {
      return "WxCleanVideoDetailHeaderModel(content=" + this.content + ')';
   }
}
