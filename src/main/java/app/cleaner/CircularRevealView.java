/*
 * Defines a view that can be drawn as a circular reveal, along with helpers to animate it. The
 * view exposes its reveal circle (center and radius) and a scrim color. RevealInfoProperty and
 * ScrimColorProperty let an animator read and write these through the getters and setters.
 * RevealInfoEvaluator blends two circles for each frame. The interface also declares calls to
 * build and destroy a cache and a setter for an overlay drawable, and it extends the material
 * CircularRevealHelper delegate.
 */
package app.cleaner;

import android.animation.TypeEvaluator;
import android.graphics.drawable.Drawable;
import android.util.Property;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface CircularRevealView extends com.google.android.material.circularreveal.CircularRevealHelper.Delegate {

    void buildRevealCache();

    void destroyRevealCache();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(RevealInfo revealInfo);

    class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {
        /**
         * One shared evaluator instance, so every animation that uses it gets the same returned
         * object back.
         */
        public static final TypeEvaluator<RevealInfo> EVALUATOR = new RevealInfoEvaluator();
        /**
         * Scratch result reused by every evaluate call, so the object returned by one call is
         * overwritten by the next; a caller that keeps a value must copy its fields first.
         */
        public final RevealInfo tempInfo;

        public RevealInfoEvaluator() {
            this.tempInfo = new RevealInfo((DefaultConstructorMarker) null);
        }

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo startValue, RevealInfo endValue) {
            // centerX, centerY and radius are each interpolated separately through MathUtils.lerp
            // at the same fraction.
            this.tempInfo.set(MathUtils.lerp(startValue.centerX, endValue.centerX, fraction), MathUtils.lerp(startValue.centerY, endValue.centerY, fraction), MathUtils.lerp(startValue.radius, endValue.radius, fraction));
            return this.tempInfo;
        }
    }

    class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo() {
        }

        public RevealInfo(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        public void set(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    class RevealInfoProperty extends Property<CircularRevealView, RevealInfo> {
        /**
         * Animator property named circularReveal; its get and set go straight to getRevealInfo and
         * setRevealInfo.
         */
        public static final Property<CircularRevealView, RevealInfo> REVEAL_INFO = new RevealInfoProperty("circularReveal");

        public RevealInfoProperty(String name) {
            super(RevealInfo.class, name);
        }

        @Override
        public CircularRevealView.RevealInfo get(CircularRevealView obj) {
            return obj.getRevealInfo();
        }

        @Override
        public void set(CircularRevealView object, RevealInfo value) {
            object.setRevealInfo(value);
        }
    }

    class ScrimColorProperty extends Property<CircularRevealView, Integer> {
        public static final Property<CircularRevealView, Integer> SCRIM_COLOR = new ScrimColorProperty("circularRevealScrimColor");

        public ScrimColorProperty(String name) {
            super(Integer.class, name);
        }

        @Override
        public Integer get(CircularRevealView obj) {
            return Integer.valueOf(obj.getCircularRevealScrimColor());
        }

        @Override
        public void set(CircularRevealView object, Integer value) {
            // A null Integer fails here on unboxing.
            object.setCircularRevealScrimColor(value.intValue());
        }
    }
}
