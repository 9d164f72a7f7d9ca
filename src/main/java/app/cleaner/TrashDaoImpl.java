package app.cleaner;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrashDaoImpl implements TrashDao {
    public final RoomDatabase database;

    public TrashDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<ApkRecord> queryAll() {
        // The query has no bound arguments; it is released in finally together with the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fpiac", 0);
        // Room requires this before a blocking query, so it is not run inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        // false: rows are read straight from the cursor, without copying them first.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Throws if the table lacks either column rather than reading from the wrong one.
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            List<ApkRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ApkRecord record = new ApkRecord();
                // Null columns stay null instead of becoming empty strings.
                record.setPath(cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex));
                record.setPackageName(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex));
                list.add(record);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
