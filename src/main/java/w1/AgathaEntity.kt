package w1

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One record kept in the Agatha database. */
@Entity(tableName = "agatha")
data class AgathaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val payload: String,
)
