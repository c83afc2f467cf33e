/*
 * Room generates these SteamAccount queries; none are suspend functions, so each runs
 * synchronously and must be called off the main thread, which Room rejects by default.
 */
package com.dorvifen.bailong.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SteamAccountDao {
    /**
     * A row whose id matches an existing one replaces it, while an id of 0 always adds a new row.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(account: SteamAccount)

    @Update
    fun update(account: SteamAccount)

    @Delete
    fun delete(account: SteamAccount)

    @Query("DELETE FROM steam_accounts")
    fun deleteAllSteamAccount()

    /**
     * Nothing shown makes userName unique; if several rows match, only the first is returned.
     */
    @Query("SELECT * FROM steam_accounts WHERE userName = :userName")
    fun getByUserName(userName: String): SteamAccount?

    @Query("SELECT * FROM steam_accounts WHERE id = :id")
    fun getById(id: Int): SteamAccount?

    @Query("SELECT * FROM steam_accounts ORDER BY id DESC")
    fun getAll(): List<SteamAccount>
}
