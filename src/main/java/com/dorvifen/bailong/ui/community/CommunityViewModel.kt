/*
 * Declares a ViewModel subclass that holds no state and defines no members.
 */
package com.dorvifen.bailong.ui.community

import androidx.lifecycle.ViewModel

class CommunityViewModel : ViewModel() {

}
