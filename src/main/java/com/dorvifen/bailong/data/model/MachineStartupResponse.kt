/*
 * Groups a Machine with an Action and an N2nServer in one immutable value.
 */
package com.dorvifen.bailong.data.model

data class MachineStartupResponse(
    val machine: Machine,
    val action: Action,
    val n2nServer: N2nServer
)
