/*
 * Base class for the table DAOs. Each method reopens the connection when an earlier call has
 * closed it. The shared helper hands out the same SQLiteDatabase object while it is open, so a
 * close made by one DAO is seen by the others.
 */
package app.cleaner;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDao {
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    public String tableName;

    /**
     * createTable runs inside this constructor, before any subclass field initializers, and it may
     * close the connection just opened; tableName is then set again from getTableName.
     */
    public BaseDao(Context context) {
        //1.初始化dbHelper
        this.dbHelper = DatabaseHelper.getInstance(context);
        //2.获取database
        this.database = dbHelper.getWritableDatabase();
        //3.如果指定表格不存在则创建指定表格
        createTable();
        //4.设置表格名称
        tableName = getTableName();
    }

    public abstract void createTable();

    public abstract String getTableName();

    public void beginTransaction() {
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        try {
            database.beginTransaction();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void endTransaction() {
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        // Commits only if setTransactionSuccessful was called after beginTransaction; otherwise
        // the transaction's work is rolled back.
        database.endTransaction();
    }

    public void setTransactionSuccessful() {
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        database.setTransactionSuccessful();
    }

    public boolean dropTable() {
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        try {
            database.execSQL("DROP TABLE IF EXISTS " + tableName);
            database.close();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
