package com.lanmedex.android.Modules.Database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.offline.OfflineResponse
import app.offline.OfflineStore

/**
 * The app's one database, "myDB", with the offline cache table. AppDatabase_Impl is its Room
 * implementation.
 */
@Database(entities = [OfflineResponse::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun offlineStore(): OfflineStore

    companion object {
        /** Built on first use by whichever caller needs it first. */
        @Volatile
        var instance: AppDatabase? = null
    }
}
