/*
 * Collects installed apps that hold risky granted permissions, and builds a settings intent for
 * one package. resolveAppList walks the apps listed by AppContext2 and drops those that are
 * excluded, have no label, request no permissions, or match the ignore list through containsApp.
 * Each remaining app's permission info comes from getPackageInfo and is narrowed by
 * filterByPermissionFlags. It is then stored as an AppDetail in the caller's list. ScanListener
 * reports each app checked and each app added, on the calling thread.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class PackageUtil {

    public static Intent getAppDetailsIntent(String packageName){
        Intent intent = new Intent();
        // The NEW_TASK flag lets the intent start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data must be a package URI; for "com.example" it is package:com.example.
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    // 获取已经安装的所有app列表
    public static void resolveAppList(PackageManager pm,
                               final ArrayList<AppDetail> appDetails,
                               final ArrayList<AppItem> ignores,
                               final ArrayList<PermissionItem> items,
                               ScanListener listener) {
        // Callers must pass a non-null list to see results: a null argument is replaced by a local
        // list that is dropped when the method returns.
        ArrayList<AppDetail> details = appDetails == null ? new ArrayList<AppDetail>() : appDetails;
        if (details.size() > 0) {
            // Earlier contents are cleared so the list holds only this scan's apps.
            details.clear();
        }
        for (ApplicationInfo ai : AppContext2.getInstalledApps(/* 已经安装的app */PackageManager.GET_META_DATA)) {
            if (ai != null) {
                String packageName = ai.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    if(listener != null) {
                        // This fires for every app with a non-empty package name, before exclusion
                        // or filtering, so its count can exceed the onAppAdded count.
                        listener.onAppChecking();
                    }
                    try {
                        if(AppContext2.isExcluded(ai)) {
                            continue;
                        }
                        PackageInfo packageInfo = getPackageInfo(packageName, pm);
                        if (null != packageInfo) {
                            // The cast assumes the label is a String; any other CharSequence
                            // throws ClassCastException, which the generic catch logs before
                            // moving on to the next app.
                            String appName = (String) pm.getApplicationLabel(ai);
                            if (!TextUtils.isEmpty(appName)) {
                                String[] requestedPermissions = packageInfo.requestedPermissions;
                                if (requestedPermissions != null && requestedPermissions.length != 0) {
                                    int[] requestedPermissionsFlags = packageInfo.requestedPermissionsFlags;
                                    if (!containsApp(packageName, appName, ignores)) {
                                        // An app not on the ignore list is added even when no item
                                        // matches, and then carries an empty item list.
                                        ArrayList<PermissionItem> permissionItems = filterByPermissionFlags(appName,
                                                requestedPermissions, requestedPermissionsFlags, items);
                                        AppDetail detail = new AppDetail();
                                        detail.setAppName(appName);
                                        detail.setPackageName(packageName);
                                        detail.setPermissions(requestedPermissions);
                                        detail.setPermissionItems(permissionItems);
                                        detail.setIcon(AppIconUtils.getAppIcon(packageInfo.applicationInfo, pm));
                                        details.add(detail);
                                        if(listener != null) {
                                            listener.onAppAdded();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException nex) {
                        // Lookup and label failures are only logged, and the loop moves on, so one
                        // missing package does not end the scan.
                        Log.d("tyf1946", "PackageUtil-resolveAppList-160--" + packageName + "get permission fail, no such package");
                    } catch (Exception e) {
                        Log.d("tyf1946", "PackageUtil-resolveAppList-163--get package info fail");
                    }
                }
            }
        }
    }

    /**
     * Returns catalog items whose code equals a requested permission and that are granted with a
     * threat level above 1. The loop runs over the flags length, so permissions must be at least
     * as long. The catalog objects themselves are marked and returned, so apps that share an item
     * share its granted state.
     */
    public static ArrayList<PermissionItem> filterByPermissionFlags(String appName,
                                                              String[] permissions, int[] flags,
                                                              ArrayList<PermissionItem> items) {
        ArrayList<PermissionItem> result = new ArrayList<>();
        for (int i = 0; i < flags.length; i++) {
            int flag = flags[i];
            String permission = permissions[i];
            for (PermissionItem item : items) {
                // Only the requested name is lowercased, so catalog codes must be stored in lower
                // case to match.
                if (TextUtils.equals(permission.toLowerCase(), item.getPermissionCode())) {
                    // 3 = REQUESTED_PERMISSION_REQUIRED | REQUESTED_PERMISSION_GRANTED
                    boolean granted = (flag & 3) == 3;
                    // A threat level of 2 or more passes, while 1 or below is skipped.
                    if (item.getThreatLevel() > 1
                            && granted) {
                        item.setGranted(granted);
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * An entry matches by substring of the package name or by an exact app name. For example,
     * entry "com.foo" matches both "com.foo.bar" and "com.foobar". Null entries are skipped, but
     * the list itself must be non-null.
     */
    public static boolean containsApp(String packageName, String appName, ArrayList<AppItem> items) {
        for (AppItem item : items) {
            if (item != null) {
                String itemName = item.getPackageName();
                if (!TextUtils.isEmpty(itemName) && packageName.contains(itemName)) {
                    return true;
                }
                String itemAppName = item.getAppName();
                if (!TextUtils.isEmpty(itemAppName) && TextUtils.equals(itemAppName, appName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static PackageInfo getPackageInfo(String packageName,
                                             PackageManager packageManager) throws PackageManager.NameNotFoundException {
        // Only GET_PERMISSIONS is requested, which fills requestedPermissions and their flags. It
        // throws NameNotFoundException if the package is gone, and resolveAppList catches that.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
    }

    public interface ScanListener {

        void onAppAdded();

        void onAppChecking();
    }
}
