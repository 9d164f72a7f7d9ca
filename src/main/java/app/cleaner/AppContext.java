package app.cleaner;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Context and helpers of the space-file screens: the application, the default icon for APK files,
 * APK icons and identities, and the media index refresh once storage may be read.
 */
public class AppContext {
    /**
     * Read from AppContextProvider when the class loads; init(Application, int) replaces it, and
     * instance is always set to the same object.
     */
    public static Context context = AppContextProvider.getApplication();
    public static Context instance = context;
    /**
     * 0 means there is no default icon, so getIcon returns null for unreadable files.
     */
    public static int defaultIconRes;

    public static void init(Application app, int iconRes) {
        context = app;
        instance = app;
        defaultIconRes = iconRes;
    }

    /**
     * With storage access granted: has the media index pick up the files in the public folders, so
     * the category screens list what is on the device.
     */
    public static void init() {
        // Without mounted external storage the public folders can't be scanned, so no scan is
        // queued.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        String[] folders = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
                Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS};
        List<String> paths = new ArrayList<>();
        for (String folder : folders) {
            File dir = Environment.getExternalStoragePublicDirectory(folder);
            // Folders that don't exist on this device are skipped; scanFile gets only existing
            // directories.
            if (dir.isDirectory()) {
                paths.add(dir.getAbsolutePath());
            }
        }
        // No scan is requested when none of the folders exists.
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return AppContext2.getMainHandler();
    }

    public static Handler getHandler() {
        return AppContext2.getMainHandler();
    }

    public static String formatSize(long size, boolean withUnit) {
        return AppContext2.formatSize(size, withUnit);
    }

    public static boolean isPackageInstalled(String packageName) {
        return AppContext2.isPackageInstalled(context, packageName);
    }

    /** The icon of the app inside an APK file, or the default icon when the file can't be read. */
    public static Drawable getIcon(Context ctx, String apkPath) {
        PackageInfo info = readArchive(ctx, apkPath);
        if (info != null) {
            return info.applicationInfo.loadIcon(ctx.getPackageManager());
        }
        return defaultIconRes != 0 ? ContextCompat.getDrawable(ctx, defaultIconRes) : null;
    }

    public static Drawable getThumbnailPath(Context ctx, String apkPath) {
        return getIcon(ctx, apkPath);
    }

    /**
     * For an APK file: its package and version code as the key copies share, with its icon; null
     * when the file is no readable APK.
     */
    public static Pair<String, Drawable> getMediaPair(Context ctx, String apkPath) {
        PackageInfo info = readArchive(ctx, apkPath);
        if (info == null) {
            return null;
        }
        // For example "com.example.app:42". Copies of the same build share this key whatever their
        // file names are.
        String key = info.packageName + ":" + info.versionCode;
        return new Pair<>(key, info.applicationInfo.loadIcon(ctx.getPackageManager()));
    }

    /**
     * Parses the APK file at apkPath; null when it is no parseable package or carries no
     * application info.
     */
    public static PackageInfo readArchive(Context ctx, String apkPath) {
        PackageInfo info = ctx.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo app = info.applicationInfo;
        // loadIcon reads resources from sourceDir and publicSourceDir, so both must point at the
        // archive for its icon to load.
        app.sourceDir = apkPath;
        app.publicSourceDir = apkPath;
        return info;
    }
}
