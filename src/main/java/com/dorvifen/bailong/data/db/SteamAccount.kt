/*
 * Room row holding one account's user name, password and selection flag.
 */
package com.dorvifen.bailong.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "steam_accounts")
class SteamAccount(
    var userName: String = "",
    var password: String = "",
    var isSelected: Boolean = false,
) {
    /**
     * Left at 0, Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
