/*
 * Keeps three database access objects in static fields, created lazily from the application
 * context and reused by later calls. Each getter creates its field's object through that field's
 * init method on first use, then queries it. saveRubbishItems rebuilds the table behind
 * rubbishDao.
 */
package app.cleaner;

import android.database.SQLException;

import java.util.ArrayList;

public class CleanDataCache {
    public static PermissionListDao wxIconDao;
    public static WhiteListDao mediaDao;
    public static AppInfoDao rubbishDao;

    public static ArrayList<PermissionItem> getRubbishItems() {
        // The field is null until this first call, and the init method sets it.
        if (wxIconDao == null) {
            initWxIconDao();
        }
        return wxIconDao.queryAll();
    }

    public static ArrayList<FileBundle> getWxIconItems() {
        if (rubbishDao == null) {
            initRubbishDao();
        }
        return rubbishDao.queryPermissionGroups();
    }

    public static void initRubbishDao() {
        // An SQLException from the constructor is swallowed, and the field stays null.
        try {
            rubbishDao = new AppInfoDao(AppContext2.getContext());
        } catch (SQLException sQLException) {
        }
    }

    public static ArrayList<AppItem> getMediaItems() {
        if (mediaDao == null) {
            initMediaDao();
        }
        return mediaDao.queryAll();
    }

    public static void initWxIconDao() {
        try {
            wxIconDao = new PermissionListDao(AppContext2.getContext());
        } catch (SQLException sQLException) {
        }
    }

    public static void initMediaDao() {
        try {
            mediaDao = new WhiteListDao(AppContext2.getContext());
        } catch (SQLException sQLException) {
        }
    }

    /**
     * A null list returns early and leaves the stored table untouched. Otherwise the table is
     * dropped and rebuilt in one transaction; an empty list leaves it empty.
     */
    public static void saveRubbishItems(ArrayList<AppDetail> arrayList) {
        if (arrayList == null) {
            return;
        }
        if (rubbishDao == null) {
            initRubbishDao();
        }
        // The table is cleared before beginTransaction, so the clearing is outside the transaction
        // that wraps the inserts.
        rubbishDao.dropTable();
        rubbishDao.createTable();
        rubbishDao.beginTransaction();
        // i numbers the inserted rows across all apps, starting at 1. Two apps with 2 and 3
        // non-null permissions give rows 1 to 5, and skipped nulls take no number.
        int i = 0;
        for (AppDetail appDetail : arrayList) {
            if (appDetail == null) continue;
            for (PermissionItem permission : appDetail.getPermissionItems()) {
                if (permission == null) continue;
                // Rows are written one per app-permission pair, so an app with no permissions
                // stores nothing.
                rubbishDao.insertAppInfo(appDetail, ++i, permission);
            }
        }
        rubbishDao.setTransactionSuccessful();
        rubbishDao.endTransaction();
    }
}
