/*
 * Finds the Settings buttons by label only, for platforms without view-id search. Button resource
 * names from AccessibilityConfig are resolved to Settings' own strings, and the first label found
 * in the window wins.
 */
package app.cleaner;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public class LegacySettingsStrategy extends AccessibilityStrategy {
    public Context context;
    public LegacySettingsStrategy(Context context) {
        this.context = context;
    }

    @Override
    public AccessibilityNodeInfo findForceStopButton(AccessibilityNodeInfo root) {
        // Strings are read again from Settings' resources on every call, so the labels follow its
        // current language.
        List<String> strs = AccessibilityHelper.getStringsFromResources(context, AccessibilityConfig.forceStopButtonTexts, "com.android.settings");
        AccessibilityNodeInfo node = AccessibilityHelper.findFirstByText(root, strs);
        return node;
    }

    @Override
    public AccessibilityNodeInfo findConfirmButton(AccessibilityNodeInfo root) {
        // The list is empty if no Settings package context can be made, and then no button is
        // found.
        List<String> strs = AccessibilityHelper.getStringsFromResources(context, AccessibilityConfig.confirmButtonTexts, "com.android.settings");
        AccessibilityNodeInfo node = AccessibilityHelper.findFirstByText(root, strs);
        return node;
    }
}
