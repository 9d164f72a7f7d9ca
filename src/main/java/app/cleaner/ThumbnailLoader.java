/*
 * Background task that builds a video thumbnail for a VideoSelectProvider cell and sets it into
 * the cell's image view. The constructor tags the holder's item view with this task. onPostExecute
 * draws only while that tag still points to this task, so a loader replaced by a newer one for the
 * same view does nothing. Without a bitmap it loads an image from the path with .mp4 swapped for
 * .jpg.
 */
package app.cleaner;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.shehuan.niv.NiceImageView;

import kotlin.text.StringsKt;

public final class ThumbnailLoader extends TaskExecutor.BackgroundTask<Bitmap> {
    public final VideoSelectProvider provider;
    public final RecyclerView.ViewHolder holder;

    public ThumbnailLoader(VideoSelectProvider provider,  RecyclerView.ViewHolder holder) {
        this.provider = provider;
        this.holder = holder;
        // Set at construction, before the task runs. A newer loader for the same holder overwrites
        // the tag, which makes this one's result stale.
        holder.itemView.setTag(R.id.iv_item_wx_clean_detail_video, this);
    }

    // Content URIs get no thumbnail here; onPostExecute then falls back to a .jpg path.
    @Override
    public Bitmap loadInBackground() {
        if (!StringsKt.startsWith(this.provider.getItem().getFilePath(), "content://", false)) {
            // Asks for an 80 by 80 thumbnail; the last argument is passed straight through to
            // VideoThumbUtils.
            return VideoThumbUtils.createVideoThumb(this.provider.getItem().getFilePath(), 80, 80, 1);
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap it) {
        // Another loader has claimed this view since; drawing now would show the wrong video's
        // thumbnail.
        if (this.holder.itemView.getTag(R.id.iv_item_wx_clean_detail_video) != this) {
            return;
        }
        if (it == null) {
            // For example, "/v/a.mp4" becomes "/v/a.jpg". A path without ".mp4" is passed on
            // unchanged.
            ImageLoadUtil.loadImage((NiceImageView) this.holder.itemView.findViewById(R.id.iv_item_wx_clean_detail_video), StringsKt.replace(this.provider.getItem().getFilePath(), ".mp4", ".jpg", false));
            return;
        }
        ((NiceImageView) this.holder.itemView.findViewById(R.id.iv_item_wx_clean_detail_video)).setImageBitmap(it);
    }
}
