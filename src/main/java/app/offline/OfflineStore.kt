/*
 * Room DAO over the offline cache table. save replaces only on a primary-key clash, so a null id
 * adds another row for the same type. load then returns one row of that type (LIMIT 1, no ORDER
 * BY), or null.
 */
package app.offline

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface OfflineStore {
    @Query("SELECT * FROM offline WHERE type == :type LIMIT 1")
    fun load(type: String): OfflineResponse?
    @Query("SELECT * FROM offline WHERE type == :type")
    fun countOf(type: String): Int
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(response: OfflineResponse)
    @Update
    fun update(response: OfflineResponse)
    @Query("DELETE FROM offline")
    fun clear()
    @Delete
    fun delete(response: OfflineResponse)
}
