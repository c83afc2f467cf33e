/*
 * Holds one websocket message payload as an immutable data class, so equality, hashing, toString
 * and copy cover every constructor field.
 */
package com.dorvifen.bailong.data.remote.websocket.message

/**
 * Only more_info and n2n_server accept null; more_info is typed Any? so it can hold any value,
 * while computing_machine is always required.
 */
data class MessageData(
    val cloudbox_id: String,
    val member_id: Int,
    val from_fd: Int,
    val action_id: Int,
    val client: String,
    val id: Int,
    val status: String,
    val cloudbox_device_id: String,
    val cloudbox_device_ip: String,
    val computing_machine_id: Int,
    val computing_pool_id: Int,
    val member_package_id: Int,
    val start_time: Int,
    val end_time: Int,
    val provider_id: Int,
    val cloudbox_type: Int,
    val n2n_server_id: Int,
    val n2n_username: String,
    val n2n_password: String,
    val message_server_id: Int,
    val more_info: Any?,
    val created_at: String,
    val updated_at: String,
    val computing_machine: ComputingMachine,
    val n2n_server: N2NServer?
)
