package app.cleaner;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogDaoImpl implements LogDao {
    public final RoomDatabase database;

    public LogDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<PathRule> getAll() {
        // The query has no bound arguments, so it takes zero. It is released in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM svp", 0);
        // This throws if called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A missing column throws here, before any row is read.
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            List<PathRule> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PathRule rule = new PathRule();
                // NULL columns stay null rather than going through getString.
                rule.setAppName(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                rule.setPath(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex));
                list.add(rule);
            }
            return list;
        } finally {
            // On every path the cursor is closed first, then the query goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
