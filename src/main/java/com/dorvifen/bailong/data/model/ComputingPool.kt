/*
 * Holds one computing pool record as an immutable data class, with the same fourteen fields as
 * ComputingPoolData but camelCase names.
 */
package com.dorvifen.bailong.data.model

data class ComputingPool(
    val id: Int,
    val number: String,
    val status: String,
    val cacheCapacity: Int,
    val userConnectionTime: Int,
    val standbyTime: Int,
    val cpu: String,
    val memory: Int,
    val harddisk: Int,
    val graphics: String,
    val level: Int,
    val roomId: Int,
    val createdAt: String,
    val updatedAt: String
)
