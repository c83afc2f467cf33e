/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.tool;

public class N2nTools {

    /** The number of one bits of a dotted netmask (255.255.255.0 -> 24). */
    public static int getIpAddrPrefixLength(String netmask) {
        int bits = 0;
        for (String part : netmask.split("\\.")) {
            bits += Integer.bitCount(Integer.parseInt(part) & 0xFF);
        }
        return bits;
    }

    /** The network address of ip with that prefix length. */
    public static String getRoute(String ip, int prefixLength) {
        String[] parts = ip.split("\\.");
        long addr = 0;
        for (String part : parts) {
            addr = (addr << 8) | (Integer.parseInt(part) & 0xFF);
        }
        long mask = prefixLength == 0 ? 0 : (0xFFFFFFFFL << (32 - prefixLength)) & 0xFFFFFFFFL;
        long net = addr & mask;
        return ((net >> 24) & 0xFF) + "." + ((net >> 16) & 0xFF) + "." + ((net >> 8) & 0xFF) + "." + (net & 0xFF);
    }
}
