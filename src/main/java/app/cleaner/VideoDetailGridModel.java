/*
 * Wraps a list of selectable video providers as one grid row. Equality, hashing and toString all
 * defer to that list, so two wrappers holding equal lists are equal.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailGridModel {
   public final List<VideoSelectProvider> models;

   public VideoDetailGridModel(List<VideoSelectProvider> models) {
      Intrinsics.checkNotNullParameter(models, "models");
      // The list reference is kept as given, so changes made through the caller's reference also
      // change this model's hash.
      this.models = models;
   }

   public final List<VideoSelectProvider> getModels() {
      return this.models;
   }

   @Override
   public boolean equals(Object models) {
      if(this == models) {
         return true;
      } else if(!(models instanceof VideoDetailGridModel)) {
         return false;
      } else {
         VideoDetailGridModel that = (VideoDetailGridModel)models;
         return Intrinsics.areEqual(this.models, that.models);
      }
   }

   @Override
   public int hashCode() {
      return this.models.hashCode();
   }

   @Override
   public String toString() {
      return "WxCleanVideoDetailGridModel(models=" + this.models + ')';
   }
}
