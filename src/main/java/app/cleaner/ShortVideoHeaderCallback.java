/*
 * Progress listener bound to one header view holder and its adapter. In debug mode it logs totals,
 * progress and paths. onError writes the reported path into the header summary text. onBytes ends
 * the scan by unregistering this listener, storing the value on the adapter, and telling the
 * service to finish.
 */
package app.cleaner;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ShortVideoHeaderCallback implements ProgressListener {
    public final AdViewHolder holder;
    public final ShortVideoAdapter owner;

    public ShortVideoHeaderCallback(AdViewHolder holder, ShortVideoAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onTotal(long total) {
        if (ShortVideoAdapter.Companion.isDebug()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onIncreaseSize ", (total)));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onBytes(long bytes) {
        // Removing the listener first stops any further callbacks from reaching this header once
        // the final result arrives.
        owner.getShortVideoService().removeListener(this);
        // The byte value is stored unchanged through setLastTimestamp.
        owner.setLastTimestamp(bytes);
        if(ShortVideoAdapter.Companion.isDebug()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onScanOver ", (bytes)));
        }
        owner.getShortVideoService().finishScan();
    }

    @Override
    public void onProgress(int progress) {
        if(ShortVideoAdapter.Companion.isDebug()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onProgress ", (progress)));
        }
    }

    @Override
    public void onError(String path) {
        View view = holder.itemView;
        // The view is looked up on every call, so the holder's view must contain this id or
        // setText throws NullPointerException.
        AppCompatTextView tv_short_video_header_summary = view.findViewById(R.id.tv_short_video_header_summary);
        tv_short_video_header_summary.setText(StringResolver.getString(R.string.short_video_header_summary, path));
        if(ShortVideoAdapter.Companion.isDebug()) {
            Log.d("ShortVideoHeaderItems", Intrinsics.stringPlus("#onScanFile ", (Object) path));
        }
    }

}
