/*
 * A ViewModel subclass with no members, so it holds no state.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.ViewModel

class ServiceViewModel : ViewModel()
