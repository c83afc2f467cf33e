/*
 * Carries the same fourteen computing pool fields as ComputingPool under snake_case names, such as
 * cache_capacity and room_id, with timestamps kept as plain strings.
 */
package com.dorvifen.bailong.data.model

data class ComputingPoolData(
    val id: Int,
    val number: String,
    val status: String,
    val cache_capacity: Int,
    val user_connection_time: Int,
    val standby_time: Int,
    val cpu: String,
    val memory: Int,
    val harddisk: Int,
    val graphics: String,
    val level: Int,
    val room_id: Int,
    val created_at: String,
    val updated_at: String
)
