/*
 * Binds the four tiles of the home VIP table row and routes their clicks. Each click reads its own
 * PrefStore flag, defaulting to false. When the flag is set, the click calls the matching method
 * on this adapter. Otherwise it opens RewardLoadingActivity with the tile's code: 1 for start, 2
 * for privacy, 3 for safety, 4 for lag. The activity passed to the constructor is the only shared
 * state, used both for launching and for opening the unlocked features.
 */
package app.cleaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_home.reward.activity.RewardLoadingActivity;
import com.daldedex.cleaner.biz_home.reward.activity.VipPrivacyDetailActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class VipTableAdapter extends BaseMultiTypeItem<Object, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null from the constructor; every launch from this adapter starts from it.
     */
    public final Activity activity;

    // Opens the feature when it is unlocked, otherwise the reward loading screen.
    public static final void onSafetyClick(VipTableAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // A flag that was never written reads as false, so a first click goes to the reward
        // loading screen with code 3.
        if (PrefStore.getBoolean("v_p_a_e", false)) {
            adapter.openSecurityCheck();
        } else {
            RewardLoadingActivity.startActivity(adapter.getActivity(), 3);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_vip_table;
    }

    public static final void onStartClick(VipTableAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Example: with the flag unset, the click opens RewardLoadingActivity with code 1.
        if (PrefStore.getBoolean("v_p_s_s_e", false)) {
            adapter.onStartVerified();
        } else {
            RewardLoadingActivity.startActivity(adapter.getActivity(), 1);
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void onStartVerified() {
    }

    public static final void onPrivacyClick(VipTableAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        if (PrefStore.getBoolean("v_p_p_e", false)) {
            adapter.openPrivacyDetail();
        } else {
            RewardLoadingActivity.startActivity(adapter.getActivity(), 2);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void openSecurityCheck() {
        // Opens the security check route with an empty Bundle, so no source extras are attached,
        // unlike the clean launchers.
        ActivityNavigator.startActivity(this.activity, new Bundle(), "/reward/security_check");
    }

    public final void onLagVerified() {
    }

    public static final void onLagClick(VipTableAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        if (PrefStore.getBoolean("v_p_f_lag_e", false)) {
            adapter.onLagVerified();
        } else {
            RewardLoadingActivity.startActivity(adapter.getActivity(), 4);
        }
    }

    public VipTableAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item has no data of its own. Every bind only re-attaches the four click listeners,
        // replacing any earlier ones on the reused views.
        bindStartItem(holder);
        bindPrivacyItem(holder);
        bindSafetyItem(holder);
        bindLagItem(holder);
    }

    /**
     * Looks up rl_app_start_layout in the bound item view; the lambda captures this adapter, not
     * the holder.
     */
    public final void bindStartItem(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ((RelativeLayout) view.findViewById(ResourceIds.rl_app_start_layout)).setOnClickListener(view2 -> onStartClick(VipTableAdapter.this, view2));
    }

    public final void bindPrivacyItem(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ((RelativeLayout) view.findViewById(ResourceIds.rl_app_pri_layout)).setOnClickListener(view2 -> onPrivacyClick(VipTableAdapter.this, view2));
    }

    public final void bindSafetyItem(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ((RelativeLayout) view.findViewById(ResourceIds.rl_app_safety_layout)).setOnClickListener(view2 -> onSafetyClick(VipTableAdapter.this, view2));
    }

    public final void bindLagItem(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ((RelativeLayout) view.findViewById(ResourceIds.rl_app_lag_layout)).setOnClickListener(view2 -> onLagClick(VipTableAdapter.this, view2));
    }

    public final void openPrivacyDetail() {
        Activity activity = this.activity;
        // Throws NullPointerException if activity is null, though the constructor already rejects
        // null.
        Intrinsics.checkNotNull(activity);
        VipPrivacyDetailActivity.startActivity(activity);
    }
}
