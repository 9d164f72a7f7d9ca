/*
 * Runs a timed progress screen over the virus items passed in the intent, then records them as
 * handled and hands off to the shared clean-result page. onCreate binds the views and calls
 * loadVirusData. For a non-empty list that starts startItemAnimation; for a missing, empty or
 * unreadable list it goes straight to skipToResult. The animator listeners and nextItemRunnable
 * are built with this activity and can reach its public fields and the static accessor.
 * finishWithResult marks each item's type through markFixedType and writes the usage preferences,
 * and unless the activity is already finishing it opens CommonCleanActivity and finishes.
 */
package com.daldedex.cleaner.biz_virus;

import app.cleaner.R;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.VirusTransitionAnimatorListener;
import app.cleaner.VirusTransitionBackClickListener;
import app.cleaner.VirusTransitionProgressListener;
import app.cleaner.VirusItem;
import app.cleaner.VirusProtectType;
import app.cleaner.ClipboardUtil;
import app.cleaner.AdLauncher;
import app.cleaner.BaseTrackActivity;
import app.cleaner.FormatUtils;
import app.cleaner.PrefsStore;
import app.cleaner.StatusCodes;
import app.cleaner.PrefStore;
import app.cleaner.EventHub;
import app.cleaner.VirusTransitionDetailRunnable;

public class VirusTransitionActivity extends BaseTrackActivity {

