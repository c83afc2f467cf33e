/*
 * Turns every Unit emission into one handleLoginSuccess call on the fragment; the value carries
 * nothing.
 */
package com.dorvifen.bailong.ui.register

import kotlinx.coroutines.flow.FlowCollector

class LoginSuccessCollector(private val fragment: RegisterFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.handleLoginSuccess()
    }
}
