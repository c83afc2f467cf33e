/*
 * Declares a ViewModel with no state or methods.
 */
package com.dorvifen.bailong.ui.mine

import androidx.lifecycle.ViewModel

class ConvertViewModel : ViewModel(){

}
