/*
 * Plays the same per-item progress as VirusTransitionActivity on the same layout, but finishes in
 * place with a success animation and a sliding text block, and reaches a result page through an
 * optional cached ad. loadVirusData reads the intent list and either starts startItemAnimation or
 * calls hideFirstAnimation when the list is missing, empty or unreadable. finishWithAnimation
 * records the handled items and preferences, swaps in the success visuals and starts a one-second
 * position animator. Its listeners and the item runnable receive this activity, and the static
 * accessors at the end expose its fields and dispatchResultPage. dispatchResultPage shows a cached
 * ad when one exists and otherwise calls launchResultActivity, which picks the result screen by
 * open type.
 */
package com.daldedex.cleaner.biz_virus;

import app.cleaner.R;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.pub.ui.result.VirusResultActivity;
import com.daldedex.cleaner.pub.ui.result.scenes.VirusScenesResultActivity;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.VirusTransitionPositionListener;
import app.cleaner.VirusTransitionTextRunnable;
import app.cleaner.VirusTransitionScenesProgressListener;
import app.cleaner.VirusTransitionScenesAnimatorAdapter;
import app.cleaner.VirusItem;
import app.cleaner.VirusTransitionScenesEndAdapter;
import app.cleaner.VirusProtectType;
import app.cleaner.ClipboardUtil;
import app.cleaner.AdLauncher;
import app.cleaner.AdWrapperFactory;
import app.cleaner.WrapperAd;
import app.cleaner.BaseTrackActivity;
import app.cleaner.FormatUtils;
import app.cleaner.PrefsStore;
import app.cleaner.StatusCodes;
import app.cleaner.VirusActivityHolder;
import app.cleaner.EventHub;
import app.cleaner.VirusTransitionClickListener;
import app.cleaner.VirusTransitionScenesProgressAdapter;

