/*
 * Runs on each frame of a ShiftyTextView count: it takes the current BigDecimal, formats it with
 * the view's formatDecimal and shows it between prefix and postfix.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import java.math.BigDecimal;

public class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShiftyTextView textView;

    public TextUpdateListener(ShiftyTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BigDecimal curValue = (BigDecimal) animation.getAnimatedValue();
        String text = ShiftyTextView.formatDecimal(textView, curValue);
        textView.setText(textView.prefix + text + textView.postfix);
    }
}
