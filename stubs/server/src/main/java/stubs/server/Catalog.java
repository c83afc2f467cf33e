// Stand-in for the app's backend (not ours): the game catalogue (games.json), package plans,
// the members' purchases and usage records, and unpaid orders (payment never completes).
package stubs.server;

import static stubs.server.BackendStandIn.err;
import static stubs.server.BackendStandIn.m;
import static stubs.server.BackendStandIn.now;
import static stubs.server.BackendStandIn.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendStandIn.Req;

final class Catalog {
    private static final String T = "2024-05-01 10:00:00";

    static final class Purchase {
        int id, memberId, planId, orderId, purchasedMinutes, usedMinutes;
        LocalDateTime startedAt, expiresAt;
        String pricePaid, createdAt, updatedAt;
    }

    static final class Usage {
        int id, memberId, purchaseId, machineId, poolId, minutes;
        String cloudboxId;
        LocalDateTime start, end;
    }

    final List<Map<String, Object>> pools = List.of(
            pool(1, "GZ-A01", "Intel Core i7-12700", 16, 512, "NVIDIA RTX 3060 12G", 1),
            pool(2, "GZ-B01", "AMD Ryzen 9 7900X", 32, 1024, "NVIDIA RTX 4080 16G", 2));
    final List<Map<String, Object>> plans = List.of(
            plan(1, "畅玩月卡", "PERIOD", "month", 1, null, 1, "99.00", "79.00"),
            plan(2, "尊享季卡", "PERIOD", "month", 3, null, 2, "269.00", "239.00"),
            plan(3, "标准计时", "DEMAND", "hour", null, 60, 1, "3.00", "2.50"),
            plan(4, "高配计时", "DEMAND", "hour", null, 60, 2, "6.00", null));
    final List<Purchase> purchaseList = new ArrayList<>();
    final List<Usage> usages = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>(), apps = new ArrayList<>();
    private int nextPurchaseId = 1, nextUsageId = 1, nextOrderId = 5001, nextPaymentId = 9001;

    private static Map<String, Object> pool(int id, String number, String cpu, int memory, int disk, String gpu, int level) {
        return m("id", id, "number", number, "status", "active", "cache_capacity", 100, "user_connection_time", 30,
                "standby_time", 10, "cpu", cpu, "memory", memory, "harddisk", disk, "graphics", gpu, "level", level,
                "room_id", 1, "created_at", T, "updated_at", T);
    }

    private static Map<String, Object> plan(int id, String name, String type, String unit, Integer duration,
                                            Integer minutes, int poolId, String price, String discount) {
        return m("id", id, "name", name, "type", type, "period_unit", unit, "duration", duration,
                "included_minutes", minutes, "computing_pool_id", poolId, "provider_id", 1,
                "scenes", List.of("GAME", "OFFICE"), "price", price, "discount_price", discount, "currency", "CNY",
                "is_active", true, "allow_stack", true, "support_auto_renew", false, "created_at", T, "updated_at", T);
    }

    Map<String, Object> plan(int id) {
        for (Map<String, Object> p : plans) if ((int) p.get("id") == id) return p;
        return null;
    }

    Map<String, Object> pool(int id) {
        for (Map<String, Object> p : pools) if ((int) p.get("id") == id) return p;
        return null;
    }

    Purchase purchase(int memberId, int id) {
        for (Purchase p : purchaseList) if (p.id == id && p.memberId == memberId) return p;
        return null;
    }

