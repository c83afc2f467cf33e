/*
 * Stand-in for the streaming library's cache helper (com.limelight.utils.CacheHelper), which no
 * registry serves: the members the app calls.
 */
package com.limelight.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CacheHelper {
    /** Opens root/path[0]/…/path[n] for writing, making the folders. */
    public static OutputStream openCacheFileForOutput(File root, String... path) throws IOException {
        File f = root;
        for (String p : path) {
            f = new File(f, p);
        }
        File dir = f.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return new FileOutputStream(f);
    }

    public static void writeStringToOutputStream(OutputStream out, String str) throws IOException {
        out.write(str.getBytes(StandardCharsets.UTF_8));
    }
}
