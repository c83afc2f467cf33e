// Stand-in for the app's backend (not ours): the cloud machines it starts for members, the n2n
// servers they connect through, start-up actions, hang-ups and app start-up reports. Nothing is
// really started: a machine is "running" while an action holds it.
package stubs.server;

import static stubs.server.BackendStandIn.err;
import static stubs.server.BackendStandIn.m;
import static stubs.server.BackendStandIn.now;
import static stubs.server.BackendStandIn.ok;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendStandIn.Req;

final class Machines {
    private static final String T = "2024-05-01 10:00:00";

    record Machine(int id, int poolId, String serial, String ip, String cpu, String gpu, long memory, int cardPin) {}

    record N2n(int id, String name, int port, String computingVIp, String cloudboxVIp) {}

    static final class Action {
        int id, memberId, machineId, poolId, purchaseId, n2nId;
        long start, end;
        String deviceSn, deviceIp, n2nUser, n2nPass, moreInfo, client, status, createdAt, updatedAt;

        boolean running() {
            return "running".equals(status);
        }
    }

    static final class Hangup {
        int id, memberId, actionId, mode, autoShutdownAfter;
        long start;
        String status, reason, client, extra, createdAt, updatedAt;
    }

    private final Catalog catalog;
    final List<Machine> machines = List.of(
            new Machine(1, 1, "CM-0001", "192.168.100.11", "Intel Core i7-12700", "NVIDIA RTX 3060 12G", 16384, 2468),
            new Machine(2, 1, "CM-0002", "192.168.100.12", "Intel Core i7-12700", "NVIDIA RTX 3060 12G", 16384, 1357),
            new Machine(3, 2, "CM-0003", "192.168.100.21", "AMD Ryzen 9 7900X", "NVIDIA RTX 4080 16G", 32768, 8642));
    final List<N2n> n2ns = List.of(new N2n(1, "n2n-gz-1", 7654, "10.0.8.1", "10.0.8.2"),
            new N2n(2, "n2n-gz-2", 7655, "10.0.9.1", "10.0.9.2"));
    final List<Action> actions = new ArrayList<>();
    final List<Hangup> hangups = new ArrayList<>();
    final List<String> appStartups = new ArrayList<>();
    String lastMoreInfo;
    /** The cloud PC's address answered as computing_v_ip (the host-gateway stand-in's), if set. */
    String computingVIp;
    private int nextActionId = 301, nextHangupId = 71;

    Machines(Catalog catalog) {
        this.catalog = catalog;
    }

    Action action(int id) {
        for (Action a : actions) if (a.id == id) return a;
        return null;
    }

    /** The member's running action with this id, or (id 0) the member's latest running one. */
    Action actionOf(int memberId, int actionId) {
        Action found = null;
        for (Action a : actions) {
            if (a.memberId == memberId && a.running() && (actionId == 0 || a.id == actionId)) found = a;
        }
        return found;
    }

    private Machine machine(int id) {
        return machines.get(id - 1);
    }

    private N2n n2n(int id) {
        return n2ns.get(id - 1);
    }

    private boolean busy(Machine mc) {
        for (Action a : actions) if (a.running() && a.machineId == mc.id()) return true;
        return false;
    }

    private int connections(N2n n) {
        int c = 0;
        for (Action a : actions) if (a.running() && a.n2nId == n.id()) c++;
        return c;
    }

    private static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    /** Assigns a free machine (same pool first) and the least used n2n server; null if none is free. */
    private Action launch(int memberId, int purchaseId, int poolId, String sn, String ip, String moreInfo, String client) {
        Machine free = null;
        for (Machine mc : machines) {
            if (!busy(mc) && (free == null || (free.poolId() != poolId && mc.poolId() == poolId))) free = mc;
        }
        if (free == null) return null;
        N2n server = n2ns.get(0);
        for (N2n n : n2ns) if (connections(n) < connections(server)) server = n;
        Action a = new Action();
        a.id = nextActionId++;
        a.memberId = memberId;
        a.machineId = free.id();
        a.poolId = free.poolId();
        a.purchaseId = purchaseId;
        a.n2nId = server.id();
        a.start = epoch();
        a.deviceSn = sn == null ? "" : sn;
        a.deviceIp = ip == null ? "" : ip;
        a.n2nUser = "bl" + memberId + "_" + a.id;
        a.n2nPass = Accounts.randomHex(8);
        a.moreInfo = moreInfo;
        a.client = client;
        a.status = "running";
        a.createdAt = a.updatedAt = now();
        actions.add(a);
        return a;
    }

