/*
 * Loads an app's icon in a background task and sets it on a recycler row's icon view, unless the
 * row now shows another item.
 */
package app.cleaner;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// app icon async loader
public final class AppIconLoader extends TaskExecutor.BackgroundTask<Bitmap> {
    public final AppDetail item;
    public final RecyclerView.ViewHolder holder;

    public AppIconLoader(AppDetail item, RecyclerView.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
        // The tag records which item the row now shows, and onPostExecute compares against it by
        // identity.
        holder.itemView.setTag(R.id.iv_icon, item);
    }

    @Override
    // background -----
    public Bitmap loadData() {
        Bitmap icon = AppContext2.getAppIcon(item.packageName);
        // This throws if getAppIcon returns null, so loadData never returns a null bitmap.
        Intrinsics.checkNotNullExpressionValue(icon, "getAppIcon(packageName)");
        return icon;
    }

    @Override
    // ui -----
    public void onPostExecute(Bitmap bitmap) {
        // A newer loader re-tags a recycled row, so a result for the older item is dropped here.
        if (holder.itemView.getTag(R.id.iv_icon) != item) {
            return;
        }
        AppCompatImageView backgroundView = holder.itemView.findViewById(R.id.iv_icon);
        backgroundView.setImageBitmap(bitmap);
    }
}
