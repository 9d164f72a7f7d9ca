package app.cleaner;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Reads the cache and ad junk folders ("fpic") of the garbage database.
 */
@Dao
public interface CacheDao {
    /**
     * A null type matches no row, since SQL = is never true for NULL.
     */
    @Query("SELECT * FROM fpic WHERE garbage_type = :type")
    List<CacheRecord> queryByType(String type);
}
