package com.dorvifen.bailong.ui.mine

/**
 * 钱包统计项（MineFragment.statsList 的元素类型）
 */
class WalletItem
