/*
 * Stand-in for the streaming library's platform binding (com.limelight.binding.PlatformBinding),
 * which no registry serves: the member the app calls.
 */
package com.limelight.binding;

import android.content.Context;

import com.limelight.binding.crypto.AndroidCryptoProvider;

public class PlatformBinding {
    public static AndroidCryptoProvider getCryptoProvider(Context c) {
        return new AndroidCryptoProvider(c);
    }
}
