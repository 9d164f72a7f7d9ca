/*
 * Base for the ways of finding the force-stop and confirm buttons: the event filters default to
 * the shared class-name lists, and subclasses supply the two button searches, returning null when
 * nothing matches.
 */
package app.cleaner;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityStrategy {
    public boolean isIgnoredEvent(AccessibilityEvent event) {
        return AccessibilityHelper.isIgnoredEvent(event);
    }

    public boolean isBlockedEvent(AccessibilityEvent event) {
        return AccessibilityHelper.isBlockedEvent(event);
    }

    abstract public AccessibilityNodeInfo findForceStopButton(AccessibilityNodeInfo root);
    abstract public AccessibilityNodeInfo findConfirmButton(AccessibilityNodeInfo root);
}
