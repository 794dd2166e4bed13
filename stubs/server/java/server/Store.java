package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** State and rules of the backend replacement: seeded from data.json, changed by the requests. */
public class Store {

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One request: form fields (repeated keys kept) and uploaded files. */
    public static class Req {
        final Map<String, List<String>> p = new HashMap<>();
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();
        void add(String k, String v) { p.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
        String s(String k) { List<String> v = p.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        String t(String k) { String v = s(k); return v == null ? "" : v.trim(); }
        List<String> all(String k) { List<String> v = p.get(k); return v == null ? new ArrayList<String>() : v; }
        int i(String k, int d) {
            String v = t(k);
            try { return v.isEmpty() ? d : Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail(1, "参数错误: " + k); }
        }
    }

    private final JsonObject d;
    private final List<JsonObject> users, topics, subs, tags, products, sections, contents, favorites, banners, shopProducts,
            orders, prizes, points, messages, comments, addresses;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> regions = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>(), appLogs = new ArrayList<>();
    private final Map<String, int[]> plays = new HashMap<>();
    private final Map<Integer, int[]> games = new HashMap<>();
    private final Map<Integer, Integer> draws = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    Store(String json) {
        d = new Gson().fromJson(json, JsonObject.class);
        users = tab(d, "users"); topics = tab(d, "topics"); subs = tab(d, "subs"); tags = tab(d, "tags");
        products = tab(d, "products"); sections = tab(d, "sections"); contents = tab(d, "contents");
        favorites = tab(d, "favorites"); orders = tab(d, "orders"); prizes = tab(d, "prizes"); points = tab(d, "points");
        messages = tab(d, "messages"); comments = tab(d, "comments"); addresses = tab(d, "addresses");
        banners = tab(d.getAsJsonObject("shop"), "banners"); shopProducts = list(d.getAsJsonObject("shop"), "products");
        tables.put("shopProducts", shopProducts);
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("regions").entrySet()) regions.put(e.getKey(), e.getValue().getAsString());
        File area = new File("src/main/assets/area.json");
        if (area.isFile()) {
            try (Reader r = new InputStreamReader(new FileInputStream(area), StandardCharsets.UTF_8)) {
                areas(new Gson().fromJson(r, JsonArray.class));
            } catch (Exception e) {
                System.out.println("[stub server] area.json not read: " + e);
            }
        }
    }

    private void areas(JsonArray a) {
        if (a == null) return;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            String n = S(o, "name");
            if (I(o, "parentId") == 0 && n != null && n.length() > 2) n = n.substring(2);
            regions.put(String.valueOf(I(o, "id")), n);
            if (o.get("area") instanceof JsonArray) areas(o.getAsJsonArray("area"));
        }
    }

    // accessors for tests

    public synchronized String lastSmsCode(String mobile) { return sms.get(mobile == null ? null : mobile.trim()); }
    /** Logs the user with this mobile in directly and returns a token for the `token` field. */
    public synchronized String loginToken(String mobile) { return token(userByMobile(mobile, true)); }
    public synchronized int points(String mobile) { JsonObject u = userByMobile(mobile, false); return u == null ? -1 : I(u, "points"); }
    public synchronized byte[] upload(String key) { return uploads.get(key); }
    public synchronized List<Map<String, String>> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized List<Map<String, String>> appLogs() { return new ArrayList<>(appLogs); }
    /** Publishes a newer app version for /mb/version/info. */
    public synchronized void publishVersion(int code, String name, String log) {
        JsonObject v = d.getAsJsonObject("version");
        v.addProperty("versionCode", code);
        v.addProperty("versionName", name);
        v.addProperty("updateLog", log);
    }
    /** A copy of one collection as it is now: "users", "products", "contents", "favorites", "orders", "prizes", "points",
     *  "messages", "comments", "addresses", "shopProducts", "tags", ... */
    public synchronized JsonArray table(String name) {
        JsonArray a = new JsonArray();
        for (JsonObject o : tables.get(name)) a.add(o.deepCopy());
        return a;
    }

    // routing

