/*
 * Stand-in for the streaming library's crypto provider
 * (com.limelight.binding.crypto.AndroidCryptoProvider), which no registry serves. The host stand-in is
 * reached over plain HTTP, so there is no client certificate: getClientCertificate() gives null.
 */
package com.limelight.binding.crypto;

import android.content.Context;

import java.security.cert.X509Certificate;

public class AndroidCryptoProvider {
    public AndroidCryptoProvider(Context c) {
    }

    public X509Certificate getClientCertificate() {
        return null;
    }
}
