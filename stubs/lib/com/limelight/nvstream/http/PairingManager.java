/*
 * Stand-in for the streaming library's pairing (com.limelight.nvstream.http.PairingManager), which no
 * registry serves: the members this app calls. The host checks the PIN itself (it was pushed to the
 * host's PIN service); here the client only asks the host to pair with it and reads the answer.
 */
package com.limelight.nvstream.http;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

public class PairingManager {
    public enum PairState {
        NOT_PAIRED, PAIRED, PIN_WRONG, FAILED, ALREADY_IN_PROGRESS
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final NvHTTP http;

    PairingManager(NvHTTP http) {
        this.http = http;
    }

    /** A random 4-digit PIN. */
    public static String generatePinString() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    /** Pairs with the host using the PIN; a host that already lists this client as paired answers PAIRED. */
    public PairState pair(String serverInfo, String pin) throws IOException, XmlPullParserException {
        if (http.getPairState(serverInfo) == PairState.PAIRED) {
            return PairState.PAIRED;
        }
        String result = NvHTTP.parseFlat(http.get("pair", "pin", pin)).get("result");
        try {
            return PairState.valueOf(result);
        } catch (RuntimeException e) {
            throw new IOException("Unexpected pairing answer: " + result);
        }
    }

    /** The host's certificate after pairing: plain HTTP here, so the one the connection was made with. */
    public X509Certificate getPairedCert() {
        return http.serverCert;
    }
}
