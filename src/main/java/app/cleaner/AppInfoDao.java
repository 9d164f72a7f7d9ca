/*
 * Stores one row per app and permission pairing in app_info_table and reads the rows back grouped
 * by permission. insertAppInfo writes with replace. queryPermissionGroups runs one distinct query
 * for the groups, then one more query per group for its apps, and packs both into FileBundle
 * objects. The table is created from BaseDao's constructor. Both createTable and
 * queryPermissionGroups close the connection, which is why every entry point first checks isOpen.
 */
package app.cleaner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class AppInfoDao extends BaseDao {
    /*构造新数据库*/
    public AppInfoDao(Context context) {
        super(context);

    }


    public void insertAppInfo(AppDetail appInfo, int groupId, PermissionItem permissionItem) {
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        // id is the primary key and replace acts as INSERT OR REPLACE, so a second call with the
        // same groupId overwrites the earlier row instead of adding one.
        values.put("id", groupId);
        values.put("package_name", appInfo.getPackageName());
        values.put("name", appInfo.getAppName());
        values.put("signature", appInfo.getSignature());
        values.put("permission_code", permissionItem.getPermissionCode());
        values.put("permission_name", permissionItem.getPermissionName());
        values.put("permission_desc", permissionItem.getPermissionDesc());
        values.put("threat_level", permissionItem.getThreatLevel());
        // The grant flag is stored as 1 for true and 0 for false, matching the == 1 test used when
        // reading it back.
        values.put("is_granted", permissionItem.isGranted() ? 1 : 0);
        database.replace(tableName, null, values);
    }


    @Override
    public void createTable() {
        if (database != null) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            tableName = getTableName();
            String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
                    + "id INTEGER PRIMARY KEY NOT NULL, "
                    + "package_name CHAR(100), "
                    + "name CHAR(20), "
                    + "signature CHAR(30), "
                    + "permission_code CHAR(50), "
                    + "permission_name CHAR(20), "
                    + "permission_desc CHAR(50), "
                    + "threat_level INTEGER, "
                    + "is_granted INTEGER"
                    + ")";
            database.execSQL(sql);
            database.close();
        }
    }

    /**
     * 查询权限组
     */
    public ArrayList<FileBundle> queryPermissionGroups() {
        ArrayList<FileBundle> groups = new ArrayList<>();
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        //1.根据权限代码进行分组查询
        String query = "SELECT DISTINCT permission_code, permission_name, permission_desc, threat_level, is_granted FROM " +
                getTableName() + " ORDER BY threat_level DESC";
        // DISTINCT covers all five selected columns, so one permission code whose rows differ in
        // any of them, such as is_granted, comes out as two groups; groups with a higher
        // threat_level come first.
        Cursor cursor = database.rawQuery(query, null);
        while (cursor.moveToNext()) {
            // FileBundle fields are reused here: title holds the permission code, path the name,
            // count the threat level, selected the grant flag and summary the description.
            FileBundle group = new FileBundle();
            //设置权限代码
            group.setTitle(cursor.getString(cursor.getColumnIndex("permission_code")));
            //设置权限名
            group.setPath(cursor.getString((cursor.getColumnIndex("permission_name"))));
            //设置威胁级别
            group.setCount(cursor.getInt(cursor.getColumnIndex("threat_level")));
            //设置授权状态
            group.setSelected(cursor.getInt(cursor.getColumnIndex("is_granted")) == 1);
            //设置权限描述
            group.setSummary(cursor.getString(cursor.getColumnIndex("permission_desc")));
            //设置子项
            String querySubData = "SELECT package_name, name, signature FROM " + getTableName() +
                    " WHERE permission_code = ?";
            // The code is bound as a parameter rather than concatenated into the SQL; this query
            // returns every app row for the code, whatever its is_granted value.
            Cursor subCursor = database.rawQuery(querySubData, new String[]{String.valueOf(group.getTitle())});
            ArrayList<AppDetail> apps = new ArrayList<>();
            while (subCursor.moveToNext()) {
                AppDetail appInfo = new AppDetail();
                appInfo.setPackageName(subCursor.getString(subCursor.getColumnIndex("package_name")));
                appInfo.setAppName(subCursor.getString(subCursor.getColumnIndex("name")));
                appInfo.setSignature(subCursor.getString(subCursor.getColumnIndex("signature")));
                apps.add(appInfo);
            }
            // Each inner cursor is closed before the next outer row is read, so only one per-group
            // cursor is open at a time.
            subCursor.close();
            group.setItems(apps);
            groups.add(group);
        }
        cursor.close();
        database.close();
        return groups;
    }

    @Override
    public String getTableName() {
        return "app_info_table";
    }
}