public class VirusTransitionScenesActivity extends BaseTrackActivity {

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
     * Set in finishWithAnimation from view positions measured at that moment; -1 means they have
     * not been computed yet.
     */
    public float startY = -1;
    public float endY = -1;
    /**
     * Only assigned in finishWithAnimation. startItemAnimation uses a local of the same name, so
     * this stays null until the position animator is created, and onDestroy cancels whatever it
     * holds.
     */
    public ValueAnimator animator;
    public List<VirusItem> virusList = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and advanced both directly in startItemAnimation and through getCurrentIndex and
     * getAndIncrementIndex.
     */
    public int currentIndex = 0;
    /**
     * Posted on handler one second after the first item is shown, and only when more items remain.
     */
    public Runnable nextItemRunnable = new VirusTransitionTextRunnable(this);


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
        // The whole title bar, found by the same id as titleLayout, receives the click listener.
        View ivBack = findViewById(R.id.title_layout);
        ivBack.setOnClickListener(new VirusTransitionClickListener(this));
        loadVirusData();
    }

    public final void loadVirusData() {
        EventHub.getInstance().addItemListener(items -> {

        });
        EventHub.getInstance().dispatchPending();
        titleView.setText(getString(R.string.virus_title));
        try {
            // A non-List extra makes the cast throw and lands in the catch block, while a missing
            // extra yields null; both paths end in hideFirstAnimation.
            virusList = (List<VirusItem>) getIntent().getSerializableExtra("virus_data");
            if (virusList != null && virusList.size() > 0) {
                startItemAnimation();
            } else {
                hideFirstAnimation();
            }
        } catch (Exception e) {
            hideFirstAnimation();
        }

    }

    public final void startItemAnimation() {
        // A local animator running from 0 to 100 at one second per item, so four items last 4000
        // ms; the field of the same name is left untouched.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(virusList.size() * 1000);
        animator.setInterpolator(new LinearInterpolator());
        // With two items, item 0 is shown, currentIndex becomes 1, and 2 > 1 posts
        // nextItemRunnable after 1000 ms; with one item nothing is posted.
        detailText.setText("正在" + virusList.get(currentIndex++).getType().getDescription());
        if (virusList.size() > currentIndex) {
            handler.postDelayed(nextItemRunnable, 1000);
        }
        animator.addListener(new VirusTransitionScenesProgressAdapter(this));
        animator.addUpdateListener(new VirusTransitionScenesProgressListener(this));
        animator.start();
        introAnimView.playAnimation();
    }

    /**
     * A null list is swapped for an empty one first, so finishWithAnimation marks no types and
     * stores a fix count of 0, and only then is the intro layout hidden and its animation
     * cancelled.
     */
    public final void hideFirstAnimation() {
        if (virusList == null) {
            virusList = new ArrayList<>();
        }
        finishWithAnimation();
        firstAnimLayout.setVisibility(View.GONE);
        introAnimView.cancelAnimation();
    }

    public final void dispatchResultPage() {
        // Show the cached ad if one is available before opening the result page
        String adCode = StatusCodes.getCodeForMode(9, 1);
        if (AdWrapperFactory.isAvailable(adCode)) {
            WrapperAd ad = AdWrapperFactory.getCachedAd(adCode);
            if (ad != null) {
                // When an ad is shown, launchResultActivity is not called here; show receives a
                // VirusActivityHolder built with this activity.
                ad.show(this, new VirusActivityHolder(this));
            } else {
                // An available code without a cached instance also falls back to launching the
                // result directly.
                launchResultActivity();
            }
        } else {
            launchResultActivity();
        }
    }

    /**
     * Unlike finishWithResult in VirusTransitionActivity, this neither finishes nor navigates;
     * after the same type marking, ad launch and preference writes it switches to the success
     * visuals.
     */
    public final void finishWithAnimation() {
        for (VirusItem item : virusList) {
            markFixedType(item.getType());
        }
        AdLauncher.launch(this, StatusCodes.getCodeForMode(31, getOpenType()));
        PrefsStore.putInt("virus_fix_count", virusList.size());
        PrefsStore.putBoolean("virus_used", true);
        PrefsStore.putLong("virus_used_time_interval", System.currentTimeMillis());
        PrefsStore.putString("virus_used_time", FormatUtils.dateTimeFormat.format(new java.util.Date(System.currentTimeMillis())));
        successAnimView.setVisibility(View.VISIBLE);
        successAnimView.playAnimation();
        successAnimView.addAnimatorListener(new VirusTransitionScenesEndAdapter(this));
        rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gradient_1fcc89c_bg));
        titleText.setText(getString(R.string.virus_transition_title));
        contentText.setText(getString(R.string.virus_transition_content));
        // When reached straight from onCreate the views have not been laid out yet, so getY and
        // getHeight return 0 and both startY and endY come out as 0.
        startY = textLayout.getY();
        // Centres the text block on the pivot, offset by half the title bar: pivot Y 800, text
        // height 200 and title height 120 give 800 - 100 + 60 = 760. The heights use integer
        // division, so an odd height of 201 halves to 100.
        endY = pivotView.getY() - textLayout.getHeight() / 2 + titleLayout.getHeight() / 2;
        if (animator == null) {
            // Runs from startY to 100 past endY, so a startY of 300 with the numbers above slides
            // from 300 to 860 and decelerates over 1000 ms; the null check keeps a second call
            // from starting another animator.
            animator = ValueAnimator.ofFloat(startY, endY + 100);
            animator.setDuration(1000);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new VirusTransitionPositionListener(this));
            animator.addListener(new VirusTransitionScenesAnimatorAdapter(this));
            animator.start();
        }
    }

    public final void launchResultActivity() {
        if (!isFinishing()) {
            int openType = getOpenType();
            Intent intent;
            // Open type 1 selects the scenes result screen, and every other value selects
            // VirusResultActivity.
            if (openType == 1) {
                intent = new Intent(this, VirusScenesResultActivity.class);
            } else {
                intent = new Intent(this, VirusResultActivity.class);
            }
            intent.putExtra("common_clean_result_arg_nav_title", getString(R.string.virus_title));
            intent.putExtra("common_clean_result_arg_title", getString(R.string.virus_result_summary));
            // The summary and its hint use the fixed value 80, not the size of virusList or
            // VirusMainActivityNew.appCount.
            intent.putExtra("common_clean_result_arg_summary", getString(R.string.virus_result_title, 80));
            intent.putExtra("common_clean_result_arg_summary_hint", String.valueOf(80));
            intent.putExtra("key_module_type", 9);
            intent.putExtra("args_open_type_i", getOpenType());
            intent.putExtra("FROM_SOURCE", getPageName());
            intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
            startActivity(intent);
            // finish runs before the state post here, the reverse of VirusTransitionActivity; the
            // post still happens because finish only schedules teardown and does not stop this
            // method.
            finish();
            LiveEventBus.get("key_main_item_state", Integer.class).post(9);
        }
    }


    /**
     * Same rules as in VirusTransitionActivity: type must be non-null, only the three listed cases
     * have effects, and PASTE clears the clipboard before storing its flag.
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
            // After this runs, getHandler returns null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "virus_transition_scenes_page";
    }

    // Static accessors for the listeners and runnables in app.cleaner that drive this screen.
    public static LinearLayout getTextLayout(VirusTransitionScenesActivity activity) {
        return activity.textLayout;
    }

    public static TextView getAppCountText(VirusTransitionScenesActivity activity) {
        return activity.appCountText;
    }

    public static List<VirusItem> getVirusList(VirusTransitionScenesActivity activity) {
        return activity.virusList;
    }

    public static int getCurrentIndex(VirusTransitionScenesActivity activity) {
        return activity.currentIndex;
    }

    /**
     * Returns the index before incrementing it, so a value of 1 is returned and 2 is left behind.
     */
    public static int getAndIncrementIndex(VirusTransitionScenesActivity activity) {
        return activity.currentIndex++;
    }

    public static TextView getDetailText(VirusTransitionScenesActivity activity) {
        return activity.detailText;
    }

    public static Handler getHandler(VirusTransitionScenesActivity activity) {
        return activity.handler;
    }

    public static Runnable getNextItemRunnable(VirusTransitionScenesActivity activity) {
        return activity.nextItemRunnable;
    }

    /**
     * Delegates to dispatchResultPage and does nothing else.
     */
    public static void invokeDispatchResult(VirusTransitionScenesActivity activity) {
        activity.dispatchResultPage();
    }
}
