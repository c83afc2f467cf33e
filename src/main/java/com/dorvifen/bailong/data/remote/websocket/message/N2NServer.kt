/*
 * Holds one server record: addresses, port, OS details, connection counts and timestamps, with
 * cpu, memory and model untyped and nullable.
 */
package com.dorvifen.bailong.data.remote.websocket.message

data class N2NServer(
    val id: Int,
    val name: String,
    val host: String,
    val computing_v_ip: String,
    val cloudbox_v_ip: String,
    val port: Int,
    val os_type: String,
    val os_version: String,
    val cpu: Any?,
    val memory: Any?,
    val connected_count: Int,
    val model: Any?,
    val max_connections: Int,
    val created_at: String,
    val updated_at: String,
)