    public TextView titleView;
    public LottieAnimationView introAnimView;
    public LottieAnimationView successAnimView;
    public RelativeLayout rootLayout;
    public LinearLayout textLayout;
    public TextView titleText;
    public TextView contentText;
    public TextView appCountText;
    public View pivotView;
    public LinearLayout titleLayout;
    public LinearLayout firstAnimLayout;
    public TextView detailText;
    /**
     * Both positions start at -1 and are not assigned anywhere in this class.
     */
    public float startY = -1;
    public float endY = -1;
    public ValueAnimator animator;
    /**
     * Replaced in loadVirusData by the intent extra, which may be null; skipToResult puts back an
     * empty list in that case so finishWithResult can iterate it.
     */
    public List<VirusItem> virusList = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next item to show; startItemAnimation uses item 0 and leaves this at 1 before
     * nextItemRunnable can run.
     */
    public int currentIndex = 0;
    /**
     * Posted on handler one second after the first item is shown, and only when more items remain.
     */
    public Runnable nextItemRunnable = new VirusTransitionDetailRunnable(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_transition);
        titleView = findViewById(R.id.tv_title);
        introAnimView = findViewById(R.id.lottie_anim_view);
        successAnimView = findViewById(R.id.lottie_anim_virus_success);
        rootLayout = findViewById(R.id.rl_virus_root);
        textLayout = findViewById(R.id.layout_virus_text_ll);
        titleText = findViewById(R.id.layout_virus_text_title);
        contentText = findViewById(R.id.layout_virus_text_content);
        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_virus_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        detailText = findViewById(R.id.tv_virus_detail);
        // The whole title bar, found by the same id as titleLayout, receives the back click
        // listener.
        View ivBack = findViewById(R.id.title_layout);
        ivBack.setOnClickListener(new VirusTransitionBackClickListener(this));
        loadVirusData();
    }

    public final void loadVirusData() {
        // A listener that ignores its items is registered before dispatchPending is called.
        EventHub.getInstance().addItemListener(items -> {
        });
        EventHub.getInstance().dispatchPending();
        titleView.setText(getString(R.string.virus_title));
        try {
            // A non-List extra makes the cast throw and lands in the catch block, while a missing
            // extra yields null; both paths end in skipToResult.
            virusList = (List<VirusItem>) getIntent().getSerializableExtra("virus_data");
            if (virusList != null && virusList.size() > 0) {
                startItemAnimation();
            } else {
                skipToResult();
            }
        } catch (Exception e) {
            skipToResult();
        }

    }

    public final void startItemAnimation() {
        animator = ValueAnimator.ofInt(0, 100);
        // One second per item, so three items give a 3000 ms run from 0 to 100.
        animator.setDuration(virusList.size() * 1000);
        animator.setInterpolator(new LinearInterpolator());
        // Shows item 0 at once and post-increments currentIndex to 1, so the check below compares
        // the size with the count already shown: one item gives 1 > 1, false, and nothing is
        // posted.
        detailText.setText("正在" + virusList.get(currentIndex++).getType().getDescription());
        if (virusList.size() > currentIndex) {
            handler.postDelayed(nextItemRunnable, 1000);
        }
        animator.addListener(new VirusTransitionAnimatorListener(this));
        animator.addUpdateListener(new VirusTransitionProgressListener(this));
        animator.start();
        introAnimView.playAnimation();
    }

    /**
     * finishWithResult runs first and may already call finish, so the view changes after it apply
     * to an activity that can be finishing.
     */
    public final void skipToResult() {
        if (virusList == null) {
            virusList = new ArrayList<>();
        }
        finishWithResult();
        firstAnimLayout.setVisibility(View.GONE);
        introAnimView.cancelAnimation();
    }

    /**
     * Type marking, the ad launch for mode 31 with the current open type and the preference writes
     * all happen whatever isFinishing returns; only the state post and the navigation are guarded.
     */
    public final void finishWithResult() {
        for (VirusItem item : virusList) {
            markFixedType(item.getType());
        }
        AdLauncher.launch(this, StatusCodes.getCodeForMode(31, getOpenType()));
        PrefsStore.putInt("virus_fix_count", virusList.size());
        PrefsStore.putBoolean("virus_used", true);
        // The two time keys come from separate clock reads, one stored as epoch milliseconds and
        // one formatted with FormatUtils.dateTimeFormat.
        PrefsStore.putLong("virus_used_time_interval", System.currentTimeMillis());
        PrefsStore.putString("virus_used_time", FormatUtils.dateTimeFormat.format(new java.util.Date(System.currentTimeMillis())));
        if (!isFinishing()) {
            LiveEventBus.get("key_main_item_state", Integer.class).post(9);
            Bundle bundle = new Bundle();
            PrefStore.putLong("key_last_virus_time", System.currentTimeMillis());
            bundle.putString("common_clean_arg_nav_title", getString(R.string.virus_title));
            bundle.putString("common_clean_arg_title", getString(R.string.virus_result_summary));
            // The summary is formatted with the static VirusMainActivityNew.appCount as read at
            // this moment, not with the size of virusList.
            bundle.putString("common_clean_arg_summary", getString(R.string.virus_result_title, VirusMainActivityNew.appCount));
            bundle.putInt("key_module_type", 9);
            bundle.putInt("args_open_type_i", getOpenType());
            CommonCleanActivity.Companion.start(bundle, getPageName(), getRootFromSource());
            finish();
        }
    }


    /**
     * type must be non-null, because switching on a null enum throws NullPointerException; any
     * value other than the three listed cases changes nothing.
     */
    public final void markFixedType(VirusProtectType type) {
        switch (type) {
            case ADDRESS:
                PrefsStore.putBoolean("virus_address", true);
                break;
            case PROTECT:
                PrefsStore.putBoolean("virus_protect", true);
                break;
            case PASTE:
                // PASTE is the only case with an effect beyond a preference: the clipboard is
                // cleared before the flag is stored.
                ClipboardUtil.clearClipboard();
                PrefsStore.putBoolean("virus_paste", true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        if (introAnimView != null) {
            introAnimView.cancelAnimation();
        }
        if (successAnimView != null) {
            successAnimView.cancelAnimation();
        }
        if (handler != null) {
            // Drops any pending nextItemRunnable; nulling the field afterwards means later reads
            // of handler see null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "virus_transition_page";
    }

    /**
     * Static read access to appCountText for code that holds only the activity reference.
     */
    public static TextView getAppCountText(VirusTransitionActivity activity) {
        return activity.appCountText;
    }
}
