/*
 * Shows a guide overlay that sums up one permission group for the security check. onCreate makes a
 * tap anywhere on the root layout close the page, then sends a SecurityGuideLoader bound to this
 * activity to the shared TaskExecutor. onPermissionGroupReady is the static entry that hands a
 * loaded group to showPermissionGroup. That method fills in the highlighted app count and, for a
 * known permission title, an icon and a label. The page turns off the base activity's theme hook.
 */
package com.daldedex.cleaner.biz_home.reward.activity;

import app.cleaner.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cleaner.BaseTrackActivity;
import app.cleaner.FileBundle;
import app.cleaner.ResourceIds;
import app.cleaner.SecurityGuideLoader;
import app.cleaner.SpanHelper;
import app.cleaner.StringResolver;
import app.cleaner.StringResources3;
import app.cleaner.TaskExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class RewardSecurityCheckGuideActivity extends BaseTrackActivity {
    /**
     * The root layout's click listener also calls this, so any tap that reaches the root closes
     * the guide.
     */
    public static final void onBackClick(RewardSecurityCheckGuideActivity rewardSecurityCheckGuideActivity, View view) {
        Intrinsics.checkNotNullParameter(rewardSecurityCheckGuideActivity, "rewardSecurityCheckGuideActivity");
        rewardSecurityCheckGuideActivity.finish();
    }

    /**
     * There is no null check here. A null group throws in showPermissionGroup when its items are
     * read.
     */
    public static final void onPermissionGroupReady(RewardSecurityCheckGuideActivity rewardSecurityCheckGuideActivity, FileBundle permissionInfo) {
        rewardSecurityCheckGuideActivity.showPermissionGroup(permissionInfo);
    }

    public final void showPermissionGroup(FileBundle permissionGroup) {
        // The count text is the list size followed by one unit character, so 3 items give "3个". A
        // null items list throws at this point.
        String size = permissionGroup.items.size() + "个";
        // The same count string is both the template argument and the text SpanHelper colors with
        // color_fe4020. Only that substring inside the resolved sentence is highlighted.
        SpannableString setAppCount = SpanHelper.highlight(StringResolver.resolve(StringResources3.home_reward_security_check_permission_list_item_app_count, size), size, StringResolver.resolveColor(R.color.color_fe4020));
        ((AppCompatTextView) findViewById(ResourceIds.tv_app_count)).setText(setAppCount);
        // The title is compared exactly and case-sensitively against the lower-case permission
        // strings in the cases below.
        String str = permissionGroup.title;
        // When the title is null, the switch is skipped: only the count changes, and the icon and
        // title views keep whatever the layout set.
        if (str != null) {
            // Each of the thirteen cases sets a matching drawable from the
            // home_reward_security_check_permission_list family and a fixed label.
            switch (str) {
                case "android.permission.record_audio":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_record);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("录\u2fb3");
                    break;
                case "android.permission.call_phone":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_call_phone);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("直接拨打电话号码");
                    break;
                case "android.permission.send_sms":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_send_sms);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("发送短信");
                    break;
                case "android.permission.access_coarse_location":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_location);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("\u2f24致位置(基于\u2f79络)");
                    break;
                case "android.permission.write_contacts":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_write_contact);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("修改通讯录");
                    break;
                case "android.permission.answer_phone_calls":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_answer_call);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("接听来电");
                    break;
                case "android.permission.write_calendar":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_write_calendar);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("添加/修改日历信息");
                    break;
                case "android.permission.write_call_log":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_write_calllog);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("写入通话记录");
                    break;
                case "android.permission.read_contacts":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_contact);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("读取通讯录");
                    break;
                case "android.permission.read_calendar":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_calendar);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("读取日历活动信息");
                    break;
                case "android.permission.read_call_log":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_calllog);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("读取通话记录");
                    break;
                case "android.permission.get_accounts_privileged":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_account);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("访问账户列表");
                    break;
                case "android.permission.camera":
                    ((AppCompatImageView) findViewById(ResourceIds.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_camera);
                    ((AppCompatTextView) findViewById(ResourceIds.tv_title)).setText("拍摄照片和视频");
                    break;
                // Any other title leaves the icon and title views unchanged, the same as a null
                // title.
                default:
                    break;
            }
        }
    }

    @Override
    public String getPageName() {
        return "reward_security_check_permission_check_guide_page";
    }

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_security_check_guide);
        ((ConstraintLayout) findViewById(ResourceIds.layout_root)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RewardSecurityCheckGuideActivity.onBackClick(RewardSecurityCheckGuideActivity.this, view);
            }
        });
        // onCreate does not wait for this task. Until onPermissionGroupReady is reached, the
        // count, icon and title show the layout's defaults.
        TaskExecutor.getInstance().execute(new SecurityGuideLoader(this));
    }
}
