package app.cleaner;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Reads the folders apps leave behind after they are uninstalled ("fpiac").
 */
@Dao
public interface TrashDao {
    /**
     * Returns every row; the query sets no order.
     */
    @Query("SELECT * FROM fpiac")
    List<ApkRecord> queryAll();
}
