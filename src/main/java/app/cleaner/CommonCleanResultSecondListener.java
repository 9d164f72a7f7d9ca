/*
 * Ad callback that only stores the CommonCleanResultActivity passed at construction; it declares
 * no methods.
 */
package app.cleaner;

import com.daldedex.cleaner.pub.ui.CommonCleanResultActivity;

public final class CommonCleanResultSecondListener implements AdListener {

    public final CommonCleanResultActivity activity;

    public CommonCleanResultSecondListener(CommonCleanResultActivity activity) {
        this.activity = activity;
    }
}
