/*
 * Reads the aic table through Room's query helpers: getAll maps every row to an AppEntry, while
 * getAppName and getPackageName each look up one column by the other. Each method acquires a
 * pooled RoomSQLiteQuery, binds any argument, runs it, then closes the cursor and releases the
 * query in a finally block, so both are returned even when reading throws.
 */
package app.cleaner;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads app names and package names from the "aic" table.
 */
public final class AppEntryDaoImpl implements FileNameResolver {

    /**
     * Shared by all three queries; the class keeps no other state.
     */
    public final RoomDatabase database;

    public AppEntryDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<AppEntry> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM aic", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<AppEntry> list;
        try {
            // A missing column throws before any row is read, and the finally block still closes
            // the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            // Presizes the list to the row count; an empty table gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppEntry entry = new AppEntry();
                entry.setId(cursor.getLong(idIndex));
                // SQL NULL is checked first so a NULL column becomes a null field.
                entry.setAppName(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                entry.setPackageName(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex));
                list.add(entry);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public String getAppName(String packageName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT app_name FROM aic WHERE package_name = ?", 1);
        // A null argument binds SQL NULL, and = NULL matches no row, so the result is then null.
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String result = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Reads only the first row: no match or a NULL app_name gives null, and with duplicate
            // package names the row SQLite returns first wins.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public String getPackageName(String appName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT package_name FROM aic WHERE app_name = ?", 1);
        if (appName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, appName);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String result = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
