/*
 * Holds the single non-null text of a voice-list header. Equality, hashing and toString all follow
 * that text, so two headers with the same content are equal.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceDetailHeaderModel {
   public final String content;

   public VoiceDetailHeaderModel(String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      // Null content is rejected at construction, which is what lets hashCode dereference content
      // directly.
      this.content = content;
   }

   public final String getContent() {
      return this.content;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof VoiceDetailHeaderModel)) {
         return false;
      } else {
         VoiceDetailHeaderModel that = (VoiceDetailHeaderModel)other;
         return Intrinsics.areEqual(this.content, that.content);
      }
   }

   @Override
   public int hashCode() {
      return this.content.hashCode();
   }

   @Override
   public String toString() {
      return "WxCleanVoiceDetailHeaderModel(content=" + this.content + ')';
   }
}
