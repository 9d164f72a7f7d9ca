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
 * Runs CacheDao's query on the given database and maps each fpic row to a CacheRecord.
 */
public final class CacheDaoImpl implements CacheDao {
    public final RoomDatabase database;

    public CacheDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<CacheRecord> queryByType(String type) {
        // The query object comes from a shared pool and must go back through release, which the
        // finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fpic WHERE garbage_type = ?", 1);
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is not copied into memory and has no cancellation signal, so it stays open
        // until it is closed below.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indexes are looked up once; a missing column throws IllegalArgumentException before
            // any row is read.
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int garbageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "garbage_name");
            int garbageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "garbage_type");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            List<CacheRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CacheRecord record = new CacheRecord();
                record.setAppName(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                record.setPath(cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex));
                record.setName(cursor.isNull(garbageNameIndex) ? null : cursor.getString(garbageNameIndex));
                record.setType(cursor.isNull(garbageTypeIndex) ? null : cursor.getString(garbageTypeIndex));
                record.setPackageName(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex));
                list.add(record);
            }
            return list;
        } finally {
            // The cursor is closed before the query object returns to the pool, even when a read
            // throws.
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
