/*
 * Builds the home screen's one-key clean circle. It inflates its layout into itself, sizes its
 * parts from the screen width, and drives rotation, wave and cross-fade animations. state is 0 in
 * the idle or rescan look and becomes 1 after showCleaningState, which cross-fades to the bottom
 * preview icon, shows the size texts and spins that icon; resetState returns to 0. stopAnimations
 * cancels the animators, the wave, the button effect and any runnable still pending on
 * mainHandler.
 */
package com.daldedex.cleaner.biz_home.widget;

import app.cleaner.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldedex.cleaner.common.view.anim.EffectAnimButton;

import app.cleaner.CrossFadeAnimator;
import app.cleaner.OneKeyCircleRunnable;
import app.cleaner.PrefStore;
import app.cleaner.ResourceIds;
import app.cleaner.ScreenMetrics;
import app.cleaner.StringResolver;
import app.cleaner.TextValueBinder;

public class OneKeyCircleBtnView extends RelativeLayout {
    public WaveView centerWave;
    public ImageView topPreviewIcon;
    public ImageView bottomPreviewIcon;
    public ImageView cleanBgIcon;
    public EffectAnimButton cleanButton;
    public View outRing;
    public TextView sizeText;
    public TextView unitText;
    public TextView detailText;
    public TextView noSizeText;
    public Context context;
    public ObjectAnimator topRotateAnimator;
    public ObjectAnimator bottomRotateAnimator;
    public CrossFadeAnimator pulseHelper = new CrossFadeAnimator();
    /**
     * Holds 0 until showCleaningState runs and 1 afterwards; it guards against repeating that
     * transition.
     */
    public int state = 0;


    /**
     * Bound to the main looper, so posted work touches views on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EffectAnimButton getCleanButton(OneKeyCircleBtnView view) {
        return view.cleanButton;
    }

    /**
     * Undoes showCleaningState directly: the bottom icon drops to alpha 0, the top icon returns to
     * full alpha, the size texts are hidden and the button shows the rescan label.
     */
    public void resetState() {
        this.state = 0;
        this.bottomPreviewIcon.setAlpha(0f);
        this.topPreviewIcon.setVisibility(View.VISIBLE);
        this.topPreviewIcon.setAlpha(1f);
        this.sizeText.setVisibility(View.GONE);
        this.unitText.setVisibility(View.GONE);
        this.detailText.setVisibility(View.GONE);
        this.noSizeText.setVisibility(View.VISIBLE);
        this.cleanButton.setText("重新扫描");
        if (this.bottomRotateAnimator != null) {
            this.bottomRotateAnimator.cancel();
        }
        // topRotateAnimator exists only after showSafeState has run, so before that the top icon
        // stays still here.
        if (this.topRotateAnimator != null) {
            this.topRotateAnimator.start();
        }
    }

    /**
     * Rotates the top icon from 360 to 0 degrees every 4000 ms at constant speed, repeating
     * without end (a repeat count of -1 is ObjectAnimator.INFINITE), and starts the wave at speed
     * 800.
     */
    public void showSafeState() {
        this.topRotateAnimator = ObjectAnimator.ofFloat(this.topPreviewIcon, "rotation", new float[]{360.0f, 0.0f});
        this.topRotateAnimator.setDuration(4000);
        this.topRotateAnimator.setInterpolator(new LinearInterpolator());
        this.topRotateAnimator.setRepeatCount(-1);
        this.topRotateAnimator.start();
        this.centerWave.setColor(StringResolver.getColor(R.color.color_01d086));
        this.centerWave.setSpeed(800);
        this.centerWave.startWaves();
    }

    /**
     * All three constructors end in initView, so the child views exist after any of them.
     */
    public OneKeyCircleBtnView(Context context) {
        super(context);

        initView(context);
    }

    public OneKeyCircleBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public OneKeyCircleBtnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public void stopAnimations() {
        if (this.topRotateAnimator != null) {
            this.topRotateAnimator.cancel();
        }
        if (this.centerWave != null) {
            this.centerWave.clearAnimation();
            this.centerWave.stopWaves();
        }
        if (this.bottomRotateAnimator != null) {
            this.bottomRotateAnimator.cancel();
        }
        if (this.cleanButton != null) {
            this.cleanButton.stopEffect();
        }
        // Removing all messages also cancels the runnable posted in initView if it has not run
        // yet.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    public void setCleanClickListener(View.OnClickListener listener) {
        this.cleanBgIcon.setOnClickListener(listener);
        this.cleanButton.setOnClickListener(listener);
        // A stored time of 0 means no clean has been recorded, and the check is skipped. Example:
        // a clean at time T and a call at T + 200000 ms fall inside the 300000 ms window, so the
        // rescan state is shown.
        long milliTime = PrefStore.getLong("key_last_garbage_clean_time", 0L);
        long nowTime = System.currentTimeMillis();
        // 5 分钟内清理过则显示重新扫描
        if (milliTime != 0 && nowTime < milliTime + 300000L) {
            // resetState needs the views from initView, which the constructors have already run.
            resetState();
        }
    }

