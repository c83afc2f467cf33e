// Stand-in for the app's backend (not ours): accounts, games, packages, cloud machines and the
// WebSocket gateway, served on 127.0.0.1 with real in-memory state. This file holds the HTTP/WS
// plumbing, the routing, the public API used by the app's tests and main().
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Loopback stand-in for the app's backend; start it, point the app's base URL at {@link #baseUrl()}. */
public final class BackendStandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Properties props = new Properties();
    final Accounts accounts;
    final Catalog catalog = new Catalog();
    final Machines machines = new Machines(catalog);
    private final Map<Integer, Sock> sockets = new LinkedHashMap<>();
    private final ScheduledExecutorService pusher = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-ws-push");
        t.setDaemon(true);
        return t;
    });
    private MockWebServer server;
    private int port;
    private int nextFd = 1;
    private boolean streamAck;
    private String updateVersion;
    private byte[] png, apk;

    private record Sock(int fd, int memberId, WebSocket ws) {}

    /** Form/query view of one request plus the member its Bearer token belongs to. */
    static final class Req {
        final String method, path;
        final HttpUrl url;
        final Map<String, String> form = new LinkedHashMap<>();
        Accounts.Member me;
        String token;

        Req(RecordedRequest rr) {
            method = rr.getMethod();
            url = rr.getRequestUrl();
            path = url.encodedPath();
            String body = rr.getBody().readUtf8();
            if (!body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    form.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        /** Form field, else query parameter, else null. */
        String p(String k) {
            String v = form.get(k);
            return v != null ? v : url.queryParameter(k);
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** Creates the stand-in with the seeded member (settings from standin.properties / system properties). */
    public BackendStandIn() {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/standin.properties")) {
            props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        accounts = new Accounts(setting("bailong.stub.seed.username"), setting("bailong.stub.seed.phone"),
                setting("bailong.stub.seed.password"));
        catalog.seedPurchases(accounts.find(seedUsername()).id);
        streamAck = Boolean.parseBoolean(setting("bailong.stub.stream_ack"));
        updateVersion = setting("bailong.stub.update.version");
        machines.computingVIp = setting("bailong.stub.computing_v_ip");
    }

    private String setting(String key) {
        return System.getProperty(key, props.getProperty(key));
    }

    /** Starts listening on 127.0.0.1 (port 0 = any free port). */
    public BackendStandIn start(int wantedPort) {
        try {
            png = solidPng();
            apk = fakeApk();
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest rr) {
                    return handle(rr);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), wantedPort);
            port = server.getPort();
            catalog.loadGames(host());
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The port it listens on. */
    public int port() {
        return port;
    }

    /** "http://127.0.0.1:&lt;port&gt;/api/", the app's base URL. */
    public String baseUrl() {
        return host() + "/api/";
    }

    private String host() {
        return "http://127.0.0.1:" + port;
    }

    /** Stops the server and closes its sockets. */
    public void shutdown() {
        pusher.shutdownNow();
        try {
            if (server != null) server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ------------------------------------------------------------------ routing

    private synchronized MockResponse handle(RecordedRequest rr) {
        Req r = new Req(rr);
        String path = r.path;
        if (path.equals("/ws")) return upgrade(rr);
        if (r.method.equals("GET") && path.startsWith("/static/") && path.endsWith(".png")) return bytes(png, "image/png");
        if (r.method.equals("GET") && path.equals("/download/app.apk")) return bytes(apk, "application/vnd.android.package-archive");
        String key = r.method + " " + path;
        switch (key) {
            case "POST /api/member/login": return accounts.login(r);
            case "POST /api/member/verify": return accounts.verify(r);
            case "GET /api/android/update": return update();
            case "GET /api/package/list": return catalog.packageList();
            default: break;
        }
        if (!path.startsWith("/api/member/") && !path.equals("/api/package/purchases")) return err(404, "Not Found");
        String auth = rr.getHeader("Authorization");
        r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        r.me = accounts.byToken(r.token);
        // the game catalogue is browsed before login too: there only a token that is sent must be live
        boolean catalogue = r.method.equals("GET") && path.startsWith("/api/member/application");
        if (r.me == null && (r.token != null || !catalogue)) return err(401, "Unauthenticated.");
        switch (key) {
            case "GET /api/member/logout": return accounts.logout(r);
            case "GET /api/member/profile": return accounts.profile(r);
            case "PUT /api/member/profile": return accounts.putProfile(r);
            case "GET /api/member/account": return accounts.security(r);
            case "PUT /api/member/account": return accounts.putPassword(r);
            case "POST /api/member/account": return destroy(r);
            case "GET /api/member/signin": return accounts.signedInfo(r);
            case "POST /api/member/signin": return accounts.signIn(r);
            case "GET /api/member/account/websocket": return ok(m("host", "ws://127.0.0.1:" + port + "/ws"));
            case "GET /api/member/application": return catalog.applications(r, host() + "/api/member/application");
            case "GET /api/member/package": return catalog.memberPackage(r);
            case "GET /api/package/purchases": return catalog.purchases(r);
            case "POST /api/member/order/app": return catalog.appOrder(r);
            case "POST /api/member/order": return catalog.order(r);
            case "POST /api/member/startup": return startup(r);
            case "POST /api/member/hangup/start": return machines.hangupStart(r);
            case "GET /api/member/hangups": return machines.hangups(r);
            case "POST /api/member/wake": return wake(r);
            case "POST /api/member/hangup/end": return machines.hangupEnd(r);
            case "POST /api/member/shutdown": return machines.shutdown(r);
            case "POST /api/member/app/startup": return machines.appStartup(r);
            default: break;
        }
        if (r.method.equals("GET") && path.startsWith("/api/member/application/")) {
            return catalog.application(path.substring("/api/member/application/".length()));
        }
        return err(404, "Not Found");
    }

    private MockResponse destroy(Req r) {
        if (!"destroy_account".equals(r.p("method"))) return err(422, "不支持的操作");
        int id = r.me.id;
        accounts.destroy(r.me);
        catalog.forget(id);
        machines.forget(id);
        return ok(m("status", "success", "data", "注销成功"));
    }

    private MockResponse update() {
        return ok(m("version", updateVersion, "name", setting("bailong.stub.update.name"),
                "file", host() + "/download/app.apk", "info", setting("bailong.stub.update.info"),
                "force", Boolean.parseBoolean(setting("bailong.stub.update.force"))));
    }

    private MockResponse startup(Req r) {
        if (!"streamcfg".equals(r.p("client"))) return machines.startup(r);
        Machines.Action a = machines.actionOf(r.me.id, r.i("action_id", 0));
        if (a == null) return err(422, "云机未启动");
        int fd = r.i("from_fd", 0);
        if (streamAck) pushLater(a, fd, s -> s.fd == fd);
        return ok(m());
    }

    private MockResponse wake(Req r) {
        Machines.Action a = machines.wake(r.me.id, r.i("hangup_id", 0));
        if (a == null) return err(422, "挂机记录不存在");
        int member = r.me.id;
        if (streamAck) pushLater(a, -1, s -> s.memberId == member);
        return ok(m());
    }

    /** Pushes cross/stream_cfg_ack shortly after the HTTP answer, to each matching socket. */
    private void pushLater(Machines.Action a, int fromFd, java.util.function.Predicate<Sock> to) {
        pusher.schedule(() -> {
            synchronized (this) {
                for (Sock s : sockets.values()) {
                    if (!to.test(s)) continue;
                    s.ws.send(GSON.toJson(m("type", "cross", "evt", "stream_cfg_ack", "result", "ok",
                            "from", m("type", "cloudbox", "user", a.memberId),
                            "to", m("type", "member", "user", a.memberId),
                            "data", machines.messageData(a, fromFd >= 0 ? fromFd : s.fd))));
                }
            }
        }, 200, TimeUnit.MILLISECONDS);
    }

    private MockResponse upgrade(RecordedRequest rr) {
        String auth = rr.getHeader("Authorization");
        Accounts.Member me = accounts.byToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
        if (me == null) return err(401, "Unauthenticated.");
        int memberId = me.id;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            int fd;

            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (BackendStandIn.this) {
                    fd = nextFd++;
                    sockets.put(fd, new Sock(fd, memberId, ws));
                }
                ws.send(GSON.toJson(m("type", "system", "evt", "welcome", "fd", fd, "message", "welcome",
                        "userId", memberId, "group", "member")));
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                try {
                    JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
                    if (msg.has("type") && "ping".equals(msg.get("type").getAsString())) {
                        ws.send(GSON.toJson(m("type", "system", "evt", "pong")));
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: nothing to answer
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone();
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                gone();
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                gone();
            }

            private void gone() {
                synchronized (BackendStandIn.this) {
                    sockets.remove(fd);
                }
            }
        });
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    static MockResponse err(int code, String message) {
        return json(code, m("status", "error", "code", code, "message", message));
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    private static MockResponse bytes(byte[] b, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(b));
    }

    private static byte[] solidPng() throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(new Color(0x3D7BFF));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] fakeApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stand-in-update.bin"));
            byte[] noise = new byte[4096];
            new Random(1650).nextBytes(noise);
            zip.write(noise);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ API for the app's tests

    /** Last SMS code made for this phone by /api/member/verify, or null. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.lastSms.get(phone);
    }

    /** Every SMS sent so far, as "phone code". */
    public synchronized List<String> smsOutbox() {
        return new ArrayList<>(accounts.outbox);
    }

    /** Username of the seeded member. */
    public String seedUsername() {
        return setting("bailong.stub.seed.username");
    }

    /** Phone of the seeded member. */
    public String seedPhone() {
        return setting("bailong.stub.seed.phone");
    }

    /** Initial password of the seeded member. */
    public String seedPassword() {
        return setting("bailong.stub.seed.password");
    }

    /** Whether a member with this username or phone exists. */
    public synchronized boolean hasMember(String usernameOrPhone) {
        return accounts.find(usernameOrPhone) != null;
    }

    /** The member's current password (null if none set or no such member). */
    public synchronized String memberPassword(String usernameOrPhone) {
        Accounts.Member mb = accounts.find(usernameOrPhone);
        return mb == null ? null : mb.password;
    }

    /** The member's stored profile fields (realname, nickname, idcard, ...); null if no such member. */
    public synchronized Map<String, String> memberProfile(String usernameOrPhone) {
        Accounts.Member mb = accounts.find(usernameOrPhone);
        return mb == null ? null : new LinkedHashMap<>(mb.profile);
    }

    /** Whether this token is live (issued by a login and not revoked). */
    public synchronized boolean isTokenLive(String token) {
        return accounts.byToken(token) != null;
    }

    /** Orders recorded by /api/member/order/app and /api/member/order (status "UNPAID"). */
    public synchronized List<Map<String, Object>> orders() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> o : catalog.orders) copy.add(new LinkedHashMap<>(o));
        return copy;
    }

    /** more_info of the last POST /api/member/startup (client=android), or null. */
    public synchronized String lastStartupMoreInfo() {
        return machines.lastMoreInfo;
    }

    /** App start-ups reported by /api/member/app/startup, as "app_path|computing_id|client". */
    public synchronized List<String> appStartups() {
        return new ArrayList<>(machines.appStartups);
    }

    /** Turns the cross/stream_cfg_ack push on or off. */
    public synchronized void setStreamAck(boolean on) {
        streamAck = on;
    }

    /** Sets the version text answered by /api/android/update. */
    public synchronized void setUpdateVersion(String v) {
        updateVersion = v;
    }

    /** Starts a machine for the member and hangs it up; returns the hang-up id. */
    public synchronized long seedHangup(String usernameOrPhone) {
        return machines.seedHangup(accounts.find(usernameOrPhone).id);
    }

    /** Whether the member has a hang-up that has not ended. */
    public synchronized boolean hasHangup(String usernameOrPhone) {
        Accounts.Member mb = accounts.find(usernameOrPhone);
        return mb != null && machines.hasHangup(mb.id);
    }

    /** Whether the action (started machine) is still running. */
    public synchronized boolean machineRunning(long actionId) {
        Machines.Action a = machines.action((int) actionId);
        return a != null && a.running();
    }

    /** How many days the member has signed in on. */
    public synchronized int signInCount(String usernameOrPhone) {
        Accounts.Member mb = accounts.find(usernameOrPhone);
        return mb == null ? 0 : mb.signIns.size();
    }

    /** fds of the open WebSocket connections. */
    public synchronized List<String> webSocketFds() {
        List<String> fds = new ArrayList<>();
        for (Integer fd : sockets.keySet()) fds.add(String.valueOf(fd));
        return fds;
    }

    /** Starts on -Dbailong.stub.port (default 8090), with the cloud PC's host gateway, and blocks. */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn s = new BackendStandIn().start(Integer.getInteger("bailong.stub.port", 8090));
        Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        System.out.println("Backend stand-in on " + s.baseUrl() + "  (seed member " + s.seedUsername() + " / "
                + s.seedPhone() + " / " + s.seedPassword() + ")");
        HostGatewayStandIn g = new HostGatewayStandIn().start(Integer.getInteger("stream.http.port", 47989),
                Integer.getInteger("stream.pin.port", 47992));
        Runtime.getRuntime().addShutdownHook(new Thread(g::shutdown));
        System.out.println("Cloud-PC host gateway stand-in on 127.0.0.1:" + g.httpPort() + " (PIN service :"
                + g.pinPort() + ")");
        new CountDownLatch(1).await();
    }
}
