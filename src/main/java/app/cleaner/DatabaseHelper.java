/*
 * Lazily creates one process-wide SQLiteOpenHelper for clean_master.db at version 1; a class-level
 * lock makes concurrent first calls share one instance.
 */
package app.cleaner;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /*单例*/
    public static DatabaseHelper instance;

    public static DatabaseHelper getInstance(Context context) {
        synchronized (DatabaseHelper.class) {
            if (instance == null) {
                instance = new DatabaseHelper(context);
            }
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, "clean_master.db", null, 1);
    }

    /**
     * Left empty because each DAO creates its own table with CREATE TABLE IF NOT EXISTS.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
