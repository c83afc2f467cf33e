/*
 * Stand-in for the streaming library's host record (com.limelight.nvstream.http.ComputerDetails),
 * which no registry serves: the fields and members this app uses.
 */
package com.limelight.nvstream.http;

import java.security.cert.X509Certificate;
import java.util.Objects;

public class ComputerDetails {
    public enum State {
        ONLINE, OFFLINE, UNKNOWN
    }

    /** A host address and its HTTP port. */
    public static class AddressTuple {
        public final String address;
        public final int port;

        public AddressTuple(String address, int port) {
            this.address = address;
            this.port = port;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AddressTuple)) return false;
            AddressTuple that = (AddressTuple) o;
            return port == that.port && Objects.equals(address, that.address);
        }

        @Override
        public int hashCode() {
            return Objects.hash(address, port);
        }

        @Override
        public String toString() {
            return address + ":" + port;
        }
    }

    public State state = State.UNKNOWN;
    public PairingManager.PairState pairState = PairingManager.PairState.NOT_PAIRED;
    public String uuid;
    public String name;
    public String rawAppList;
    public AddressTuple manualAddress;
    public AddressTuple activeAddress;
    public int httpsPort;
    public int externalPort;
    public int runningGameId;
    public X509Certificate serverCert;

    /** Takes over what a poll of the host returned; addresses and certificate only when it has them. */
    public void update(ComputerDetails details) {
        this.state = details.state;
        this.name = details.name;
        this.uuid = details.uuid;
        this.pairState = details.pairState;
        this.httpsPort = details.httpsPort;
        this.externalPort = details.externalPort;
        this.runningGameId = details.runningGameId;
        if (details.activeAddress != null) this.activeAddress = details.activeAddress;
        if (details.manualAddress != null) this.manualAddress = details.manualAddress;
        if (details.serverCert != null) this.serverCert = details.serverCert;
        if (details.rawAppList != null) this.rawAppList = details.rawAppList;
    }
}
