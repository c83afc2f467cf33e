// Stand-in for the cloud PC's streaming host (not ours): the host side of the stream protocol
// (serverinfo, pairing, app list, launch) and the cloud PC's PIN service, served on
// 127.0.0.1 with real state. Pairing really checks the PIN: /pair waits for the PIN pushed to the
// PIN service (or pushed just before) and pairs the client only when both match. No video, audio or
// input is processed.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loopback stand-in for the cloud PC's host; point the app's stream.host / ports at it. */
public final class HostGatewayStandIn {
    private static final int DESKTOP_ID = 881448767;

    private final String uuid = UUID.randomUUID().toString().toUpperCase();
    private final Set<String> paired = new HashSet<>();
    private final List<String> pins = new ArrayList<>();
    private final List<String> launches = new ArrayList<>();
    private String pendingPin;
    private boolean pairWaiting;
    private int runningGameId;
    private long pairTimeoutMs = 15000;
    private HttpServer http, pin;
    private ExecutorService pool;

    /** Starts the host on httpPort and the PIN service on pinPort (0 = any free port), on 127.0.0.1. */
    public HostGatewayStandIn start(int httpPort, int pinPort) {
        try {
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "host-gateway");
                t.setDaemon(true);
                return t;
            });
            http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
            http.createContext("/", this::host);
            http.setExecutor(pool);
            pin = HttpServer.create(new InetSocketAddress(lo, pinPort), 0);
            pin.createContext("/", this::pinService);
            pin.setExecutor(pool);
            http.start();
            pin.start();
            return this;
        } catch (IOException e) {
            shutdown();
            throw new java.io.UncheckedIOException(e);
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int pinPort() {
        return pin.getAddress().getPort();
    }

    public void shutdown() {
        if (http != null) http.stop(0);
        if (pin != null) pin.stop(0);
        if (pool != null) pool.shutdownNow();
        synchronized (this) {
            notifyAll();
        }
    }

    // ------------------------------------------------------------------ host (stream.http.port)

    private void host(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String client = q.getOrDefault("uniqueid", "");
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (method.equals("GET") && path.equals("/serverinfo")) {
            boolean isPaired;
            int running;
            synchronized (this) {
                isPaired = paired.contains(client);
                running = runningGameId;
            }
            reply(ex, 200, "<serverinfo><name>CloudPC</name><uuid>" + uuid + "</uuid><httpsPort>0</httpsPort>"
                    + "<externalPort>" + httpPort() + "</externalPort><paired>" + (isPaired ? 1 : 0) + "</paired>"
                    + "<runningGameId>" + running + "</runningGameId></serverinfo>");
        } else if (method.equals("GET") && path.equals("/pair")) {
            reply(ex, 200, "<pair><result>" + pair(client, q.get("pin")) + "</result></pair>");
        } else if (method.equals("GET") && path.equals("/applist")) {
            reply(ex, 200, "<apps><app id=\"" + DESKTOP_ID + "\" name=\"Desktop\" hdr=\"1\"/></apps>");
        } else if (method.equals("GET") && path.equals("/launch")) {
            synchronized (this) {
                if (!paired.contains(client)) {
                    reply(ex, 401, "<launch><ok>0</ok><message>not paired</message></launch>");
                    return;
                }
                runningGameId = parseInt(q.get("appid"));
                launches.add(client + " " + runningGameId);
            }
            reply(ex, 200, "<launch><ok>1</ok></launch>");
        } else {
            reply(ex, 404, "not found");
        }
    }

    /** Waits for the PIN pushed to the PIN service and compares it with the client's. */
    private synchronized String pair(String client, String clientPin) {
        if (pairWaiting) return "ALREADY_IN_PROGRESS";
        pairWaiting = true;
        try {
            long deadline = System.currentTimeMillis() + pairTimeoutMs;
            while (pendingPin == null) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return "FAILED";
                wait(left);
            }
            String pushed = pendingPin;
            pendingPin = null;
            if (!pushed.equals(clientPin)) return "PIN_WRONG";
            paired.add(client);
            return "PAIRED";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "FAILED";
        } finally {
            pairWaiting = false;
        }
    }

    // ------------------------------------------------------------------ PIN service (stream.pin.port)

    private void pinService(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String prefix = "/api/pin/";
        if (!ex.getRequestMethod().equals("GET") || !path.startsWith(prefix) || path.length() == prefix.length()) {
            reply(ex, 404, "not found");
            return;
        }
        String p = path.substring(prefix.length());
        synchronized (this) {
            pins.add(p);
            pendingPin = p;
            notifyAll();
        }
        reply(ex, 200, "ok");
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/xml; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    // ------------------------------------------------------------------ API for the app's tests

    /** How long /pair waits for a pushed PIN before answering FAILED (default 15 s). */
    public synchronized void setPairTimeoutMillis(long ms) {
        pairTimeoutMs = ms;
    }

    /** Whether the client with this unique id has paired. */
    public synchronized boolean isPaired(String uniqueId) {
        return paired.contains(uniqueId);
    }

    /** Number of paired clients. */
    public synchronized int pairedCount() {
        return paired.size();
    }

    /** Whether a client's /pair is waiting for the PIN. */
    public synchronized boolean isPairing() {
        return pairWaiting;
    }

    /** Every PIN pushed to the PIN service, in order. */
    public synchronized List<String> pins() {
        return new ArrayList<>(pins);
    }

    /** Launches, as "uniqueid appid". */
    public synchronized List<String> launches() {
        return new ArrayList<>(launches);
    }

    /** Starts on -Dstream.http.port (47989) and -Dstream.pin.port (47992) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        HostGatewayStandIn g = new HostGatewayStandIn().start(Integer.getInteger("stream.http.port", 47989),
                Integer.getInteger("stream.pin.port", 47992));
        Runtime.getRuntime().addShutdownHook(new Thread(g::shutdown));
        System.out.println("Host gateway stand-in on 127.0.0.1:" + g.httpPort() + " (PIN service :" + g.pinPort() + ")");
        new CountDownLatch(1).await();
    }
}
