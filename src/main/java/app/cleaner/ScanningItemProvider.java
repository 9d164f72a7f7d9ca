/*
 * Draws one category row of the scan progress list from a ScanningJunkModel. convert shows the
 * icon, title and formatted size. Unfinished rows get a spinning loading icon, while finished rows
 * stop it, show the complete icon and wrap the size in the scan_junk_size text. refreshSize
 * updates only the size text of the row last bound, so progress can be shown without a full
 * rebind.
 */
package app.cleaner;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * File role: Renders one scan progress row: category icon and title, the running size and a spinner until the category is finished.
 */
public final class ScanningItemProvider extends BaseMultiTypeItem<ScanningJunkModel, RecyclerView.ViewHolder> {
    public final ScanningJunkModel data;
    /**
     * Last bound view holder; null until the first convert.
     */
    public RecyclerView.ViewHolder holder;
    public ScanningItemProvider(ScanningJunkModel data) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final ScanningJunkModel getData() {
        return this.data;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.scaning_item;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.holder = holder;
        // 1. data -> holder 显示
        ((ImageView) holder.itemView.findViewById(R.id.iv_scan_logo)).setImageResource(this.data.getIconRes());
        ((TextView) holder.itemView.findViewById(R.id.tv_scan_cate_title)).setText(StringResolver.getString(this.data.getTitleRes()));
        String newText = AppContext2.formatSize(this.data.getSize(), true);
        // The animation is cleared before the icon changes so a row that was spinning stops when
        // its category finishes.
        if (this.data.isFinished()) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_scaning_state)).clearAnimation();
            ((ImageView) holder.itemView.findViewById(R.id.iv_scaning_state)).setImageResource(R.drawable.scanning_complete);
            newText = StringResolver.formatString(R.string.scan_junk_size, newText);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_scaning_state)).setImageResource(R.drawable.scanning_loading);
            ImageView iv_scaning_state = (ImageView) holder.itemView.findViewById(R.id.iv_scaning_state);
            Intrinsics.checkNotNullExpressionValue(iv_scaning_state, "holder.itemView.iv_scaning_state");
            // Runs on every unfinished bind; startAnimation replaces any running animation on the
            // view, so rebinding does not stack spins.
            startRotation(iv_scaning_state);
        }

        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_scaning_junk_total)).setText(newText);
    }

    /**
     * Writes the plain formatted size without the scan_junk_size wrapper; calls before the first
     * bind do nothing.
     */
    public final void refreshSize() {
        if (this.holder == null) {
            return;
        }
        String newText = AppContext2.formatSize(this.data.getSize(), true);
        ((AppCompatTextView) this.holder.itemView.findViewById(R.id.tv_scaning_junk_total)).setText(newText);
    }

    /**
     * 让扫描图标原地旋转
     */
    public final void startRotation(ImageView target) {
        // A pivot of 0.5 relative to self on both axes turns the icon about its centre; 720
        // degrees over 2000 ms at a linear rate is one turn per second, repeated forever.
        RotateAnimation rotate = new RotateAnimation(
                0f, 720f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setRepeatCount(Animation.INFINITE);        // 无限重复
        rotate.setInterpolator(new LinearInterpolator()); // 恒速
        rotate.setDuration(2000);                         // 1 s 转一圈
        rotate.setFillAfter(true);                        // 动画结束保持最后姿态

        target.startAnimation(rotate);
    }


}