    /** The seeded member's purchases: one PERIOD, one DEMAND with time left, one DEMAND used up. */
    void seedPurchases(int memberId) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        addPurchase(memberId, 1, 43200, 0, now.minusDays(5), now.plusDays(25), "79.00");
        Purchase demand = addPurchase(memberId, 3, 600, 125, now.minusDays(20), now.plusDays(345), "25.00");
        Purchase usedUp = addPurchase(memberId, 4, 300, 300, now.minusDays(30), now.plusDays(335), "30.00");
        addUsage(memberId, usedUp, 1, "CM-0003", now.minusDays(10), 180);
        addUsage(memberId, usedUp, 1, "CM-0003", now.minusDays(6), 120);
        addUsage(memberId, demand, 1, "CM-0001", now.minusDays(2), 65);
        addUsage(memberId, demand, 2, "CM-0002", now.minusHours(20), 60);
    }

    private Purchase addPurchase(int memberId, int planId, int minutes, int used, LocalDateTime start,
                                 LocalDateTime expires, String paid) {
        Purchase p = new Purchase();
        p.id = nextPurchaseId++;
        p.memberId = memberId;
        p.planId = planId;
        p.orderId = 4000 + p.id;
        p.purchasedMinutes = minutes;
        p.usedMinutes = used;
        p.startedAt = start;
        p.expiresAt = expires;
        p.pricePaid = paid;
        p.createdAt = p.updatedAt = start.format(BackendStandIn.TS);
        purchaseList.add(p);
        return p;
    }

    void addUsage(int memberId, Purchase p, int machineId, String cloudboxId, LocalDateTime start, int minutes) {
        Usage u = new Usage();
        u.id = nextUsageId++;
        u.memberId = memberId;
        u.purchaseId = p == null ? 0 : p.id;
        u.poolId = p == null ? 1 : (int) plan(p.planId).get("computing_pool_id");
        u.machineId = machineId;
        u.cloudboxId = cloudboxId;
        u.start = start;
        u.end = start.plusMinutes(minutes);
        u.minutes = minutes;
        usages.add(u);
    }

    void forget(int memberId) {
        purchaseList.removeIf(p -> p.memberId == memberId);
        usages.removeIf(u -> u.memberId == memberId);
    }

    Map<String, Object> purchaseJson(Purchase p) {
        Map<String, Object> plan = plan(p.planId);
        String status = p.expiresAt.isBefore(LocalDateTime.now()) ? "expired" : "active";
        return m("id", p.id, "member_id", p.memberId, "package_plan_id", p.planId,
                "computing_pool_id", plan.get("computing_pool_id"), "order_id", p.orderId, "type", plan.get("type"),
                "purchased_minutes", p.purchasedMinutes, "used_minutes", p.usedMinutes,
                "started_at", p.startedAt.format(BackendStandIn.TS), "expires_at", p.expiresAt.format(BackendStandIn.TS),
                "price_paid", p.pricePaid, "currency", "CNY", "status", status, "created_at", p.createdAt,
                "updated_at", p.updatedAt, "package_plan", plan, "computing_pool", pool((int) plan.get("computing_pool_id")));
    }

    private List<Map<String, Object>> purchasesOf(int memberId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Purchase p : purchaseList) if (p.memberId == memberId) out.add(purchaseJson(p));
        return out;
    }

    MockResponse packageList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : plans) {
            Map<String, Object> d = m();
            d.putAll(p);
            d.put("computing_pool", pool((int) p.get("computing_pool_id")));
            out.add(d);
        }
        return ok(m("data", out));
    }

    MockResponse purchases(Req r) {
        return ok(purchasesOf(r.me.id));
    }

    MockResponse memberPackage(Req r) {
        List<Usage> mine = new ArrayList<>();
        for (Usage u : usages) if (u.memberId == r.me.id) mine.add(u);
        Usage last = null;
        for (Usage u : mine) if (last == null || u.end.isAfter(last.end)) last = u;
        Map<String, Object> lastJson = last == null
                ? m("id", 0, "member_id", r.me.id, "member_package_id", 0, "provider_id", 1, "cloudbox_id", "",
                    "computing_machine_id", 0, "computing_pool_id", 0, "started_at", "", "ended_at", "",
                    "duration_minutes", 0, "created_at", "", "updated_at", "")
                : m("id", last.id, "member_id", last.memberId, "member_package_id", last.purchaseId, "provider_id", 1,
                    "cloudbox_id", last.cloudboxId, "computing_machine_id", last.machineId, "computing_pool_id", last.poolId,
                    "started_at", last.start.format(BackendStandIn.TS), "ended_at", last.end.format(BackendStandIn.TS),
                    "duration_minutes", last.minutes, "created_at", last.start.format(BackendStandIn.TS),
                    "updated_at", last.end.format(BackendStandIn.TS));
        LocalDate today = LocalDate.now();
        return ok(m("usaged", m("last", lastJson,
                        "all", stats(mine, null),
                        "day", stats(mine, d -> d.equals(today)),
                        "month", stats(mine, d -> d.getYear() == today.getYear() && d.getMonth() == today.getMonth()),
                        "year", stats(mine, d -> d.getYear() == today.getYear())),
                "purchases", purchasesOf(r.me.id)));
    }

    private static Map<String, Object> stats(List<Usage> list, java.util.function.Predicate<LocalDate> on) {
        int count = 0, sum = 0, max = 0, min = 0;
        for (Usage u : list) {
            if (on != null && !on.test(u.end.toLocalDate())) continue;
            min = count == 0 ? u.minutes : Math.min(min, u.minutes);
            max = Math.max(max, u.minutes);
            sum += u.minutes;
            count++;
        }
        return m("count", count, "usaged", sum, "max", max, "min", min, "avg", count == 0 ? 0 : sum / count);
    }

    // ------------------------------------------------------------------ orders

    MockResponse appOrder(Req r) {
        String type = r.p("type");
        Map<String, Object> plan;
        Integer memberPackageId = null;
        if ("PURCHASE".equals(type)) {
            plan = plan(r.i("package_id", -1));
        } else if ("RENEWAL".equals(type)) {
            Purchase p = purchase(r.me.id, r.i("member_package_id", -1));
            plan = p == null ? null : plan(p.planId);
            memberPackageId = p == null ? null : p.id;
        } else {
            return err(422, "不支持的订单类型");
        }
        if (plan == null) return err(422, "套餐不存在");
        Integer hours = null;
        if ("DEMAND".equals(plan.get("type")) && r.p("duration") != null) {
            hours = r.i("duration", 0);
            if (hours < 1 || hours > 96) return err(422, "购买时长需在 1-96 小时之间");
        }
        Map<String, Object> order = record(r, type, plan, memberPackageId, hours);
        String prepay = "wx" + Accounts.randomHex(14), nonce = Accounts.randomHex(16);
        long ts = System.currentTimeMillis() / 1000;
        String appId = "wxb1a2c3d4e5f60718", partner = "1900000109";
        String sign = md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=stand-in");
        return ok(m("message", "订单创建成功",
                "order", m("id", order.get("id"), "actual_amount", order.get("actual_amount")),
                "payment", m("id", order.get("payment_id"), "scene", "APP", "status", "UNPAID"),
                "pay_params", m("appid", appId, "partnerid", partner, "prepayid", prepay, "noncestr", nonce,
                        "timestamp", ts, "package", "Sign=WXPay", "sign", sign)));
    }

    MockResponse order(Req r) {
        Map<String, Object> plan = plan(r.i("package_id", -1));
        if (plan == null) return err(422, "套餐不存在");
        return ok(record(r, r.p("type"), plan, null, null).get("order_no"));
    }

    private Map<String, Object> record(Req r, String type, Map<String, Object> plan, Integer memberPackageId, Integer hours) {
        String unit = (String) (plan.get("discount_price") != null ? plan.get("discount_price") : plan.get("price"));
        BigDecimal amount = new BigDecimal(unit).multiply(BigDecimal.valueOf(hours == null ? 1 : hours))
                .setScale(2, RoundingMode.HALF_UP);
        int id = nextOrderId++;
        Map<String, Object> order = m("id", id, "order_no", "BL" + LocalDate.now().toString().replace("-", "") + id,
                "member_id", r.me.id, "type", type, "payment", r.p("payment") == null ? "WECHAT" : r.p("payment"),
                "package_id", plan.get("id"), "member_package_id", memberPackageId, "duration", hours,
                "actual_amount", amount.toPlainString(), "status", "UNPAID", "payment_id", nextPaymentId++,
                "created_at", now());
        orders.add(order);
        return order;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ games

    /** Loads games.json with {base} replaced by the server's own address. */
    void loadGames(String base) {
        String text;
        try (InputStream in = Catalog.class.getResourceAsStream("/games.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        categories.clear();
        apps.clear();
        List<JsonObject> types = root.getAsJsonArray("types").asList().stream().map(JsonElement::getAsJsonObject).toList();
        for (JsonElement c : root.getAsJsonArray("categories")) categories.add(c.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            app.add("category", ref(categories, app.get("cid").getAsInt()));
            app.add("type", ref(types, app.get("tid").getAsInt()));
            apps.add(app);
        }
        apps.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
    }

    private static JsonObject ref(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsInt() == id) {
                JsonObject c = new JsonObject();
                for (String k : List.of("id", "name", "created_at", "updated_at")) c.add(k, o.get(k));
                return c;
            }
        }
        return null;
    }

    MockResponse application(String idText) {
        for (JsonObject app : apps) {
            if (app.get("id").getAsString().equals(idText)) return ok(m("data", app));
        }
        return err(404, "应用不存在");
    }

    MockResponse applications(Req r, String path) {
        if ("categories".equals(r.p("type"))) return ok(categories);
        int cid = r.i("cid", -1), tid = r.i("tid", -1);
        String name = r.p("name") == null ? "" : r.p("name").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject app : apps) {
            if (cid >= 0 && app.get("cid").getAsInt() != cid) continue;
            if (tid >= 0 && app.get("tid").getAsInt() != tid) continue;
            if (!name.isEmpty() && !app.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) continue;
            hits.add(app);
        }
        int total = hits.size(), take = r.i("take", 0), perPage = take > 0 ? take : Math.max(total, 1);
        int lastPage = Math.max(1, (total + perPage - 1) / perPage), page = Math.max(1, r.i("page", 1));
        int from = Math.min((page - 1) * perPage, total), to = Math.min(from + perPage, total);
        List<JsonObject> data = new ArrayList<>(hits.subList(from, to));
        List<Map<String, Object>> links = new ArrayList<>();
        links.add(m("url", page > 1 ? path + "?page=" + (page - 1) : null, "label", "&laquo; Previous", "active", false));
        for (int p = 1; p <= lastPage; p++) links.add(m("url", path + "?page=" + p, "label", String.valueOf(p), "active", p == page));
        links.add(m("url", page < lastPage ? path + "?page=" + (page + 1) : null, "label", "Next &raquo;", "active", false));
        return ok(m("data", data,
                "links", m("first", path + "?page=1", "last", path + "?page=" + lastPage,
                        "prev", page > 1 ? path + "?page=" + (page - 1) : null,
                        "next", page < lastPage ? path + "?page=" + (page + 1) : null),
                "meta", m("current_page", page, "from", data.isEmpty() ? 0 : from + 1, "last_page", lastPage,
                        "links", links, "path", path, "per_page", perPage, "to", data.isEmpty() ? 0 : to, "total", total)));
    }
}
