/*
 * Wraps the login reply; data stays null when no user is returned.
 */
package com.dorvifen.bailong.data.remote

data class LoginResponse(
    val data: UserData?
)
