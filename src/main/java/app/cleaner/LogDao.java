package app.cleaner;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Reads the short-video cache folders ("svp") of the garbage database.
 */
@Dao
public interface LogDao {
    /**
     * This loads the whole table at once, and rows map to PathRule by column name.
     */
    @Query("SELECT * FROM svp")
    List<PathRule> getAll();
}
