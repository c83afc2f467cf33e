/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.model;

import java.security.SecureRandom;

/** The command line of one edge run. */
public class EdgeCmd {
    public N2NSettingInfo settingInfo;
    public int vpnFd;
    public String logPath;

    public EdgeCmd(N2NSettingInfo settingInfo, int vpnFd, String logPath) {
        this.settingInfo = settingInfo;
        this.vpnFd = vpnFd;
        this.logPath = logPath;
    }

    /** A random, locally administered unicast MAC address. */
    public static String getRandomMac() {
        byte[] mac = new byte[6];
        new SecureRandom().nextBytes(mac);
        mac[0] = (byte) ((mac[0] & 0xFC) | 0x02);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", mac[i]));
        }
        return sb.toString();
    }
}
