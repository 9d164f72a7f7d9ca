/*
 * Shows a loading screen and starts an ad load as soon as the screen is created. startActivity
 * puts the caller's fun type in the intent, and onCreate reads it into funType. showRewardAd then
 * gets an ad code, looks up its config, builds a requester, and loads with a RewardLoadingCallback
 * bound to this activity.
 */
package com.daldedex.cleaner.biz_home.reward.activity;

import app.cleaner.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.cleaner.AdConfig;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.BaseTrackActivity;
import app.cleaner.RewardLoadingCallback;
import app.cleaner.StatusCodes;

public class RewardLoadingActivity extends BaseTrackActivity {
    /**
     * The value -1 means no fun type was given. It stays -1 when the intent is null or has no
     * VIP_FUN_TYPE extra.
     */
    public int funType = -1;

    public static void startActivity(Context context, int i) {
        Intent intent = new Intent(context, RewardLoadingActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity, such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("VIP_FUN_TYPE", i);
        context.startActivity(intent);
    }

    public final void showRewardAd() {
        String codeForMode = StatusCodes.getCodeForMode(44, 0);
        AdConfig config = AdManager.getConfigGroup(codeForMode).getConfig(codeForMode);
        // If there is no config for the code, or no requester can be built, nothing loads and the
        // callback never runs. In that case this screen stays open with only its layout.
        if (config != null) {
            AdRequester createRequester = AdWrapperFactory.createRequester(codeForMode, config);
            if (createRequester != null) {
                createRequester.load(codeForMode, this, new RewardLoadingCallback(this), true);
            }
        }
    }

    @Override
    public String getPageName() {
        return "reward_loading_page";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reward_loading);
        if (getIntent() != null) {
            this.funType = getIntent().getIntExtra("VIP_FUN_TYPE", -1);
        }
        showRewardAd();
    }
}
