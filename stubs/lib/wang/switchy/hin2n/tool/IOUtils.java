/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.tool;

import java.io.FileOutputStream;
import java.io.IOException;

public class IOUtils {

    /** Empties the log file. */
    public static void clearLogTxt(String path) {
        try (FileOutputStream out = new FileOutputStream(path, false)) {
            out.flush();
        } catch (IOException ignored) {
        }
    }
}
