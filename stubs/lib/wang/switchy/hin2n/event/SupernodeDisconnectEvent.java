/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.event;

public class SupernodeDisconnectEvent {
}