    MockResponse startup(Req r) {
        Catalog.Purchase p = catalog.purchase(r.me.id, r.i("purchase_id", -1));
        if (p == null) return err(422, "套餐不存在");
        Map<String, Object> plan = catalog.plan(p.planId);
        if ("DEMAND".equals(plan.get("type")) && p.usedMinutes >= p.purchasedMinutes) return err(422, "套餐时长已用完，请续费");
        if (p.expiresAt.isBefore(LocalDateTime.now())) return err(422, "套餐已过期");
        lastMoreInfo = r.p("more_info");
        Action a = null;
        for (Action x : actions) if (x.running() && x.memberId == r.me.id && x.purchaseId == p.id) a = x;
        if (a != null) {
            a.moreInfo = lastMoreInfo;
            a.deviceSn = r.p("serial_number") == null ? "" : r.p("serial_number");
            a.deviceIp = r.p("client_ip") == null ? "" : r.p("client_ip");
            a.updatedAt = now();
        } else {
            a = launch(r.me.id, p.id, (int) plan.get("computing_pool_id"), r.p("serial_number"), r.p("client_ip"),
                    lastMoreInfo, r.p("client"));
            if (a == null) return err(422, "当前使用人数较多，云电脑资源不足，请稍后再试");
        }
        return ok(m("machine", machineJson(machine(a.machineId)), "action", actionJson(a), "n2n_server", n2nJson(n2n(a.n2nId))));
    }

    private Map<String, Object> machineJson(Machine mc) {
        return m("id", mc.id(), "computing_pool_id", mc.poolId(), "serial_number", mc.serial(),
                "status", busy(mc) ? "running" : "idle", "state", "online", "ip", mc.ip(), "cpu", mc.cpu(), "gpu", mc.gpu(),
                "memory", mc.memory(), "board", "ASUS PRIME B660M", "startup_card_gateway_id", 1,
                "startup_card_id", 100 + mc.id(), "startup_card_pin", mc.cardPin(), "token", "machine-token-" + mc.id(),
                "last_login_ip", mc.ip(), "last_login_time", epoch(), "created_at", T, "updated_at", now());
    }

    private Map<String, Object> actionJson(Action a) {
        return m("status", a.status, "device_sn", a.deviceSn, "device_ip", a.deviceIp, "computing_machine_id", a.machineId,
                "computing_pool_id", a.poolId, "member_package_id", a.purchaseId, "start_time", a.start,
                "end_time", a.end, "n2n_server_id", a.n2nId, "n2n_username", a.n2nUser, "n2n_password", a.n2nPass,
                "message_server_id", 1, "more_info", a.moreInfo, "member_id", a.memberId, "updated_at", a.updatedAt,
                "created_at", a.createdAt, "id", a.id);
    }

    private Map<String, Object> n2nJson(N2n n) {
        return m("id", n.id(), "name", n.name(), "host", "127.0.0.1", "computing_v_ip", computingVIp != null ? computingVIp : n.computingVIp(),
                "cloudbox_v_ip", n.cloudboxVIp(), "port", n.port(), "os_type", "linux", "os_version", "Ubuntu 22.04",
                "cpu", "4 vCPU", "memory", "8G", "connected_count", connections(n), "model", "supernode-v3",
                "max_connections", 100, "created_at", T, "updated_at", T);
    }

    /** The action as a hang-up record and the stream_cfg_ack push carry it. */
    private Map<String, Object> deviceAction(Action a) {
        return m("id", a.id, "status", a.status, "member_id", a.memberId, "cloudbox_device_id", a.deviceSn,
                "cloudbox_device_ip", a.deviceIp, "computing_machine_id", a.machineId, "computing_pool_id", a.poolId,
                "client", a.client, "member_package_id", a.purchaseId, "start_time", a.start, "end_time", a.end,
                "provider_id", 1, "cloudbox_type", 1, "n2n_server_id", a.n2nId, "n2n_username", a.n2nUser,
                "n2n_password", a.n2nPass, "message_server_id", 1, "more_info", a.moreInfo, "created_at", a.createdAt,
                "updated_at", a.updatedAt, "n2n_server", n2nJson(n2n(a.n2nId)));
    }

    /** MessageData of cross/stream_cfg_ack, built from the action. */
    Map<String, Object> messageData(Action a, int fromFd) {
        Machine mc = machine(a.machineId);
        Map<String, Object> data = deviceAction(a);
        data.put("cloudbox_id", String.valueOf(mc.id()));
        data.put("from_fd", fromFd);
        data.put("action_id", a.id);
        data.put("computing_machine", m("id", mc.id(), "ip", mc.ip(), "startup_card_gateway_id", 1,
                "startup_card_id", 100 + mc.id(), "startup_card_pin", mc.cardPin()));
        return data;
    }

    // ------------------------------------------------------------------ hang-ups

