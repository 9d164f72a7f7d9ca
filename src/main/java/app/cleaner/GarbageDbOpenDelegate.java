/*
 * Lets Room's open helper create, reset, open and check the garbage database. createAllTables and
 * dropAllTables work on the same five tables: fpiac, fpic, svp, aic and fpiur. onValidateSchema
 * rebuilds each table's expected shape and compares it with what is on disk. The open, create and
 * drop hooks pass the SupportSQLiteDatabase to the callback lists held by the shared
 * GarbageDataBase_Impl instance, which they reach through its static accessors. Room calls these
 * methods itself, and onOpen runs after any create or migrate step.
 */
package app.cleaner;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tz.clean.common.db.GarbageDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The version passed to super is the number Room compares with the file's stored version to decide
 * whether to create, migrate or drop.
 */
public class GarbageDbOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Shared database object whose connection and callback lists the hooks below reach through
     * static accessors; onOpen stores the live connection into it.
     */
    public final GarbageDataBase_Impl database;

    /**
     * Keeps the database reference and hands the version to Room unchanged.
     */
    public GarbageDbOpenDelegate(GarbageDataBase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Each table is created only when missing, so a repeat call on an existing file leaves its
     * data intact.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each table has a non-null INTEGER id primary key and nullable TEXT columns; these
        // definitions must match onValidateSchema column for column, or the schema check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fpiac` (`id` INTEGER NOT NULL, `app_name` TEXT, `file_path` TEXT, `package_name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fpic` (`id` INTEGER NOT NULL, `app_name` TEXT, `file_path` TEXT, `garbage_name` TEXT, `garbage_type` TEXT, `package_name` TEXT, `root_path` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `svp` (`id` INTEGER NOT NULL, `app_name` TEXT, `path` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `aic` (`id` INTEGER NOT NULL, `app_name` TEXT, `package_name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fpiur` (`id` INTEGER NOT NULL, `app_name` TEXT, `package_name` TEXT, `root_path` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table: its single row, id 42, holds the schema identity hash that
        // Room compares with the hash it expects when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '614927c091240056389422e8a28bc32c')");
    }

    /**
     * Used for destructive migration: drops the five data tables (room_master_table stays), then
     * tells each registered callback through onDestructiveMigration.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `fpiac`");
        db.execSQL("DROP TABLE IF EXISTS `fpic`");
        db.execSQL("DROP TABLE IF EXISTS `svp`");
        db.execSQL("DROP TABLE IF EXISTS `aic`");
        db.execSQL("DROP TABLE IF EXISTS `fpiur`");
        // The callback list may be null when no callbacks were registered, so its size is read
        // only after this check.
        if (GarbageDataBase_Impl.callbacksForDropCheck(this.database) != null) {
            int size = GarbageDataBase_Impl.callbacksForDropSize(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) GarbageDataBase_Impl.callbacksForDropGet(this.database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Runs each time a connection opens.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Stores the live connection first, so the callbacks below and later queries use it.
        GarbageDataBase_Impl.setDatabase(this.database, db);
        // The invalidation tracker is set up on this connection before the callbacks run, so
        // observers see changes made from here on.
        GarbageDataBase_Impl.callInitInvalidationTracker(this.database, db);
        if (GarbageDataBase_Impl.callbacksForOpenCheck(this.database) != null) {
            int size = GarbageDataBase_Impl.callbacksForOpenSize(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) GarbageDataBase_Impl.callbacksForOpenGet(this.database).get(i)).onOpen(db);
            }
        }
    }

    /**
     * Runs after the tables are first created and only forwards to the registered create
     * callbacks.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if (GarbageDataBase_Impl.callbacksForCreateCheck(this.database) != null) {
            int size = GarbageDataBase_Impl.callbacksForCreateSize(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) GarbageDataBase_Impl.callbacksForCreateGet(this.database).get(i)).onCreate(db);
            }
        }
    }

    /**
     * Called before migrations: removes any full-text-search sync triggers Room keeps, so a
     * migration can change tables without those triggers firing.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Builds the expected TableInfo for each table in turn and reads the actual one with
     * TableInfo.read. The first mismatch returns an invalid result whose message shows both
     * shapes. The result is valid only when all five tables match.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(4);
        // Column arguments are name, type, not-null, primary key position (1 for id, 0 for the
        // rest) and default value (none). So id is the not-null key, and every other column is
        // nullable with no default.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
        hashMap.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        hashMap.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        // Empty foreign key and index sets: the expected table declares neither, so a table on
        // disk that has an index fails the comparison.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo fpiacExpected = new TableInfo("fpiac", hashMap, hashSet, hashSet2);
        TableInfo fpiacFound = TableInfo.read(db, "fpiac");
        if (!fpiacExpected.equals(fpiacFound)) {
            return new RoomOpenHelper.ValidationResult(false, "fpiac(com.tz.clean.common.db.entity.GarbageFilePathApk).\n Expected:\n" + fpiacExpected + "\n Found:\n" + fpiacFound);
        }
        HashMap hashMap2 = new HashMap(7);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
        hashMap2.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        hashMap2.put("garbage_name", new TableInfo.Column("garbage_name", "TEXT", false, 0, null, 1));
        hashMap2.put("garbage_type", new TableInfo.Column("garbage_type", "TEXT", false, 0, null, 1));
        hashMap2.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        hashMap2.put("root_path", new TableInfo.Column("root_path", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo fpicExpected = new TableInfo("fpic", hashMap2, hashSet3, hashSet4);
        TableInfo fpicFound = TableInfo.read(db, "fpic");
        if (!fpicExpected.equals(fpicFound)) {
            return new RoomOpenHelper.ValidationResult(false, "fpic(com.tz.clean.common.db.entity.GarbageFilePath).\n Expected:\n" + fpicExpected + "\n Found:\n" + fpicFound);
        }
        HashMap hashMap3 = new HashMap(3);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
        hashMap3.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo svpExpected = new TableInfo("svp", hashMap3, hashSet5, hashSet6);
        TableInfo svpFound = TableInfo.read(db, "svp");
        if (!svpExpected.equals(svpFound)) {
            return new RoomOpenHelper.ValidationResult(false, "svp(com.tz.clean.common.db.entity.GarbageFilePathShortVideo).\n Expected:\n" + svpExpected + "\n Found:\n" + svpFound);
        }
        HashMap hashMap4 = new HashMap(3);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
        hashMap4.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo aicExpected = new TableInfo("aic", hashMap4, hashSet7, hashSet8);
        TableInfo aicFound = TableInfo.read(db, "aic");
        if (!aicExpected.equals(aicFound)) {
            return new RoomOpenHelper.ValidationResult(false, "aic(com.tz.clean.common.db.entity.GarbageAppInfo).\n Expected:\n" + aicExpected + "\n Found:\n" + aicFound);
        }
        HashMap hashMap5 = new HashMap(4);
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
        hashMap5.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        hashMap5.put("root_path", new TableInfo.Column("root_path", "TEXT", false, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo fpiurExpected = new TableInfo("fpiur", hashMap5, hashSet9, hashSet10);
        TableInfo fpiurFound = TableInfo.read(db, "fpiur");
        if (!fpiurExpected.equals(fpiurFound)) {
            return new RoomOpenHelper.ValidationResult(false, "fpiur(com.tz.clean.common.db.entity.UninstallApp).\n Expected:\n" + fpiurExpected + "\n Found:\n" + fpiurFound);
        }
        // All five tables matched, so there is no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Nothing needs doing after migrations.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
