/*
 * Stand-in for the app's JSON API server, for local runs and tests. Every request is a POST of a
 * JSON object to one address (any path); its "Method" field picks the call, the header
 * LJMIdentityToken picks the user. Every reply is {"Code","Msg","SubMsg","Data"}, "100" when done.
 * State lives in memory, seeded from the classpath resource /stub-seed.json. The SMS gateway is
 * stood in for by a console line with the phone and its code.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public class StubApiServer {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final Set<String> MEMBER_METHODS = Set.of("GetUserInfo", "GetUserIRPageData", "GetUIFPage",
            "GetTopNotice", "SetNoticeState", "DeleteNotice", "ChangeLoginPass", "ChangeNickName",
            "GetVerifyToken", "SubVICResult", "GetTodaySignState", "SubSign", "AliPayToLJM");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final Seed seed;
    /** VCSID (a number, as the app keeps it) -> {phone, code}; phone -> last code sent. */
    private final Map<String, String[]> smsById = new HashMap<>();
    private final Map<String, String> smsByPhone = new HashMap<>();
    private int nextNid = 1;
    private int nextVcsid = 1;

    static class Seed {
        JsonObject Settings;
        List<Notice> WelcomeNotices;
        List<Brand> Brands;
        List<Level> InviteLevels;
        List<User> Users;
    }

    static class Brand {
        String Region, ImgSrc, DoUrl;
    }

    static class Level {
        int Min;
        String Title;
    }

    static class Notice {
        int NID;
        String Title, Details;
        int State;
        String CreateTime;
    }

    static class Flow {
        String CreateTime, FloName, JDValue;
    }

    static class User {
        String MobilePhone, PassWord, NickName, InviteCode, MCNumber, CreateTime;
        /** "0" for a plain user who has bought no membership, else "1000" or "1001". */
        String MemberLevel = "0";
        /** Invite code of the user who invited this one, or null. */
        String Inviter;
        BigDecimal JDBalance = BigDecimal.ZERO;
        int IdState;
        transient String token, signDay;
        transient Set<String> tickets = new HashSet<>();
        /** Newest first, as the lists show them. */
        transient List<Notice> notices = new ArrayList<>();
        transient List<Flow> flows = new ArrayList<>();

        boolean member() {
            return "1000".equals(MemberLevel) || "1001".equals(MemberLevel);
        }
    }

    private StubApiServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(StubApiServer.class.getResourceAsStream("/stub-seed.json"),
                StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        }
        List<User> seeded = seed.Users;
        seed.Users = new ArrayList<>();
        seeded.forEach(this::add);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one (see port()). */
    public static StubApiServer start(int port) {
        try {
            StubApiServer s = new StubApiServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Changes one GetASValues setting, e.g. AndroidVersion. */
    public synchronized void setSetting(String key, String value) {
        seed.Settings.addProperty(key, value);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsByPhone.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18099);
        System.out.println("Stub API server at http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject reply;
        try (InputStream in = ex.getRequestBody()) {
            JsonElement body = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            reply = handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                    ex.getRequestHeaders().getFirst("LJMIdentityToken"));
        } catch (RuntimeException e) {
            reply = reply("101", "请求有误：" + e, null);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject handle(JsonObject req, String token) {
        String method = str(req, "Method");
        User u = token == null ? null : seed.Users.stream().filter(x -> token.equals(x.token)).findFirst().orElse(null);
        if (MEMBER_METHODS.contains(method) && u == null) {
            return reply("109", "请先登录", null);
        }
        switch (method) {
            case "GetASValues": {
                JsonObject d = new JsonObject();
                for (String key : str(req, "ASKeys").split(",")) {
                    if (seed.Settings.has(key.trim())) {
                        d.add(key.trim(), seed.Settings.get(key.trim()));
                    }
                }
                return ok(d);
            }
            case "SendSmsVeri": {
                String phone = str(req, "MobilePhone");
                if (phone.isEmpty() || find(phone) != null) {
                    return reply("111", phone.isEmpty() ? "手机号不能为空" : "该手机号已注册", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                String id = String.valueOf(nextVcsid++);
                smsById.put(id, new String[]{phone, code});
                smsByPhone.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok(obj("VCSID", id));
            }
            case "Register": {
                String phone = str(req, "MobilePhone");
                String invite = str(req, "InviteCode").trim();
                String[] sms = smsById.get(str(req, "VCSID"));
                if (sms == null || !sms[0].equals(phone) || !sms[1].equals(str(req, "VeriCode"))) {
                    return reply("111", "验证码错误", null);
                }
                if (find(phone) != null) {
                    return reply("111", "该手机号已注册", null);
                }
                User inviter = seed.Users.stream().filter(x -> x.InviteCode.equalsIgnoreCase(invite)).findFirst().orElse(null);
                if (!invite.isEmpty() && inviter == null) {
                    return reply("111", "邀请码不存在", null);
                }
                smsById.remove(str(req, "VCSID"));
                User n = new User();
                n.MobilePhone = phone;
                n.NickName = str(req, "NickName");
                n.PassWord = str(req, "PassWord");
                n.Inviter = inviter == null ? null : inviter.InviteCode;
                add(n);
                BigDecimal got = earn(n, "NURJD", "注册奖励");
                if (inviter != null) {
                    earn(inviter, "RUA" + (level(inviter) + 1) + "RJD", "邀请奖励");
                }
                JsonObject r = ok(obj("IncomeJD", got));
                r.addProperty("Msg", "注册成功");
                return r;
            }
            case "Login": {
                User x = find(str(req, "MobilePhone"));
                if (x == null || !x.PassWord.equalsIgnoreCase(str(req, "PassWord"))) {
                    return reply("101", "手机号或密码错误", null);
                }
                if (x.token == null) {
                    x.token = UUID.randomUUID().toString();
                }
                return ok(obj("LJMIdentityToken", x.token));
            }
            case "GetUserInfo": {
                JsonObject d = obj("NickName", u.NickName);
                d.addProperty("MobilePhone", u.MobilePhone);
                d.addProperty("InviteCode", u.InviteCode);
                d.addProperty("JDBalance", u.JDBalance.toPlainString());
                d.addProperty("MemberLevel", u.MemberLevel);
                d.addProperty("MCNumber", u.member() ? u.MCNumber : null);
                d.addProperty("InviteLevel", seed.InviteLevels.get(level(u)).Title);
                d.addProperty("IdState", u.IdState);
                d.addProperty("InviteCount", invited(u).size());
                return ok(d);
            }
            case "GetUserIRPageData": {
                String level = str(req, "MemberLevel");
                List<User> list = invited(u).stream()
                        .filter(x -> level.equals(x.MemberLevel))
                        .collect(Collectors.toList());
                return ok(page(req, list, x -> {
                    JsonObject row = obj("MobilePhone", x.MobilePhone);
                    row.addProperty("NickName", x.NickName);
                    row.addProperty("CreateTime", x.CreateTime);
                    return row;
                }));
            }
            case "GetUIFPage":
                return ok(page(req, u.flows, gson::toJsonTree));
            case "GetTopNotice": {
                JsonObject d = page(req, u.notices, gson::toJsonTree);
                d.addProperty("UnreadCount", u.notices.stream().filter(x -> x.State == 0).count());
                return ok(d);
            }
            case "SetNoticeState":
            case "DeleteNotice": {
                Notice n = u.notices.stream().filter(x -> String.valueOf(x.NID).equals(str(req, "InNID"))).findFirst().orElse(null);
                if (n == null) {
                    return reply("101", "消息不存在", null);
                }
                if (method.equals("DeleteNotice")) {
                    u.notices.remove(n);
                } else {
                    n.State = Integer.parseInt(str(req, "State"));
                }
                return ok(null);
            }
            case "ChangeLoginPass":
                if (!u.PassWord.equalsIgnoreCase(str(req, "OldPass"))) {
                    return reply("101", "原密码错误", null);
                }
                u.PassWord = str(req, "NewPass");
                u.token = UUID.randomUUID().toString();
                return ok(obj("IdentityToken", u.token));
            case "ChangeNickName":
                if (str(req, "NickName").trim().isEmpty()) {
                    return reply("111", "昵称不能为空", null);
                }
                u.NickName = str(req, "NickName").trim();
                return ok(obj("IdentityToken", u.token));
            case "GetVerifyToken": {
                String ticket = UUID.randomUUID().toString();
                u.tickets.add(ticket);
                JsonObject d = obj("TicketId", ticket);
                d.addProperty("VerifyToken", UUID.randomUUID().toString());
                return ok(d);
            }
            case "SubVICResult":
                if (u.IdState == 1 || !u.tickets.remove(str(req, "TicketId"))) {
                    return reply("103", "认证结果无效", null);
                }
                u.IdState = 1;
                return ok(obj("IncomeJD", earn(u, "AURJD", "实名认证奖励")));
            case "GetTodaySignState": {
                JsonObject d = new JsonObject();
                d.addProperty("SignState", LocalDate.now().toString().equals(u.signDay));
                return ok(d);
            }
            case "SubSign":
                if (LocalDate.now().toString().equals(u.signDay)) {
                    return reply("101", "今日已签到", null);
                }
                u.signDay = LocalDate.now().toString();
                return ok(obj("IncomeJD", earn(u, u.member() ? "VUSIRJD" : "OUSIRJD", "签到奖励")));
            case "GetRandRFB": {
                List<Brand> list = seed.Brands.stream().filter(x -> x.Region.equals(str(req, "Region"))).collect(Collectors.toList());
                if (list.isEmpty()) {
                    list = seed.Brands;
                }
                return ok(list.isEmpty() ? null : gson.toJsonTree(list.get(random.nextInt(list.size()))));
            }
            case "GetDataCountsItem": {
                JsonObject d = new JsonObject();
                d.addProperty("ERTCount", seed.Users.size());
                d.addProperty("LJMCount", seed.Users.stream().filter(User::member).count());
                return ok(d);
            }
            case "AliPayToLJM": {
                String level = str(req, "MemberLevel");
                if (!level.equals("1000") && !level.equals("1001")) {
                    return reply("101", "会员类型有误", null);
                }
                if (level.equals(u.MemberLevel)) {
                    return reply("102", "您已是该会员", new JsonObject());
                }
                String price = seed.Settings.get(level.equals("1000") ? "PLJMPrice" : "ELJMPrice").getAsString();
                return ok(obj("OrderInfo", "out_trade_no=" + UUID.randomUUID() + "&member_level=" + level
                        + "&subject=" + (level.equals("1000") ? "个人链金会员" : "企业链金会员") + "&total_amount=" + price));
            }
            default:
                return reply("101", "未知方法：" + method, null);
        }
    }

    /** Fills in what a new (or seeded) user gets and stores it. */
    private void add(User n) {
        while (n.InviteCode == null || seed.Users.stream().anyMatch(x -> x.InviteCode.equalsIgnoreCase(n.InviteCode))) {
            n.InviteCode = digits("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        }
        if (n.member() && n.MCNumber == null) {
            n.MCNumber = digits("0123456789", 16);
        }
        n.CreateTime = n.CreateTime == null ? now() : n.CreateTime;
        for (Notice w : seed.WelcomeNotices) {
            Notice c = gson.fromJson(gson.toJson(w), Notice.class);
            c.NID = nextNid++;
            c.CreateTime = now();
            n.notices.add(0, c);
        }
        seed.Users.add(n);
    }

    /** Credits the amount held by a setting, writes a ledger entry and returns the amount. */
    private BigDecimal earn(User u, String settingKey, String name) {
        BigDecimal amount = new BigDecimal(seed.Settings.get(settingKey).getAsString());
        u.JDBalance = u.JDBalance.add(amount);
        Flow f = new Flow();
        f.CreateTime = now();
        f.FloName = name;
        f.JDValue = amount.toPlainString();
        u.flows.add(0, f);
        return amount;
    }

    /** Index into InviteLevels (ascending by Min) for the user's invite count. */
    private int level(User u) {
        int count = invited(u).size();
        int i = 0;
        while (i + 1 < seed.InviteLevels.size() && seed.InviteLevels.get(i + 1).Min <= count) {
            i++;
        }
        return i;
    }

    /** The users this one invited, newest first. */
    private List<User> invited(User u) {
        List<User> list = seed.Users.stream().filter(x -> u.InviteCode.equals(x.Inviter)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private <T> JsonObject page(JsonObject req, List<T> all, Function<T, JsonElement> row) {
        int index = Math.max(1, str(req, "PageIndex").isEmpty() ? 1 : Integer.parseInt(str(req, "PageIndex")));
        JsonArray rows = new JsonArray();
        all.stream().skip((long) (index - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(row).forEach(rows::add);
        JsonObject d = new JsonObject();
        d.add("PageData", rows);
        d.addProperty("PageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        d.addProperty("RecordCount", all.size());
        return d;
    }

    private User find(String phone) {
        return seed.Users.stream().filter(x -> x.MobilePhone.equals(phone)).findFirst().orElse(null);
    }

    private String digits(String alphabet, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return b.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, (String) value);
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return reply("100", "", data);
    }

    private static JsonObject reply(String code, String subMsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", code.equals("100") ? "成功" : "失败");
        o.addProperty("SubMsg", subMsg);
        o.add("Data", data);
        return o;
    }
}
