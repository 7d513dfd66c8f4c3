/*
 * Stand-in for the game's servers that the SDK talks to (login, platform, log/app info, APM, pay, the
 * soltetec "any" server, and the customer-service and comment pages): one plain HTTP server on loopback and a free port. Every answer is computed from
 * the request: users, verify codes, inherit codes, orders and APM rows are kept in memory, signatures are
 * checked with the app key setting (string e_config_app_key), and a body sealed by the JCC stand-in
 * (header ERequestID) is opened and answered sealed (header EResponseID). Start it with start(context);
 * the JCC shadow then points every domain key at it. A test then runs the SDK's call and waits for its
 * reply with await(() -> result != null), which idles the main looper the replies come back on.
 */
package standin;

import android.content.Context;

import com.dalvevo.ndk.ShadowJCC;
import com.dalvevo.util.ResourceUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    private static StandInServer instance;

    private final String appKey;
    private final String base;
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, String> images = new ConcurrentHashMap<>();
    private final List<JSONObject> apmRows = new ArrayList<>();
    private final List<String> apmSigns = new ArrayList<>();
    private final List<String> installs = new ArrayList<>();
    private final List<JSONObject> events = new ArrayList<>();

    static class User {
        // registered: the session of the login that created the user
        String id, name, pass, email, phone, token, session, registered, alias, age = "";
        int ageBinds;
        long created = System.currentTimeMillis();
        boolean deleted;
        Boolean notice;
        final Map<String, String> third = new HashMap<>();
        final List<String> topics = new ArrayList<>(), tokens = new ArrayList<>();
    }

    /** A setting for the port (the start picks one before the app starts, so the any server's address is known); else a free one. */
    public static final String PORT = "esdk.server.port";

    /** Starts the one server of this class loader (once), points the JCC stand-in at it and returns its base URL. */
    public static synchronized StandInServer start(Context context) {
        if (instance == null) {
            try {
                instance = new StandInServer(ResourceUtil.getStringByName(context, "e_config_app_key"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ShadowJCC.SERVER, instance.base);
        return instance;
    }

    private StandInServer(String appKey) throws Exception {
        this.appKey = appKey == null ? "" : appKey;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT, 0)), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        JSONArray tables = new JSONArray();
        for (String tb : new String[]{"t_sdk_login", "t_sdk_login_extand", "t_game_login", "t_game_perform",
                "t_perform_network", "t_perform_system", "t_phone_info"}) {
            tables.put(new JSONObject().put("isupload", true).put("type", tb));
        }
        configs.put("apmsystem", new JSONObject().put("baseurl", base).put("configs", tables).toString());
        // the game's customer-service and comment pages, served by this server
        configs.put("service", new JSONObject().put("url", base + "/page/service").put("email", "support@127.0.0.1").toString());
        configs.put("appcomment", new JSONObject().put("url", base + "/page/comment").toString());
    }

    public String base() {
        return base;
    }

    /** Sets the remote config that sdkConfig/info/getByStrategy answers for a key name. */
    public void config(String keyName, String json) {
        configs.put(keyName, json);
    }

    /** Sets a product's price (in the game's currency) that the age limit counts. */
    public void price(String productId, double amount) {
        configs.put("price:" + productId, String.valueOf(amount));
    }

    private double price(String productId) {
        String amount = configs.get("price:" + productId);
        return amount == null ? 0 : Double.parseDouble(amount);
    }

    /** The verify code last sent to a phone or e-mail address (what the SMS or mail would carry). */
    public String sentCode(String to) {
        return codes.get(to);
    }

    /** The APM rows uploaded so far. */
    public synchronized List<JSONObject> apmRows() {
        return new ArrayList<>(apmRows);
    }

    /** The ads and role events reported so far. */
    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    /** The state of an order ("created", "delivered"), or null. */
    public String orderState(String orderId) {
        JSONObject order = orders.get(orderId);
        return order == null ? null : order.optString("state");
    }

    /** The states of a user's orders, oldest first. */
    public List<String> orderStates(String userId) {
        List<String> states = new ArrayList<>();
        for (int id = 10000; id <= ids.get(); id++) {
            JSONObject order = orders.get("E" + id);
            if (order != null && order.optString("userId").equals(userId)) states.add(order.optString("state"));
        }
        return states;
    }

    /** Runs the main looper until done answers true (the SDK's replies come back through it), or 10 s pass. */
    public static boolean await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return true;
    }

    private void handle(HttpExchange ex) {
        try {
            Headers in = ex.getRequestHeaders();
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String data = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery() : read(ex.getRequestBody());
            String key = in.getFirst("ERequestID");
            if (key != null) data = ShadowJCC.decrypt(data, key);
            Map<String, String> p = parse(data == null ? "" : data);
            Object answer;
            synchronized (this) {
                answer = answer(path, p, in);
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String out = answer.toString();
            if (key != null) {
                JSONObject sealed = new JSONObject(ShadowJCC.encrypt(out));
                ex.getResponseHeaders().set("EResponseID", sealed.getString("key"));
                out = sealed.getString("body");
            }
            byte[] bytes = out.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", (out.startsWith("<") ? "text/html" : "application/json") + ";charset=UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private Object answer(String path, Map<String, String> p, Headers in) throws Exception {
        if (path.endsWith("/google/efunVersionCode.txt")) {
            return URLEncoder.encode(new JSONObject().put("version", "1").put("qxdlswitch", "on").toString(), "UTF-8");
        }
        if (path.endsWith("/google/efunDomainInventory.txt")) {
            JSONObject domains = new JSONObject();
            for (String s : new String[]{"Login", "Platform", "Game", "Log", "Ads", "Activity", "Distribute", "ImgUpload", "Pay"}) {
                domains.put("efun" + s + "PreferredUrl", base).put("efun" + s + "SpareUrl", base);
            }
            return domains.put("efunDynamicPreUrl", base).put("efunDynamicSpaUrl", base);
        }
        if (path.startsWith("apm/")) return apm(path, p, in);
        if (path.startsWith("any/")) return any(path, p);
        if (p.containsKey("signature") && !signed(p)) return fail("e1002", "signature error");
        if (path.equals("sdkConfig/info/getByStrategy.shtml")) {
            JSONObject data = new JSONObject().put("strategy", p.containsKey("strategy") ? p.get("strategy") : "A");
            for (String name : String.valueOf(p.get("keyNames")).split(",")) {
                if (configs.containsKey(name)) data.put(name, new JSONTokener(configs.get(name)).nextValue());
            }
            return ok(data);
        }
        if (path.startsWith("verifyCode/")) {
            String to = !empty(p.get("phone")) ? p.get("phone") : p.get("email");
            User named = find("name", p.get("userName"));
            if (named != null && empty(to)) to = "email".equals(p.get("sendWay")) ? named.email : named.phone;
            if (empty(to)) return fail("e1001", "no phone or email");
            codes.put(to, String.valueOf(100000 + (int) (Math.random() * 900000)));
            return ok(new JSONObject());
        }
        if (path.startsWith("paysystem/") || path.endsWith("checkout.shtml") || path.endsWith("callback.shtml")) return pay(path, p);
        if (path.startsWith("firebase/")) return push(path, p);
        if (path.equals("ads_installStatistics.shtml") || path.equals("attribution/install")) {
            if (empty(p.get("eid"))) return fail("1002", "no device");
            installs.add(p.get("eid"));
            return new JSONObject().put("code", path.startsWith("ads") ? "1001" : "1000").put("message", "install recorded");
        }
        if (path.equals("ads_events.shtml") || path.equals("role/event")) {
            events.add(new JSONObject(p));
            return ok(new JSONObject().put("count", events.size()));
        }
        if (path.startsWith("img/")) return images.get(path);
        if (path.startsWith("page/")) return "<html><body>" + path.substring(5) + "</body></html>";
        Object platform = platform(path, p);
        return platform != null ? platform : account(path, p);
    }

    private Object account(String path, Map<String, String> p) throws Exception {
        User u = find("id", p.get("userId"));
        boolean authed = u != null && u.token.equals(p.get("accessToken"));
        String plat = p.get("thirdPlatform"), third = p.get("thirdId");
        switch (path) {
            case "user/checkUserName.shtml":
                return find("name", p.get("username")) == null ? ok(new JSONObject()) : fail("e1001", "user name is taken");
            case "user/register.shtml": {
                String name = p.get("userName");
                if (empty(name)) {
                    if (!codeOk(p.get("phone"), p.get("verifyCode"))) return fail("e1001", "verify code is wrong");
                    name = p.get("phone");
                }
                if (find("name", name) != null) return fail("e1001", "user name is taken");
                u = create(name, p.get("userPass"));
                u.email = p.get("email");
                u.phone = p.get("phone");
                return login(u, "efun");
            }
            case "user/login.shtml":
                if (!empty(p.get("accessToken"))) {
                    u = find("token", p.get("accessToken"));
                    return u == null ? fail("e1001", "login has expired") : login(u, "efun");
                }
                u = find("name", p.get("userName"));
                if (u == null) return fail("e1001", "user does not exist");
                return u.pass.equalsIgnoreCase(p.get("userPass")) ? login(u, "efun") : fail("e1001", "password is wrong");
            case "user/telephoneLogin.shtml":
                if (!codeOk(p.get("phone"), p.get("verifyCode"))) return fail("e1001", "verify code is wrong");
                u = find("phone", p.get("phone"));
                if (u == null) {
                    u = create(p.get("phone"), "");
                    u.phone = p.get("phone");
                }
                return login(u, "phone");
            case "user/telephoneQuickLogin.shtml":
                plat = "shanyan";
                third = p.get("flashSDKToken");
            case "user/thirdPlateLogin.shtml":
                if (empty(plat) || empty(third)) return fail("e1001", "third account is empty");
                u = find(plat, third);
                if (u == null) {
                    u = create("", "");
                    u.third.put(plat, third);
                }
                return login(u, plat);
            case "user/aliasLogin.shtml":
                u = find("alias", p.get("aliasCode"));
                if (u == null) return fail("e1001", "inherit code is wrong");
                u.alias = null;
                u.third.put("mac", p.get("thirdId"));
                return login(u, "mac");
            case "user/qrLoginConfirm.shtml":
                return find("session", p.get("sessionToken")) == null ? fail("e1001", "login has expired")
                        : ok(new JSONObject().put("authToken", p.get("authToken")).put("status", p.get("status")));
            case "user/undoCancel.shtml":
                u = find("cancel", p.get("undoCancelToken"));
                if (u == null) return fail("e1001", "nothing to undo");
                u.deleted = false;
                return ok(new JSONObject());
        }
        if (path.equals("user/password/change.shtml") || path.startsWith("userAssist/bind") && !empty(p.get("userPass"))) {
            u = find("name", p.get("userName"));
            authed = u != null && u.pass.equalsIgnoreCase(p.get("userPass"));
        } else if (path.equals("thirdPlate/thirdAccountBindEfun.shtml")) {
            u = find("name", p.get("userName"));
            authed = u != null && u.pass.equalsIgnoreCase(p.get("userPass"));
        } else if (path.equals("user/password/changeByVerifyCode.shtml") || path.startsWith("user/password/retrieve")
                || path.endsWith("getByUserName.shtml") || path.equals("user/setPasswordByPhone.shtml")) {
            u = path.equals("user/setPasswordByPhone.shtml") ? find("phone", p.get("phone")) : find("name", p.get("userName"));
            authed = u != null;
        } else if (path.equals("thirdPlate/thirdHasBindEfun.shtml") || path.equals("userAssist/bindCount.shtml")) {
            authed = true;
        }
        if (!authed) return fail("e1001", "user or token is wrong");
        switch (path) {
            case "user/deleteUser.shtml":
                u.deleted = true;
                return ok(new JSONObject().put("undoCancelToken", "c" + u.token));
            case "user/createAlias.shtml":
                u.alias = Integer.toHexString(u.id.hashCode() ^ (int) System.nanoTime()).toUpperCase();
                return ok(new JSONObject().put("aliasCode", u.alias));
            case "user/userInfo.shtml":
            case "user/userInfo/getByUserName.shtml":
            case "user/expand.shtml":
            case "assist_validateUserMessage.shtml":
                return ok(info(u));
            case "user/password/change.shtml":
                u.pass = p.get("newUserPass");
                return ok(new JSONObject());
            case "user/password/changeByVerifyCode.shtml":
                if (!codeOk(u.email, p.get("verifyCode")) && !codeOk(u.phone, p.get("verifyCode"))) return fail("e1001", "verify code is wrong");
                u.pass = p.get("newUserPass");
                return ok(new JSONObject());
            case "user/password/retrieveByEmail.shtml":
            case "user/password/retrieveByPhone.shtml":
                String to = path.contains("Email") ? u.email : u.phone;
                if (empty(to) || !to.equals(p.get(path.contains("Email") ? "email" : "phone"))) return fail("e1001", "not bound");
                codes.put(to, String.valueOf(100000 + (int) (Math.random() * 900000)));
                return ok(new JSONObject());
            case "user/setPasswordByPhone.shtml":
                if (!codeOk(u.phone, p.get("verifyCode"))) return fail("e1001", "verify code is wrong");
                u.pass = p.get("userPass");
                return ok(new JSONObject());
            case "user/userAge/bindUserAgeRange.shtml":
                u.age = p.get("age");
                u.ageBinds++;
                return ok(new JSONObject());
            case "user/userAge/getAgeRangeAndMonthlyConsumption.shtml":
                double spent = 0;
                for (JSONObject o : orders.values()) {
                    if (u.id.equals(o.optString("userId")) && "delivered".equals(o.optString("state"))) spent += price(o.optString("productId"));
                }
                int age = empty(u.age) ? 0 : Integer.parseInt(u.age);
                return ok(new JSONObject().put("isBind", !empty(u.age)).put("age", age).put("isCanRebind", u.ageBinds < 2)
                        .put("ageRangeAmount", age < 16 ? 5000 : age < 20 ? 10000 : Double.MAX_VALUE)
                        .put("monthlyConsumption", spent).put("productOriginAmount", price(p.get("productId"))));
            case "userAssist/bindCount.shtml":
                int n = 0;
                for (User x : users) if (!x.deleted && (eq(x.phone, p.get("phone")) || eq(x.email, p.get("email")))) n++;
                return ok(new JSONObject().put("count", n));
            case "userAssist/bindEmail.shtml":
                if (!codeOk(p.get("email"), p.get("verifyCode"))) return fail("e1001", "verify code is wrong");
                u.email = p.get("email");
                return ok(info(u));
            case "userAssist/bindPhone.shtml":
                if (!codeOk(p.get("phone"), p.get("verifyCode"))) return fail("e1001", "verify code is wrong");
                u.phone = p.get("phone");
                return ok(info(u));
            case "thirdPlate/thirdHasBindEfun.shtml":
                User bound = find(plat, third);
                return ok(new JSONObject().put("isBind", bound != null).put("userName", bound == null ? "" : bound.name));
            case "thirdPlate/thirdAccountBindEfun.shtml":
            case "thirdPlate/bindThirdAccount.shtml":
                if (empty(plat) || empty(third)) return fail("e1001", "third account is empty");
                User other = find(plat, third);
                if (other != null && other != u) return fail("e1001", "third account is bound to another user");
                u.third.put(plat, third);
                return ok(info(u));
        }
        return null;
    }

    /** The platform (float ball) paths: the user by uid, userId or userid, and the login sign when one is sent. */
    private Object platform(String path, Map<String, String> p) throws Exception {
        String uid = !empty(p.get("uid")) ? p.get("uid") : !empty(p.get("userid")) ? p.get("userid") : p.get("userId");
        User u = find("id", uid);
        boolean signed = u != null && (!p.containsKey("sign") || p.get("sign").equalsIgnoreCase(md5(appKey + u.id + p.get("timestamp"))));
        switch (path) {
            case "member_getMemberInfo.shtml":
            case "v2/member_getMemberInfo.shtml":
                return signed ? ok(info(u)) : fail("e1001", "user or sign is wrong");
            case "v3/redPoint/getRedPointBean.shtml":
                return signed ? ok(new JSONObject().put("countUnreadMessage", 0).put("countCSNewReply", 0).put("newMission", 0)
                        .put("getBindPhoneGift", !empty(u.phone))) : fail("e1001", "user or sign is wrong");
            case "v3/redPoint/showRedPoints":
                return signed ? new JSONObject().put("code", "e1000").put("safety", new JSONObject().put("bindEmail", !empty(u.email))
                        .put("bindPhone", !empty(u.phone)).put("bindEfunAccount", !empty(u.name))) : fail("e1001", "user or sign is wrong");
            case "game_openFloatButton.shtml":
                if (!signed) return fail("e1001", "user or sign is wrong");
                JSONObject buttons = new JSONObject(configs.containsKey("floatButtons") ? configs.get("floatButtons") : "{}");
                return buttons.put("code", "e1000").put("message", "success");
            case "image_uploadByChar.shtml":
                if (u == null || empty(p.get("imgStr"))) return fail("e1001", "user or image is empty");
                String name = "img/" + u.id + "/" + ids.incrementAndGet() + "." + p.get("suffix");
                images.put(name, p.get("imgStr"));
                return new JSONObject().put("code", "e1000").put("message", "success").put("imgUrl", base + "/" + name);
            case "getTipsMessage.shtml":
            case "tn/goods/list.shtml":
                // the stand-in keeps no tips and no gifts
                return signed ? ok(new JSONArray()) : fail("e1001", "user or sign is wrong");
            case "closeTipsMessage.shtml":
                return signed ? ok(new JSONObject()) : fail("e1001", "user or sign is wrong");
        }
        return null;
    }

    /** The push topic paths: the notice switch, the topics and the device tokens of a user. */
    private Object push(String path, Map<String, String> p) throws Exception {
        User u = find("id", p.get("userId"));
        if (u == null) return fail("e1001", "user does not exist");
        switch (path) {
            case "firebase/retrieveTopicMessgae.shtml":
                JSONObject data = new JSONObject().put("topices", new JSONArray(u.topics));
                if (u.notice != null) data.put("notice", u.notice);
                return ok(data).put("tokens", new JSONArray(u.tokens));
            case "firebase/topiceSwitch.shtml":
                u.notice = Boolean.parseBoolean(p.get("topiceState"));
                u.topics.remove(p.get("topiceName"));
                if (u.notice) u.topics.add(p.get("topiceName"));
                return ok(new JSONObject());
            case "firebase/userIdToken.shtml":
                u.tokens.remove(p.get("deviceToken"));
                if ("add".equals(p.get("action"))) u.tokens.add(p.get("deviceToken"));
                return ok(new JSONObject());
            case "firebase/updateLanguage.shtml":
                return ok(new JSONObject().put("language", p.get("language")));
            case "firebase/userGuild.shtml":
                // the stand-in keeps no guilds: a role is in none
                return ok(new JSONObject().put("guildState", false));
        }
        return null;
    }

    private Object pay(String path, Map<String, String> p) throws Exception {
        User u = find("id", p.get("userId"));
        if (path.endsWith("createOrder.shtml") || path.endsWith("checkout.shtml")) {
            if (u == null) return new JSONObject().put("code", "1002").put("message", "user does not exist");
            String id = "E" + ids.incrementAndGet();
            JSONObject order = new JSONObject(p).put("efunOrderId", id).put("state", "created")
                    .put("token", md5(appKey + id + u.id));
            orders.put(id, order);
            // the DMM checkout's reader takes code "0000" and the order id at the top
            if (path.equals("dynamicPay_checkout.shtml")) return new JSONObject().put("code", "0000").put("message", "success").put("efunOrderId", id);
            return new JSONObject().put("code", "1000").put("message", "success").put("data", order);
        }
        if (path.endsWith("huawei_callback.shtml") && !empty(p.get("content"))) {
            // an HMS delivery names its order in the developer payload; the token is in the purchase data
            p.put("efunOrderId", p.get("developerPayload"));
            p.put("purchaseToken", new JSONObject(p.get("content")).optString("purchaseToken"));
        }
        if (path.endsWith("callback.shtml")) {
            String token = !empty(p.get("purchaseToken")) ? p.get("purchaseToken") : p.get("paymentToken");
            for (JSONObject o : orders.values()) {
                if (eq(o.optString("purchaseToken"), token)) {
                    return new JSONObject().put("code", "1001").put("message", "already delivered");
                }
            }
            for (JSONObject o : orders.values()) {
                boolean same = !empty(p.get("efunOrderId")) ? eq(o.optString("efunOrderId"), p.get("efunOrderId"))
                        : u != null && u.id.equals(o.optString("userId")) && eq(o.optString("productId"), p.get("productId"));
                if (same && "created".equals(o.optString("state")) && !empty(token)) {
                    o.put("state", "delivered").put("purchaseToken", token);
                    return new JSONObject().put("code", "1000").put("message", "success").put("efunOrderId", o.getString("efunOrderId"));
                }
            }
            return new JSONObject().put("code", "1002").put("message", "no order");
        }
        if (path.equals("paysystem/changeOrderStatus.shtml")) {
            JSONObject o = orders.get(String.valueOf(p.get("efunOrderId")));
            if (o == null || !o.getString("token").equals(p.get("token"))) return new JSONObject().put("code", "1002").put("message", "no order");
            if ("created".equals(o.getString("state"))) o.put("state", "closed").put("payStatus", p.get("payStatus"));
            return new JSONObject().put("code", "1000").put("message", "success");
        }
        if (path.equals("paysystem/google/preRegistrationConfirmStatus.shtml")) {
            if (u == null) return new JSONObject().put("code", "1002").put("message", "user does not exist");
            // the first of the orderless skus sent that this user has not been granted yet
            for (String sku : String.valueOf(p.get("childSku")).split(",")) {
                if (!configs.containsKey("pre:" + u.id + ":" + sku)) return new JSONObject().put("code", "1000").put("message", "success").put("data", sku);
            }
            return new JSONObject().put("code", "1001").put("message", "already delivered");
        }
        if (path.equals("paysystem/google/promoConsume.shtml")) {
            if (u == null) return new JSONObject().put("code", "1002").put("message", "user does not exist");
            if (configs.containsKey("promo:" + p.get("purchaseToken"))) return new JSONObject().put("code", "1001").put("message", "already delivered");
            configs.put("promo:" + p.get("purchaseToken"), u.id);
            configs.put("pre:" + u.id + ":" + p.get("productId"), u.id);
            return new JSONObject().put("code", "1000").put("message", "success");
        }
        return null;
    }

    private Object any(String path, Map<String, String> p) throws Exception {
        if (path.equals("any/login/")) {
            User u = find("session", p.get("token"));
            if (u == null) return new JSONObject().put("code", 1001).put("msg", "token is invalid");
            String ts = String.valueOf(System.currentTimeMillis());
            boolean registered = u.session.equals(u.registered);
            return new JSONObject().put("code", 0).put("msg", "success").put("uid", u.id).put("accessToken", u.token)
                    .put("sdkToken", md5(u.session + appKey)).put("event", registered ? "register" : "").put("expired", String.valueOf(System.currentTimeMillis() + 86400000L))
                    .put("sign", md5(appKey + u.id + ts)).put("timestamp", ts).put("isNewUser", registered ? 1 : 0);
        }
        if (path.equals("any/order/")) {
            String id = "A" + ids.incrementAndGet();
            JSONObject order = new JSONObject(p).put("orderId", id).put("remark", id).put("state", "created")
                    .put("serverCode", p.containsKey("serverCode") ? p.get("serverCode") : p.get("serverId"))
                    .put("payMoney", p.containsKey("payMoney") ? p.get("payMoney") : p.get("price"));
            orders.put(id, order);
            return new JSONObject(order.toString()).put("code", 0).put("msg", "success").put("sign", md5(appKey + id));
        }
        return null;
    }

    private synchronized Object apm(String path, Map<String, String> p, Headers in) throws Exception {
        boolean heartbeat = path.equals("apm/heartbeat");
        if (!heartbeat && !apmSigns.contains(in.getFirst("sign"))) return new JSONObject().put("code", "1001").put("message", "sign is invalid");
        if (!p.containsKey("datas")) return new JSONObject().put("code", "1002").put("message", "no datas");
        JSONArray datas = new JSONArray(p.get("datas"));
        for (int i = 0; i < datas.length(); i++) apmRows.add(datas.getJSONObject(i));
        String sign = heartbeat ? md5(in.getFirst("game") + in.getFirst("device") + apmSigns.size()) : in.getFirst("sign");
        if (heartbeat) apmSigns.add(sign);
        return new JSONObject().put("code", "1000").put("data", sign);
    }

    private JSONObject login(User u, String type) throws Exception {
        if (u.deleted) {
            return fail("eaa015", "account is deleted").put("data", new JSONObject().put("undoCancelToken", "c" + u.token));
        }
        boolean created = u.session == null;
        u.session = md5(u.id + System.nanoTime());
        if (created) u.registered = u.session;
        String ts = String.valueOf(System.currentTimeMillis());
        JSONObject thirdInfo = new JSONObject(u.third);
        return ok(new JSONObject().put("sessionToken", u.session).put("event", created ? "register" : "").put("status", "")
                .put("loginType", type).put("thirdUserInfo", thirdInfo)
                .put("eUserInfo", info(u).put("accessToken", u.token).put("timestamp", ts).put("sign", md5(appKey + u.id + ts))));
    }

    private JSONObject info(User u) throws Exception {
        return new JSONObject().put("userId", u.id).put("userName", u.name).put("email", u.email).put("telephone", u.phone)
                .put("isBindEfun", !empty(u.name)).put("registerTime", u.created)
                .put("userThirdPlatforms", new JSONArray(u.third.keySet()));
    }

    private User create(String name, String pass) throws Exception {
        User u = new User();
        u.id = String.valueOf(ids.incrementAndGet());
        u.name = name;
        u.pass = pass == null ? "" : pass;
        u.token = md5(u.id + appKey + System.nanoTime());
        users.add(u);
        return u;
    }

    private User find(String by, String value) {
        if (empty(value)) return null;
        for (User u : users) {
            String v;
            switch (by) {
                case "id": v = u.id; break;
                case "name": v = u.name; break;
                case "phone": v = u.phone; break;
                case "token": v = u.token; break;
                case "session": v = u.session; break;
                case "alias": v = u.alias; break;
                case "cancel": v = "c" + u.token; break;
                default: v = u.third.get(by);
            }
            if (value.equals(v) && (!u.deleted || by.equals("cancel") || by.equals("name") || by.equals("token"))) return u;
        }
        return null;
    }

    private boolean codeOk(String to, String code) {
        return !empty(to) && !empty(code) && code.equals(codes.remove(to));
    }

    /** The model signatures: MD5(appKey + each sorted key and value, empty values left out), or the short forms. */
    private boolean signed(Map<String, String> p) throws Exception {
        String[] keys = p.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder trimmed = new StringBuilder(appKey), plain = new StringBuilder(appKey);
        for (String k : keys) {
            String v = p.get(k);
            if (k.equals("signature") || empty(v)) continue;
            trimmed.append(k).append(v.trim());
            plain.append(k).append(v);
        }
        String s = p.get("signature");
        return s.equalsIgnoreCase(md5(trimmed.toString())) || s.equalsIgnoreCase(md5(plain.toString()))
                || s.equalsIgnoreCase(md5(appKey + p.get("timestamp") + p.get("userId") + p.get("gameCode")))
                || s.equalsIgnoreCase(md5(appKey + p.get("timestamp") + p.get("gameCode")))
                || s.equalsIgnoreCase(md5(appKey + p.get("userid") + p.get("timestamp")));
    }

    private static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("code", "e1000").put("message", "success").put("data", data);
    }

    private static JSONObject fail(String code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static Map<String, String> parse(String data) throws Exception {
        Map<String, String> p = new HashMap<>();
        data = data.trim();
        if (data.startsWith("{")) {
            JSONObject json = new JSONObject(data);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                p.put(k, json.isNull(k) ? "" : json.get(k).toString());
            }
        } else {
            for (String pair : data.split("&")) {
                int i = pair.indexOf('=');
                // the SDK's forms are not URL-encoded (values are taken as sent) and write a missing value as "null"
                if (i > 0 && !pair.endsWith("=null")) p.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return p;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean eq(String a, String b) {
        return !empty(a) && a.equals(b);
    }
}
