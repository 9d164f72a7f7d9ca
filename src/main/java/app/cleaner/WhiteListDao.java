/*
 * Keeps a list of apps in white_list_table and reads it back as AppItem objects. As with the other
 * DAOs, the table is created from BaseDao's constructor, which closes the connection, so queryAll
 * reopens it before querying.
 */
package app.cleaner;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class WhiteListDao extends BaseDao {

    public WhiteListDao(Context context) {
        super(context);
    }

    /**
     * Only package_name and app_name are read; the id column is ignored, so rowId stays 0.
     */
    public final AppItem toAppItem(Cursor cursor) {
        AppItem app = new AppItem();
        app.setPackageName(cursor.getString(cursor.getColumnIndex("package_name")));
        app.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
        return app;
    }

    @Override
    public void createTable() {
        if (database != null) {
            if (!database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            tableName = getTableName();
            // id INTEGER PRIMARY KEY makes id an alias for SQLite's rowid, so a row inserted
            // without an id gets the next free value.
            String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
                    + "id INTEGER PRIMARY KEY NOT NULL, "
                    + "package_name CHAR(100), "
                    + "app_name CHAR(20)"
                    + ")";
            database.execSQL(sql);
            database.close();

        }
    }

    public ArrayList<AppItem> queryAll() {
        ArrayList<AppItem> appItems = new ArrayList<>();
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        String sql = "SELECT * FROM " + getTableName();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            AppItem appItem = toAppItem(cursor);
            if (appItem != null) {
                appItems.add(appItem);
            }
        }
        return appItems;
    }

    @Override
    public String getTableName() {
        return "white_list_table";
    }

}
