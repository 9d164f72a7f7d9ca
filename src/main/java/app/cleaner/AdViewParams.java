/*
 * Layout settings for an ad container view: a Builder takes the ViewGroup, records its id at once,
 * collects size, margin, padding and style through chained setters, and build() copies every value
 * into final fields of a new AdViewParams. Title, flags and any setting whose setter is never
 * called keep Java defaults, 0 or null.
 */
package app.cleaner;

import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdViewParams {

   /**
    * Read from the container when the Builder was created; a later setId on the view is not
    * reflected.
    */
   public final int containerId;
   public final int width;
   public final int height;
   public final int marginLeft;
   public final int marginTop;
   public final int paddingLeft;
   public final int paddingTop;
   /**
    * Same map object as the builder's extras, so entries added through the builder after build()
    * are visible here; final only fixes the reference.
    */
   public final Map<String, Integer> extras;
   public final ViewGroup container;
   public final String title;
   public final int style;
   public final int flags;

   /**
    * The marker argument is ignored; build() passes null and this just delegates to the
    * one-argument constructor.
    */
   public AdViewParams(Builder builder, DefaultConstructorMarker marker) {
      this(builder);
   }

   public AdViewParams(Builder builder) {
      this.containerId = Builder.getContainerId(builder);
      this.width = Builder.getWidth(builder);
      this.height = Builder.getHeight(builder);
      this.marginLeft = Builder.getMarginLeft(builder);
      this.marginTop = Builder.getMarginTop(builder);
      this.paddingLeft = Builder.getPaddingLeft(builder);
      this.paddingTop = Builder.getPaddingTop(builder);
      this.extras = Builder.getExtras(builder);
      this.container = Builder.getContainer(builder);
      this.title = Builder.getTitle(builder);
      this.style = Builder.getStyle(builder);
      this.flags = Builder.getFlags(builder);
   }

   public static final class Builder {
      public int width;
      public int height;
      public int marginLeft;
      public int marginTop;
      public int paddingLeft;
      public int paddingTop;
      public Map<String, Integer> extras;
      public ViewGroup container;
      public String title;
      public int style;
      public int flags;
      public final int containerId;

      /**
       * The container must be non-null, since getId is called on it right away.
       */
      public Builder(ViewGroup viewGroup) {
         // Replaced two lines later by a fresh HashMap, so extras ends up mutable and empty.
         this.extras = Collections.emptyMap();
         container = viewGroup;
         containerId = viewGroup.getId();
         extras = new HashMap();
      }

      public static int getContainerId(Builder builder) {
         return builder.containerId;
      }

      public static String getTitle(Builder builder) {
         return builder.title;
      }

      public static int getFlags(Builder builder) {
         return builder.flags;
      }

      public static int getStyle(Builder builder) {
         return builder.style;
      }

      public static int getWidth(Builder builder) {
         return builder.width;
      }

      public static int getHeight(Builder builder) {
         return builder.height;
      }

      public static int getMarginLeft(Builder builder) {
         return builder.marginLeft;
      }

      public static int getMarginTop(Builder builder) {
         return builder.marginTop;
      }

      public static int getPaddingTop(Builder builder) {
         return builder.paddingTop;
      }

      public static int getPaddingLeft(Builder builder) {
         return builder.paddingLeft;
      }

      /**
       * Raw Map return type; the constructor assigns it to the Map<String, Integer> field as an
       * unchecked conversion.
       */
      public static Map getExtras(Builder builder) {
         return builder.extras;
      }

      public static ViewGroup getContainer(Builder builder) {
         return builder.container;
      }

      /**
       * Each setter overwrites one field and returns this, so calls chain in any order and the
       * last value wins.
       */
      public final Builder setPaddingTop(int i) {
         paddingTop = i;
         return this;
      }

      public final Builder setMarginLeft(int i) {
         marginLeft = i;
         return this;
      }

      public final Builder setMarginTop(int i) {
         marginTop = i;
         return this;
      }

      public final Builder setPaddingLeft(int i) {
         paddingLeft = i;
         return this;
      }

      public final Builder setStyle(int i) {
         style = i;
         return this;
      }

      public final Builder setHeight(int i) {
         height = i;
         return this;
      }

      public final Builder setWidth(int i) {
         width = i;
         return this;
      }

      public final AdViewParams build() {
         return new AdViewParams(this, null);
      }
   }
}
