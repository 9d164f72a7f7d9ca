/*
 * Banner adapter that shows one ProcessInfo per page. onCreateHolder inflates
 * boost_item_memory_speed and caches its RadarLayout and ImageView in the holder. onBindView then
 * puts the process icon bitmap into the image view, turns that view by -90 degrees and calls start
 * on the RadarLayout, on every bind.
 */
package app.cleaner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.pub.ui.widget.RadarLayout;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图标滚动 适配器
 */
public class MemorySpeedBannerAdapter extends BannerAdapter<ProcessInfo, MemorySpeedBannerAdapter.ViewHolder> {
    public MemorySpeedBannerAdapter(List<ProcessInfo> mDatas) {
        super(mDatas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.boost_item_memory_speed, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, ProcessInfo data, int position, int size) {
        holder.icon.setImageBitmap(data.getIcon());
        // setRotation sets an absolute angle, so rebinding a recycled holder leaves it at -90
        // rather than adding another quarter turn.
        holder.icon.setRotation(-90);
        holder.radarLayout.start();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadarLayout radarLayout;
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            radarLayout = itemView.findViewById(R.id.rl_item_app_icon);
            icon = itemView.findViewById(R.id.img_item_app_icon);
        }
    }
}
