/*
 * One agatha table row; an id of 0 lets Room assign the next key.
 */
package w1

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agatha")
data class AgathaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val payload: String,
)
