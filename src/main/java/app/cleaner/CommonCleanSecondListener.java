/*
 * Ad callback that only stores the CommonCleanActivity passed in; it declares no methods of its
 * own.
 */
package app.cleaner;

import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

public final class CommonCleanSecondListener implements AdListener {

    public final CommonCleanActivity activity;

    public CommonCleanSecondListener(CommonCleanActivity activity) {
        this.activity = activity;
    }
}
