/*
 * Shows the settings screen, with a notification switch and a row that opens the about page.
 * onCreate reads common_notify from the notify_common_scenes prefs to set the switch, then
 * attaches the change listener. The prefs instance sits in a Ref.ObjectRef that the listener
 * captures, so later writes go to that same object. Each change is stored, applied again to the
 * switch, and followed by an update of the ongoing notification.
 */
package com.daldedex.cleaner.biz_home.profile;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.BaseTrackActivity;
import app.cleaner.ActivityNavigator;
import app.cleaner.NotifyPrefs;
import app.cleaner.OngoingNotification;
import app.cleaner.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Route(path = "/home/setting")
public final class AppSettingActivity extends BaseTrackActivity {
    public static final void onBackClick(AppSettingActivity appSettingActivity, View view) {
        Intrinsics.checkNotNullParameter(appSettingActivity, "appSettingActivity");
        appSettingActivity.finish();
    }

    public static final void onAboutClick(AppSettingActivity appSettingActivity, View view) {
        Intrinsics.checkNotNullParameter(appSettingActivity, "appSettingActivity");
        // The source bundle carries this page's name and root source, so the about page gets them
        // as extras when it opens.
        ActivityNavigator.startActivity(appSettingActivity, BaseTrackActivity.createSourceBundle(appSettingActivity.getPageName(), appSettingActivity.getRootFromSource()), "/home/about");
    }

    @Override
    public String getPageName() {
        return "app_setting_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        // The holder gives the lambda one captured reference. onNotifyCheckedChanged reads element
        // from it instead of looking the prefs up again.
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        objectRef.element = NotifyPrefs.getInstance("notify_common_scenes");
        // The value is read and applied with setChecked before the listener is attached. Because
        // of that order, showing the stored state does not call onNotifyCheckedChanged or write
        // the same value back.
        boolean commonNotify = ((NotifyPrefs) objectRef.element).getBoolean("common_notify");
        ((ImageView) findViewById(ResourceIds.iv_back)).setOnClickListener(view -> onBackClick(this, view));
        ((Switch) findViewById(ResourceIds.notify_function)).setChecked(commonNotify);
        ((Switch) findViewById(ResourceIds.notify_function)).setOnCheckedChangeListener((compoundButton, z) -> onNotifyCheckedChanged(objectRef, this, compoundButton, z));
        ((RelativeLayout) findViewById(ResourceIds.about_we)).setOnClickListener(view -> onAboutClick(this, view));
    }

    /**
     * Persists the new value under "common_notify", then sets the switch to the same value so the
     * stored value and the shown value match; the ongoing notification is shown or taken away.
     */
    public static final void onNotifyCheckedChanged(Ref.ObjectRef objectRef, AppSettingActivity appSettingActivity, CompoundButton button, boolean z) {
        Intrinsics.checkNotNullParameter(objectRef, "$instance");
        // The first check is labeled $instance because the holder stands for the captured prefs
        // instance.
        Intrinsics.checkNotNullParameter(appSettingActivity, "appSettingActivity");
        ((NotifyPrefs) objectRef.element).putBoolean("common_notify", z);
        ((Switch) appSettingActivity.findViewById(ResourceIds.notify_function)).setChecked(z);
        // This runs last, once both the stored flag and the switch hold z. onCreate reads that
        // stored flag to restore the switch the next time the page opens.
        OngoingNotification.getInstance(appSettingActivity).update();
    }
}
