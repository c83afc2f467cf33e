// Stand-in for the app's backend (not ours): member accounts, tokens, SMS codes, profile,
// password change, account removal and the weekly sign-in, all kept in memory.
package stubs.server;

import static stubs.server.BackendStandIn.err;
import static stubs.server.BackendStandIn.m;
import static stubs.server.BackendStandIn.now;
import static stubs.server.BackendStandIn.ok;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendStandIn.Req;

final class Accounts {
    static final List<String> PROFILE_KEYS =
            List.of("realname", "nickname", "avatar", "qq", "gender", "birthday", "profile", "address", "idcard");
    static final int[] WEEK_POINTS = {5, 5, 10, 10, 15, 15, 20};
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Member {
        int id, points;
        String username, phone, password, refreshToken = "", createdAt, updatedAt, lastLoginTime = "", lastLoginIp = "";
        final Map<String, String> profile = new LinkedHashMap<>();
        final TreeMap<LocalDate, Integer> signIns = new TreeMap<>(); // date -> sign-in record id
    }

    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> pendingSms = new HashMap<>(), lastSms = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    private int nextId = 1001, nextSignInId = 1;

    Accounts(String username, String phone, String password) {
        Member seed = create(username, phone, password);
        seed.profile.put("nickname", "百龙玩家");
    }

    private Member create(String username, String phone, String password) {
        Member mb = new Member();
        mb.id = nextId++;
        mb.username = username;
        mb.phone = phone;
        mb.password = password;
        mb.createdAt = mb.updatedAt = now();
        mb.profile.put("gender", "0");
        members.put(mb.id, mb);
        return mb;
    }

    Member find(String usernameOrPhone) {
        for (Member mb : members.values()) {
            if (mb.username.equals(usernameOrPhone) || mb.phone.equals(usernameOrPhone)) return mb;
        }
        return null;
    }

    Member byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    MockResponse login(Req r) {
        String username = r.p("username");
        if (username == null || username.isEmpty()) return err(422, "请输入账号");
        Member mb;
        if (r.p("sms") != null) {
            String code = pendingSms.get(username);
            if (code == null || !code.equals(r.p("sms"))) return err(422, "验证码错误或已过期");
            pendingSms.remove(username);
            mb = find(username);
            if (mb == null) {
                mb = create(username, username, null);
                mb.profile.put("nickname", "用户" + username.substring(Math.max(0, username.length() - 4)));
            }
        } else {
            mb = find(username);
            if (mb == null || mb.password == null || !mb.password.equals(r.p("password"))) {
                return err(422, "账号或密码错误");
            }
        }
        String token = randomHex(20);
        tokens.put(token, mb.id);
        mb.refreshToken = randomHex(20);
        mb.lastLoginTime = now();
        mb.lastLoginIp = "127.0.0.1";
        return ok(m("data", user(mb, token)));
    }

    MockResponse verify(Req r) {
        String phone = r.p("phone");
        if (!"sms".equals(r.p("method")) || phone == null || phone.isEmpty()) return err(422, "手机号不能为空");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        pendingSms.put(phone, code);
        lastSms.put(phone, code);
        outbox.add(phone + " " + code);
        System.out.println("[stand-in SMS] " + phone + " " + code);
        return ok(m("status", "success", "code", 200, "data", "验证码已发送"));
    }

    MockResponse logout(Req r) {
        tokens.remove(r.token);
        return ok(m("status", "success", "code", 200, "data", ""));
    }

    MockResponse profile(Req r) {
        return ok(m("status", "success", "code", 200, "data", user(r.me, r.token)));
    }

    MockResponse putProfile(Req r) {
        for (String k : PROFILE_KEYS) {
            if (r.form.containsKey(k)) r.me.profile.put(k, r.form.get(k));
        }
        r.me.updatedAt = now();
        return ok(m("status", "success", "code", 200, "data", user(r.me, r.token)));
    }

    MockResponse security(Req r) {
        Member mb = r.me;
        return ok(m("is_password", mb.password != null && !mb.password.isEmpty(),
                "is_idcard", !blank(mb.profile.get("idcard")), "is_bind_phone", !blank(mb.phone),
                "is_bind_email", false, "is_bind_wechat", false));
    }

    MockResponse putPassword(Req r) {
        if (!"password".equals(r.p("method"))) return err(422, "不支持的操作");
        String pw = r.p("password");
        if (blank(pw)) return err(422, "新密码不能为空");
        if (r.me.password != null && !r.me.password.equals(r.p("old_password"))) return err(422, "原密码错误");
        r.me.password = pw;
        r.me.updatedAt = now();
        return ok(m("status", "success", "code", 200, "message", "密码修改成功"));
    }

    void destroy(Member mb) {
        members.remove(mb.id);
        tokens.values().removeIf(id -> id == mb.id);
    }

    MockResponse signedInfo(Req r) {
        LocalDate today = LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        List<Map<String, Object>> cycle = new ArrayList<>();
        int earned = 0;
        for (int d = 0; d < 7; d++) {
            LocalDate day = monday.plusDays(d);
            boolean signed = r.me.signIns.containsKey(day);
            if (signed) earned += WEEK_POINTS[d];
            cycle.add(m("date", day.toString(), "is_signed_in", signed, "is_today", day.equals(today),
                    "points_for_day", WEEK_POINTS[d]));
        }
        return ok(m("cycle", cycle, "total_points", r.me.points, "earned_points", earned));
    }

    MockResponse signIn(Req r) {
        LocalDate today = LocalDate.now();
        if (r.me.signIns.containsKey(today)) return err(422, "已签到过了");
        int cycleDay = today.getDayOfWeek().getValue(), points = WEEK_POINTS[cycleDay - 1], id = nextSignInId++;
        r.me.signIns.put(today, id);
        r.me.points += points;
        String ts = now();
        return ok(m("status", true,
                "sign_in_record", m("member_id", r.me.id, "sign_in_date", today.toString(), "points_awarded", points,
                        "cycle_day", cycleDay, "updated_at", ts, "created_at", ts, "id", id),
                "current_cycle_day", cycleDay, "points_awarded", points, "total_points", r.me.points));
    }

    /** UserData / UserInfo with every field present. */
    static Map<String, Object> user(Member mb, String token) {
        Map<String, String> p = mb.profile;
        int gender;
        try {
            gender = Integer.parseInt(p.getOrDefault("gender", "0").trim());
        } catch (NumberFormatException e) {
            gender = 0;
        }
        return m("id", mb.id, "username", mb.username, "nickname", p.get("nickname"), "realname", p.get("realname"),
                "avatar", p.get("avatar"), "qq", p.get("qq"), "email", null, "points", mb.points,
                "member_level_id", 1, "provider_id", 1, "address", p.get("address"), "gender", gender,
                "profile", p.get("profile"), "vip", false, "vip_type", 0, "vip_expire_time", null, "cash", "0.00",
                "virtual_currency", 0, "coupons", 0, "status", true, "idcard", p.get("idcard"),
                "last_login_time", mb.lastLoginTime, "last_login_ip", mb.lastLoginIp, "token", token == null ? "" : token,
                "refresh_token", mb.refreshToken, "created_at", mb.createdAt, "updated_at", mb.updatedAt,
                "birthday", p.get("birthday"));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
