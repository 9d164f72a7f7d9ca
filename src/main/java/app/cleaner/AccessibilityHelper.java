/*
 * Helpers for finding buttons in another app's window through the accessibility node tree, and for
 * reading that app's string resources. The event filters compare an event's class name against
 * lists in AccessibilityConfig. The find methods try several view ids or texts in order and return
 * the first node that matches, or null. Label texts are looked up by resource name inside the
 * target package, so callers search for the labels that package actually shows, in its current
 * language.
 */
package app.cleaner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityHelper {
    public static boolean isIgnoredEvent(AccessibilityEvent event) {
        String className = event.getClassName().toString();
        return AccessibilityConfig.ignoredClassNames.contains(className);
    }

    public static boolean isBlockedEvent(AccessibilityEvent event) {
        String className = event.getClassName().toString();
        return AccessibilityConfig.blockedClassNames.contains(className);
    }

    @TargetApi(18)
    public static AccessibilityNodeInfo findFirstById(AccessibilityNodeInfo root, List<String> ids) {
        // Ids are tried in list order, so earlier ids take priority; an empty list gives null.
        for (String id : ids) {
            AccessibilityNodeInfo node = findById(root, id);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    @TargetApi(18)
    public static AccessibilityNodeInfo findById(AccessibilityNodeInfo root, String id) {
        // View-id search arrived in API 18, and the id must be fully qualified, like
        // "com.android.settings:id/left_button".
        List<AccessibilityNodeInfo> lst = root.findAccessibilityNodeInfosByViewId(id);
        if(lst.size() > 0) {
            return lst.remove(0);
        }
        return null;
    }

    public static AccessibilityNodeInfo findByText(AccessibilityNodeInfo root, String text) {
        // The platform matches any node whose text contains the given string, ignoring case, so a
        // short label can also hit longer texts.
        List<AccessibilityNodeInfo> lst = root.findAccessibilityNodeInfosByText(text);
        if(lst.size() > 0) {
            return lst.remove(0);
        }
        return null;
    }

    public static AccessibilityNodeInfo findFirstByText(AccessibilityNodeInfo root, List<String> texts) {
        // Texts are tried in order; an empty list, as returned when no resources resolve, gives
        // null.
        for(String text : texts) {
            AccessibilityNodeInfo node = findByText(root, text);
            if(node != null)return node;
        }
        return null;
    }

    public static List<String> getStringsFromResources(Context context, List<String> strNames, String pkgName) {
        List<String> lst = new ArrayList<String>();
        Context pkgContext = getPackageContext(context, pkgName);
        if(pkgContext == null) {
            return lst;
        }
        Resources res = pkgContext.getResources();
        // Exceptions are swallowed per name, so one missing or bad resource only drops that entry
        // and the rest still load.
        for(String strName : strNames) {
            try {
                String text = getResourceString(res, strName, pkgName);
                if(text != null) {
                    lst.add(text);
                }
            } catch(Exception ex) {
            }
        }
        return lst;
    }

    public static String getResourceString(Resources res, String key, String pkgName) {
        int id = res.getIdentifier(key, "string", pkgName);
        // getIdentifier returns 0 when the package has no string with that name.
        if(id <= 0) {
            return null;
        }
        return res.getString(id);
    }

    public static Context getPackageContext(Context context, String pkgName) {
        String packageName = context.getPackageName();
        // Our own package needs no extra context.
        if(packageName.equals(pkgName)) {
            return context;
        } else {
            Context pkgContext = null;
            try {
                // A failure such as an uninstalled package leaves this null, which
                // getStringsFromResources turns into an empty list.
                pkgContext = context.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
            } catch(Exception ex) {
            }
            return pkgContext;
        }
    }
}
