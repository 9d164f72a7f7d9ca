/*
 * Room-style implementation of GarbageDataBase. Each DAO getter lazily creates one instance per
 * database, using double-checked locking on a volatile field. createOpenHelper wires a
 * GarbageDbOpenDelegate (version 2) into a RoomOpenHelper. The static accessors expose the base
 * class's callback list, database field and tracker initialisation to code outside the class. The
 * invalidation tracker and clearAllTables both work on the same five tables.
 */
package com.tz.clean.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cleaner.AppEntryDaoImpl;
import app.cleaner.CacheDao;
import app.cleaner.CacheDaoImpl;
import app.cleaner.ExtraDao;
import app.cleaner.ExtraDaoImpl;
import app.cleaner.FileNameResolver;
import app.cleaner.GarbageDbOpenDelegate;
import app.cleaner.LogDao;
import app.cleaner.LogDaoImpl;
import app.cleaner.TrashDao;
import app.cleaner.TrashDaoImpl;
public final class GarbageDataBase_Impl extends GarbageDataBase {
   /**
    * Volatile so a thread taking the unlocked fast path in a getter sees a fully built DAO.
    */
   public volatile CacheDao cacheDao;
   public volatile LogDao logDao;
   public volatile TrashDao trashDao;
   public volatile FileNameResolver junkDao;

   // static accessors to the callback list kept by the base class
   public static List callbacksForDropCheck(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForDropSize(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForCreateCheck(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForDropGet(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForCreateSize(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForCreateGet(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForOpenCheck(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForOpenSize(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List callbacksForOpenGet(GarbageDataBase_Impl impl) {
      return impl.mCallbacks;
   }

   @Override
   public FileNameResolver getJunkDao() {
      if(this.junkDao != null) {
         return this.junkDao;
      }
      // The second null check under the lock stops two racing threads from each creating a DAO;
      // only the first one's instance is kept and returned.
      synchronized(this) {
         if(this.junkDao == null) {
            // The getter's declared type is FileNameResolver, but the instance behind it is
            // AppEntryDaoImpl.
            this.junkDao = new AppEntryDaoImpl(this);
         }
         return this.junkDao;
      }
   }

   @Override
   public CacheDao getCacheDao() {
      if(this.cacheDao != null) {
         return this.cacheDao;
      }
      synchronized(this) {
         if(this.cacheDao == null) {
            this.cacheDao = new CacheDaoImpl(this);
         }
         return this.cacheDao;
      }
   }

   @Override
   public LogDao getLogDao() {
      if(this.logDao != null) {
         return this.logDao;
      }
      synchronized(this) {
         if(this.logDao == null) {
            this.logDao = new LogDaoImpl(this);
         }
         return this.logDao;
      }
   }

   @Override
   public TrashDao getTrashDao() {
      if(this.trashDao != null) {
         return this.trashDao;
      }
      synchronized(this) {
         if(this.trashDao == null) {
            this.trashDao = new TrashDaoImpl(this);
         }
         return this.trashDao;
      }
   }

   /**
    * Writes the opened database into the base class's field and returns it so the caller can keep
    * using it.
    */
   public static SupportSQLiteDatabase setDatabase(GarbageDataBase_Impl impl, SupportSQLiteDatabase database) {
      impl.mDatabase = database;
      return database;
   }

   public static void callInitInvalidationTracker(GarbageDataBase_Impl impl, SupportSQLiteDatabase database) {
      impl.internalInitInvalidationTracker(database);
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // No shadow or view tables are registered, so only changes to these five tables notify
      // observers.
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"fpiac", "fpic", "svp", "aic", "fpiur"});
   }

   @Override
   public void clearAllTables() {
      // Room throws here when called on the main thread, because the deletes and VACUUM can block.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // All five deletes share one transaction, so either every table is emptied or none are.
         super.beginTransaction();
         db.execSQL("DELETE FROM `fpiac`");
         db.execSQL("DELETE FROM `fpic`");
         db.execSQL("DELETE FROM `svp`");
         db.execSQL("DELETE FROM `aic`");
         db.execSQL("DELETE FROM `fpiur`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // The full WAL checkpoint runs after the transaction ends. VACUUM is skipped while an
         // outer transaction is still open, because SQLite forbids VACUUM inside a transaction.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if(!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Maps each DAO interface to the converter classes its implementation reports needing;
      // ExtraDao is listed even though this class has no getter for it.
      HashMap map = new HashMap();
      map.put(ExtraDao.class, ExtraDaoImpl.getRequiredConverters());
      map.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
      map.put(TrashDao.class, TrashDaoImpl.getRequiredConverters());
      map.put(FileNameResolver.class, AppEntryDaoImpl.getRequiredConverters());
      map.put(LogDao.class, LogDaoImpl.getRequiredConverters());
      return map;
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The two strings are the schema hashes RoomOpenHelper compares with those stored in the
      // database file; the delegate receives this database and version 2.
      RoomOpenHelper callback = new RoomOpenHelper(config, new GarbageDbOpenDelegate(this, 2), "614927c091240056389422e8a28bc32c", "1afc3675e30d898d5218de02dee2ed59");
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
      builder.name(config.name);
      builder.callback(callback);
      SupportSQLiteOpenHelper.Configuration configuration = builder.build();
      // The factory supplied in the configuration decides which SQLite open-helper implementation
      // is created.
      return config.sqliteOpenHelperFactory.create(configuration);
   }
}
