/*
 * Stand-in for the streaming library's client identity (com.limelight.computers.IdentityManager),
 * which no registry serves: a random 16-hex-digit id, made once and kept in SharedPreferences.
 */
package com.limelight.computers;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Locale;

public class IdentityManager {
    private static final String PREFS = "limelight_identity";
    private static final String KEY = "uniqueid";

    private final String uniqueId;

    public IdentityManager(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = String.format(Locale.ROOT, "%016x", new SecureRandom().nextLong());
            prefs.edit().putString(KEY, id).apply();
        }
        uniqueId = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