    synchronized Object call(String path, Req r) {
        switch (path) {
            case "/api/sendSms": return sendSms(r);
            case "/api/login/normal": return loginNormal(r);
            case "/api/login/thirdPart": return loginThird(r);
            case "/api/login/addPoint": return loginAddPoint(user(r));
            case "/api/account/get": return userInfo(user(r), 0);
            case "/api/account/update": return updateUser(user(r), r);
            case "/api/upload": return upload(user(r), r);
            case "/api/v2/newproduct/indexlist": return productList(r, optUser(r), true);
            case "/api/v2/normalProduct/detail": return productDetail(need(products, r.i("id", 0), "商品"), optUser(r));
            case "/api/productPresent/detail": return main(need(products, r.i("id", 0), "商品"), optUser(r));
            case "/api/v2/newproduct/recommendlist": return topicList(r);
            case "/api/v2/topicsublist": return subList(r.i("topicId", 0));
            case "/api/v2/newproduct/topiclist":
            case "/api/v2/newproduct/searchjsonlist": return productList(r, null, false);
            case "/api/v2/indexlist": return searchIndex();
            case "/api/v2/tag/hitadd": return hitTag(r);
            case "/api/v2/content/searchjsonlist":
            case "/api/v2/content/topiclist":
            case "/api/v2/content/listbysectionid": return contentList(r);
            case "/api/v2/content/recommendandsection": return contentHeader();
            case "/api/v2/content/contentdetail":
            case "/api/v2/content/videodetail": return contentDetail(need(contents, r.i("contentId", 0), "内容"), optUser(r));
            case "/api/v2/favorite/add": return favoriteAdd(user(r), r);
            case "/api/v2/favorite/cancel": return favoriteCancel(user(r), r);
            case "/api/v2/favorite/newproductlist":
            case "/api/favorite/list": return favoriteProducts(user(r), r);
            case "/api/v2/favorite/contentlist": return favoriteContents(user(r), r);
            case "/api/integralProduct/list": return shopList(optUser(r), r);
            case "/api/integralProduct/detail": return shopDetail(need(shopProducts, r.i("id", 0), "商品"));
            case "/api/integralProduct/exchange": return exchange(user(r), r);
            case "/api/integralProduct/exchangeDetail": return exchangeDetail(user(r), r.i("orderId", 0));
            case "/api/myPoint": return myPoint(user(r));
            case "/api/myPoint/list": return myPointList(user(r), r);
            case "/api/myPrize/list": return prizeList(user(r), r);
            case "/api/myPrize/detail": return prizeDetail(own(prizes, r.i("prizeId", 0), user(r), "奖品"));
            case "/api/myPrize/get": return prizeReceive(user(r), r);
            case "/api/game/newProduct/chances": return m("chances", chances(user(r), game(r)));
            case "/api/game/newProduct/request": return gameRequest(user(r), game(r));
            case "/api/game/newProduct/submit": return gameSubmit(user(r), game(r), r);
            case "/api/weixin/forwardProduct": return forward(user(r), game(r));
            case "/api/myAddress/list": return addressList(user(r));
            case "/api/myAddress/save": return addressSave(user(r), r);
            case "/api/myAddress/setDefault": return addressDefault(user(r), r.i("addressId", 0));
            case "/api/myAddress/delete": return addressDelete(user(r), r.i("addressId", 0));
            case "/api/message/list": return messageList(user(r), r);
            case "/api/message/read": return messageRead(user(r), r.i("massageId", 0));
            case "/api/message/delete": return messageDelete(user(r), r.i("massageId", 0));
            case "/api/shareOrderComment/list": return commentList(optUser(r), r);
            case "/api/shareOrderComment/add": return commentAdd(user(r), need(products, r.i("productId", 0), "商品"), 0, r);
            case "/api/shareOrderComment/reply/add": return commentReply(user(r), r);
            case "/api/zan/add": return zan(user(r), r.i("commentId", 0), true);
            case "/api/zan/cancel": return zan(user(r), r.i("commentId", 0), false);
            case "/api/comment/modify": return commentModify(user(r), r);
            case "/api/comment/delete": return commentDelete(user(r), r.i("commentId", 0));
            case "/api/feedback": return feedback(user(r), r);
            case "/api/appLog": return appLog(r);
            case "/mb/version/info": return version(r);
            default: throw new UnsupportedOperationException("no such path: " + path);
        }
    }

    // account

    private Object sendSms(Req r) {
        String mobile = r.t("mobile"), key = r.t("key");
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号码格式不正确");
        if (!key.equalsIgnoreCase(md5("xp" + mobile + "yx")) || !r.t("token").equalsIgnoreCase(md5("xp" + mobile + key + "yx")))
            throw new Fail(1, "请求签名错误");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        // No text message reaches the phone here: the code is only printed and kept in sms for
        // loginNormal and lastSmsCode, where the real service would send it to the number.
        System.out.println("SMS code for " + mobile + ": " + code);
        return null;
    }

    private Object loginNormal(Req r) {
        String mobile = r.t("username"), code = r.t("password");
        if (mobile.isEmpty() || code.isEmpty() || !code.equals(sms.get(mobile))) throw new Fail(1, "验证码错误");
        sms.remove(mobile);
        return loginItem(userByMobile(mobile, true));
    }

    private Object loginThird(Req r) {
        String uid = r.t("thirdUid");
        int type = r.i("loginType", 0);
        if (uid.isEmpty() || (type != 2 && type != 3)) throw new Fail(1, "第三方登录失败");
        for (JsonObject u : users)
            if (I(u, "loginType") == type && uid.equals(S(u, "thirdUid"))) return loginItem(u);
        JsonObject u = newUser(r.t("nickName"));
        u.addProperty("loginType", type);
        u.addProperty("thirdUid", uid);
        if (!r.t("avatarUrl").isEmpty()) u.addProperty("avatarUrl", r.t("avatarUrl"));
        int g = r.i("gender", 3);
        u.addProperty("gender", g >= 1 && g <= 3 ? g : 3);
        return loginItem(u);
    }

    private JsonObject userByMobile(String mobile, boolean create) {
        for (JsonObject u : users) if (mobile.equals(S(u, "mobile"))) return u;
        if (!create) return null;
        JsonObject u = newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("mobile", mobile);
        return u;
    }

    private JsonObject newUser(String nick) {
        int id = ++seq;
        JsonObject u = jo("uid", id, "loginType", 1, "nickName", nick.isEmpty() ? "用户" + id : nick, "avatarUrl", "/img/u" + id + ".png",
                "gender", 3, "birthday", "", "points", 0, "created", now());
        users.add(u);
        return u;
    }

    private String token(JsonObject u) {
        String t = md5(I(u, "uid") + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(t, I(u, "uid"));
        return t;
    }

    private Object loginItem(JsonObject u) {
        boolean reward = false;
        for (JsonObject p : prizes) if (I(p, "uid") == I(u, "uid") && I(p, "useStatus") == 0) reward = true;
        return m("uid", String.valueOf(I(u, "uid")), "nickName", S(u, "nickName"), "avatarUrl", S(u, "avatarUrl"),
                "mobile", S(u, "mobile"), "loginType", String.valueOf(I(u, "loginType")), "token", token(u), "hasRewardFlg", reward);
    }

    private JsonObject optUser(Req r) {
        Integer uid = tokens.get(r.t("token"));
        return uid == null ? null : find(users, "uid", uid);
    }

    private JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail(-1, "请先登录");
        return u;
    }

