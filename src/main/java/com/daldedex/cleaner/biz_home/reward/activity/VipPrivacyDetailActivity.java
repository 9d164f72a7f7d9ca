/*
 * Shows three privacy-risk rows (developer options, ADB debugging and clipboard contents), each
 * marked either as a risk or as safe. initViews binds the rows and gives each one a listener
 * object built with this activity; the static handle methods let such helper classes call back
 * into it. refreshStatus reads the current device state and restyles all three rows. It runs on
 * every onResume, so returning from system settings or clearing the clipboard shows the current
 * state.
 */
package com.daldedex.cleaner.biz_home.reward.activity;

import app.cleaner.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cleaner.AppContextProvider;
import app.cleaner.AppInfo3;
import app.cleaner.VipPrivacyBackClickListener;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ClipboardHelper;
import app.cleaner.FileWhitelist;
import app.cleaner.PrivacyClickListener;
import app.cleaner.ResourceIds;
import app.cleaner.StringResolver;
import app.cleaner.VipPrivacyActionListener;
import app.cleaner.VipPrivacyClickListener;
import app.cleaner.VipPrivacyRunnable;

@SuppressLint("LongLogTag")
public class VipPrivacyDetailActivity extends BaseTrackActivity {

    public LinearLayout pasteLayout;
    public LinearLayout usbLayout;
    public LinearLayout developLayout;

    public TextView developContentText;
    public TextView usbContentText;
    public TextView pasteStatusText;
    public ImageView privacyStatusIcon;
    public ImageView usbStatusIcon;
    public ImageView developStatusIcon;
    public TextView titleText;
    public TextView clearPasteText;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, such as the application
     * context, because Android rejects starting an activity from them without it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipPrivacyDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView and before refreshStatus, because refreshStatus dereferences
     * every field assigned here.
     */
    public final void initViews() {
        titleText = this.findViewById(ResourceIds.tv_title);
        titleText.setText("隐私泄漏风险");
        findViewById(ResourceIds.title_layout).setOnClickListener(new VipPrivacyBackClickListener(this));
        pasteLayout = this.findViewById(ResourceIds.ll_paste_layout);
        usbLayout = this.findViewById(ResourceIds.ll_usb_layout);
        developLayout = this.findViewById(ResourceIds.ll_develop_layout);
        developContentText = this.findViewById(ResourceIds.tv_develop_content);
        usbContentText = this.findViewById(ResourceIds.tv_usb_content);
        pasteStatusText = this.findViewById(ResourceIds.tv_privacy_content);
        privacyStatusIcon = findViewById(ResourceIds.iv_privacy_status);
        usbStatusIcon = findViewById(ResourceIds.iv_usb_status);
        developStatusIcon = findViewById(ResourceIds.iv_develop_status);
        clearPasteText = findViewById(ResourceIds.btn_clear_paste_content);

        // refreshStatus disables a row when it is safe, and a disabled view does not fire onClick,
        // so these listeners only act while a risk is shown.
        pasteLayout.setOnClickListener(new VipPrivacyActionListener(this));
        usbLayout.setOnClickListener(new PrivacyClickListener(this));
        developLayout.setOnClickListener(new VipPrivacyClickListener(this));
    }

    /**
     * USB debugging is toggled inside the developer options screen, so this reuses the same
     * navigation.
     */
    public final void openUsbSettings() {
        openDevelopmentSettings();
    }

    /**
     * Tries three ways of opening developer options in turn and moves on when one throws, for
     * example with ActivityNotFoundException; if all three fail, nothing happens and no error is
     * shown.
     */
    public final void openDevelopmentSettings() {
        try {
            startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
        } catch (Exception e1) {
            try {
                // The second attempt targets the settings app's component directly, for devices
                // that do not resolve the standard action.
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction("android.intent.action.View");
                startActivity(intent);
            } catch (Exception e2) {
                try {
                    // The last attempt uses the action string under the settings package name.
                    startActivity(new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception e3) {
                }
            }
        }
    }

    /**
     * Posting to the decor view queues the runnable until the hierarchy is attached, instead of
     * running it inside onCreate.
     */
    public final void refreshStatusDeferred() {
        getWindow().getDecorView().post(new VipPrivacyRunnable(this));
    }

    /**
     * These static entry points take the activity as an argument so that listener and runnable
     * classes can reach its instance methods.
     */
    public static void handlePasteClick(VipPrivacyDetailActivity act) {
        act.refreshStatus();
    }

    public static void handleUsbClick(VipPrivacyDetailActivity act) {
        act.openUsbSettings();
    }

    public static void handleDevelopClick(VipPrivacyDetailActivity act) {
        act.onDevelopClick();
    }

    /**
     * Each check updates the row's enabled flag, text, color and icon together: a risk row is
     * enabled, with red text and an arrow, and a safe row is disabled, with grey text and the
     * finished icon.
     */
    public final void refreshStatus() {
        if (AppInfo3.isDevelopmentEnabled()) {
            developLayout.setEnabled(true);
            developContentText.setText("存在安全隐患");
            developContentText.setTextColor(StringResolver.getColor(R.color.color_ffe53238));
            developStatusIcon.setImageDrawable(AppContextProvider.getContext().getResources().getDrawable(R.drawable.home_vip_arrow_right));
        } else {
            developLayout.setEnabled(false);
            developContentText.setText("安全");
            developContentText.setTextColor(StringResolver.getColor(R.color.color_999999));
            developStatusIcon.setImageDrawable(AppContextProvider.getContext().getResources().getDrawable(R.drawable.heon_vip_privacy_finish));
        }
        // The clipboard row counts as a risk whenever FileWhitelist.isEmpty reports the clipboard
        // text as non-empty. Instead of swapping the icon, it shows the clear-content button and
        // hides the status icon.
        if (!FileWhitelist.isEmpty(ClipboardHelper.getClipboardText())) {
            pasteLayout.setEnabled(true);
            pasteStatusText.setText("存在剪切板内容");
            pasteStatusText.setTextColor(StringResolver.getColor(R.color.color_ffe53238));
            clearPasteText.setVisibility(View.VISIBLE);
            privacyStatusIcon.setVisibility(View.GONE);
        } else {
            pasteLayout.setEnabled(false);
            pasteStatusText.setText("安全");
            pasteStatusText.setTextColor(StringResolver.getColor(R.color.color_999999));
            clearPasteText.setVisibility(View.GONE);
            privacyStatusIcon.setVisibility(View.VISIBLE);
        }
        // ADB follows the same pattern as the developer row, but is checked separately, because
        // debugging can differ from the developer-options state.
        if (AppInfo3.isAdbEnabled()) {
            usbLayout.setEnabled(true);
            usbContentText.setText("存在安全隐患");
            usbContentText.setTextColor(StringResolver.getColor(R.color.color_ffe53238));
            usbStatusIcon.setImageDrawable(AppContextProvider.getContext().getResources().getDrawable(R.drawable.home_vip_arrow_right));
        } else {
            usbLayout.setEnabled(false);
            usbContentText.setText("安全");
            usbContentText.setTextColor(StringResolver.getColor(R.color.color_999999));
            usbStatusIcon.setImageDrawable(AppContextProvider.getContext().getResources().getDrawable(R.drawable.heon_vip_privacy_finish));
        }
    }

    public final void onDevelopClick() {
        openDevelopmentSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_privacy_detail);
        initViews();
        refreshStatusDeferred();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up changes the user made in system settings or to the
        // clipboard while away.
        refreshStatus();
    }

    @Override
    public String getPageName() {
        return "vip_privacy_detail_page";
    }
}
