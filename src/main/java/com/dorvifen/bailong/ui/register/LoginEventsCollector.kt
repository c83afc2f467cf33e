/*
 * Collects the view model's loginEvents, calling handleLoginSuccess for each one, until the flow
 * ends or the caller is cancelled.
 */
package com.dorvifen.bailong.ui.register

class LoginEventsCollector(private val fragment: RegisterFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.loginEvents.collect(LoginSuccessCollector(fragment))
    }
}
