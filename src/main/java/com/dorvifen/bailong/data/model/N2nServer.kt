/*
 * Holds one server record: host and port, two virtual IP strings, operating system details, and
 * current and maximum connection counts.
 */
package com.dorvifen.bailong.data.model

/**
 * Only cpu, memory and model may be null; timestamps stay plain strings, and data-class equality
 * compares every field.
 */
data class N2nServer (
    val id                : Int,
    val name              : String,
    val host              : String,
    val computingVIp   :String,
    val cloudboxVIp : String,
    val port              : Int,
    val osType            : String,
    val osVersion         : String,
    val cpu               : String?,
    val memory            : String?,
    val connectedCount    : Int,
    val model             : String?,
    val maxConnections    : Int,
    val createdAt         : String,
    val updatedAt         : String
)
