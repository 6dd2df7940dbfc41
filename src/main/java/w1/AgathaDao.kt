/*
 * Room access to the agatha table: insert returns the row id, and getAll sorts by id.
 */
package w1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AgathaDao {
    @Insert
    fun insert(entity: AgathaEntity): Long

    @Query("SELECT * FROM agatha ORDER BY id")
    fun getAll(): List<AgathaEntity>
}
