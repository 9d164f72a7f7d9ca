/*
 * Animator listener that makes its view visible once the animation ends; the other callbacks stay
 * as the adapter's no-ops.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

public final class VisibleOnEndListener extends AnimatorListenerAdapter {

    public final View view;

    public VisibleOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
