/*
 * Handles the end of the cleaning animation on the debris activity. It stops the Lottie animation,
 * shows how many debris entries were cleaned, hands the entries back to the activity, sets the
 * shared scan flag to 0 and opens the result page. The other three animator callbacks do nothing.
 */
package app.cleaner;

import android.animation.Animator;

import com.daldedex.spacefile.empty.SpaceDebrisActivity;

public class CleanAnimationListener implements Animator.AnimatorListener {
    public final SpaceDebrisActivity activity;

    public CleanAnimationListener(SpaceDebrisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The activity is already finishing, so none of its views are updated and no result page
        // is opened.
        if (activity.isFinishing()) {
            return;
        }

        SpaceDebrisActivity.getLottieView(activity).cancelAnimation();
        String sizeText = "已清理" + SpaceDebrisActivity.getDebrisEntries(activity).size() + "个碎片";
        SpaceDebrisActivity.getDebrisSizeText(activity).setText(sizeText);

        activity.setEntries(SpaceDebrisActivity.getDebrisEntries(activity));
        ScanState.scanning = 0;

        String title = StringResolver.getString2(R.string.space_empty_clean_result_title);
        // The count is passed with its unit already appended, e.g. 12 entries gives "12个".
        String count = StringResolver.getFormattedString(R.string.space_empty_clean_result_summary, SpaceDebrisActivity.getDebrisEntries(activity).size() + "个");
        SpaceDebrisActivity.openCleanPage(activity, title, count);
    }
}
