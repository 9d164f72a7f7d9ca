/*
 * Starts common view animations and keeps the latest of each kind in a static field so cancelAll
 * can stop them together. Two animation systems are mixed: fade, spin, slide, shrink, slideRepeat
 * and fadeOut use view Animations started with View.startAnimation, while floatFade, bounce and
 * translateY run ObjectAnimators on translationY and alpha inside an AnimatorSet. Every starting
 * method starts its animation before returning it, so callers only keep or adjust the result.
 * Values passed through FormatUtils.dpToPx are dp offsets turned into pixels.
 */
package app.cleaner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    /**
     * Each field holds only the most recent animation of its kind; a new call overwrites it, so
     * one started earlier on another view keeps running but cancelAll no longer reaches it.
     */
    public static RotateAnimation spinAnim;
    public static AnimatorSet bounceSet;
    public static AnimatorSet floatFadeSet;
    public static TranslateAnimation slideAnim;
    public static TranslateAnimation slideRepeatAnim;
    public static ScaleAnimation scaleAnim;
    public static ScaleAnimation shrinkAnim;
    public static AlphaAnimation fadeInAnim;
    public static AnimatorSet pulseSet;
    public static AlphaAnimation fadeAnim;
    public static AnimatorSet translateSet;

    // Fade animation
    public static AlphaAnimation fade(View view, float from, float to, int duration) {
        fadeInAnim = new AlphaAnimation(from, to);
        fadeInAnim.setDuration(duration);
        // Keeps the end alpha applied after the run instead of snapping back to the start value.
        fadeInAnim.setFillAfter(true);
        view.startAnimation(fadeInAnim);

        // When the fade ends, VisibilityListener sets the view's visibility from the end value.
        fadeInAnim.setAnimationListener(new VisibilityListener(to, view));
        return fadeInAnim;
    }

    // Spin animation (rotate 360 degrees, endless)
    public static RotateAnimation spin(View view, int duration) {
        // Pivot at half the view's own width and height, so it turns about its center.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        // -1 is Animation.INFINITE: the spin runs until cancelled, for example by cancelAll.
        animation.setRepeatCount(-1);
        view.startAnimation(animation);
        spinAnim = animation;
        return animation;
    }

    // Slide animation (horizontal and vertical)
    public static TranslateAnimation slide(View view, int duration, float fromX, float toX, float fromY, float toY, Interpolator interpolator) {
        // Offsets pass through FormatUtils.dpToPx. floatFade, by contrast, uses its values
        // unconverted.
        slideAnim = new TranslateAnimation(FormatUtils.dpToPx(fromX), FormatUtils.dpToPx(toX),
                FormatUtils.dpToPx(fromY), FormatUtils.dpToPx(toY));
        // No repeat and no fill-after, so the view returns to its laid-out position when the slide
        // ends.
        slideAnim.setInterpolator(interpolator);
        slideAnim.setDuration(duration);
        view.startAnimation(slideAnim);
        return slideAnim;
    }

    // Shrink animation (scale down to 0)
    public static ScaleAnimation shrink(View view, int duration) {
        // Scales both axes from 1 to 0 about the center, speeding up toward the end; fill-after
        // holds it at zero size and HideListener then makes it INVISIBLE.
        scaleAnim = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnim.setInterpolator(new AccelerateInterpolator());
        scaleAnim.setDuration(duration);
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
        scaleAnim.setAnimationListener(new HideListener(view));
        return scaleAnim;
    }

    // Float + fade animation (translate Y + fade)
    public static AnimatorSet floatFade(View view, int duration, float fromY, float toY, float fromAlpha, float toAlpha) {
        floatFadeSet = new AnimatorSet();
        // translationY and alpha values are used as given, without FormatUtils.dpToPx.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        anim1.setInterpolator(new LinearInterpolator());
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        // play().with() runs the move and the fade together, and setDuration on the set gives both
        // the same length. Only the move is set to linear; the fade keeps the animator default.
        floatFadeSet.play(anim1).with(anim2);
        floatFadeSet.setDuration(duration);
        floatFadeSet.start();
        return floatFadeSet;
    }

    // Slide repeat animation (loop)
    public static TranslateAnimation slideRepeat(View view, int duration, float fromX, float toX,
                                                 float fromY, float toY, Interpolator interpolator) {
        slideRepeatAnim = new TranslateAnimation(FormatUtils.dpToPx(fromX), FormatUtils.dpToPx(toX),
                FormatUtils.dpToPx(fromY), FormatUtils.dpToPx(toY));
        slideRepeatAnim.setInterpolator(interpolator);
        slideRepeatAnim.setDuration(duration);
        // Infinite repeats in REVERSE mode move the view from the start offset to the end and
        // back, each leg lasting duration, until cancelled.
        slideRepeatAnim.setRepeatCount(-1);
        slideRepeatAnim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(slideRepeatAnim);
        return slideRepeatAnim;
    }

    // 上下运动动画
    public static AnimatorSet bounce(View view, int duration, float upPx, float downPx) {
        bounceSet = new AnimatorSet();
        // Moves from upPx to downPx, then back; both values go through dpToPx. setDuration on the
        // set applies to each child, so one full bounce takes twice duration (500 gives 1000 ms),
        // and it runs once, not looped.
        ObjectAnimator up = ObjectAnimator.ofFloat(view, "translationY",
                FormatUtils.dpToPx(upPx), FormatUtils.dpToPx(downPx));
        up.setInterpolator(new LinearInterpolator());

        ObjectAnimator down = ObjectAnimator.ofFloat(view, "translationY",
                FormatUtils.dpToPx(downPx), FormatUtils.dpToPx(upPx));
        down.setInterpolator(new LinearInterpolator());

        bounceSet.play(up).before(down);
        bounceSet.setDuration(duration);
        bounceSet.start();
        return bounceSet;
    }

    // Vertical move (dp offsets), run once
    public static AnimatorSet translateY(View view, int duration, float fromY, float toY) {
        // A property animator changes translationY itself, so the view stays at toY after this
        // single linear move.
        translateSet = new AnimatorSet();
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY",
                FormatUtils.dpToPx(fromY), FormatUtils.dpToPx(toY));
        move.setInterpolator(new LinearInterpolator());
        translateSet.play(move);
        translateSet.setDuration(duration);
        translateSet.start();
        return translateSet;
    }

    // Fade out (alpha 1 to 0), kept faded at the end
    public static AlphaAnimation fadeOut(View view, int duration) {
        // No listener is attached, so visibility stays as it was; fill-after only keeps the view
        // drawn fully transparent.
        fadeAnim = new AlphaAnimation(1f, 0f);
        fadeAnim.setDuration(duration);
        fadeAnim.setFillAfter(true);
        view.startAnimation(fadeAnim);
        return fadeAnim;
    }

    // Cancel all animations
    public static void cancelAll() {
        // Each field is cancelled and then nulled so a second call skips it. Cancelling a view
        // Animation reports onAnimationEnd, so the fade and shrink listeners still run and set
        // visibility.
        if (translateSet != null) {
            translateSet.cancel();
            translateSet = null;
        }
        if (shrinkAnim != null) {
            shrinkAnim.cancel();
            shrinkAnim = null;
        }
        if (scaleAnim != null) {
            scaleAnim.cancel();
            scaleAnim = null;
        }
        if (fadeInAnim != null) {
            fadeInAnim.cancel();
            fadeInAnim = null;
        }
        if (spinAnim != null) {
            spinAnim.cancel();
            spinAnim = null;
        }
        if (bounceSet != null) {
            bounceSet.cancel();
            bounceSet = null;
        }
        if (floatFadeSet != null) {
            floatFadeSet.cancel();
            floatFadeSet = null;
        }
        if (slideAnim != null) {
            slideAnim.cancel();
            slideAnim = null;
        }
        if (slideRepeatAnim != null) {
            slideRepeatAnim.cancel();
            slideRepeatAnim = null;
        }
        if (pulseSet != null) {
            pulseSet.cancel();
            pulseSet = null;
        }
        if (fadeAnim != null) {
            fadeAnim.cancel();
            fadeAnim = null;
        }
    }

    // View visibility listener after animation
    public static class VisibilityListener implements Animation.AnimationListener {
        public final View target;
        public final float targetAlpha;

        public VisibilityListener(float targetAlpha, View target) {
            this.targetAlpha = targetAlpha;
            this.target = target;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Exact float comparison: only an end alpha of exactly 1f shows the view, and any
            // other value, such as 0.5f or 0.99f, makes it INVISIBLE.
            if (targetAlpha == 1f) {
                target.setVisibility(View.VISIBLE);
            } else {
                target.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    // Hide view listener after animation
    public static class HideListener implements Animation.AnimationListener {
        public final View view;

        public HideListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // INVISIBLE, not GONE, so the view keeps its layout space after shrinking.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
