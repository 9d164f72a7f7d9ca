/*
 * Immutable value holding a non-null title, with equality, hash code and string form all based on
 * that title alone.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;

public final class ToolModel {
 public final String titleName;

 public ToolModel(String titleName) {
   // A null title throws here, which lets hashCode call titleName.hashCode() without a null check.
   Intrinsics.checkNotNullParameter(titleName, "titleName");
   this.titleName = titleName;
 }

 @Override
 public boolean equals(Object other) {
   if (this == other)
     return true;
   if (!(other instanceof ToolModel))
     return false;
   ToolModel toolModel = (ToolModel)other;
   if (!Intrinsics.areEqual(this.titleName, toolModel.titleName))
     return false;
   return true;
 }

 @Override
 public int hashCode() {
   return this.titleName.hashCode();
 }

 @Override
 public String toString() {
   return "ToolModel(titleName=" + this.titleName + ')';
 }
}
