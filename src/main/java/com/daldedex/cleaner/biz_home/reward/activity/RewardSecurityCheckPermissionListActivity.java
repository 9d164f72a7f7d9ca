/*
 * Shows the security check's permission list screen, where back and done both close the page.
 * onCreate hooks up those two clicks, sends a SecurityPermissionLoader bound to this activity to
 * the shared TaskExecutor, and then calls showGuideOnce. showGuideOnce opens the guide screen on
 * top only while a PrefStore flag is still false. permissionList, with its getter and setter,
 * holds the loaded groups, and only setPermissionList assigns it.
 */
package com.daldedex.cleaner.biz_home.reward.activity;

import app.cleaner.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;

import app.cleaner.BaseTrackActivity;
import app.cleaner.FileBundle;
import app.cleaner.PrefStore;
import app.cleaner.ResourceIds;
import app.cleaner.SecurityPermissionLoader;
import app.cleaner.TaskExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardSecurityCheckPermissionListActivity extends BaseTrackActivity {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This is null until setPermissionList runs, so getPermissionList returns null before then.
     */
    public ArrayList<FileBundle> permissionList;

    public static final void onBackClick(RewardSecurityCheckPermissionListActivity rewardSecurityCheckPermissionListActivity, View view) {
        Intrinsics.checkNotNullParameter(rewardSecurityCheckPermissionListActivity, "rewardSecurityCheckPermissionListActivity");
        rewardSecurityCheckPermissionListActivity.finish();
    }

    /**
     * Done does the same as back: it finishes the page without doing anything else.
     */
    public static final void onDoneClick(RewardSecurityCheckPermissionListActivity rewardSecurityCheckPermissionListActivity, View view) {
        Intrinsics.checkNotNullParameter(rewardSecurityCheckPermissionListActivity, "rewardSecurityCheckPermissionListActivity");
        rewardSecurityCheckPermissionListActivity.finish();
    }

    public final void setPermissionList(ArrayList<FileBundle> arrayList) {
        this.permissionList = arrayList;
    }

    public final ArrayList<FileBundle> getPermissionList() {
        return this.permissionList;
    }

    @Override
    public String getPageName() {
        return "reward_security_check_permission_list_page";
    }

    public final void showGuideOnce() {
        // The flag defaults to false when the key is missing, so the first creation opens the
        // guide. It is set to true right after the start request, so later creations skip the
        // guide.
        if (!PrefStore.getBoolean("key_is_security_check_guide_shown", false)) {
            startActivity(new Intent(this, RewardSecurityCheckGuideActivity.class));
            PrefStore.putBoolean("key_is_security_check_guide_shown", true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_security_check_permission_list);
        ((RelativeLayout) findViewById(ResourceIds.nav_bar)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RewardSecurityCheckPermissionListActivity.onBackClick(RewardSecurityCheckPermissionListActivity.this, view);
            }
        });
        ((AppCompatButton) findViewById(ResourceIds.btn_done)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RewardSecurityCheckPermissionListActivity.onDoneClick(RewardSecurityCheckPermissionListActivity.this, view);
            }
        });
        // The loader task is sent before the guide is opened, so loading is already queued while
        // the guide covers this page.
        TaskExecutor.getInstance().execute(new SecurityPermissionLoader(this));
        showGuideOnce();
    }

    /**
     * Has no members besides its constructors. The marker constructor only calls the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
