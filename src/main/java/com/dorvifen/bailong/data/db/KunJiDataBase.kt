/*
 * Room database at schema version 7 holding only the steam_accounts table; Room generates the step
 * from version 6.
 */
package com.dorvifen.bailong.data.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SteamAccount::class], version = 7, exportSchema = true, autoMigrations = [AutoMigration(
    from = 6,
    to = 7
)])
abstract class KunJiDataBase : RoomDatabase() {
    abstract val steamAccountDao: SteamAccountDao
}
