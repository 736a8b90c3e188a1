/*
 * Room entity for the offline table: each row stores a response string tagged by type, and gets a
 * generated id when id is null.
 */
package app.offline

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline")
data class OfflineResponse(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "response") val response: String)
