/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService CACHED = Executors.newCachedThreadPool();

    public static void cachedThreadExecutor(Runnable runnable) {
        CACHED.execute(runnable);
    }
}
