/*
 * When the animation it is attached to ends, starts a follow-up animation that moves the slide
 * view of the callback's activity from x = 0 to minus the screen width over 800 ms. The new
 * animator is stored on that activity before it is configured and started.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

/**
 * 浮动动画结束监听器
 */
public class FloatAnimationEndListener extends AnimatorListenerAdapter {
    
    public final ScenesResultCallback holder;

    public FloatAnimationEndListener(ScenesResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        float screenWidth = ScreenMetrics.getScreenWidth();
        // The explicit start value 0 makes the view jump to x = 0 first. With a 1080-pixel screen
        // it then ends at x = -1080, one full width to the left.
        ObjectAnimator fadeOutAnimator2 = ObjectAnimator.ofFloat(
            OptimizationScenesActivity.getSlideView(holder.activity), 
            "x", 
            new float[]{0.0f, -screenWidth}
        );
        OptimizationScenesActivity.setSlideAnimator(holder.activity, fadeOutAnimator2);
        
        // The duration and start calls go through the getter, so they act on whatever animator the
        // activity holds after the store above.
        OptimizationScenesActivity.getSlideAnimator(holder.activity).setDuration(800L);
        OptimizationScenesActivity.getSlideAnimator(holder.activity).start();
    }
}
