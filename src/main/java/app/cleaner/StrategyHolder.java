/*
 * Holds one process-wide strategy chosen by API level and forwards calls to it. init must run
 * before any other method; otherwise the static field is null and each call throws
 * NullPointerException. Calling init again replaces the strategy.
 */
package app.cleaner;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class StrategyHolder {
    public static AccessibilityStrategy strategy;

    public static void init(Context context) {
        // API 18 added view-id search, which the modern strategy depends on.
        if(Build.VERSION.SDK_INT >= 18) {
            strategy = new ModernSettingsStrategy(context);
        } else {
            strategy = new LegacySettingsStrategy(context);
        }
    }

    public static AccessibilityNodeInfo findConfirmButton(AccessibilityNodeInfo root) {
        return strategy.findConfirmButton(root);
    }

    public static boolean isBlockedEvent(AccessibilityEvent event) {
        return strategy.isBlockedEvent(event);
    }

    public static AccessibilityNodeInfo findForceStopButton(AccessibilityNodeInfo root) {
        return strategy.findForceStopButton(root);
    }

    public static boolean isIgnoredEvent(AccessibilityEvent event) {
        return strategy.isIgnoredEvent(event);
    }

}
