/*
 * Builds and runs a permission request. A checker is made from a Context and collects permissions
 * through addPermissions and its aliases. request(callback) runs the checks, then either reports
 * that everything is already granted or hands the request to a PermissionRequester. Whether the
 * app is debuggable is read once and kept in a static. Only debuggable builds run the preparation,
 * unsupported-permission removal and special-case steps, while the final filter always runs.
 * Static helpers check grant state and open the settings page.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.List;

/**
 * 权限检查器。
 */
public final class PermissionChecker
{

    /**
     * Boxed so that null can mean not yet computed. The first isDebuggable call sets it from that
     * Context's application flags, and every later call reuses it.
     */
    public static Boolean debuggable;
    public static boolean forceRequest = false; // 强制请求权限
    /**
     * Created on first use by getDefaultHandler and shared by every checker that has no handler of
     * its own.
     */
    public static PermissionRequester defaultHandler;

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 权限请求处理器
     */
    public PermissionRequester handler;

    /**
     * 请求的权限
     */
    public List<String> permissions;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public static boolean isDebuggable(Context env) {
        if (debuggable == null) {
            // A set FLAG_DEBUGGABLE bit in the flags gives true, and a clear bit gives false.
            debuggable = (env.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)
                    != 0;
        }
        return debuggable;
    }

    /**
     * The three factories differ only in parameter type. A plain Context from of still needs
     * PermissionUtils.toActivity to find an Activity when request runs.
     */
    public static PermissionChecker of(Context context) {
        return new PermissionChecker(context);
    }

    public static PermissionChecker with(Activity activity) {
        return new PermissionChecker(activity);
    }

    public static PermissionChecker create(Activity activity) {
        return new PermissionChecker(activity);
    }

    /**
     * Same as addPermissions: names the permissions to ask for. The request itself starts with
     * request(callback), setCallback or callback.
     */
    public PermissionChecker permission(List<String> permissions) {
        return addPermissions(permissions);
    }

    public PermissionChecker permissions(String... permissions) {
        return addPermissions(permissions);
    }

    public PermissionChecker request(List<String> permissions) {
        return addPermissions(permissions);
    }

    /**
     * Starts the request for the permissions named so far; the outcome goes to callback.
     */
    public void setCallback(PermissionResultCallback callback) {
        request(callback);
    }

    public void callback(PermissionResultCallback callback) {
        request(callback);
    }

    public static boolean isForceRequest() {
        return forceRequest;
    }

    public static PermissionRequester getDefaultHandler() {
        if (defaultHandler == null) {
            defaultHandler = new DefaultPermissionHandler();
        }
        return defaultHandler;
    }

    public PermissionChecker addPermissions(String... permissions) {
        return addPermissions(PermissionUtils.asList(permissions));
    }

    public PermissionChecker addPermissions(List<String> permissions) {
        if (this.permissions == null) {
            // The first list is kept by reference, so later additions are written into the
            // caller's list.
            this.permissions = permissions;
        } else {
            this.permissions.addAll(permissions);
        }
        return this;
    }

    public void request(PermissionResultCallback callback) {
        // With no context the request stops here and the callback is never called.
        if (context == null) {
            return;
        }

        if (handler == null) {
            // A checker with no handler falls back to the shared default handler.
            handler = getDefaultHandler();
        }

        final boolean det = isDebuggable(context);
        Activity activity = PermissionUtils.toActivity(context);

        // 检测环境
        if (!PermissionRequestChecks.checkActivity(activity, det)) {
            return;
        }

        // Check permission.
        if (!PermissionRequestChecks.checkPermissions(permissions, det)) {
            return;
        }

        if (det) {
            // 预请求权限申请
            PermissionRequestChecks.prepareRequest(context, permissions, isForceRequest());

            // 过滤不支持的权限
            PermissionRequestChecks.removeUnsupported(permissions);

            // 特殊情况权限申请处理
            PermissionRequestChecks.applySpecial(context, permissions);
        }

        // 重新过滤权限
        PermissionRequestChecks.filterPermissions(permissions);

        if (det) {
            PermissionRequestChecks.applyPermissions(context, permissions);
        }

        // 检查权限授予状态
        if (PermissionUtils.isAllGranted(context, permissions)) {
            // When everything is already granted, handleGranted is called with true and no system
            // request is made. A null callback skips even that.
            if (callback != null) {
                // 权限已全部授予
                handler.handleGranted(activity, callback, permissions, true);
            }
            return;
        }

        // Otherwise the handler makes the actual request and receives the callback, which may be
        // null.
        handler.requestPermissions(activity, callback, permissions);
    }

    /**
     * 判断是否拥有所有权限。
     * @param context Context
     * @param permissions 权限
     * @return true 代表全部授予
     */
    public static boolean hasPermission(Context context, String... permissions)
    {
        return hasPermission(context,  PermissionUtils.asList(permissions));
    }

    /**
     * 判断是否拥有所有权限。
     * @param context Context
     * @param permissions 权限
     * @return true 代表全部授予
     */
    public static boolean hasPermission(Context context, List<String> permissions)
    {
        return PermissionUtils.isAllGranted(context, permissions);
    }

    /**
     * Plural aliases that delegate to hasPermission.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return hasPermission(context, permissions);
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return hasPermission(context, permissions);
    }

    public static boolean isGranted(Context context, String permission) {
        return PermissionUtils.isGranted(context, permission);
    }

    /**
     * Opens the settings page where the permissions can be granted by hand.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startRequestActivity(activity, permissions);
    }

    public static void startRequestActivity(Activity activity, List<String> permissions)
    {
        // Uses request code 1025, which comes back in the activity's onActivityResult.
        startRequestActivity(activity, permissions, 1025);
    }

    public static void startRequestActivity(Activity activity, List<String> permissions, int requestCode)
    {
        activity.startActivityForResult(PermissionSettingsIntents.buildSettingsIntent(activity, permissions), requestCode);
    }
}
