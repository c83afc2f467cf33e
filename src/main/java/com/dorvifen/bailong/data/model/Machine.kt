/*
 * Holds one machine's identifiers, hardware details, network and login data, startup card
 * references, token and timestamps as an immutable value.
 */
package com.dorvifen.bailong.data.model

/**
 * Only state may be null.
 */
data class Machine(
    val id: Int,
    val computingPoolId: Int,
    val serialNumber: String,
    val status: String,
    val state: String?,
    val ip: String,
    val cpu: String,
    val gpu: String,
    val memory: Long,
    val board: String,
    val startupCardGatewayId: Int,
    val startupCardId: Int,
    val startupCardPin: Int,
    val token: String,
    val lastLoginIp: String,
    val lastLoginTime: Long,
    val createdAt: String,
    val updatedAt: String
)
