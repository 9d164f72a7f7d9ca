/*
 * Wraps a list of item providers as one grid row model. Equality, hashing and text form all defer
 * to the list, so two wrappers holding equal lists are equal.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDetailGridModel {
   public final List<VideoItemProvider> models;

   public ImageDetailGridModel(List<VideoItemProvider> models) {
      Intrinsics.checkNotNullParameter(models, "models");
      // The list reference is stored as given, so later changes made through the caller's
      // reference also change this model's equals and hashCode.
      this.models = models;
   }

   public final List<VideoItemProvider> getModels() {
      return this.models;
   }

   @Override
   public boolean equals(Object models) {
      if(this == models) {
         return true;
      } else if(!(models instanceof ImageDetailGridModel)) {
         return false;
      } else {
         ImageDetailGridModel that = (ImageDetailGridModel)models;
         return Intrinsics.areEqual(this.models, that.models);
      }
   }

   @Override
   public int hashCode() {
      return this.models.hashCode();
   }

   @Override
   public String toString() {
      return "WxCleanImageDetailGridModel(models=" + this.models + ')';
   }
}
