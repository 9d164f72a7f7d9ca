/*
 * Room database declaring the four DAO accessors that GarbageDataBase_Impl implements.
 */
package com.tz.clean.common.db;

import androidx.room.RoomDatabase;
import app.cleaner.CacheDao;
import app.cleaner.FileNameResolver;
import app.cleaner.LogDao;
import app.cleaner.TrashDao;
public abstract class GarbageDataBase extends RoomDatabase {
   public abstract FileNameResolver getJunkDao();

   public abstract CacheDao getCacheDao();

   public abstract LogDao getLogDao();

   public abstract TrashDao getTrashDao();
}
