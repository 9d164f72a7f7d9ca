/*
 * AdListener that only holds the CommonCleanResultScenesActivity2 whose cached ad it is passed to.
 */
package app.cleaner;

public final class ScenesResultListener implements AdListener {

    public final CommonCleanResultScenesActivity2 activity;

    public ScenesResultListener(CommonCleanResultScenesActivity2 activity) {
        this.activity = activity;

    }
}
