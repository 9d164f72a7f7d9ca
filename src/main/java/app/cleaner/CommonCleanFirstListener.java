/*
 * Ad callback that only stores the CommonCleanActivity passed in; it declares no methods of its
 * own.
 */
package app.cleaner;

import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

public final class CommonCleanFirstListener implements AdListener {

    public final CommonCleanActivity activity;

    public CommonCleanFirstListener(CommonCleanActivity activity) {
        this.activity = activity;
    }
}
