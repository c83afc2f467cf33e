/*
 * Builds navigation for leaving the mine screen: the companion's single factory returns an
 * argument-free action to the setting graph, and the private constructor blocks instances.
 */
package com.dorvifen.bailong.ui.mine

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvifen.bailong.R

class MineFragmentDirections private constructor() {
    companion object {
        fun actionMineToSettingGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_mine_to_setting_graph)
    }
}
