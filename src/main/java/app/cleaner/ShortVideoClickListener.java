/*
 * A background task that checks whether either of two fixed app packages is installed and records
 * a hit in FlagHolder.flag. Afterwards, onPostExecute sets the card's icon and title from the
 * result.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortVideoClickListener extends TaskExecutor.BackgroundTask {
    public final RecyclerView.ViewHolder holder;

    public ShortVideoClickListener(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onPostExecute(Object b) {
        bindTickTock(((Boolean) b).booleanValue());
    }

    @Override
    public Boolean doInBackground() {
        boolean installed = false;
        if (AppContext.isPackageInstalled("com.ss.android.ugc.aweme")) {
            FlagHolder.flag = true;
            installed = true;
        }
        // Both checks always run; this code only ever sets the flag to true and never clears it.
        if (AppContext.isPackageInstalled("com.ss.android.ugc.aweme.lite")) {
            FlagHolder.flag = true;
            installed = true;
        }
        return installed;
    }

    /**
     * When installed, shows the tick-tock icon and the first title string; otherwise shows the
     * video icon and the second title.
     */
    public void bindTickTock(boolean installed) {
        ((ImageView) this.holder.itemView.findViewById(ResourceIds.image_ticktock)).setImageResource(installed ? R.drawable.icon_home_tick_tock : R.drawable.icon_home_video);
        ((TextView) this.holder.itemView.findViewById(ResourceIds.tv_ticktockTitle)).setText(installed ? "抖音专清" : "短视频专清");
    }
}
