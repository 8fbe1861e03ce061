/*
 * Part of the stand-in server (see StubServer), not the real server: the app's /siteapi/... calls and the
 * screenshot upload, over in-memory accounts, verification codes, tasks, sign-ins, red packets and messages.
 */
package server;

import static server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class AppApi {

    /** The app's key for calls made before sign-in (RequestParams.secret). */
    static final String APP_SECRET = "YOUR_SIGN_KEY";
    static final int TOKEN_SECONDS = 7200;
    static final int CODE_WAIT = 60;
    static final int SIGN_DAYS = 7;

    static final class Account {
        int id;
        String tel = "", pass = "", token = "", nickname = "", head = "", unionid = "", agent = "", device = "";
        long tokenUntil, created;
        float money, taskMoney, fansMoney;
        boolean redReceived, newbieRed;
        final Map<String, Progress> tasks = new LinkedHashMap<>();
        final Set<String> installed = new LinkedHashSet<>();
        final Map<Integer, Float> fromFans = new HashMap<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Long> signDays = new ArrayList<>();
        long signRedDay = -1;
        int unread;
    }

    static final class Progress {
        final Set<Integer> done = new LinkedHashSet<>();
        final List<String> steps = new ArrayList<>();
        long applied;
    }

    static final class Depth {
        final int code, type, time;
        final float money;
        final String desc;

        Depth(int code, int type, int time, float money, String desc) {
            this.code = code;
            this.type = type;
            this.time = time;
            this.money = money;
            this.desc = desc;
        }
    }

    static final class Task {
        final String code, pkg, name, desc;
        final boolean newbie;
        final List<Depth> depths = new ArrayList<>();

        Task(String code, String pkg, String name, String desc, boolean newbie) {
            this.code = code;
            this.pkg = pkg;
            this.name = name;
            this.desc = desc;
            this.newbie = newbie;
        }

        Task depth(int type, int time, float money, String desc) {
            depths.add(new Depth(Integer.parseInt(code) * 10 + depths.size() + 1, type, time, money, desc));
            return this;
        }

        float total() {
            float sum = 0;
            for (Depth d : depths) sum += d.money;
            return sum;
        }
    }

    static final class Code {
        String tel, code;
        long sent;
        boolean verified;
    }

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> errorLogs = new ArrayList<>();
    private final Random random = new Random();
    private final Map<String, Object> update = obj("verCode", 0, "verName", "1.0", "force", false);
    private int nextId = 10001;

    AppApi() {
        // seed data: the tasks offered to every account
        tasks.add(new Task("1001", "com.example.notes", "随手记", "记账本，下载安装后打开体验", true)
                .depth(1, 30, 0.5f, "下载安装并打开体验30秒").depth(2, 180, 0.3f, "次日打开使用3分钟"));
        tasks.add(new Task("1002", "com.example.weather", "天气通", "天气预报，下载安装后打开体验", true)
                .depth(1, 30, 0.6f, "下载安装并打开体验30秒"));
        tasks.add(new Task("1003", "com.example.reader", "阅读器", "注册并截图上传", false)
                .depth(1, 60, 0.8f, "下载安装并打开体验1分钟").depth(3, 0, 0.5f, "注册账号并上传截图"));
        tasks.add(new Task("1004", "com.example.music", "音乐盒", "下载安装后打开体验", false)
                .depth(1, 45, 1.0f, "下载安装并打开体验45秒"));
        tasks.add(new Task("1005", "com.example.shop", "优选商城", "注册后体验", false)
                .depth(4, 60, 1.2f, "注册账号并体验1分钟"));
        tasks.add(new Task("1006", "com.example.camera", "拍照助手", "打开体验并截图上传", false)
                .depth(3, 30, 0.6f, "打开体验30秒并截图上传"));
    }

    String lastCode(String tel) {
        return lastCodes.get(tel);
    }

    List<String> errorLogs() {
        return new ArrayList<>(errorLogs);
    }

    /** Admin: the account's sign-in streak becomes the n days before today (a test's earlier sign-ins). */
    Object signDays(StubServer.Req r) {
        Account a = byId(r.get("user"));
        if (a == null) return fail(40401, "没有这个用户");
        long today = day(System.currentTimeMillis());
        a.signDays.clear();
        for (int i = r.num("days", 0); i > 0; i--) a.signDays.add(today - i);
        return obj("user", a.id, "days", a.signDays.size());
    }

    /**
     * Admin: n more records of one list (usermsg/list, task/share, task/union, order/logorder) for the account,
     * standing for what other channels (the web cash page, shares) leave there.
     */
    Object addRecords(StubServer.Req r) {
        Account a = byId(r.get("user"));
        if (a == null) return fail(40401, "没有这个用户");
        String kind = r.get("kind");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < r.num("n", 1); i++) {
            if (kind.equals("usermsg/list")) {
                message(a, "通知", "系统通知 " + (a.messages.size() + 1));
            } else if (kind.equals("order/logorder")) {
                int n = a.orders.size() + 1;
                a.orders.add(0, obj("order", "W" + a.id + "-" + n, "money", 10.0f, "status", 1 + n % 6, "time", now, "type", 1 + n % 2));
            } else if (kind.equals("task/share") || kind.equals("task/union")) {
                int n = a.records.size() + 1;
                a.records.add(0, obj("kind", kind, "task", n, "title", "记录 " + n, "img", String.valueOf(n % 3), "price", 0.5f, "count", 1, "ctime", now));
            } else {
                return fail(40400, "没有这个列表: " + kind);
            }
        }
        return obj("user", a.id, "kind", kind);
    }

    Object publishUpdate(StubServer.Req r) {
        update.put("verCode", r.num("verCode", (Integer) update.get("verCode")));
        if (!r.get("verName").isEmpty()) update.put("verName", r.get("verName"));
        update.put("force", "1".equals(r.get("force")));
        return update;
    }

    // ---------------------------------------------------------------- replies

    static Map<String, Object> ok() {
        return obj("errcode", 0, "errmsg", "");
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("errcode", code, "errmsg", msg);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    private Map<String, Object> session(Account a) {
        Map<String, Object> m = ok();
        m.put("user", String.valueOf(a.id));
        m.put("token", a.token);
        m.put("token_expire", TOKEN_SECONDS);
        m.put("agent", a.agent);
        m.put("ishb", a.redReceived);
        return m;
    }

    private Map<String, Object> page(List<?> all, int page, int size, String key) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        List<?> part = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        Map<String, Object> m = ok();
        m.put("total", all.size());
        m.put("count", part.size());
        m.put("data", StubServer.seal(part, key));
        return m;
    }

    private static long day(long millis) {
        return millis / 86400000L;
    }

    private void message(Account a, String title, String content) {
        a.messages.add(0, obj("id", a.messages.size() + 1, "title", title, "msg", content, "time", System.currentTimeMillis() / 1000));
        a.unread++;
    }

    private void credit(Account a, float amount, String why) {
        a.money += amount;
        message(a, "收入到账", why + "，获得" + amount + "元");
    }

    /** Task money: the fan earns it, the inviter gets a tenth and the inviter's inviter a twentieth. */
    private void earn(Account a, float amount, String why) {
        a.taskMoney += amount;
        credit(a, amount, why);
        Account up = byId(a.agent);
        for (float share : new float[]{0.1f, 0.05f}) {
            if (up == null) break;
            float cut = Math.round(amount * share * 100) / 100f;
            up.fansMoney += cut;
            up.money += cut;
            Float before = up.fromFans.get(a.id);
            up.fromFans.put(a.id, (before == null ? 0 : before) + cut);
            up = byId(up.agent);
        }
    }

    private Account byId(String id) {
        try {
            return accounts.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Account byTel(String tel) {
        for (Account a : accounts.values()) if (!tel.isEmpty() && tel.equals(a.tel)) return a;
        return null;
    }

    private Account create(String device) {
        Account a = new Account();
        a.id = nextId++;
        a.device = device;
        a.created = System.currentTimeMillis();
        a.nickname = "用户" + a.id;
        accounts.put(a.id, a);
        message(a, "欢迎", "欢迎加入，完成任务即可获得收益");
        return a;
    }

    private Account login(Account a, String device) {
        a.token = StubServer.md5(a.id + ":" + System.nanoTime() + ":" + random.nextLong());
        a.tokenUntil = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        a.device = device;
        return a;
    }

    /** The account whose token signed the request, or null. */
    private Account auth(StubServer.Req r) {
        Account a = byId(r.get("user"));
        if (a == null || a.token.isEmpty() || System.currentTimeMillis() > a.tokenUntil) return null;
        return StubServer.signed(r.f, a.token) ? a : null;
    }

    private Task task(String code) {
        for (Task t : tasks) if (t.code.equals(code) || t.pkg.equals(code)) return t;
        return null;
    }

    // ---------------------------------------------------------------- routing

    Object handle(String path, StubServer.Req r) {
        switch (path) {
            case "verification/send": case "verification/index": case "login/register/": case "login/register":
            case "login/phone": case "wechat/index/": case "wechat/index": case "user/changepass":
                if (!StubServer.signed(r.f, APP_SECRET)) return fail(40101, "签名错误");
                return beforeLogin(path, r);
            case "login/index/": case "login/index":
                return renew(r);
            case "app/update":
                return obj("errcode", 0, "errmsg", "", "verCode", update.get("verCode"), "verName", update.get("verName"),
                        "url", r.base + "/files/update-" + update.get("verName") + ".apk",
                        "update", "新版本 " + update.get("verName"), "forceUpdate", update.get("force"));
            case "mediamsg/get": {
                Account a = byId(r.get("user"));
                String last = a == null || a.messages.isEmpty() ? "" : (String) a.messages.get(0).get("msg");
                return obj("errcode", 0, "errmsg", "", "count", a == null ? 0 : a.unread, "msg", last);
            }
            case "apperr/android":
                errorLogs.add(r.get("user") + ": " + r.get("log"));
                return "{\"errcode\":0,\"errmsg\":\"\"}";
            default:
                Account a = auth(r);
                if (a == null) return fail(40101, "登录已失效，请重新登录");
                return signedIn(path, a, r);
        }
    }

    private Object beforeLogin(String path, StubServer.Req r) {
        String device = r.get("d"), tel = r.get("tel"), type = r.get("type");
        if (path.startsWith("verification/send")) {
            if (!tel.matches("\\d{11,}")) return fail(40002, "手机号错误");
            if ("register".equals(type) && byTel(tel) != null) return fail(10000, "该手机号已注册");
            if ("changepass".equals(type) && byTel(tel) == null) return fail(40002, "该手机号未注册");
            Code old = codes.get(device + "|" + type);
            long now = System.currentTimeMillis();
            if (old != null && tel.equals(old.tel) && now - old.sent < CODE_WAIT * 1000L) return fail(60101, "发送太频繁，请稍后再试");
            Code c = new Code();
            c.tel = tel;
            c.code = String.format("%05d", random.nextInt(100000));
            c.sent = now;
            codes.put(device + "|" + type, c);
            lastCodes.put(tel, c.code);
            Map<String, Object> m = ok();
            m.put("waittime", CODE_WAIT);
            return m;
        }
        if (path.startsWith("verification/index")) {
            Code c = codes.get(device + "|" + type);
            if (c == null || !c.code.equals(r.get("code"))) return fail(40401, "验证码错误");
            c.verified = true;
            return ok();
        }
        if (path.startsWith("login/register")) {
            Code c = codes.get(device + "|register");
            if (c == null || !c.verified || !c.tel.equals(tel)) return fail(10000, "请先验证手机号");
            if (byTel(tel) != null) return fail(10000, "该手机号已注册");
            codes.remove(device + "|register");
            Account a = null;
            // binding a phone: the account signed in on this device that has none yet
            for (Account x : accounts.values()) if (x.device.equals(device) && x.tel.isEmpty() && !x.token.isEmpty()) a = x;
            if (a == null) a = create(device);
            a.tel = tel;
            a.pass = r.get("pass");
            return session(login(a, device));
        }
        if (path.startsWith("login/phone")) {
            Account a = byTel(tel);
            if (a == null) return fail(40401, "该手机号未注册");
            if (!a.pass.equalsIgnoreCase(r.get("pass"))) return fail(10000, "密码错误");
            return session(login(a, device));
        }
        if (path.startsWith("wechat/index")) {
            String json = StubServer.open(r.get("data"), APP_SECRET);
            if (json == null) return fail(10000, "数据错误");
            JsonObject data = JsonParser.parseString(json).getAsJsonObject();
            String unionid = str(data, "unionid");
            if (unionid.isEmpty()) return fail(10000, "授权失败");
            Account a = null;
            for (Account x : accounts.values()) if (unionid.equals(x.unionid)) a = x;
            // binding WeChat: the account signed in on this device that has none yet
            if (a == null) for (Account x : accounts.values()) if (x.device.equals(device) && x.unionid.isEmpty() && !x.token.isEmpty()) a = x;
            if (a == null) a = create(device);
            a.unionid = unionid;
            if (!str(data, "nickname").isEmpty()) a.nickname = str(data, "nickname");
            if (!str(data, "headimgurl").isEmpty()) a.head = str(data, "headimgurl");
            return session(login(a, device));
        }
        // user/changepass
        Code c = codes.get(device + "|changepass");
        Account a = byTel(tel);
        if (a == null) return fail(40401, "该手机号未注册");
        if (c == null || !c.verified || !c.tel.equals(tel) || !c.code.equals(r.get("code"))) return fail(10000, "验证码错误");
        codes.remove(device + "|changepass");
        a.pass = r.get("pass");
        a.token = "";
        return ok();
    }

    /** login/index/: the device data sealed with the account's token proves the session; its time is extended. */
    private Object renew(StubServer.Req r) {
        Account a = byId(r.get("user"));
        if (a == null || a.token.isEmpty()) return fail(40401, "用户不存在");
        String user = r.get("user").trim();
        String json = StubServer.desDecrypt(StubServer.dataKey(a.token), a.token.substring(0, 8), r.get("data"));
        if (json == null || !user.equals(String.valueOf(a.id))) return fail(40101, "登录已失效，请重新登录");
        a.tokenUntil = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        return session(a);
    }

    private Object signedIn(String path, Account a, StubServer.Req r) {
        String key = a.token;
        switch (path) {
            case "user/info": {
                Map<String, Object> info = obj("userid", a.id, "nickname", a.nickname, "head", a.head, "tel", a.tel,
                        "sex", 0, "isbwechat", a.unionid.isEmpty() ? 0 : 1, "usermoney", round(a.money), "msgCount", a.unread);
                return ok(StubServer.seal(info, key));
            }
            case "usermsg/msgcount":
                return obj("errcode", 0, "errmsg", "", "count", a.unread);
            case "red/receive": {
                if (a.redReceived) return fail(60101, "红包已领取");
                String agent = r.get("agent");
                Account inviter = agent.isEmpty() ? null : byId(agent);
                if (!agent.isEmpty() && (inviter == null || inviter == a)) return fail(40401, "邀请码无效");
                if (inviter != null) a.agent = String.valueOf(inviter.id);
                a.redReceived = true;
                float money = inviter != null ? 1.0f : 0.5f;
                credit(a, money, "领取红包");
                Map<String, Object> m = ok();
                m.put("money", money);
                return m;
            }
            case "taskandroid/record": {
                JsonObject data = json(StubServer.open(r.get("data"), key));
                if (data == null) return fail(10000, "数据错误");
                for (JsonElement e : data.getAsJsonArray("install")) a.installed.add(str(e.getAsJsonObject(), "packagename"));
                return ok();
            }
            case "taskandroid/apply": {
                Task t = task(r.get("task"));
                if (t == null) return fail(40401, "任务不存在");
                Progress p = a.tasks.get(t.code);
                if (p != null && p.done.size() == t.depths.size()) return fail(60101, "任务已完成");
                if (p == null) {
                    p = new Progress();
                    p.applied = System.currentTimeMillis();
                    a.tasks.put(t.code, p);
                }
                return ok(obj("task", t.code, "name", t.name, "logo", "", "desc", t.desc,
                        "durl", r.base + "/files/" + t.pkg + ".apk", "size", size(t), "outtime", 60, "usetime", t.depths.get(0).time));
            }
            case "taskandroid/index": {
                JsonObject step = json(StubServer.open(r.get("data"), key));
                Task t = step == null ? null : task(str(step, "task"));
                if (t == null && step != null) t = task(str(step, "packagename"));
                if (t == null) return fail(40401, "任务不存在");
                return ok(StubServer.seal(detail(a, t, r.base), key));
            }
            case "taskandroid/taskstate": {
                JsonObject step = json(StubServer.open(r.get("data"), key));
                Task t = step == null ? null : task(str(step, "task"));
                Progress p = t == null ? null : a.tasks.get(t.code);
                if (p == null) return fail(40401, "请先申请任务");
                p.steps.add(str(step, "depth") + ":" + str(step, "step"));
                return ok();
            }
            case "taskandroid/submit":
                return submit(a, json(StubServer.open(r.get("data"), key)));
            case "taskandroid/images": {
                Task t = task(r.get("task"));
                if (t == null) return fail(40401, "任务不存在");
                List<Object> shots = new ArrayList<>();
                for (Depth d : t.depths) {
                    if (d.type == 3 && String.valueOf(d.code).equals(r.get("depth").trim())) {
                        shots.add(obj("code", d.code + "1", "img", r.base + "/files/" + t.pkg + "-sample1.png", "title", "注册成功页面"));
                        shots.add(obj("code", d.code + "2", "img", r.base + "/files/" + t.pkg + "-sample2.png", "title", "个人中心页面"));
                    }
                }
                return ok(shots);
            }
            case "taskandroid/gettoday": {
                List<Object> today = new ArrayList<>();
                for (Task t : tasks) {
                    if (today.size() < 3 && !a.tasks.containsKey(t.code) && !a.installed.contains(t.pkg)) today.add(item(a, t));
                }
                return ok(today);
            }
            case "taskandroid/getlist": case "taskandroid/geteeciallist": {
                List<Object> list = new ArrayList<>();
                boolean running = path.endsWith("geteeciallist");
                for (Task t : tasks) {
                    Progress p = a.tasks.get(t.code);
                    boolean finished = p != null && p.done.size() == t.depths.size();
                    if (!finished && running == (p != null)) list.add(item(a, t));
                }
                return page(list, 1, Math.max(list.size(), 1), key);
            }
            case "newbietask/gettask": {
                List<Object> list = new ArrayList<>();
                int done = 0, total = 0;
                for (Task t : tasks) {
                    if (!t.newbie) continue;
                    total++;
                    Progress p = a.tasks.get(t.code);
                    // a newbie task counts once its first step is done; later steps are days away
                    boolean finished = p != null && p.done.contains(t.depths.get(0).code);
                    if (finished) done++;
                    list.add(obj("code", t.code, "packagename", t.pkg, "name", t.name, "logo", "", "status", finished ? 1 : 0, "frist", total == 1 ? 1 : 0));
                }
                // the offer walls the app can open, by the code it switches on
                List<Object> walls = new ArrayList<>();
                String[] names = {"点入", "有米", "万普", "果盟", "点乐", "贝多", "点财", "趣多", "聚有", "分享赚"};
                int[] wallCodes = {2, 3, 7, 8, 10, 12, 13, 17, 18, 19};
                for (int i = 0; i < names.length; i++) walls.add(obj("code", wallCodes[i], "name", names[i] + "积分墙", "logo", "", "desc", "完成积分墙任务领奖励"));
                return ok(obj("zreanlist", list, "zreantotal", total, "zreancount", done, "unionlist", walls,
                        "uniontotal", walls.size(), "unioncount", 0, "isphone", a.tel.isEmpty() ? 0 : 1, "iswechat", a.unionid.isEmpty() ? 0 : 1,
                        "isred", a.newbieRed ? 1 : 0, "status", 1, "userdata", 1, "sharestatus", 0, "subwechat", 0));
            }
            case "newbietask/getnewred": {
                if (a.newbieRed) return fail(60101, "新手红包已领取");
                for (Task t : tasks) {
                    Progress p = a.tasks.get(t.code);
                    if (t.newbie && (p == null || !p.done.contains(t.depths.get(0).code))) return fail(10000, "请先完成新手任务");
                }
                a.newbieRed = true;
                credit(a, 1.0f, "新手红包");
                return ok(obj("money", 1.0f));
            }
            case "taskandroid/signtask": {
                long today = day(System.currentTimeMillis());
                if (!a.signDays.contains(today)) {
                    if (a.signDays.size() == SIGN_DAYS || (!a.signDays.isEmpty() && a.signDays.get(a.signDays.size() - 1) != today - 1)) a.signDays.clear();
                    a.signDays.add(today);
                }
                return ok(obj("count", a.signDays.size(), "total", SIGN_DAYS, "isred", a.signRedDay == today ? 1 : 0, "money", signMoney(a)));
            }
            case "taskandroid/getsignred": {
                long today = day(System.currentTimeMillis());
                if (!a.signDays.contains(today)) return fail(10000, "请先签到");
                if (a.signRedDay == today) return fail(60101, "今日红包已领取");
                a.signRedDay = today;
                credit(a, signMoney(a), "签到红包");
                return ok(obj("money", signMoney(a)));
            }
            case "fans/page": {
                List<Account> one = fans(a), two = new ArrayList<>();
                for (Account f : one) two.addAll(fans(f));
                return ok(obj("user", a.id, "head", a.head, "shareurl", r.base + "/share/" + a.id, "sharelogo", "",
                        "sharedesc", new String[]{"邀请好友一起赚", "好友完成任务你也有收益", "注册填我的邀请码领红包"}, "desc", new String[]{"一级好友收益10%", "二级好友收益5%"},
                        "fans1count", one.size(), "fans1money", round(sumFrom(a, one)), "fans2count", two.size(), "fans2money", round(sumFrom(a, two))));
            }
            case "fans/list": {
                List<Account> list = fans(a);
                if (r.num("grade", 1) == 2) {
                    List<Account> two = new ArrayList<>();
                    for (Account f : list) two.addAll(fans(f));
                    list = two;
                }
                List<Object> rows = new ArrayList<>();
                int start = Math.max(0, r.num("start", 0) - 1), size = r.num("pagesize", 10);
                for (int i = start; i < list.size() && rows.size() < size; i++) {
                    Account f = list.get(i);
                    Float got = a.fromFans.get(f.id);
                    rows.add(obj("name", f.nickname, "date", String.valueOf(f.created / 1000), "head", f.head, "fans", String.valueOf(f.id),
                            "money", round(got == null ? 0 : got), "qq", "", "wechat", f.unionid.isEmpty() ? "" : f.nickname));
                }
                return obj("errcode", 0, "errmsg", "", "total", list.size(), "count", rows.size(), "data", rows);
            }
            case "fans/getinfo": {
                Account f = byId(r.get("fans"));
                List<Account> mine = fans(a);
                for (Account one : fans(a)) mine.addAll(fans(one));
                if (f == null || !mine.contains(f)) return fail(40401, "不是你的好友");
                Float got = a.fromFans.get(f.id);
                return ok(obj("head", f.head, "name", f.nickname, "money", round(got == null ? 0 : got), "fanscount", fans(f).size(),
                        "fansmoney", round(f.fansMoney), "taskmoney", round(f.taskMoney), "useday", days(f)));
            }
            case "user/card": {
                int count = 0;
                for (Progress p : a.tasks.values()) count += p.done.isEmpty() ? 0 : 1;
                return ok(obj("appcount", count, "appmoney", round(a.taskMoney), "fanscount", fans(a).size(),
                        "fansmoney", round(a.fansMoney), "regday", days(a), "usermoney", round(a.money)));
            }
            case "usermsg/list":
                a.unread = 0;
                return page(a.messages, r.num("page", 1), r.num("pagesize", 10), key);
            case "task/union": case "task/share": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> rec : a.records) if (path.equals(rec.get("kind"))) rows.add(rec);
                return page(rows, r.num("page", 1), r.num("pagesize", 10), key);
            }
            case "order/logorder":
                return page(a.orders, r.num("page", 1), r.num("pagesize", 10), key);
            default:
                return fail(40400, "没有这个接口: " + path);
        }
    }

    /** taskandroid/submit: the next open depth of an applied task is done; its money is earned. */
    private Object submit(Account a, JsonObject report) {
        if (report == null) return fail(10000, "数据错误");
        Task t = task(str(report, "task"));
        if (t == null) t = task(str(report, "packagename"));
        Progress p = t == null ? null : a.tasks.get(t.code);
        if (p == null) return fail(40401, "请先申请任务");
        Depth next = null;
        for (Depth d : t.depths) if (next == null && !p.done.contains(d.code)) next = d;
        if (next == null) return fail(60101, "任务已完成");
        String depth = str(report, "depth");
        if (!depth.isEmpty() && !depth.equals("0") && !depth.equals(String.valueOf(next.code))) return fail(10000, "请先完成前面的任务");
        JsonObject payload = report.has("data") && report.get("data").isJsonObject() ? report.getAsJsonObject("data") : new JsonObject();
        JsonArray images = payload.has("images") ? payload.getAsJsonArray("images") : new JsonArray();
        if (next.type == 3 && images.size() == 0) return fail(10000, "请上传截图");
        for (JsonElement img : images) {
            // each image names a shot and the code its upload got
            boolean found = false;
            for (Map.Entry<String, JsonElement> v : img.getAsJsonObject().entrySet()) {
                found |= v.getValue().isJsonPrimitive() && uploads.containsKey(v.getValue().getAsString());
            }
            if (!found) return fail(10000, "截图未上传");
        }
        p.done.add(next.code);
        earn(a, next.money, t.name + " " + next.desc);
        a.records.add(0, obj("kind", "task/union", "task", Integer.parseInt(t.code), "title", t.name + " " + next.desc,
                "img", "", "price", next.money, "count", p.done.size(), "ctime", System.currentTimeMillis() / 1000));
        return obj("errcode", 0, "errmsg", "", "status", 1);
    }

    /** /upload/images: a screenshot, in a form signed with the account's token. */
    Object upload(StubServer.Req r) {
        Account a = auth(r);
        if (a == null) return fail(40101, "登录已失效，请重新登录");
        if (r.files.isEmpty()) return fail(10000, "没有文件");
        byte[] file = r.files.values().iterator().next();
        String code = StubServer.md5(a.id + ":" + uploads.size() + ":" + file.length).substring(0, 12);
        uploads.put(code, file);
        return obj("errcode", 0, "errmsg", "", "code", code, "url", r.base + "/uploads/" + code);
    }

    private Map<String, Object> detail(Account a, Task t, String base) {
        Progress p = a.tasks.get(t.code);
        List<Object> depths = new ArrayList<>();
        int nextCode = 0;
        boolean before = true;
        for (int i = 0; i < t.depths.size(); i++) {
            Depth d = t.depths.get(i);
            boolean isDone = p != null && p.done.contains(d.code);
            if (!isDone && nextCode == 0) nextCode = d.code;
            depths.add(obj("code", d.code, "order", i + 1, "day", i, "type", d.type, "time", d.time, "hover", 0,
                    "money", d.money, "desc", d.desc, "status", isDone ? 2 : 0, "canDo", !isDone && before, "nexttime", 0));
            before = isDone;
        }
        String[] images = {base + "/files/" + t.pkg + "-shot1.png", base + "/files/" + t.pkg + "-shot2.png"};
        return obj("task", t.code, "appname", t.name, "applogo", "", "appdesc", t.desc, "appsize", size(t), "cue", "请按步骤完成任务",
                "depthcode", nextCode, "depthlist", depths, "depthtask", nextCode == 0 ? new int[0] : new int[]{nextCode}, "desc", t.desc, "download", downloads(t),
                "downloadurl", base + "/files/" + t.pkg + ".apk", "downmode", 1, "image", images, "money", t.total(),
                "packagename", t.pkg, "price", t.depths.get(0).money, "status", 0, // -1 would mean no places left; the stand-in has no limit
                "today", p == null ? 0 : day(System.currentTimeMillis()) - day(p.applied),
                "isDepth", !t.depths.isEmpty(), "isfirstinstall", !a.installed.contains(t.pkg), "isInstall", a.installed.contains(t.pkg));
    }

    private Map<String, Object> item(Account a, Task t) {
        Progress p = a.tasks.get(t.code);
        int status = a.installed.contains(t.pkg) && p == null ? 12 : p == null ? 1 : 11;
        return obj("code", t.code, "packagename", t.pkg, "name", t.name, "logo", "", "money", t.total(), "size",
                String.format("%.1fM", size(t) / 1048576f), "status", status, "type", t.depths.get(t.depths.size() - 1).type,
                "preset", false, "frist", 0);
    }

    private int downloads(Task t) {
        int n = 0;
        for (Account x : accounts.values()) n += x.tasks.containsKey(t.code) ? 1 : 0;
        return n;
    }

    private static long size(Task t) {
        // the length /files/<pkg>.apk serves
        Random rnd = new Random((t.pkg + ".apk").hashCode());
        return 150 * 1024 + rnd.nextInt(50 * 1024);
    }

    private List<Account> fans(Account a) {
        List<Account> list = new ArrayList<>();
        for (Account x : accounts.values()) if (String.valueOf(a.id).equals(x.agent)) list.add(x);
        return list;
    }

    private static float sumFrom(Account a, List<Account> fans) {
        float sum = 0;
        for (Account f : fans) {
            Float got = a.fromFans.get(f.id);
            sum += got == null ? 0 : got;
        }
        return sum;
    }

    private static int days(Account a) {
        return (int) (day(System.currentTimeMillis()) - day(a.created)) + 1;
    }

    private static float signMoney(Account a) {
        return round(0.1f * Math.max(1, a.signDays.size()));
    }

    static float round(float money) {
        return Math.round(money * 100) / 100f;
    }

    static JsonObject json(String text) {
        try {
            return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