    private Object loginAddPoint(JsonObject u) {
        String today = now().substring(0, 10);
        int add = 0;
        if (!today.equals(S(u, "lastLogin"))) {
            u.addProperty("lastLogin", today);
            add = d.get("loginPoint").getAsInt();
            addPoints(u, add, 3, "每日登录", null);
        }
        return m("addPoint", add, "currentPoint", I(u, "points"));
    }

    private Map<String, Object> userInfo(JsonObject u, int addPoint) {
        int unread = 0;
        for (JsonObject x : messages) if (I(x, "uid") == I(u, "uid") && I(x, "status") == 0) unread++;
        Map<String, Object> m = m("nickName", S(u, "nickName"), "avatarUrl", S(u, "avatarUrl"), "gender", I(u, "gender"),
                "birthday", S(u, "birthday"), "hasAddSelfInfoPoint", I(u, "selfInfo"), "hasNewMessage", unread > 0 ? 1 : 0);
        if (addPoint > 0) m.put("addPoint", addPoint);
        return m;
    }

    private Object updateUser(JsonObject u, Req r) {
        String nick = r.s("nickname"), birthday = r.s("birthday"), head = r.s("headImage"), mobile = r.s("mobile");
        if (nick != null) {
            nick = nick.trim();
            if (nick.isEmpty() || nick.length() > 50) throw new Fail(1, "昵称长度应为1-50个字符");
            u.addProperty("nickName", nick);
        }
        if (r.s("gender") != null) {
            int g = r.i("gender", 0);
            if (g < 1 || g > 3) throw new Fail(1, "性别不正确");
            u.addProperty("gender", g);
        }
        if (birthday != null) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                f.parse(birthday.trim());
            } catch (ParseException e) {
                throw new Fail(1, "生日格式不正确");
            }
            u.addProperty("birthday", birthday.trim());
        }
        if (head != null) {
            if (!uploads.containsKey(head)) throw new Fail(1, "头像文件不存在");
            u.addProperty("avatarUrl", "/files/" + head);
        }
        if (mobile != null) {
            if (!mobile.trim().matches("1\\d{10}")) throw new Fail(1, "手机号码格式不正确");
            u.addProperty("mobile", mobile.trim());
        }
        int add = 0;
        if (I(u, "selfInfo") == 0 && !S(u, "nickName").isEmpty() && I(u, "gender") > 0 && !S(u, "birthday").isEmpty()
                && S(u, "avatarUrl").startsWith("/files/")) {
            u.addProperty("selfInfo", 1);
            add = d.get("selfInfoPoint").getAsInt();
            addPoints(u, add, 4, "完善资料", null);
        }
        return userInfo(u, add);
    }

    private Object upload(JsonObject u, Req r) {
        if (r.files.isEmpty()) throw new Fail(1, "没有上传文件");
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < r.files.size(); i++) {
            String key = "u" + I(u, "uid") + "-" + (++seq) + "-" + r.fileNames.get(i).replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(key, r.files.get(i));
            keys.add(key);
        }
        return keys;
    }

    // products, topics, search

    private String text(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) b.append(S(o, k)).append(' ');
        JsonObject s = find(subs, "id", I(o, "sub"));
        if (s != null) b.append(S(s, "name")).append(' ');
        for (JsonElement t : o.getAsJsonArray("tags")) b.append(S(find(tags, "id", t.getAsInt()), "name")).append(' ');
        return b.toString().toLowerCase();
    }

    private boolean hasTag(JsonObject o, int tag) {
        for (JsonElement t : o.getAsJsonArray("tags")) if (t.getAsInt() == tag) return true;
        return false;
    }

    /** topicSubId matches the sub-topic or a tag (the search screen sends hot tag ids as topicSubId). */
    private boolean match(JsonObject o, Req r, String text) {
        int sub = r.i("topicSubId", 0), tag = r.i("tagId", 0), topic = r.i("topicId", 0), section = r.i("sectionId", 0);
        String key = r.t("searchkey").toLowerCase();
        JsonObject s = find(subs, "id", I(o, "sub"));
        return (sub == 0 || I(o, "sub") == sub || hasTag(o, sub)) && (tag == 0 || hasTag(o, tag))
                && (topic == 0 || (s != null && I(s, "topicId") == topic)) && (section == 0 || I(o, "section") == section)
                && (key.isEmpty() || text.contains(key));
    }

    private List<Object> tagList(JsonObject o) {
        List<Object> l = new ArrayList<>();
        for (JsonElement t : o.getAsJsonArray("tags")) l.add(m("Id", t.getAsInt(), "Name", S(find(tags, "id", t.getAsInt()), "name")));
        return l;
    }

    private int favCount(String key, int id) {
        int n = 0;
        for (JsonObject f : favorites) if (I(f, key) == id) n++;
        return n;
    }

    private JsonObject favOf(JsonObject u, String key, int id) {
        if (u != null) for (JsonObject f : favorites) if (I(f, "uid") == I(u, "uid") && I(f, key) == id) return f;
        return null;
    }

    private String photo(JsonObject p) { return p.getAsJsonArray("photos").get(0).getAsString(); }

    private Map<String, Object> main(JsonObject p, JsonObject u) {
        JsonObject s = find(subs, "id", I(p, "sub")), t = find(topics, "id", I(s, "topicId"));
        return m("productId", I(p, "id"), "productName", S(p, "name"), "photoUrl", photo(p), "isFavorited", favOf(u, "productId", I(p, "id")) != null ? 1 : 0,
                "favoriteNumber", favCount("productId", I(p, "id")), "topicId", I(t, "id"), "topicName", S(t, "name"), "topicSubId", I(s, "id"),
                "topicSubName", S(s, "name"), "gameUrl", p.has("game") ? "/web/game/" + I(p, "id") : null, "taobaoUrl", S(p, "taobao"));
    }

    private Object productList(Req r, JsonObject u, boolean home) {
        List<Object> l = new ArrayList<>();
        for (JsonObject p : desc(products)) {
            if (!match(p, r, text(p, "name", "desc"))) continue;
            if (home) { l.add(main(p, u)); continue; }
            JsonObject s = find(subs, "id", I(p, "sub"));
            l.add(m("productId", I(p, "id"), "productName", S(p, "name"), "photoUrl", photo(p), "topicSubId", I(s, "id"),
                    "topicSubName", S(s, "name"), "tagsResult", tagList(p)));
        }
        return page(l, r);
    }

    private Object productDetail(JsonObject p, JsonObject u) {
        Map<String, Object> m = main(p, u);
        List<Object> details = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("details")) {
            JsonArray a = e.getAsJsonArray();
            details.add(a.get(0).getAsInt() == 1 ? m("flgImage", 1, "imageUrl", a.get(1).getAsString()) : m("flgImage", 0, "textDescription", a.get(1).getAsString()));
        }
        int n = 0;
        for (JsonObject c : comments) if (I(c, "productId") == I(p, "id")) n++;
        m.putAll(m("bannerType", S(p, "video").isEmpty() ? 2 : 1, "videoUrl", S(p, "video"), "photoUrls", p.getAsJsonArray("photos"),
                "valuePrice", S(p, "price"), "description", S(p, "desc"), "details", details, "commentNumber", n,
                "shareUrl", "/web/product/" + I(p, "id"), "tagsResult", tagList(p)));
        return m;
    }

    private Object topicList(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject t : topics) {
            List<Object> rec = new ArrayList<>();
            for (JsonObject p : desc(products)) {
                JsonObject s = find(subs, "id", I(p, "sub"));
                if (I(s, "topicId") == I(t, "id")) rec.add(m("productId", I(p, "id"), "productName", S(p, "name"), "photoUrl", photo(p),
                        "topicName", S(t, "name"), "topicSubId", String.valueOf(I(s, "id")), "topicSubName", S(s, "name")));
            }
            l.add(m("topicId", I(t, "id"), "topicName", S(t, "name"), "topicImage", S(t, "image"), "recommendResult", rec));
        }
        return page(l, r);
    }

    private List<Object> subList(int topic) {
        List<Object> l = new ArrayList<>();
        for (JsonObject s : subs)
            if (topic == 0 || I(s, "topicId") == topic) l.add(m("topicSubId", I(s, "id"), "topicSubName", S(s, "name"), "imageUrl", S(s, "image")));
        return l;
    }

    private Object searchIndex() {
        List<JsonObject> sorted = new ArrayList<>(tags);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return I(b, "hits") - I(a, "hits"); }
        });
        List<Object> hot = new ArrayList<>(), topicResult = new ArrayList<>();
        for (JsonObject t : sorted) hot.add(m("id", I(t, "id"), "tagName", S(t, "name")));
        for (JsonObject t : topics) topicResult.add(m("topicName", S(t, "name"), "topicSubResult", subList(I(t, "id"))));
        return m("hotTagsResult", hot, "topicResult", topicResult);
    }

    private Object hitTag(Req r) {
        JsonObject t = need(tags, r.i("tagId", 0), "标签");
        t.addProperty("hits", I(t, "hits") + 1);
        return m("tagId", I(t, "id"), "hits", I(t, "hits"));
    }

    // content

    private Map<String, Object> section(JsonObject c, boolean textId) {
        JsonObject s = find(sections, "id", I(c, "section"));
        return m("sectionId", textId ? (Object) String.valueOf(I(s, "id")) : I(s, "id"), "sectionName", S(s, "name"),
                "sectionIcon", S(s, "icon"), "sectionDescription", S(s, "desc"));
    }

    private Map<String, Object> contentItem(JsonObject c) {
        Map<String, Object> m = m("contentId", I(c, "id"), "contentTitle", S(c, "title"), "contentType", I(c, "type"),
                "imageUrl", S(c, "image"), "videoUrl", S(c, "video"));
        m.putAll(section(c, true));
        return m;
    }

    private Object contentList(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject c : desc(contents)) if (match(c, r, text(c, "title", "desc"))) l.add(contentItem(c));
        return page(l, r);
    }

    private Object contentHeader() {
        List<Object> rec = new ArrayList<>(), sec = new ArrayList<>();
        for (JsonObject c : contents)
            if (I(c, "recommend") == 1) rec.add(m("contentId", I(c, "id"), "contentTitle", S(c, "title"), "contentImage", S(c, "image"), "contentType", I(c, "type")));
        for (JsonObject s : sections)
            sec.add(m("sectionId", I(s, "id"), "sectionName", S(s, "name"), "sectionIcon", S(s, "icon"), "sectionDescription", S(s, "desc")));
        return m("recommendResult", rec, "sectionResult", sec);
    }

    private Object contentDetail(final JsonObject c, JsonObject u) {
        JsonObject s = find(subs, "id", I(c, "sub"));
        Map<String, Object> m = m("isFavorited", favOf(u, "contentId", I(c, "id")) != null ? 1 : 0, "shareUrl", "/web/content/" + I(c, "id"),
                "contentId", I(c, "id"), "contentTitle", S(c, "title"), "imageUrl", S(c, "image"), "videoUrl", S(c, "video"),
                "topicSubId", I(s, "id"), "topicSubName", S(s, "name"), "description ", S(c, "desc"), "tagsResult", tagList(c));
        m.putAll(section(c, false));
        List<Object> blocks = new ArrayList<>(), hot = new ArrayList<>();
        if (c.has("blocks")) for (JsonElement e : c.getAsJsonArray("blocks")) {
            JsonArray a = e.getAsJsonArray();
            int f = a.get(0).getAsInt();
            blocks.add(f == 1 ? m("flgIsImage", 1, "imageUrl", a.get(1).getAsString()) : m("flgIsImage", f, "description", a.get(1).getAsString()));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : contents) if (I(o, "id") != I(c, "id") && I(o, "type") == I(c, "type")) others.add(o);
        Collections.sort(others, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return favCount("contentId", I(b, "id")) - favCount("contentId", I(a, "id")); }
        });
        for (JsonObject o : others.subList(0, Math.min(4, others.size()))) {
            Map<String, Object> h = m("id", I(o, "id"), "title", S(o, "title"), "imageUrl", S(o, "image"));
            h.putAll(section(o, false));
            hot.add(h);
        }
        m.put("imageTextResult", blocks);
        m.put("hotContentResult", hot);
        return m;
    }

    // favourites

    private Object favoriteAdd(JsonObject u, Req r) {
        String key = r.s("productId") != null ? "productId" : r.s("contentId") != null ? "contentId" : null;
        if (key == null) throw new Fail(1, "参数错误");
        int id = r.i(key, 0);
        need(key.equals("productId") ? products : contents, id, key.equals("productId") ? "商品" : "内容");
        if (favOf(u, key, id) == null) {
            favorites.add(jo("id", ++seq, "uid", I(u, "uid"), key, id, "time", now()));
        }
        return m("favoriteNumber", favCount(key, id));
    }

    private Object favoriteCancel(JsonObject u, Req r) {
        Integer first = null;
        String firstKey = null;
        for (String key : new String[]{"productId", "contentId"})
            for (String v : r.t(key + "s").split(",")) {
                if (v.trim().isEmpty()) continue;
                int id;
                try { id = Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Fail(1, "参数错误"); }
                favorites.remove(favOf(u, key, id));
                if (first == null) { first = id; firstKey = key; }
            }
        if (first == null) throw new Fail(1, "参数错误");
        return m("favoriteNumber", favCount(firstKey, first));
    }

    private Object favoriteProducts(JsonObject u, Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject f : desc(favorites)) {
            if (I(f, "uid") != I(u, "uid") || I(f, "productId") == 0) continue;
            JsonObject p = find(products, "id", I(f, "productId"));
            Map<String, Object> m = main(p, u);
            m.putAll(m("favoriteId", I(f, "id"), "favoriteTimeValue", S(f, "time"), "tagsResult", tagList(p)));
            l.add(m);
        }
        return page(l, r);
    }

    private Object favoriteContents(JsonObject u, Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject f : desc(favorites))
            if (I(f, "uid") == I(u, "uid") && I(f, "contentId") != 0) l.add(contentItem(find(contents, "id", I(f, "contentId"))));
        return page(l, r);
    }

    // points shop, points, prizes

    private Map<String, Object> shopItem(JsonObject p) {
        return m("productId", I(p, "id"), "productName", S(p, "name"), "photoUrl", S(p, "photo"), "valuePoint", I(p, "point"),
                "currentQuantity", I(p, "qty"), "description", S(p, "desc"), "type", I(p, "type"));
    }

    private Object shopList(JsonObject u, Req r) {
        List<Object> b = new ArrayList<>(), l = new ArrayList<>();
        for (JsonObject x : banners)
            b.add(m("bannerId", I(x, "id"), "bannerTitle", S(x, "title"), "bannerType", I(x, "type"), "bannerImageUrl", S(x, "image"), "bannerContent", S(x, "content")));
        for (JsonObject p : shopProducts) l.add(shopItem(p));
        return m("banners", b, "memberPoint", u == null ? null : I(u, "points"), "pointRuleUrl", "/web/rules", "products", page(l, r));
    }

    private Object shopDetail(JsonObject p) {
        Map<String, Object> m = shopItem(p);
        m.put("detailHtml", S(p, "html"));
        m.put("valuePrice", S(p, "price"));
        return m;
    }

    private void addPoints(JsonObject u, int n, int type, String typeString, String name) {
        u.addProperty("points", I(u, "points") + n);
        points.add(jo("id", ++seq, "uid", I(u, "uid"), "type", type, "typeString", typeString, "name", name, "point", n, "time", now()));
    }

    private JsonObject receiveInfo(Req r, JsonObject into) {
        if (r.i("receiveType", 0) == 1) {
            if (r.t("receiver").isEmpty() || r.t("mobile").isEmpty() || r.t("receiveAddress").isEmpty()) throw new Fail(1, "请填写完整的收货地址");
            into.addProperty("receiver", r.t("receiver"));
            into.addProperty("mobile", r.t("mobile"));
            into.addProperty("address", r.t("receiveProvince") + r.t("receiveCity") + r.t("receiveDistrict") + r.t("receiveAddress"));
        }
        into.addProperty("receiveType", r.i("receiveType", 2));
        return into;
    }

    private Object exchange(JsonObject u, Req r) {
        JsonObject p = need(shopProducts, r.i("productId", 0), "商品");
        if (I(p, "qty") <= 0) throw new Fail(2, "商品已兑完");
        if (I(u, "points") < I(p, "point")) throw new Fail(3, "积分不足，还差" + (I(p, "point") - I(u, "points")) + "积分");
        if (I(p, "type") == 1 && r.i("receiveType", 0) != 1) throw new Fail(4, "该商品需要邮寄，请选择收货地址");
        JsonObject o = receiveInfo(r, jo("id", ++seq, "uid", I(u, "uid"), "productId", I(p, "id"), "status", 1, "time", now()));
        orders.add(o);
        p.addProperty("qty", I(p, "qty") - 1);
        addPoints(u, -I(p, "point"), 1, "积分兑换", S(p, "name"));
        return m("orderId", I(o, "id"), "currentPoint", I(u, "points"));
    }

    private Object exchangeDetail(JsonObject u, int id) {
        JsonObject o = own(orders, id, u, "订单"), p = find(shopProducts, "id", I(o, "productId"));
        return m("photoUrl", S(p, "photo"), "productName", S(p, "name"), "description", S(p, "desc"), "type", I(p, "type"),
                "receiver", S(o, "receiver"), "mobile", S(o, "mobile"), "address", S(o, "address"), "detailHtml", S(p, "html"));
    }

    private Object myPoint(JsonObject u) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject p : shopProducts) if (I(p, "qty") > 0) sorted.add(p);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return I(a, "point") - I(b, "point"); }
        });
        List<Object> l = new ArrayList<>();
        for (JsonObject p : sorted.subList(0, Math.min(4, sorted.size())))
            l.add(m("productId", I(p, "id"), "productName", S(p, "name"), "productDescription", S(p, "desc"), "valuePoint", I(p, "point"), "photoUrl", S(p, "photo")));
        return m("currentPoint", I(u, "points"), "remmendProducts", l);
    }

    private Object myPointList(JsonObject u, Req r) {
        int in = 0, out = 0;
        List<Object> l = new ArrayList<>();
        for (JsonObject h : byTime(points)) {
            if (I(h, "uid") != I(u, "uid")) continue;
            if (I(h, "point") > 0) in += I(h, "point"); else out -= I(h, "point");
            l.add(m("type", I(h, "type"), "typeString", S(h, "typeString"), "productName", S(h, "name"), "point", I(h, "point"), "createTime", S(h, "time")));
        }
        return m("createTime", S(u, "created"), "currentPoint", I(u, "points"), "totalIncome", String.valueOf(in), "totalPayment", String.valueOf(out), "products", page(l, r));
    }

    private Object prizeList(JsonObject u, Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : prizes) if (I(p, "uid") == I(u, "uid")) all.add(p);
        for (JsonObject o : orders) if (I(o, "uid") == I(u, "uid")) all.add(o);
        List<Object> l = new ArrayList<>();
        for (JsonObject x : byTime(all)) {
            if (prizes.contains(x)) {
                JsonObject p = find(products, "id", I(x, "productId"));
                l.add(m("type", 1, "prizeId", I(x, "id"), "useStatus", I(x, "useStatus"), "source", "抢新品", "photoUrl", photo(p), "productName", S(p, "name")));
            } else {
                JsonObject p = find(shopProducts, "id", I(x, "productId"));
                l.add(m("type", 2, "orderId", I(x, "id"), "useStatus", I(x, "status"), "source", "积分兑换", "photoUrl", S(p, "photo"), "productName", S(p, "name")));
            }
        }
        return page(l, r);
    }

    private Object prizeDetail(JsonObject x) {
        JsonObject p = find(products, "id", I(x, "productId"));
        return m("photoUrl", photo(p), "productName", S(p, "name"), "description", S(p, "desc"), "useStatus", I(x, "useStatus"),
                "receiver", S(x, "receiver"), "mobile", S(x, "mobile"), "address", S(x, "address"), "detailHtml", "<p>" + S(p, "desc") + "</p>",
                "receiveType", I(x, "receiveType"), "prizeCode", S(x, "code"), "type", 1);
    }

    private Object prizeReceive(JsonObject u, Req r) {
        for (JsonObject x : prizes) {
            if (I(x, "uid") != I(u, "uid") || !r.t("priceCode").equals(S(x, "code"))) continue;
            if (I(x, "useStatus") != 0) throw new Fail(2, "奖品已领取");
            if (I(x, "receiveType") == 1 && r.i("receiveType", 0) != 1) throw new Fail(1, "请填写完整的收货地址");
            receiveInfo(r, x).addProperty("useStatus", 1);
            return m("prizeId", I(x, "id"), "useStatus", 1);
        }
        throw new Fail(1, "奖品不存在");
    }

    // new-product game

    private JsonObject game(Req r) {
        JsonObject p = need(products, r.i("productId", 0), "商品");
        if (!p.has("game")) throw new Fail(1, "该商品没有游戏");
        return p;
    }

    /** [plays used, shared] of a user for a product. */
    private int[] plays(JsonObject u, JsonObject p) {
        String k = I(u, "uid") + ":" + I(p, "id");
        if (!plays.containsKey(k)) plays.put(k, new int[2]);
        return plays.get(k);
    }

    private int chances(JsonObject u, JsonObject p) {
        int[] s = plays(u, p);
        int left = I(p.getAsJsonObject("game"), "chances") + s[1] - s[0];
        return left > 0 ? left : s[1] == 0 ? -1 : 0;
    }

    private Object gameRequest(JsonObject u, JsonObject p) {
        if (chances(u, p) <= 0) throw new Fail(1, "没有机会了");
        JsonObject g = p.getAsJsonObject("game");
        plays(u, p)[0]++;
        int n = draws.containsKey(I(p, "id")) ? draws.get(I(p, "id")) + 1 : 1;
        draws.put(I(p, "id"), n);
        int win = I(g, "stock") > 0 && n % Math.max(1, I(g, "winEvery")) == 0 ? 1 : 0;
        int id = ++seq;
        games.put(id, new int[]{I(u, "uid"), I(p, "id"), win, 0});
        return m("gameId", id, "gameResult", win, "addPoint", win == 1 ? 0 : I(g, "losePoint"));
    }

    private Object gameSubmit(JsonObject u, JsonObject p, Req r) {
        int[] g = games.get(r.i("gameId", 0));
        if (g == null || g[0] != I(u, "uid") || g[1] != I(p, "id") || g[3] != 0) throw new Fail(1, "游戏不存在或已提交");
        g[3] = 1;
        JsonObject game = p.getAsJsonObject("game");
        boolean win = g[2] == 1 && r.i("gameResult", 0) == 1 && I(game, "stock") > 0;
        int prizeId = 0, add = 0;
        if (win) {
            game.addProperty("stock", I(game, "stock") - 1);
            prizeId = ++seq;
            prizes.add(jo("id", prizeId, "uid", I(u, "uid"), "productId", I(p, "id"), "useStatus", 0, "receiveType", 1, "code", "P" + prizeId, "time", now()));
        } else {
            add = I(game, "losePoint");
            addPoints(u, add, 2, "游戏奖励", S(p, "name"));
        }
        return m("gameResult", win ? 1 : 0, "prizeId", prizeId, "productId", I(p, "id"), "productName", S(p, "name"),
                "addPoint", add, "hasChancesIfShareFriends", chances(u, p));
    }

    private Object forward(JsonObject u, JsonObject p) {
        int[] s = plays(u, p);
        int counted = s[1] == 0 ? 1 : 0;
        s[1] = 1;
        return m("result", counted, "chances", chances(u, p));
    }

    // addresses

    private Object addressList(JsonObject u) {
        List<Object> l = new ArrayList<>();
        for (JsonObject a : addresses) {
            if (I(a, "uid") != I(u, "uid")) continue;
            l.add(m("addressId", I(a, "id"), "receiver", S(a, "receiver"), "mobile", S(a, "mobile"), "tel", S(a, "tel"), "zip", S(a, "zip"),
                    "province", regions.get(String.valueOf(I(a, "provinceId"))), "city", regions.get(String.valueOf(I(a, "cityId"))),
                    "district", regions.get(String.valueOf(I(a, "districtId"))), "address", S(a, "address"), "provinceId", I(a, "provinceId"),
                    "cityId", I(a, "cityId"), "districtId", I(a, "districtId"), "isDefault", I(a, "isDefault")));
        }
        return l;
    }

    private Object addressSave(JsonObject u, Req r) {
        if (r.t("receiver").isEmpty() || r.t("mobile").isEmpty() || r.t("address").isEmpty()
                || r.i("provinceId", 0) == 0 || r.i("cityId", 0) == 0 || r.i("districtId", 0) == 0) throw new Fail(1, "信息未填写完整");
        JsonObject a;
        if (r.i("addressId", 0) != 0) a = own(addresses, r.i("addressId", 0), u, "地址");
        else {
            a = jo("id", ++seq, "uid", I(u, "uid"), "isDefault", mine(addresses, u).isEmpty() ? 1 : 0);
            addresses.add(a);
        }
        for (String k : new String[]{"receiver", "mobile", "address", "zip", "tel"}) if (r.s(k) != null) a.addProperty(k, r.t(k));
        for (String k : new String[]{"provinceId", "cityId", "districtId"}) a.addProperty(k, r.i(k, 0));
        return m("addressId", I(a, "id"));
    }

    private Object addressDefault(JsonObject u, int id) {
        own(addresses, id, u, "地址");
        for (JsonObject a : mine(addresses, u)) a.addProperty("isDefault", I(a, "id") == id ? 1 : 0);
        return m("addressId", id);
    }

    private Object addressDelete(JsonObject u, int id) {
        JsonObject a = own(addresses, id, u, "地址");
        addresses.remove(a);
        List<JsonObject> rest = mine(addresses, u);
        if (I(a, "isDefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("isDefault", 1);
        return m("addressId", id);
    }

    // messages, comments, feedback, logs

    private void message(int uid, int type, String title, String content, JsonObject from, int productId) {
        messages.add(jo("id", ++seq, "uid", uid, "type", type, "status", 0, "title", title, "content", content, "from", I(from, "uid"),
                "productId", productId, "time", now()));
    }

    private Object messageList(JsonObject u, Req r) {
        List<String> types = r.all("msgType");
        List<Object> l = new ArrayList<>();
        for (JsonObject x : desc(messages)) {
            if (I(x, "uid") != I(u, "uid") || (!types.isEmpty() && !types.contains(String.valueOf(I(x, "type"))))) continue;
            JsonObject f = find(users, "uid", I(x, "from"));
            l.add(m("msgId", I(x, "id"), "msgType", I(x, "type"), "msgStatus", I(x, "status"), "title", S(x, "title"), "content", S(x, "content"),
                    "msgTime", S(x, "time"), "userNickName", f == null ? null : S(f, "nickName"), "userAvatar", f == null ? null : S(f, "avatarUrl"),
                    "productId", I(x, "productId")));
        }
        return m("msgs", page(l, r));
    }

    private Object messageRead(JsonObject u, int id) {
        own(messages, id, u, "消息").addProperty("status", 1);
        return m("msgId", id);
    }

    private Object messageDelete(JsonObject u, int id) {
        messages.remove(own(messages, id, u, "消息"));
        return m("msgId", id);
    }

    private Object commentList(JsonObject u, Req r) {
        int pid = need(products, r.i("productId", 0), "商品").get("id").getAsInt();
        List<Object> l = new ArrayList<>();
        for (JsonObject c : desc(comments)) {
            if (I(c, "productId") != pid) continue;
            JsonObject a = find(users, "uid", I(c, "uid")), to = find(comments, "id", I(c, "replyTo"));
            boolean zanned = false;
            for (JsonElement z : c.getAsJsonArray("zans")) if (u != null && z.getAsInt() == I(u, "uid")) zanned = true;
            l.add(m("id", I(c, "id"), "memberNickName", S(a, "nickName"), "memberAvatarUrl", S(a, "avatarUrl"), "content", S(c, "content"),
                    "commentTime", S(c, "time"), "isReply", I(c, "replyTo") != 0 ? 1 : 0,
                    "replyUserNickName", to == null ? null : S(find(users, "uid", I(to, "uid")), "nickName"),
                    "isZan", zanned ? 1 : 0, "zanNumber", c.getAsJsonArray("zans").size()));
        }
        return page(l, r);
    }

    private Object commentAdd(JsonObject u, JsonObject p, int replyTo, Req r) {
        if (r.t("content").isEmpty()) throw new Fail(1, "评论内容不能为空");
        JsonObject c = jo("id", ++seq, "productId", I(p, "id"), "uid", I(u, "uid"), "content", r.t("content"), "replyTo", replyTo,
                "time", now(), "zans", new JsonArray());
        comments.add(c);
        return m("id", I(c, "id"));
    }

    private Object commentReply(JsonObject u, Req r) {
        JsonObject to = need(comments, r.i("shareOrderCommentId", 0), "评论");
        Object res = commentAdd(u, find(products, "id", I(to, "productId")), I(to, "id"), r);
        if (I(to, "uid") != I(u, "uid")) message(I(to, "uid"), 3, "回复了你的评论", r.t("content"), u, I(to, "productId"));
        return res;
    }

    private Object zan(JsonObject u, int id, boolean add) {
        JsonObject c = need(comments, id, "评论");
        JsonArray z = c.getAsJsonArray("zans");
        JsonElement mine = null;
        for (JsonElement e : z) if (e.getAsInt() == I(u, "uid")) mine = e;
        if (add && mine != null) throw new Fail(1, "您已经赞过了");
        if (!add && mine == null) throw new Fail(1, "您还没有赞过");
        if (add) {
            z.add(I(u, "uid"));
            if (I(c, "uid") != I(u, "uid")) message(I(c, "uid"), 2, "赞了你的评论", S(c, "content"), u, I(c, "productId"));
        } else z.remove(mine);
        return m("zanNumber", z.size());
    }

    private Object commentModify(JsonObject u, Req r) {
        JsonObject c = own(comments, r.i("commentId", 0), u, "评论");
        if (r.t("content").isEmpty()) throw new Fail(1, "评论内容不能为空");
        c.addProperty("content", r.t("content"));
        return m("id", I(c, "id"));
    }

    private Object commentDelete(JsonObject u, int id) {
        comments.remove(own(comments, id, u, "评论"));
        return m("id", id);
    }

    private Object feedback(JsonObject u, Req r) {
        if (r.t("content").isEmpty()) throw new Fail(1, "请输入反馈内容");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("uid", String.valueOf(I(u, "uid")));
        for (String k : new String[]{"content", "platform", "version"}) f.put(k, r.t(k));
        f.put("time", now());
        feedbacks.add(f);
        return m("feedbackId", feedbacks.size());
    }

    private Object appLog(Req r) {
        if (r.t("log").isEmpty()) throw new Fail(1, "日志内容为空");
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"platform", "platformVersion", "model", "versionCode", "time", "log"}) f.put(k, r.s(k));
        appLogs.add(f);
        return m("logId", appLogs.size());
    }

    private Object version(Req r) {
        JsonObject v = d.getAsJsonObject("version").deepCopy();
        if (r.s("versionCode") != null) v.addProperty("hasNewVersion", r.i("versionCode", 0) < I(v, "versionCode") ? 1 : 0);
        return v;
    }

    /** A small HTML page for the web links the data names (/web/rules, /web/product/1, /web/content/1, /web/game/5). */
    synchronized String page(String path) {
        String[] p = path.split("/");
        if (p.length == 3 && p[2].equals("rules")) return html("积分规则", S(d.getAsJsonObject("shop"), "rule"));
        if (p.length != 4 || !p[3].matches("\\d+")) return null;
        JsonObject o = find(p[2].equals("content") ? contents : products, "id", Integer.parseInt(p[3]));
        if (o == null || !(p[2].equals("content") || p[2].equals("product") || (p[2].equals("game") && o.has("game")))) return null;
        return html(o.has("title") ? S(o, "title") : S(o, "name"), S(o, "desc"));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }

    // helpers

    static int I(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static String S(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject jo(Object... kv) { return new Gson().toJsonTree(m(kv)).getAsJsonObject(); }

    private List<JsonObject> tab(JsonObject o, String k) {
        List<JsonObject> l = list(o, k);
        tables.put(k, l);
        return l;
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(List<JsonObject> l, String k, int v) {
        for (JsonObject o : l) if (I(o, k) == v) return o;
        return null;
    }

    private static JsonObject need(List<JsonObject> l, int id, String what) {
        JsonObject o = find(l, "id", id);
        if (o == null) throw new Fail(1, what + "不存在");
        return o;
    }

    private static JsonObject own(List<JsonObject> l, int id, JsonObject u, String what) {
        JsonObject o = find(l, "id", id);
        if (o == null || I(o, "uid") != I(u, "uid")) throw new Fail(1, what + "不存在");
        return o;
    }

    private static List<JsonObject> mine(List<JsonObject> l, JsonObject u) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (I(o, "uid") == I(u, "uid")) r.add(o);
        return r;
    }

    private static List<JsonObject> desc(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static List<JsonObject> byTime(List<JsonObject> l) {
        List<JsonObject> r = desc(l);
        Collections.sort(r, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) { return S(b, "time").compareTo(S(a, "time")); }
        });
        return r;
    }

    private static List<Object> page(List<Object> l, Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("pageSize", 20));
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
