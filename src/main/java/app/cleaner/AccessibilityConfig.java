package app.cleaner;

import java.util.Arrays;
import java.util.List;

/**
 * What the force-stop strategies look for in the system Settings app: the button ids and the
 * Settings string names of the button labels, plus the event classes a run skips or stops at.
 */
public class AccessibilityConfig {
    /** "Force stop" on the app details page, by Android version. */
    public static final List<String> forceStopButtonIds = Arrays.asList(
            "com.android.settings:id/force_stop_button",
            "com.android.settings:id/right_button",
            "com.android.settings:id/button3");
    /** Names of the Settings strings that label the force-stop button. */
    public static final List<String> forceStopButtonTexts = Arrays.asList("force_stop", "finish_application");
    /** The positive button of the "Force stop?" dialog. */
    public static final List<String> confirmButtonIds = Arrays.asList("android:id/button1");
    /** Names of the Settings strings that label the dialog's confirm button. */
    public static final List<String> confirmButtonTexts = Arrays.asList("dlg_ok", "force_stop");
    /** Events from these classes never hold the buttons; they are skipped. */
    public static final List<String> ignoredClassNames = Arrays.asList(
            "android.widget.Toast$TN",
            "android.widget.ProgressBar");
    /** These windows mean the details page was left; the run ends there. */
    public static final List<String> blockedClassNames = Arrays.asList(
            "com.android.settings.Settings$ManageApplicationsActivity",
            "com.android.settings.Settings");
}
