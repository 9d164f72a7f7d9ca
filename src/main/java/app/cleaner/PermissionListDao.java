/*
 * Reads the permission catalogue from permission_list_table, one row per permission code, and
 * turns each row into a PermissionItem. The table is created from BaseDao's constructor. queryAll
 * reopens the connection that createTable closed and returns every row in no set order, since the
 * query has no ORDER BY.
 */
package app.cleaner;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class PermissionListDao extends BaseDao {

    public PermissionListDao(Context context) {
        super(context);
    }

    //Cursor转PermissionItem
    public final PermissionItem toPermissionItem(Cursor cursor) {
        // Columns are read by name, so this works with SELECT * whatever the column order; granted
        // and apps are not read and keep their defaults of false and null.
        PermissionItem permissionItem = new PermissionItem();
        permissionItem.setPermissionCode(cursor.getString(cursor.getColumnIndex("permission_code")));
        permissionItem.setPermissionName(cursor.getString(cursor.getColumnIndex("permission_name")));
        permissionItem.setPermissionDesc(cursor.getString(cursor.getColumnIndex("permission_desc")));
        permissionItem.setThreatLevel(cursor.getInt(cursor.getColumnIndex("threat_level")));
        return permissionItem;
    }


    @Override
    public void createTable() {
        if (database != null) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            tableName = getTableName();
            // permission_code is the primary key, so each code can appear only once in the table.
            String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
                    + "permission_code CHAR(100) PRIMARY KEY NOT NULL, "
                    + "permission_name CHAR(20), "
                    + "permission_desc CHAR(100), "
                    + "threat_level INTEGER"
                    + ")";
            database.execSQL(sql);
            database.close();
        }
    }

    public ArrayList<PermissionItem> queryAll() {
        ArrayList<PermissionItem> permissionItems = new ArrayList<>();
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        String sql = "SELECT * FROM " + getTableName();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            PermissionItem permissionItem = toPermissionItem(cursor);
            if (permissionItem != null) {
                permissionItems.add(permissionItem);
            }
        }
        return permissionItems;
    }

    @Override
    public String getTableName() {
        return "permission_list_table";
    }
}
