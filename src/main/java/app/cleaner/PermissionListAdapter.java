/*
 * Binds one permission group to a list row. The row shows the number of apps in the group,
 * highlighted in colour inside a formatted sentence, plus an icon and label chosen from the
 * permission name. Tapping the row opens the detail activity for that group. The group comes from
 * the base item through getData and the layout from getItemLayoutId. The Activity given to the
 * constructor serves as the launch context.
 */
package app.cleaner;

import android.app.Activity;
import android.text.SpannableString;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckPermissionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionListAdapter extends BaseMultiTypeItem<FileBundle, RecyclerView.ViewHolder> {

    /**
     * Kept so the click listener can launch the detail screen from it.
     */
    public final Activity activity;

    /**
     * Both arguments must be non-null; each check throws with the parameter's name.
     */
    public PermissionListAdapter(Activity activity, FileBundle permissionInfo) {
        super(permissionInfo);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissionInfo, "permissionInfo");
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId() {
        // Every row of this item type inflates the same layout.
        return R.layout.item_security_check_permission_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null bundle leaves the row untouched, with no count, click handler or icon bound.
        FileBundle item = getData();
        if (item != null) {
            // h1 is the count with its unit suffix, for example 3 apps gives "3个". It is inserted
            // into the formatted string h2 and also passed as the part to colour, so the two must
            // stay identical.
            String h1 = item.items.size() + "个";
            String h2 = StringResolver.getString(StringResources3.home_reward_security_check_permission_list_item_app_count, h1);
            // SpanHelper.highlight receives the full text, the part to mark and a colour from
            // resources; the result becomes the text of tv_app_count.
            SpannableString spannableString = SpanHelper.highlight(h2, h1, StringResolver.getColor(R.color.color_fe4020));
            ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_app_count)).setText(spannableString);
            // The lambda captures item, so each row opens the detail screen for the bundle it was
            // bound with, even when its title is unknown.
            holder.itemView.setOnClickListener((view) -> {
                RewardSecurityCheckPermissionDetailActivity.companion.launch(getActivity(), item);
            });
            String bundleKey2 = item.title;
            // A missing title skips the icon and label but keeps the count and click handler set
            // above.
            if(bundleKey2 == null) return;
            // Matching is exact and case-sensitive on the lower-case names listed, and any other
            // title leaves the icon and title views showing what they held before. Each case sets
            // a drawable and a label together, so adding a permission means adding both.
            switch (bundleKey2) {
                case "android.permission.record_audio":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_record);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("录⾳"); break;

                case "android.permission.camera":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_camera);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("拍摄照片和视频"); break;

                case "android.permission.write_calendar":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_write_calendar);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("添加/修改日历信息"); break;

                case "android.permission.read_calendar":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_read_calendar);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("读取日历活动信息"); break;

                case "android.permission.send_sms":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_send_sms);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("发送短信"); break;

                case "android.permission.access_coarse_location":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_location);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("\u2f24\u81f4\u4f4d\u7f6e(\u57fa\u4e8e\u2f79\u7edc)"); break;

                case "android.permission.write_contacts":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_write_contact);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("修改通讯录"); break;

                case "android.permission.write_call_log":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_write_calllog);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("写入通话记录"); break;

                case "android.permission.read_call_log":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_read_calllog);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("读取通话记录"); break;

                case "android.permission.read_contacts":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_read_contact);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("读取通讯录"); break;

                case "android.permission.get_accounts_privileged":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_read_account);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("访问账户列表"); break;

                case "android.permission.call_phone":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_call_phone);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("直接拨打电话号码"); break;

                // Last mapped name; every case ends with break, so none falls through into the
                // next.
                case "android.permission.answer_phone_calls":
                    ((AppCompatImageView)holder.itemView.findViewById(ResourceIds.iv_icon))
                            .setImageResource(R.drawable.home_reward_security_check_permission_list_answer_call);
                    ((AppCompatTextView)holder.itemView.findViewById(ResourceIds.tv_title))
                            .setText("接听来电"); break;
            }
        }
    }

    /**
     * The accessor the click lambda uses to get its launch context.
     */
    public final Activity getActivity() {
        return this.activity;
    }
}
