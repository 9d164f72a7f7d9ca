package app.cleaner;

import androidx.room.Room;

import com.tz.clean.common.db.GarbageDataBase;

/**
 * Opens the garbage database (Room) and hands out its DAOs. The database file is made from the
 * bundled asset clean_master.db on first use; it is kept apart from the copy DatabaseHelper opens,
 * since the two open helpers keep different schema versions.
 */
public final class DbHelper {
    /**
     * Volatile so the double-checked locking below never hands out a half-built database.
     */
    public static volatile GarbageDataBase database;

    public static GarbageDataBase getDatabase() {
        if (database == null) {
            synchronized (DbHelper.class) {
                if (database == null) {
                    // Room copies the asset only when garbage.db does not exist yet; an existing
                    // file is opened as is.
                    database = Room.databaseBuilder(AppContext2.getContext(), GarbageDataBase.class, "garbage.db")
                            .createFromAsset("clean_master.db")
                            .build();
                }
            }
        }
        return database;
    }

    public static CacheDao getCacheDao() {
        return getDatabase().getCacheDao();
    }

    public static TrashDao getApkDao() {
        return getDatabase().getTrashDao();
    }

    /**
     * getAppDao and appNameDao hand out the same DAO.
     */
    public static FileNameResolver getAppDao() {
        return getDatabase().getJunkDao();
    }

    public static LogDao pathRuleDao() {
        return getDatabase().getLogDao();
    }

    public static FileNameResolver appNameDao() {
        return getDatabase().getJunkDao();
    }
}
