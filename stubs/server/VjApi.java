/*
 * Part of the stand-in server (see StubServer), not the real server: the share-task module's endpoints
 * (com.dalrozo.vj: qdi, aadshare, Cshorturl, corder, cartical, cmycash ...; their msg parameter is read as the
 * module writes it: the query AES-encrypted, Base64-encoded, URL-encoded) and the two Weibo HTTP API paths the
 * module calls (oauth2/authorize, oauth2/access_token, 2/statuses/upload.json), answered plainly so the code runs.
 */
package server;

import static server.StubServer.obj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class VjApi {

    /** The module's query key (the literal its ApiClient passes to AesCipher.encrypt). */
    static final String QUERY_KEY = "YOUR_ENCRYPTION_KEY";

    static final class Member {
        float money, earned, withdrawn;
        final Set<String> shared = new LinkedHashSet<>();
        final Set<String> paid = new LinkedHashSet<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        Map<String, String> profile = new HashMap<>();
    }

    static final class Ad {
        final String id, title, pkg;
        final float shareReward, browseReward;

        Ad(String id, String title, String pkg, float shareReward, float browseReward) {
            this.id = id;
            this.title = title;
            this.pkg = pkg;
            this.shareReward = shareReward;
            this.browseReward = browseReward;
        }
    }

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final List<Ad> shareAds = new ArrayList<>();
    private final List<Ad> downloadAds = new ArrayList<>();
    private final Map<String, String[]> shortUrls = new LinkedHashMap<>();
    private final Map<String, String[]> payKeys = new HashMap<>();
    private final Map<String, String> weiboCodes = new HashMap<>();
    private final Map<String, String> weiboTokens = new HashMap<>();
    private final List<Map<String, Object>> weiboStatuses = new ArrayList<>();
    private int rid, orderNo = 1;

    VjApi() {
        // seed data: the share tasks and download tasks the module lists
        for (int i = 1; i <= 12; i++) {
            shareAds.add(new Ad(String.valueOf(2000 + i), "分享任务" + i + "：转发文章赚收益", null, 0.2f * (1 + i % 3), 0.02f));
        }
        downloadAds.add(new Ad("3001", "下载体验：记账本", "com.example.ledger", 0.8f, 0));
        downloadAds.add(new Ad("3002", "下载体验：小说阅读", "com.example.novel", 1.0f, 0));
        downloadAds.add(new Ad("3003", "下载体验：健身打卡", "com.example.fitness", 0.6f, 0));
    }

    Object handle(String p, StubServer.Req r) {
        if (p.startsWith("/s/")) return visit(p.substring(3), r);
        if (p.equals("/oauth2/authorize")) return authorize(r);
        if (p.equals("/oauth2/access_token")) return weiboToken(r);
        if (p.equals("/2/statuses/upload.json")) return weiboUpload(r);
        if (p.startsWith("/vj/page/")) return page(p.substring("/vj/page/".length()));
        if (p.equals("/vj/imp")) return obj("result", "1");
        if (p.equals("/cshorturl/index")) return shortUrl(r);
        String name = p.replaceAll("^/|/1$|/$", "");
        if (!name.matches("cmycash|cartical|cmidstatus|aadshare|qdi|corder|causer|cmyablemoney|cuserwitlog|cuserlv|resultcallback")) {
            return null;
        }
        Map<String, String> q = new HashMap<>();
        String plain = decryptMsg(r.get("msg"));
        if (plain == null) return obj("result", "0", "msg", "msg参数错误");
        StubServer.parseForm(plain, q);
        if (name.equals("resultcallback")) return callback(q.get("pbkey"));
        if (name.equals("cmidstatus")) return obj("result", "1", "msg", "", "data", obj("mid", q.get("mid"), "gameid", q.get("gameid"), "status", 1));
        Member m = member(q);
        switch (name) {
            case "cmycash":
            case "cmyablemoney":
                return obj("result", "1", "msg", "", "data", obj("money", money(m.money), "total", money(m.earned), "withdraw", money(m.withdrawn)));
            case "cartical":
                return options(q.get("atype"));
            case "aadshare":
                return share(m, q);
            case "qdi":
                return list(m, q, r.base);
            case "corder":
                return order(m, q);
            case "causer":
                m.profile = q;
                return obj("result", "1", "msg", "");
            case "cuserwitlog": {
                int page = Math.max(1, parse(q.get("page"), 1));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = (page - 1) * 10; i < m.orders.size() && rows.size() < 10; i++) rows.add(m.orders.get(i));
                return obj("result", "1", "msg", "", "data", rows, "total", m.orders.size());
            }
            default: // cuserlv
                return obj("result", "1", "msg", "", "data", obj("level", 1 + (int) (m.earned / 10), "total", money(m.earned)));
        }
    }

    private Member member(Map<String, String> q) {
        String id = q.get("mid") + "|" + q.get("udid");
        Member m = members.get(id);
        if (m == null) {
            m = new Member();
            members.put(id, m);
        }
        return m;
    }

    private static String money(float yuan) {
        return String.format("%.2f", yuan);
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private Object options(String atype) {
        String[] names = "1".equals(atype) ? new String[]{"1Q币", "10Q币", "30Q币"}
                : "3".equals(atype) ? new String[]{"1元话费", "10元话费", "30元话费"} : new String[]{"1元", "10元", "30元"};
        int[] cents = {100, 1000, 3000};
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            data.add(obj("id", String.valueOf(i + 1), "name", names[i], "value", cents[i], "amount", cents[i], "money", money(cents[i] / 100f)));
        }
        return obj("result", "1", "msg", "", "data", data);
    }

    private Object share(Member m, Map<String, String> q) {
        Ad ad = find(shareAds, q.get("ad"));
        if (ad == null) return obj("result", "0", "msg", "任务不存在");
        if (!m.shared.add(ad.id)) return obj("result", "2", "msg", "已转发过，好友点击仍有收益");
        m.money += ad.shareReward;
        m.earned += ad.shareReward;
        return obj("result", "1", "msg", "", "data", obj("money", money(ad.shareReward), "sharechannel", q.get("sharechannel")));
    }

    private Object list(Member m, Map<String, String> q, String base) {
        int page = Math.max(1, parse(q.get("page"), 1));
        int size = parse(q.get("size"), 10);
        if (size <= 0) size = 10;
        List<Object> data = new ArrayList<>();
        int from = (page - 1) * size;
        for (int i = from; i < shareAds.size() && data.size() < size; i++) {
            Ad ad = shareAds.get(i);
            data.add(obj("ad", ad.id, "title", ad.title, "content", base + "/vj/page/" + ad.id, "icon", "",
                    "imapurl", base + "/vj/imp?ad=" + ad.id, "share_link_url", base + "/vj/page/" + ad.id, "shareLink", base + "/vj/page/" + ad.id,
                    "share_reveune", ad.shareReward, "browser_reward", ad.browseReward, "max_reward", ad.shareReward + ad.browseReward * 50,
                    "reward_type", 0, "task_status", m.shared.contains(ad.id) ? 1 : 0, "sharetargettype", new int[]{0},
                    "left_times", m.shared.contains(ad.id) ? 0 : 1, "browser_times", 50, "ad_shared_times", String.valueOf(sharedCount(ad.id)),
                    "ad_status", 1, "end_time", "", "task_intro", "转发到朋友圈，好友点击即得收益",
                    "dtoption", obj("dispathTimeInfo", "", "ebaleTimes", 1, "isDispathTimeAd", 0)));
        }
        List<Object> ads = new ArrayList<>();
        for (Ad ad : downloadAds) {
            if (m.paid.contains(ad.id)) continue;
            String key = StubServer.md5(q.get("mid") + "|" + q.get("udid") + "|" + ad.id);
            payKeys.put(key, new String[]{q.get("mid") + "|" + q.get("udid"), ad.id});
            ads.add(obj("adid", ad.id, "name", ad.title, "packagename", ad.pkg, "icon", "", "url", base + "/files/" + ad.pkg + ".apk", "imapurl", base + "/vj/imp?ad=" + ad.id,
                    "reward", money(ad.shareReward), "pbkey", key, "desc", "下载安装并打开即得收益"));
        }
        boolean more = from + size < shareAds.size();
        return obj("result", "1", "msg", "", "unit", "元", "rid", String.valueOf(++rid), "isNextPage", more ? 1 : 0,
                "optional_resp", obj("isNextPage", more ? "1" : "0"), "option", obj("isdownloadadnextpage", 0),
                "data", data, "ads", ads);
    }

    private int sharedCount(String ad) {
        int n = 0;
        for (Member m : members.values()) n += m.shared.contains(ad) ? 1 : 0;
        return n;
    }

    private Object order(Member m, Map<String, String> q) {
        String type = q.get("wit_type");
        int cents = parse(q.get("wit_money"), 0);
        String account = "1".equals(type) ? q.get("qq") : "3".equals(type) ? q.get("mobile") : q.get("alipay");
        if (cents <= 0) return obj("result", "0", "msg", "金额错误");
        if (account == null || account.isEmpty() || "null".equals(account)) return obj("result", "0", "msg", "账号不能为空");
        if ("2".equals(type) && (q.get("username") == null || q.get("username").isEmpty())) return obj("result", "0", "msg", "收款人不能为空");
        if (cents > Math.round(m.money * 100)) return obj("result", "0", "msg", "余额不足");
        m.money -= cents / 100f;
        m.withdrawn += cents / 100f;
        Map<String, Object> rec = obj("order", String.format("VJ%06d", orderNo++), "type", type, "money", money(cents / 100f),
                "account", account, "status", 0, "time", System.currentTimeMillis() / 1000);
        m.orders.add(0, rec);
        return obj("result", "1", "msg", "", "data", rec);
    }

    private Object callback(String pbkey) {
        String[] owner = pbkey == null ? null : payKeys.get(pbkey);
        if (owner == null) return obj("result", "0", "msg", "无效的回调");
        Member m = members.get(owner[0]);
        Ad ad = find(downloadAds, owner[1]);
        if (!m.paid.add(ad.id)) return obj("result", "2", "msg", "已经发放");
        m.money += ad.shareReward;
        m.earned += ad.shareReward;
        return obj("result", "1", "msg", "", "data", obj("money", money(ad.shareReward)));
    }

    private Object shortUrl(StubServer.Req r) {
        String url = r.get("url");
        if (url.isEmpty()) return obj("result", "0", "msg", "url为空");
        String code = Integer.toString(shortUrls.size() + 1, 36) + StubServer.md5(url).substring(0, 4);
        shortUrls.put(code, new String[]{url, r.get("mid"), "0"});
        return obj("result", "1", "msg", "", "data", obj("shortUrl", r.base + "/s/" + code));
    }

    /** A click on a short URL: counted, and sent on to the long one. */
    private Object visit(String code, StubServer.Req r) {
        String[] entry = shortUrls.get(code);
        StubServer.Raw raw = new StubServer.Raw();
        if (entry == null) {
            raw.status = 404;
            return raw;
        }
        entry[2] = String.valueOf(Integer.parseInt(entry[2]) + 1);
        raw.status = 302;
        raw.headers.put("Location", entry[0]);
        return raw;
    }

    private Object page(String id) {
        Ad ad = find(shareAds, id);
        StubServer.Raw raw = new StubServer.Raw();
        raw.status = ad == null ? 404 : 200;
        raw.type = "text/html; charset=utf-8";
        raw.body = ("<html><body><h3>" + (ad == null ? "not found" : ad.title) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        return raw;
    }

    private static Ad find(List<Ad> ads, String id) {
        for (Ad ad : ads) if (ad.id.equals(id)) return ad;
        return null;
    }

    /** The sign-in page: consent is taken as given, so it sends the browser on with a new code. */
    private Object authorize(StubServer.Req r) {
        StubServer.Raw raw = new StubServer.Raw();
        String to = r.get("redirect_uri");
        raw.status = to.isEmpty() ? 400 : 302;
        // Neither client_id nor the redirect_uri is checked against a registered app, so any
        // non-empty redirect_uri gets a code. The Weibo API rejects unknown apps and redirect URIs
        // that do not match the registered callback.
        if (!to.isEmpty()) raw.headers.put("Location", to + (to.contains("?") ? "&" : "?") + "code=" + StubServer.md5(to + System.nanoTime()).substring(0, 16));
        return raw;
    }

    private Object weiboToken(StubServer.Req r) {
        // Only grant_type, code and client_id are checked here. The client_secret and redirect_uri
        // are ignored, and any non-empty code is accepted, even one never issued by authorize. The
        // Weibo API instead requires the secret and the registered redirect URI, and accepts only
        // codes it issued.
        if (!"authorization_code".equals(r.get("grant_type")) || r.get("code").isEmpty() || r.get("client_id").isEmpty()) {
            return obj("error", "invalid_request", "error_code", 21323);
        }
        if (weiboCodes.containsKey(r.get("code"))) return obj("error", "invalid_grant", "error_code", 21325);
        String uid = String.valueOf(Math.abs((r.get("client_id") + r.get("code")).hashCode()));
        String token = StubServer.md5(uid + ":" + r.get("code") + ":" + System.nanoTime());
        weiboCodes.put(r.get("code"), token);
        weiboTokens.put(token, uid);
        return obj("access_token", token, "expires_in", 157679999, "remind_in", "157679999", "uid", uid);
    }

    private Object weiboUpload(StubServer.Req r) {
        String uid = weiboTokens.get(r.get("access_token"));
        if (uid == null) return obj("error", "invalid_access_token", "error_code", 21332);
        // A post without a pic file is still accepted and stored with pic set to false. The Weibo
        // API instead requires the pic image on upload.json and refuses the request without it.
        if (r.get("status").isEmpty()) return obj("error", "content is null", "error_code", 20008);
        Map<String, Object> status = obj("id", System.currentTimeMillis() * 10 + weiboStatuses.size(), "text", r.get("status"),
                "created_at", new java.util.Date().toString(), "pic", r.files.containsKey("pic"), "user", obj("id", uid));
        weiboStatuses.add(status);
        return status;
    }

    /** The msg parameter: Base64 (with spaces) of the module's AesCipher.encrypt output, itself Base64 of the cipher text. */
    static String decryptMsg(String msg) {
        try {
            String outer = new String(Base64.getMimeDecoder().decode(msg.replaceAll("\\s", "")), StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(QUERY_KEY.getBytes(StandardCharsets.UTF_8)), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(outer.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
