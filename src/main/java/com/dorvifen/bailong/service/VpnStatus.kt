package com.dorvifen.bailong.service

/**
 * VPN 状态密封类
 * 表示 VPN 的不同状态
 */
sealed class VpnStatus {
    /**
     * VPN 已断开
     */
    object Disconnected : VpnStatus()

    /**
     * VPN 正在连接
     */
    object Starting : VpnStatus()

    /**
     * VPN 已连接
     */
    object Connected : VpnStatus()

    /**
     * VPN 正在断开
     */
    object Disconnecting : VpnStatus()

    /**
     * VPN 连接出错
     * @param message 错误信息
     */
    data class Error(val message: String) : VpnStatus()
}
