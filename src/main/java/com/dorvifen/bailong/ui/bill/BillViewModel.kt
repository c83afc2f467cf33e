/*
 * Declares a view model with no state or methods of its own.
 */
package com.dorvifen.bailong.ui.bill

import androidx.lifecycle.ViewModel

class BillViewModel : ViewModel() {
    
}
