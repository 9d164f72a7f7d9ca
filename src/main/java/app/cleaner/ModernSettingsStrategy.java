/*
 * Finds Settings' force-stop and confirm buttons by view id first, with label text as the
 * fallback. The confirm search has four steps, each run only if the one before found nothing: a
 * model-specific right-button id, the configured ids, translated labels, and finally the left
 * button inside the control panel.
 */
package app.cleaner;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public class ModernSettingsStrategy extends AccessibilityStrategy {
    public Context context;
    public String leftButtonId = "com.android.settings:id/left_button";
    public String rightButtonId = "com.android.settings:id/right_button";
    public String controlPanelId = "com.android.settings:id/control_buttons_panel";

    public ModernSettingsStrategy(Context context) {
        this.context = context;
    }

    @Override
    public AccessibilityNodeInfo findForceStopButton(AccessibilityNodeInfo root) {
        // Id lookup does not depend on the display language, so it runs before the text search.
        AccessibilityNodeInfo node = AccessibilityHelper.findFirstById(root, AccessibilityConfig.forceStopButtonIds);
        if(node != null)return node;
        List<String> strs = AccessibilityHelper.getStringsFromResources(context, AccessibilityConfig.forceStopButtonTexts, "com.android.settings");
        node = AccessibilityHelper.findFirstByText(root, strs);
        return node;
    }

    @Override
    public AccessibilityNodeInfo findConfirmButton(AccessibilityNodeInfo root) {
        AccessibilityNodeInfo node = null;
        // On that model, the dialog's right button is taken as the confirm button before any other
        // rule.
        if(isMx4Device()) {
            node = AccessibilityHelper.findById(root, rightButtonId);
        }
        if(node == null) {
            node = AccessibilityHelper.findFirstById(root, AccessibilityConfig.confirmButtonIds);
        }
        if(node == null) {
            List<String> strs = AccessibilityHelper.getStringsFromResources(context, AccessibilityConfig.confirmButtonTexts, "com.android.settings");
            node = AccessibilityHelper.findFirstByText(root, strs);
        }
        if(node == null) {
            // Searching inside the panel keeps a left_button elsewhere in the window from
            // matching.
            AccessibilityNodeInfo panel = AccessibilityHelper.findById(root, controlPanelId);
            if(panel != null) {
                node = AccessibilityHelper.findById(panel, leftButtonId);
            }
        }
        return node;
    }

    public final boolean isMx4Device() {
        // Exact, case-sensitive match on the device model string.
        return "MX4".equals(Build.MODEL);
    }
}