    /**
     * TextValueBinder splits the byte count into the number and unit texts; the 5L argument is
     * passed to it unchanged.
     */
    public void setTotalSize(long size) {
        TextValueBinder.bindValueAndUnitLimited(this.sizeText, this.unitText, size, 5L);
    }

    /**
     * Inflates with attachToRoot set to true, so the returned view is this layout and the lookups
     * search its new children. resizeViews must come after the lookups, because it reads their
     * layout params.
     */
    public void initView(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_home_top_circle_anim, this, true);

        this.centerWave = contentView.findViewById(ResourceIds.view_lottie_top_center);
        this.topPreviewIcon = contentView.findViewById(ResourceIds.iv_top_perview);
        this.bottomPreviewIcon = contentView.findViewById(ResourceIds.iv_bottom_perview);
        this.cleanBgIcon = contentView.findViewById(ResourceIds.iv_clean_bg);
        this.outRing = contentView.findViewById(ResourceIds.out_ring);
        this.cleanButton = contentView.findViewById(ResourceIds.btn_clean);

        // Posted before the text views are looked up, but it runs 1500 ms later on the main
        // thread, after initView has finished.
        this.mainHandler.postDelayed(new OneKeyCircleRunnable(this), 1500L);

        this.sizeText = contentView.findViewById(ResourceIds.tv_clean_size);
        this.unitText = contentView.findViewById(ResourceIds.tv_clean_unit);
        this.detailText = contentView.findViewById(ResourceIds.tv_detail);
        this.noSizeText = contentView.findViewById(ResourceIds.tv_no_size);

        resizeViews();
    }

    /**
     * Sizes each part relative to the screen width W. For W = 1080 the wave is 1080 by 540, each
     * preview icon is 442 high, the background icon is 402 square and the outer ring is 482
     * square.
     */
    public void resizeViews() {
        int width = ScreenMetrics.getScreenWidth();
        RelativeLayout.LayoutParams waveParams = (RelativeLayout.LayoutParams) centerWave.getLayoutParams();
        waveParams.height = width;
        waveParams.width = width;
        waveParams.height = (int) (width / 2.0f);
        centerWave.setLayoutParams(waveParams);
        waveParams = (RelativeLayout.LayoutParams) topPreviewIcon.getLayoutParams();
        waveParams.height = (int) (width / 2.44f);
        topPreviewIcon.setLayoutParams(waveParams);
        waveParams = (RelativeLayout.LayoutParams) bottomPreviewIcon.getLayoutParams();
        waveParams.height = (int) (width / 2.44f);
        bottomPreviewIcon.setLayoutParams(waveParams);
        waveParams = (RelativeLayout.LayoutParams) cleanBgIcon.getLayoutParams();
        waveParams.width = (int) (width / 2.68f);
        waveParams.height = (int) (width / 2.68f);
        cleanBgIcon.setLayoutParams(waveParams);
        waveParams = (RelativeLayout.LayoutParams) outRing.getLayoutParams();
        waveParams.width = (int) (width / 2.24f);
        waveParams.height = (int) (width / 2.24f);
        outRing.setLayoutParams(waveParams);
    }

    public void showCleaningState() {
        // Returns early in state 1, so repeated calls do not rerun the cross-fade or start a
        // second bottom animator.
        if (this.state == 1) {
            return;
        }
        this.state = 1;
        // Cross-fades from the top preview icon to the bottom one, then stops the top spin so that
        // only the bottom icon rotates.
        this.pulseHelper.crossFade(this.topPreviewIcon, this.bottomPreviewIcon);
        if (this.topRotateAnimator != null) {
            this.topRotateAnimator.cancel();
        }
        this.sizeText.setVisibility(View.VISIBLE);
        this.unitText.setVisibility(View.VISIBLE);
        this.detailText.setVisibility(View.VISIBLE);
        this.noSizeText.setVisibility(View.GONE);
        this.cleanButton.setText("立即清理");
        this.centerWave.setColor(StringResolver.getColor(R.color.color_ff6d58));
        // Gives the bottom icon the same endless 4000 ms reverse rotation the top icon had, while
        // the wave has just switched color.
        this.bottomRotateAnimator = ObjectAnimator.ofFloat(this.bottomPreviewIcon, "rotation", new float[]{360.0f, 0.0f});
        this.bottomRotateAnimator.setDuration(4000);
        this.bottomRotateAnimator.setInterpolator(new LinearInterpolator());
        this.bottomRotateAnimator.setRepeatCount(-1);
        this.bottomRotateAnimator.start();
    }
}
