/*
 * Base for ads that hold a context and a request, leaving loading and listener setup to
 * subclasses.
 */
package app.cleaner;

import android.content.Context;

public abstract class BaseAd {
   public AdRequest config;
   public Context context;

   public BaseAd(Context ctx, AdRequest adConfig) {
      this.context = ctx;
      this.config = adConfig;
   }

   public abstract void load();

   public abstract void setListener(AdShowCallback listener);
}