    private Hangup hangUp(Action a, String reason, String client, int mode, String extra, int autoShutdownAfter) {
        for (Hangup h : hangups) if (h.actionId == a.id && "active".equals(h.status)) return h;
        Hangup h = new Hangup();
        h.id = nextHangupId++;
        h.memberId = a.memberId;
        h.actionId = a.id;
        h.start = epoch();
        h.status = "active";
        h.reason = reason == null ? "user" : reason;
        h.client = client == null ? "android" : client;
        h.mode = mode;
        h.extra = extra == null ? "" : extra;
        h.autoShutdownAfter = autoShutdownAfter;
        h.createdAt = h.updatedAt = now();
        hangups.add(h);
        return h;
    }

    MockResponse hangupStart(Req r) {
        Action a = actionOf(r.me.id, r.i("action_id", -1));
        if (a == null) return err(422, "云机未运行");
        Hangup h = hangUp(a, r.p("reason"), r.p("client"), r.i("mode", 3), r.p("extra"), r.i("auto_shutdown_after", 0));
        return ok(m("member_id", h.memberId, "cloudbox_device_action_id", a.id, "cloudbox_device_id", a.deviceSn,
                "computing_machine_id", a.machineId, "computing_pool_id", a.poolId, "status", h.status,
                "start_time", h.start, "reason", h.reason, "client", h.client, "mode", h.mode,
                "extra", h.extra.isEmpty() ? List.of() : List.of(h.extra), "updated_at", h.updatedAt,
                "created_at", h.createdAt, "id", h.id));
    }

    MockResponse hangups(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Hangup h : hangups) {
            if (h.memberId != r.me.id || !"active".equals(h.status)) continue;
            Action a = action(h.actionId);
            out.add(m("id", h.id, "member_id", h.memberId, "cloudbox_device_action_id", a.id, "cloudbox_device_id", a.deviceSn,
                    "computing_machine_id", a.machineId, "computing_pool_id", a.poolId, "status", h.status,
                    "start_time", h.start, "end_time", null, "duration", null, "reason", h.reason, "client", h.client,
                    "mode", h.mode, "extra", h.extra, "created_at", h.createdAt, "updated_at", h.updatedAt,
                    "action", deviceAction(a)));
        }
        return ok(out);
    }

    /** The running action behind the member's active hang-up, or null. */
    Action wake(int memberId, int hangupId) {
        for (Hangup h : hangups) {
            if (h.id == hangupId && h.memberId == memberId && "active".equals(h.status)) return action(h.actionId);
        }
        return null;
    }

    private void endHangups(int actionId) {
        for (Hangup h : hangups) {
            if (h.actionId == actionId && "active".equals(h.status)) {
                h.status = "ended";
                h.updatedAt = now();
            }
        }
    }

    MockResponse hangupEnd(Req r) {
        Action a = actionOf(r.me.id, r.i("action_id", -1));
        if (a != null) endHangups(a.id);
        return ok(m());
    }

    MockResponse shutdown(Req r) {
        Action a = actionOf(r.me.id, r.i("action_id", -1));
        if (a != null) stop(a, true);
        return ok(m());
    }

    private void stop(Action a, boolean bill) {
        endHangups(a.id);
        a.status = "ended";
        a.end = epoch();
        a.updatedAt = now();
        if (!bill) return;
        int minutes = (int) Math.max(1, (a.end - a.start + 59) / 60);
        Catalog.Purchase p = catalog.purchase(a.memberId, a.purchaseId);
        if (p != null && "DEMAND".equals(catalog.plan(p.planId).get("type"))) {
            p.usedMinutes = Math.min(p.purchasedMinutes, p.usedMinutes + minutes);
            p.updatedAt = now();
        }
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochSecond(a.start), ZoneId.systemDefault());
        catalog.addUsage(a.memberId, p, a.machineId, machine(a.machineId).serial(), start, minutes);
    }

    MockResponse appStartup(Req r) {
        appStartups.add(r.p("app_path") + "|" + r.p("computing_id") + "|" + r.p("client"));
        return ok(m());
    }

    /** Ends every running action of a removed member. */
    void forget(int memberId) {
        for (Action a : actions) if (a.memberId == memberId && a.running()) stop(a, false);
    }

    boolean hasHangup(int memberId) {
        for (Hangup h : hangups) if (h.memberId == memberId && "active".equals(h.status)) return true;
        return false;
    }

    /** Starts a machine for the member on a usable purchase and hangs it up; returns the hang-up id. */
    int seedHangup(int memberId) {
        Catalog.Purchase use = null;
        for (Catalog.Purchase p : catalog.purchaseList) {
            if (p.memberId == memberId && p.usedMinutes < p.purchasedMinutes && use == null) use = p;
        }
        int poolId = use == null ? 1 : (int) catalog.plan(use.planId).get("computing_pool_id");
        Action a = launch(memberId, use == null ? 0 : use.id, poolId, "seeded-device", "127.0.0.1", "{}", "android");
        if (a == null) throw new IllegalStateException("no free machine in the stand-in pool");
        return hangUp(a, "user", "android", 3, "", 600).id;
    }
}
