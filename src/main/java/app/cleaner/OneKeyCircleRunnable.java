/*
 * Runnable that calls onDelayedTick on the clean button it gets from the given
 * OneKeyCircleBtnView.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.widget.OneKeyCircleBtnView;

public class OneKeyCircleRunnable implements Runnable {

    public final OneKeyCircleBtnView view;

    public OneKeyCircleRunnable(OneKeyCircleBtnView view) {
        this.view = view;
    }

    @Override
    public void run() {
        OneKeyCircleBtnView.getCleanButton(view).onDelayedTick();
    }
}
