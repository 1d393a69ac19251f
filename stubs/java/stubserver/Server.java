// Stand-in for the app's backend server: a plain JDK HTTP server on 127.0.0.1 serving /app/... (both envelopes) and /static/..., answers computed from State.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.State.*;

public final class Server {
    static final String OK = "10000", FAIL = "10001", NO_PKG = "10002", NO_LOGIN = "10003", NO_AUTH = "10004",
            PENDING = "10005", AREA = "10006", DEPOSIT = "10008";

    interface H { JsonElement handle(Req r, Staff u); }
    static final class Route { final boolean v2, auth; final H h; Route(boolean v2, boolean auth, H h) { this.v2 = v2; this.auth = auth; this.h = h; } }

    /** One request: its parameters merged from query, form and JSON body, plus headers. */
    static final class Req {
        final String method, path, host; final JsonObject p = new JsonObject(); final HttpExchange ex; final long now = System.currentTimeMillis();
        Req(HttpExchange ex, String path) { this.ex = ex; this.method = ex.getRequestMethod(); this.path = path;
            String h = ex.getRequestHeaders().getFirst("Host"); this.host = h == null ? "127.0.0.1" : h; }
        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        boolean has(String k) { JsonElement e = p.get(k); return e != null && !e.isJsonNull(); }
        String s(String k) { JsonElement e = p.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        String s(String k, String alt) { return has(k) ? s(k) : s(alt); }
        double d(String k, double def) { try { String v = s(k).trim(); return v.isEmpty() ? def : Double.parseDouble(v); } catch (NumberFormatException e) { return def; } }
        int i(String k) { return (int) d(k, 0); }
        long l(String k) { try { return Long.parseLong(s(k).trim()); } catch (NumberFormatException e) { return (long) d(k, 0); } }
        List<String> list(String k) {
            List<String> out = new ArrayList<>(); JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isEmpty()) out.add(x.getAsString()); }
            else if (!s(k).isEmpty()) for (String x : s(k).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            return out;
        }
        String base() { return "http://" + host; }
    }

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Server(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/app/", this::app);
        http.createContext("/static/", this::page);
        routes();
    }

    public static Server start(int port) throws IOException { return start(port, new State()); }
    public static Server start(int port, State state) throws IOException { Server s = new Server(port, state); s.http.start(); return s; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public int port() { return http.getAddress().getPort(); }

    public static int configuredPort() {
        String v = System.getProperty("beehive.port");
        if (v == null || v.isEmpty()) v = System.getenv("BEEHIVE_PORT");
        return v == null || v.isEmpty() ? 20000 : Integer.parseInt(v.trim());
    }

    public static void main(String[] args) throws IOException {
        Server s = start(configuredPort());
        System.out.println("[stubserver] backend stand-in on http://127.0.0.1:" + s.port() + "/app/ (static pages under /static/)");
        for (Staff u : s.state.staff.values())
            System.out.println("[stubserver] staff " + u.id + ": " + u.mobileNo + " / " + u.password + " licence=" + u.licenceState + " deposit=" + u.deposit + " balance=" + u.balance);
        for (Car c : s.state.cars.values())
            System.out.println(String.format("[stubserver] car %s %s at %.6f,%.6f enabled=%d park=%d", c.carId, c.plate, c.lat, c.lng, c.enabled, c.parkId));
        System.out.println("[stubserver] coupon codes " + s.state.couponCodes.keySet() + "; return area " + s.state.returnRadiusM + " m around stations");
    }

    // ---------------------------------------------------------------- JSON helpers
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) { JsonArray a = new JsonArray(); for (Object x : (Iterable<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(v.toString());
    }
    static JsonObject o(Object... kv) { JsonObject j = new JsonObject(); for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1])); return j; }
    static JsonObject ok(Object... kv) { JsonObject j = o(kv); j.addProperty("result", OK); j.addProperty("errMsg", ""); return j; }
    static JsonObject err(String code, String msg) { return o("result", code, "errMsg", msg, "msg", msg); }
    static JsonObject ok2(Object data) { return o("code", 200, "success", true, "isSuccess", true, "msg", "", "errMsg", "", "result", OK, "data", data); }
    static JsonObject err2(int code, String msg) { return o("code", code, "success", false, "isSuccess", false, "msg", msg, "errMsg", msg, "result", String.valueOf(code), "data", null); }
    static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    // ---------------------------------------------------------------- HTTP plumbing
    private void app(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/app/".length());
            Route route = routes.get(path);
            if (route == null) { send(ex, 404, "application/json;charset=UTF-8", gson.toJson(err("404", "no such endpoint: " + path))); return; }
            Req r = new Req(ex, path);
            parse(ex, r);
            JsonElement out;
            synchronized (state) {
                Staff u = who(r, route.v2);
                if (route.auth && u == null) out = route.v2 ? err2(401, "登录已失效,请重新登录") : err(NO_LOGIN, "请先登录");
                else out = route.h.handle(r, u);
            }
            JsonElement res = out.isJsonObject() ? out.getAsJsonObject().get(route.v2 ? "code" : "result") : null;
            System.out.println("[stubserver] " + r.method + " /app/" + path + " -> " + (res == null ? "?" : res.getAsString()));
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", gson.toJson(err("500", String.valueOf(e))));
        }
    }

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (title.isEmpty()) title = "page";
        send(ex, 200, "text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + path + "</p></body></html>");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] buf = new byte[8192]; int n; while ((n = in.read(buf)) > 0) bo.write(buf, 0, n); }
        String body = new String(bo.toByteArray(), StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
        } else if (!body.isEmpty() && (type == null || type.contains("form") || body.contains("="))) form(body, r.p);
    }

    private static void form(String s, JsonObject into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            into.addProperty(k, v);
        }
    }

    /** The staff user behind a request: token from the headers or from the BaseRequest body fields. */
    private Staff who(Req r, boolean headerFirst) {
        String tok = headerFirst ? r.header("authToken") : r.s("authToken"), mob = headerFirst ? r.header("mobileNo") : r.s("mobileNo");
        if (tok.isEmpty()) { tok = headerFirst ? r.s("authToken") : r.header("authToken"); mob = headerFirst ? r.s("mobileNo") : r.header("mobileNo"); }
        Integer id = state.tokens.get(tok);
        Staff u = id == null ? null : state.staff.get(id);
        return u == null || (!mob.isEmpty() && !mob.equals(u.mobileNo)) ? null : u;
    }

    private void c(String path, H h) { routes.put(path, new Route(false, true, h)); }
    private void cOpen(String path, H h) { routes.put(path, new Route(false, false, h)); }
    private void v2(String path, H h) { routes.put(path, new Route(true, true, h)); }
    private void v2Open(String path, H h) { routes.put(path, new Route(true, false, h)); }

    // ---------------------------------------------------------------- domain helpers
    private int licence(Staff u, long now) { return u.licenceState == 1 && u.licenceExpire < now ? 4 : u.licenceState; }
    private boolean depositOk(Staff u) { return u.depositFree || (u.deposit >= state.depositAmount && u.refundingId.isEmpty()); }
    private int depositStatus(Staff u) { return !u.refundingId.isEmpty() ? 2 : u.deposit >= state.depositAmount || u.depositFree ? 1 : 0; }

    private String token(Staff u) {
        state.tokens.values().removeIf(id -> id == u.id);    // one session per account
        String t = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(t, u.id);
        return t;
    }
    private JsonObject staffInfo(Staff u) { return o("id", u.id, "mobileNo", u.mobileNo, "name", u.name, "gender", u.gender); }
    private JsonObject userInfo(Staff u, long now) {
        return o("driverLicAuthState", licence(u, now), "gender", u.gender, "id", u.id, "mobileAuthState", 1, "mobileNo", u.mobileNo, "username", u.name);
    }

    /** 0 wrong code, 1 ok, 2 expired. */
    private int checkSms(String mobile, String code, long now) {
        Sms s = state.sms.get(mobile);
        if (s == null || !s.code.equals(code)) return 0;
        return now - s.issuedAt > state.smsTtlMs ? 2 : 1;
    }
    private JsonElement sendSms(String mobile, long now) {
        Sms s = new Sms();
        s.code = String.format("%04d", state.random.nextInt(10000)); s.issuedAt = now;
        state.sms.put(mobile, s);
        System.out.println("[stubserver] SMS to " + mobile + ": verification code " + s.code + " (valid 5 minutes)");
        return ok2(o("mobileNo", mobile, "expireSeconds", state.smsTtlMs / 1000));
    }

    private Order activeOrder(Staff u) {
        for (Order o : state.orders) if (o.staffId == u.id && (o.state == 1 || o.state == 2)) return o;
        return null;
    }
    private Order order(Staff u, int id) {
        for (Order o : state.orders) if (o.id == id && o.staffId == u.id) return o;
        return null;
    }
    private Order renting(Staff u, String carId) {
        for (Order o : state.orders) if (o.staffId == u.id && o.state == 1 && (carId.isEmpty() || o.carId.equals(carId))) return o;
        return null;
    }
    private void release(Staff u) {
        Car c = state.cars.get(u.pendingCarId);
        if (c != null && c.reservedBy == u.id) c.reservedBy = 0;
        u.pendingCarId = ""; u.pendingAcks = 0;
    }
    private boolean inReturnArea(Car c) {
        for (Station s : state.stations) if (State.distance(c.lat, c.lng, s.lat, s.lng) <= state.returnRadiusM) return true;
        return false;
    }
    private UserPkg ownerPackage(String vin, long now) {
        for (UserPkg p : state.userPackages) if (p.vinNum.equals(vin) && p.expireTime > now) return p;
        return null;
    }
    private UserPkg userPkg(Staff u, long id) {
        for (UserPkg p : state.userPackages) if (p.id == id && p.staffId == u.id) return p;
        return null;
    }
    private Pkg pkg(int id) { for (Pkg p : state.packages) if (p.id == id) return p; return null; }
    private CarType carType(int id) { for (CarType t : state.carTypes) if (t.id == id) return t; return null; }

    /** {timeFee, mileageFee, total, minutes, km}; a running order is billed up to now. */
    private double[] fee(Order o, long now) {
        Car c = state.cars.get(o.carId);
        long stop = o.state == 1 ? now : o.stopTime;
        double end = o.state == 1 && c != null ? c.mileage : o.endMileage;
        double minutes = Math.max(1, Math.ceil((stop - o.startTime) / 60000.0)), km = Math.max(0, end - o.startMileage);
        double tf = State.round2(minutes * o.timePrice), mf = State.round2(km * o.mileagePrice);
        return new double[]{tf, mf, State.round2(tf + mf), minutes, km};
    }

    private JsonObject useCarTips(Staff u, String vin, long now) {
        UserPkg p = ownerPackage(vin, now);
        Staff owner = p == null ? null : state.staff.get(p.staffId);
        if (owner == null || owner.id == u.id || p.nextUseTime <= now) return null;
        return o("mobileNo", owner.mobileNo, "showMsg", "车主将于" + fmt(p.nextUseTime, "MM-dd HH:mm") + "用车,请提前还车", "show", true);
    }

    private JsonObject orderJson(Staff u, Order o, long now) {
        if (o == null)
            return ok("mile", 0, "feeDetails", "{}", "bluetoothPIN", "", "bluetoothName", "", "startMileage", 0, "startLatitude", "0", "startLongitude", "0",
                    "endMileage", 0, "canUsedCoupon", 0, "discount", "", "authCode", "", "batonMode", 0, "carId", "", "fee", 0, "ifBlueTeeth", 0,
                    "state", 0, "orderId", 0, "stopTime", 0, "startTime", 0, "orderUseCarTips", null);
        Car c = state.cars.get(o.carId);
        double[] f = fee(o, now);   // for a finished order this is the stored bill
        JsonObject feeDetails = o("mileageFee", f[1], "timeFee", f[0], "mileagePrice", o.mileagePrice, "timePrice", o.timePrice);
        int usable = 0;
        for (Coupon cp : state.coupons) if (cp.staffId == u.id && !cp.used && cp.until > now && cp.type != 2) usable++;
        return ok("mile", State.round2(f[4]), "feeDetails", gson.toJson(feeDetails), "bluetoothPIN", "",
                "bluetoothName", o.bluetoothName, "startMileage", o.startMileage, "startLatitude", String.valueOf(o.startLat), "startLongitude", String.valueOf(o.startLng),
                "endMileage", o.state == 1 && c != null ? c.mileage : o.endMileage, "canUsedCoupon", usable, "discount", "", "authCode", o.authCode,
                "batonMode", 0, "carId", o.carId, "fee", o.state == 1 ? f[2] : o.fee, "ifBlueTeeth", c == null ? 0 : c.ifBlueTeeth, "state", o.state == 3 ? 0 : o.state,
                "orderId", o.id, "stopTime", o.stopTime, "startTime", o.startTime, "orderUseCarTips", useCarTips(u, o.carId, now));
    }

    private JsonObject carJson(Car c, Staff u, String base, long now) {
        UserPkg mine = ownerPackage(c.carId, now);
        JsonObject price = o("id", 1, "priceType", 1, "timePrice", c.timePrice, "mileagePrice", c.mileagePrice,
                "priceRole", c.timePrice + "元/分钟+" + c.mileagePrice + "元/公里", "priceUrl", base + "/static/jiFeiGuiZe/Pricing.html");
        return o("latitude", c.lat, "longitude", c.lng, "operationState", c.rentedBy != 0 ? 1 : 0, "acc", 0, "residualMileage", c.residualMileage,
                "parkType", c.parkId == -1 ? 0 : 1, "priceRole", price, "powerPercent", c.powerPercent, "powerType", 1, "logo", "", "parkId", c.parkId,
                "desp", c.plate, "isMyCar", mine != null && u != null && mine.staffId == u.id ? 1 : 0, "carId", c.carId, "isEnable", c.enabled,
                "showTogether", c.showTogether, "disableMsg", c.disableMsg, "iCall", "", "eCall", "", "imageUrl", c.imageUrl, "restrictionMsg", "",
                "ifBlueTeeth", c.ifBlueTeeth, "carInfo", c.model, "locked", c.locked);
    }

    private JsonObject prepay(Staff u, String what, int refId, int channel, double amount, long now) {
        Payment p = new Payment();
        p.tradeNo = fmt(now, "yyyyMMddHHmmss") + state.newId(); p.what = what; p.refId = refId; p.staffId = u.id; p.amount = State.round2(amount);
        p.channel = channel == 1 ? "alipay" : "wechat"; p.time = now;
        state.payments.add(p);
        String amt = String.format("%.2f", p.amount);
        if (channel == 1) {
            // No payment service is contacted here. The Alipay order string is built locally and
            // its sign field is left empty.
            String info = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp=" + fmt(now, "yyyy-MM-dd HH:mm:ss")
                    + "&version=1.0&biz_content={\"out_trade_no\":\"" + p.tradeNo + "\",\"total_amount\":\"" + amt + "\",\"subject\":\"" + what + "\"}&sign=";
            return ok("zhifubao_code", info, "pay_code", info, "payurl", "", "wx_code", null, "tradeNo", p.tradeNo, "amount", p.amount);
        }
        // The WeChat sign is only the hex hash code of the trade number plus the amount, not a
        // signature from a payment provider.
        JsonObject wx = o("sign", Integer.toHexString((p.tradeNo + amt).hashCode()), "timestamp", String.valueOf(now / 1000), "partnerid", "1900000109",
                "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16), "prepayid", "wx" + p.tradeNo, "wxpackage", "Sign=WXPay", "appid", "YOUR_WECHAT_APP_ID");
        return ok("zhifubao_code", "", "pay_code", gson.toJson(wx), "payurl", "", "wx_code", wx, "tradeNo", p.tradeNo, "amount", p.amount);
    }
    private static JsonObject paidByBalance() { return ok("zhifubao_code", "", "pay_code", "", "payurl", "", "wx_code", null); }

    private Coupon coupon(Staff u, String id, int kind, long now) {
        for (Coupon c : state.coupons)
            if (c.id.equals(id) && c.staffId == u.id && !c.used && c.until > now && c.from <= now && (c.type == 0 || c.type == kind)) return c;
        return null;
    }
    private JsonObject couponJson(Coupon c) {
        return o("type", c.type, "couponId", c.id, "couponBalance", c.value, "couponExpDate", c.from, "overdueTime", c.until, "usageDesc", c.desc);
    }

    private UserTask userTask(UserPkg p, TaskDef t) {
        for (UserTask x : state.userTasks) if (x.userPackageId == p.id && x.taskId == t.id) return x;
        UserTask x = new UserTask();
        x.id = state.newId(); x.userPackageId = p.id; x.taskId = t.id; x.state = "setShare".equals(t.code) && p.isShare == 1 ? 1 : 0;
        state.userTasks.add(x);
        return x;
    }
    private void completeTask(UserPkg p, String code) {
        for (TaskDef t : state.taskDefs) if (t.code.equals(code)) { UserTask x = userTask(p, t); if (x.state == 0) x.state = 1; }
    }

    private JsonObject packageJson(UserPkg p, long now) {
        Staff owner = state.staff.get(p.staffId); Pkg k = pkg(p.pkgId); CarType t = k == null ? null : carType(k.carTypeId); Car c = state.cars.get(p.vinNum);
        List<Double> loc = new ArrayList<>();
        loc.add(c == null ? 0.0 : c.lng); loc.add(c == null ? 0.0 : c.lat);
        return o("createTime", p.createTime, "currentTime", now, "effectiveTime", p.effectiveTime, "expireTime", p.expireTime, "id", p.id,
                "isFree", c != null && c.rentedBy == 0 ? 1 : 0, "isShare", p.isShare, "lastGPSReportTime", now, "nextUseTime", p.nextUseTime,
                "powerPercent", c == null ? 0.0 : c.powerPercent, "rentalCarTypeId", k == null ? 0 : k.carTypeId, "rentalPackageId", p.pkgId, "state", p.state,
                "userId", p.staffId, "userName", owner == null ? "" : owner.name, "vinNum", p.vinNum, "licenseNum", c == null ? "" : c.plate,
                "mobileNo", owner == null ? "" : owner.mobileNo, "location", loc, "carImg", t == null ? "" : t.carImg, "carType", t == null ? "" : t.brand,
                "locationName", c == null ? "" : c.parkName);
    }

    private JsonObject pkgDetailJson(Pkg k) {
        return o("balance", k.balance, "createTime", k.createTime, "defaultSelect", k.defaultSelect, "discount", k.discount, "id", k.id, "isEnable", k.isEnable,
                "originalBalance", k.originalBalance, "rentDays", k.rentDays, "rentalCarTypeId", k.carTypeId, "salesModel", k.salesModel, "sort", k.sort,
                "remark", k.remark, "type", k.type, "name", k.name,
                "config", o("discountPrice", (int) k.balance, "numOfPeriods", 1, "originalPrice", (int) k.originalBalance, "unit", "月",
                        "endPayment", "0", "firstPayment", "0", "monthlyPay", String.valueOf((int) k.balance), "imgMarke", ""));
    }

    private JsonObject promoJson(Promo p, String base) {
        return o("id", p.id, "promotionName", p.name, "promotionStartTime", p.start, "promotionEndTime", p.end, "tipsFlag", p.tipsFlag,
                "promotionContentType", p.contentType, "promotionContent", p.content.startsWith("/") ? base + p.content : p.content,
                "promotionTitleType", p.titleType, "promotionTips", p.tips.startsWith("/") ? base + p.tips : p.tips, "promotionTitle", p.title,
                "promotionTipsType", p.tipsType, "status", p.status, "sort", p.sort);
    }
    private List<Promo> promos(String city, long now) {
        List<Promo> out = new ArrayList<>();
        for (Promo p : state.promotions)
            if ((city.isEmpty() || city.equals(p.cityCode)) && p.status < 2 && p.start <= now && now <= p.end) out.add(p);
        out.sort(Comparator.comparingInt(p -> p.sort));
        return out;
    }

    private static JsonObject rule(Goods g) {
        return o("面额", String.valueOf((int) g.faceValue), "类型", g.type, "过期时间单位", "天", "过期时间", String.valueOf(g.days), "数量", g.count, "描述", g.name);
    }
    private static boolean sameMonth(long a, long b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance(); x.setTimeInMillis(a); y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.MONTH) == y.get(Calendar.MONTH);
    }
    private static boolean sameDay(long a, long b) { return fmt(a, "yyyyMMdd").equals(fmt(b, "yyyyMMdd")); }

    private JsonObject ackDone(Staff u, Order o) {
        return ok("startTime", o.startTime, "authCode", o.authCode, "carId", o.carId, "ifBlueTeeth", state.cars.get(o.carId).ifBlueTeeth,
                "orderId", o.id, "message", "用车成功", "bluetoothName", o.bluetoothName);
    }

    // ---------------------------------------------------------------- routes
    private void routes() {
        // ---- account (enterprise staff)
        v2Open("api/v2/enterprise/staff/checkMobile", (r, u) -> { Staff s = state.staffByMobile(r.s("mobileNo")); return ok2(s == null ? 0 : s.id); });
        v2Open("api/v2/enterprise/staff/getSmsCode", (r, u) -> state.staffByMobile(r.s("mobileNo")) == null ? err2(400, "该手机号未注册") : sendSms(r.s("mobileNo"), r.now));
        v2Open("api/v2/enterprise/staff/verifyCode", (r, u) -> ok2(checkSms(r.s("mobileNo"), r.s("smsCode"), r.now)));
        v2Open("api/v2/enterprise/staff/login", (r, u) -> {
            Staff s = state.staff.get(r.i("staffId"));
            if (s == null) return err2(400, "账号不存在");
            if (!s.password.equals(r.s("password"))) return err2(400, "密码错误");
            return ok2(o("authToken", token(s), "staffInfo", staffInfo(s)));
        });
        v2Open("api/v2/enterprise/staff/resetPassword", (r, u) -> {
            Staff s = state.staff.get(r.i("staffId"));
            if (s == null) return err2(400, "账号不存在");
            int v = checkSms(s.mobileNo, r.s("smsCode"), r.now);
            if (v != 1) return err2(400, v == 0 ? "验证码错误" : "验证码已失效");
            String pw = r.s("newPassword");
            if (pw.length() < 6 || pw.length() > 12) return err2(400, "密码长度应为6-12位");
            s.password = pw; state.sms.remove(s.mobileNo);
            return ok2(o("authToken", token(s), "staffInfo", staffInfo(s)));
        });
        v2("api/v2/enterprise/staff/getStaffInfo", (r, u) -> ok2(staffInfo(u)));
        v2("api/v2/enterprise/staff/getStaffStatus", (r, u) -> ok2(o("driverLicenseExpireDays", u.licenceExpire == 0 ? 0 : (int) Math.max(0, (u.licenceExpire - r.now) / State.DAY),
                "enterpriseAccountStatus", u.enterpriseAccountStatus, "state", licence(u, r.now))));
        v2("api/v2/enterprise/account/getAccountInfo", (r, u) -> ok2(o("balance", State.round2(u.balance))));

        // ---- account (consumer variant, same account table)
        v2Open("api/v2/userAcc/checkMobile", (r, u) -> { Staff s = state.staffByMobile(r.s("mobileNo")); return ok2(s == null ? 0 : s.id); });
        v2Open("api/v2/userAcc/getSmsCode", (r, u) -> r.s("mobileNo").length() < 11 ? err2(400, "手机号不正确") : sendSms(r.s("mobileNo"), r.now));
        v2Open("api/v2/userAcc/verifyCode", (r, u) -> ok2(checkSms(r.s("mobileNo"), r.s("smsCode"), r.now)));
        v2Open("api/v2/userAcc/register", (r, u) -> {
            String m = r.s("mobileNo"), pw = r.s("password");
            if (state.staffByMobile(m) != null) return err2(400, "该手机号已注册");
            int v = checkSms(m, r.s("smsCode"), r.now);
            if (v != 1) return err2(400, v == 0 ? "验证码错误" : "验证码已失效");
            if (pw.length() < 6 || pw.length() > 12) return err2(400, "密码长度应为6-12位");
            Staff s = new Staff();
            s.id = state.newId(); s.mobileNo = m; s.password = pw; s.name = "用户" + m.substring(m.length() - 4); s.gender = "保密";
            s.invitationCode = "BH" + Integer.toString(s.id * 7919, 36).toUpperCase();
            state.staff.put(s.id, s); state.sms.remove(m);
            for (Staff inviter : state.staff.values())
                if (inviter.invitationCode.equalsIgnoreCase(r.s("inviteCode")))
                    for (UserPkg p : state.userPackages) if (p.staffId == inviter.id && p.expireTime > r.now) completeTask(p, "invitation");
            return ok2(o("authToken", token(s), "userInfo", userInfo(s, r.now)));
        });
        v2Open("api/v2/userAcc/login", (r, u) -> {
            Staff s = state.staff.get(r.i("staffId"));
            if (s == null || !s.password.equals(r.s("password"))) return err2(400, "账号或密码错误");
            return ok2(o("authToken", token(s), "userInfo", userInfo(s, r.now)));
        });
        v2Open("api/v2/userAcc/resetPassword", (r, u) -> {
            Staff s = state.staff.get(r.i("staffId"));
            if (s == null) return err2(400, "账号不存在");
            int v = checkSms(s.mobileNo, r.s("smsCode"), r.now);
            if (v != 1) return err2(400, v == 0 ? "验证码错误" : "验证码已失效");
            if (r.s("newPassword").length() < 6 || r.s("newPassword").length() > 12) return err2(400, "密码长度应为6-12位");
            s.password = r.s("newPassword"); state.sms.remove(s.mobileNo);
            return ok2(o("authToken", token(s), "userInfo", userInfo(s, r.now)));
        });
        v2("api/v2/userAcc/getUserInfo", (r, u) -> ok2(userInfo(u, r.now)));
        v2("api/v2/userAcc/getUserStatus", (r, u) -> ok2(o("depositStatus", depositStatus(u),
                "driverLicenseExpireDays", u.licenceExpire == 0 ? 0 : (int) Math.max(0, (u.licenceExpire - r.now) / State.DAY),
                "driverLicenseStatus", licence(u, r.now), "userAuditStatus", licence(u, r.now))));
        v2Open("api/v2/userBehavior/saveBehavior", (r, u) -> { if (u != null) u.behaviours++; return ok2(true); });

        // ---- personal info and licence
        c("usermgr/viewBaseInfo.c", (r, u) -> {
            int l = licence(u, r.now);
            return ok("username", u.name, "mobileNo", u.mobileNo, "gender", "男".equals(u.gender) || "0".equals(u.gender) ? 0 : "女".equals(u.gender) || "1".equals(u.gender) ? 1 : 2,
                    "driverlicenseCertification", l == 1 ? 1 : l == 3 ? 2 : l == 4 ? 3 : 0, "deposit", u.deposit);
        });
        c("usermgr/updateInfo.c", (r, u) -> {
            if (r.s("username").trim().isEmpty()) return err(FAIL, "昵称不能为空");
            u.name = r.s("username").trim();
            if (!r.s("gender").isEmpty()) u.gender = r.s("gender");
            return ok();
        });
        c("usermgr/updateDriverAuthInfo.c", (r, u) -> {
            String msg = r.s("name").trim().isEmpty() ? "请填写姓名" : r.s("driverNumber").trim().isEmpty() ? "请填写驾驶证号"
                    : r.l("expireTime") <= r.now ? "驾驶证已过期" : r.s("image").isEmpty() || r.s("image_back").isEmpty() || r.s("photo").isEmpty() ? "请上传照片" : null;
            if (msg != null) { JsonObject e = err2(400, msg); e.addProperty("result", FAIL); return e; }
            u.licenceName = r.s("name").trim(); u.licenceNumber = r.s("driverNumber").trim(); u.licenceExpire = r.l("expireTime");
            u.licencePhotos = 3; u.licenceState = 2;
            state.addMessage(u.id, "system", "驾照认证", "您的驾照认证资料已提交,正在审核。", r.now);
            return ok2(null);
        });
        c("usermgr/getInvitationCode.c", (r, u) -> ok("invitationCode", u.invitationCode));
        c("message/bindAlias.c", (r, u) -> { if (r.s("alias").isEmpty()) return err(FAIL, "别名不能为空"); u.alias = r.s("alias"); return ok(); });

        // ---- configuration
        cOpen("config/getSysConfigs.c", (r, u) -> {
            Map<String, Object> all = new HashMap<>();
            all.put("RENT_DISTANCE_LIMIT", 1000); all.put("PARK_DISTANCE_LIMIT", 1000);
            all.put("APP_VERSION", o("minimum", state.minimumVersion, "lasted", "1.0")); all.put("IMG_STARTUP", o("android", ""));
            all.put("FREE_DEPOSIT_CITYCODE", state.freeDepositCities); all.put("APP_UPGRADE", o("version", "1.0", "url", ""));
            List<String> keys = r.list("keys");
            JsonObject cfg = new JsonObject();
            for (Map.Entry<String, Object> e : all.entrySet()) if (keys.isEmpty() || keys.contains(e.getKey())) cfg.add(e.getKey(), el(e.getValue()));
            return ok("configs", cfg);
        });

        // ---- wallet
        c("account/view.c", (r, u) -> {
            double share = 0, monthShare = 0, month = 0, task = 0, todayTask = 0;
            for (Ledger x : state.records) {
                if (x.staffId != u.id) continue;
                if (x.type == 2) { share += x.amount; if (sameMonth(x.time, r.now)) monthShare += x.amount; }
                if (x.type == 8) { task += x.amount; if (sameDay(x.time, r.now)) todayTask += x.amount; }
                if ((x.type == 2 || x.type == 8) && sameMonth(x.time, r.now)) month += x.amount;
            }
            return ok("balance", State.round2(u.balance), "state", 1, "shareRevenue", State.round2(share), "monthShareRevenue", State.round2(monthShare),
                    "monthRevenue", State.round2(month), "taskRevenue", State.round2(task), "todayTaskRevenue", State.round2(todayTask));
        });
        c("account/detail.c", (r, u) -> {
            int type = r.has("type") ? r.i("type") : -1;
            List<JsonObject> out = new ArrayList<>();
            List<Ledger> mine = new ArrayList<>();
            for (Ledger x : state.records) if (x.staffId == u.id && x.type != 20 && (type == -1 || x.type == type)) mine.add(x);
            mine.sort((a, b) -> Long.compare(b.time, a.time));
            for (Ledger x : mine) out.add(o("amount", x.amount, "type", x.type, "balance", x.balance, "createTime", x.time, "description", x.description, "id", x.id, "operator", x.operator));
            return ok("records", out);
        });
        v2("api/v2/account/withdraw/info", (r, u) -> {
            boolean pending = false;
            for (Withdrawal w : state.withdrawals) if (w.staffId == u.id && "审核中".equals(w.state)) pending = true;
            List<String> desc = new ArrayList<>();
            desc.add("1. 提现将收取" + state.withdrawCommission + "%手续费"); desc.add("2. 提现申请将在2个工作日内处理"); desc.add("3. 同一时间只能有一笔提现在审核中");
            return ok2(o("shareBalance", State.round2(u.shareBalance), "canWithdraw", u.shareBalance > 0 && !pending, "withDrawDescription", desc,
                    "auditMsg", pending ? "您有一笔提现正在审核中" : "", "commission", state.withdrawCommission));
        });
        v2("api/v2/account/withdraw", (r, u) -> {
            for (Withdrawal w : state.withdrawals) if (w.staffId == u.id && "审核中".equals(w.state)) return err2(400, "您有一笔提现正在审核中");
            if (u.shareBalance <= 0) return err2(400, "暂无可提现金额");
            Withdrawal w = new Withdrawal();
            w.id = state.newId(); w.staffId = u.id; w.amount = u.shareBalance; w.fee = State.round2(u.shareBalance * state.withdrawCommission / 100.0); w.time = r.now;
            state.withdrawals.add(w);
            u.shareBalance = 0;
            state.addRecord(u, 3, -w.amount, "分享收入提现(手续费" + w.fee + "元)", r.now);
            return ok2(true);
        });
        v2("api/v2/userpackage/share/info", (r, u) -> {
            double hours = 0;
            for (UserPkg p : state.userPackages)
                if (p.staffId == u.id && p.expireTime > r.now)
                    for (Order o : state.orders) if (o.carId.equals(p.vinNum) && o.staffId != u.id && o.stopTime > 0) hours += (o.stopTime - o.startTime) / 3600000.0;
            return ok2(o("couponDesp", "分享满10小时赠送10元用车券", "requiredHours", 10, "sharedHours", (int) hours));
        });

        // ---- coupons
        c("usermgr/viewCoupon1.c", (r, u) -> {
            int kind = r.has("orderId") ? 1 : r.has("userPackageId") ? 2 : 0;
            if (kind == 1 && r.i("orderId") != 0 && order(u, r.i("orderId")) == null) return err(FAIL, "订单不存在");
            List<JsonObject> out = new ArrayList<>();
            for (Coupon cp : state.coupons)
                if (cp.staffId == u.id && !cp.used && (kind == 0 || (cp.until > r.now && (cp.type == 0 || cp.type == kind)))) out.add(couponJson(cp));
            return ok("Coupons", out);
        });
        c("seed/exchangeCoupon.c", (r, u) -> {
            String code = r.s("code").trim().toUpperCase();
            double[] def = state.couponCodes.get(code);
            if (def == null) return err(FAIL, "兑换码无效");
            if (u.usedCodes.contains(code)) return err(FAIL, "该兑换码已使用");
            u.usedCodes.add(code);
            state.addCoupon(u.id, (int) def[1], def[0], (int) def[2], def[1] == 1 ? "用车券" : "全场通用", r.now);
            return ok();
        });

        // ---- deposit
        H depositView = (r, u) -> ok("balance", u.deposit, "state", depositStatus(u), "refundingId", u.refundingId,
                "rechargeDesp", "押金" + state.depositAmount + "元,不用车时可申请退还", "zmxyAuthUrl", r.base() + "/static/zmxy/auth.html", "defaultAmount", state.depositAmount,
                "isDepositFree", u.depositFree, "depositFreeDesp", u.depositFree ? "您已享受免押金" : "", "zmxyDesp", "芝麻分达标可免押金");
        c("deposit/view.c", depositView);
        c("deposit/recharge.c", (r, u) -> {
            int type = r.i("type");
            if (type != 1 && type != 2) return err(FAIL, "不支持的支付方式");
            if (!u.refundingId.isEmpty()) return err(FAIL, "押金正在退款中");
            double need = State.round2(state.depositAmount - u.deposit);
            if (need <= 0) return err(FAIL, "押金已缴纳");
            if (Math.abs(r.d("amount", 0) - need) > 0.005) return err(FAIL, "金额不正确,应缴" + need + "元");
            return prepay(u, "押金", u.id, type, need, r.now);
        });
        c("deposit/refund.c", (r, u) -> {
            if (u.deposit <= 0) return err(FAIL, "暂无可退押金");
            if (!u.refundingId.isEmpty()) return err(FAIL, "退款正在处理中");
            if (activeOrder(u) != null) return err(FAIL, "您有未完成的订单");
            double amount = r.d("amount", u.deposit);
            if (amount <= 0 || amount > u.deposit + 0.005) return err(FAIL, "退款金额不正确");
            Refund f = new Refund();
            f.id = state.newId(); f.staffId = u.id; f.amount = State.round2(amount); f.time = r.now;
            f.timeline.add(new Object[]{0, r.now, "退款申请已提交"}); f.timeline.add(new Object[]{1, r.now, "等待审核"});
            f.state = 1;
            state.refunds.add(f);
            u.refundingId = String.valueOf(f.id);
            state.addMessage(u.id, "system", "押金退款", "您的押金退款申请(" + f.amount + "元)已提交。", r.now);
            return ok("msg", "申请成功,请等待审核");
        });
        c("deposit/refundRecords.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Refund f : state.refunds) {
                if (f.staffId != u.id || (r.l("id") != 0 && f.id != r.l("id"))) continue;
                List<JsonObject> tl = new ArrayList<>();
                for (Object[] t : f.timeline) tl.add(o("state", t[0], "time", t[1], "description", t[2]));
                out.add(o("amount", f.amount, "createTime", f.time, "timeline", f.timeline.get(f.timeline.size() - 1)[2], "state", f.state, "id", f.id, "timelines", tl));
            }
            return ok("records", out);
        });
        c("deposit/detail.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Ledger x : state.records)
                if (x.staffId == u.id && x.type == 20) out.add(o("amount", x.amount, "type", x.type, "balance", x.balance, "createTime", x.time, "description", x.description, "id", x.id, "operator", x.operator));
            return ok("records", out);
        });

        // ---- integral
        c("bonusPoint/viewGoods.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Goods g : state.goods)
                out.add(o("point", g.point, "name", g.name, "description", g.description, "type", g.type, "exchangeRule", Collections.singletonList(rule(g)), "id", g.id));
            return ok("total", u.points, "goods", out);
        });
        c("bonusPoint/exchange.c", (r, u) -> {
            Goods g = null;
            for (Goods x : state.goods) if (x.id == r.i("goodsId")) g = x;
            if (g == null) return err(FAIL, "商品不存在");
            if (u.points < g.point) return err(FAIL, "积分不足");
            u.points -= g.point;
            for (int i = 0; i < g.count; i++) state.addCoupon(u.id, 0, g.faceValue, g.days, g.name, r.now);
            Exchange e = new Exchange();
            e.id = state.newId(); e.staffId = u.id; e.goodsId = g.id; e.time = r.now;
            state.exchanges.add(e);
            return ok("msg", "兑换成功", "total", u.points);
        });
        c("bonusPoint/view.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = state.exchanges.size() - 1; i >= 0; i--) {
                Exchange e = state.exchanges.get(i);
                Goods g = null;
                for (Goods x : state.goods) if (x.id == e.goodsId) g = x;
                if (e.staffId != u.id || g == null || !("-1".equals(r.s("type")) || r.s("type").isEmpty() || r.s("type").equals(g.type))) continue;
                out.add(o("id", e.id, "createTime", e.time, "goodsId", g.id, "name", g.name, "exchangeRule", Collections.singletonList(rule(g))));
            }
            return ok("records", out);
        });

        // ---- invoices
        c("invoice/order/list.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = state.orders.size() - 1; i >= 0; i--) {
                Order o = state.orders.get(i);
                if (o.staffId == u.id && o.state == 3 && !o.invoiced && o.payFee > 0)
                    out.add(o("fee", o.payFee, "orderId", o.id, "startLatitude", o.startLat, "startLongitude", o.startLng, "startTime", o.startTime,
                            "stopLatitude", o.stopLat, "stopLongitude", o.stopLng, "stopTime", o.stopTime));
            }
            return ok("orders", out, "config", o("max", state.invoiceMax, "min", state.invoiceMin));
        });
        H apply = (r, u) -> {
            List<String> ids = r.list("orderIds");
            if (ids.isEmpty()) return err(FAIL, "请选择行程");
            double sum = 0;
            List<Order> chosen = new ArrayList<>();
            for (String id : ids) {
                Order o = order(u, (int) Double.parseDouble(id));
                if (o == null || o.state != 3 || o.invoiced) return err(FAIL, "行程" + id + "不可开票");
                chosen.add(o); sum += o.payFee;
            }
            sum = State.round2(sum);
            int titleType = r.i("titleType");
            if (Math.abs(sum - r.d("count", -1)) > 0.005) return err(FAIL, "开票金额与行程金额不符");
            if (sum < state.invoiceMin || sum > state.invoiceMax) return err(FAIL, "开票金额应在" + state.invoiceMin + "-" + state.invoiceMax + "元之间");
            if (r.s("invoiceTitle").trim().isEmpty()) return err(FAIL, "请填写发票抬头");
            if (titleType == 1 && r.s("taxIDNum").trim().isEmpty()) return err(FAIL, "请填写税号");
            if (!r.s("email").contains("@")) return err(FAIL, "邮箱格式不正确");
            Invoice v = new Invoice();
            v.id = state.newId(); v.staffId = u.id; v.titleType = titleType; v.invoiceType = r.i("invoiceType"); v.count = sum; v.title = r.s("invoiceTitle").trim();
            v.taxId = r.s("taxIDNum"); v.email = r.s("email"); v.content = r.s("content"); v.time = r.now; v.stateCode = 0; v.state = "开票中";
            StringBuilder sb = new StringBuilder();
            for (Order o : chosen) { o.invoiced = true; sb.append(sb.length() == 0 ? "" : ",").append(o.id); }
            v.orderIds = sb.toString();
            state.invoices.add(v);
            state.addMessage(u.id, "system", "发票申请", "您申请的" + sum + "元电子发票正在开具,将发送至" + v.email + "。", r.now);
            return ok();
        };
        c("invoice/apply.c", apply);
        c("invoice/history.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = state.invoices.size() - 1; i >= 0; i--) {
                Invoice v = state.invoices.get(i);
                if (v.staffId != u.id) continue;
                out.add(o("reason", "", "titleType", v.titleType, "address", "", "receiver", "", "city", "", "count", v.count, "receiverMobile", u.mobileNo,
                        "invoiceCode", "INV" + v.id, "content", v.content, "taxIDNum", v.taxId, "province", "", "district", "", "invoiceType", v.invoiceType,
                        "stateCode", v.stateCode, "orderIds", v.orderIds, "time", fmt(v.time, "yyyy-MM-dd HH:mm"), "state", v.state, "invoiceTitle", v.title, "email", v.email));
            }
            return ok("invoices", out);
        });

        // ---- messages
        c("message/list.c", (r, u) -> {
            boolean pub = r.i("broadcast") == 1;
            int limit = r.has("limit") && r.i("limit") > 0 ? r.i("limit") : 20, skip = Math.max(0, r.i("skip"));
            List<Msg> mine = new ArrayList<>();
            for (Msg m : state.messages) if (pub ? m.staffId == 0 : m.staffId == u.id) mine.add(m);
            mine.sort((a, b) -> Long.compare(b.time, a.time));
            List<JsonObject> out = new ArrayList<>();
            for (int i = skip; i < Math.min(mine.size(), skip + limit); i++) {
                Msg m = mine.get(i);
                out.add(o("id", m.id, "createTime", m.time, "status", m.readBy.contains(u.id) ? 1 : 0, "type", m.type, "title", m.title, "content", m.content));
                m.readBy.add(u.id);
            }
            return ok("messages", out);
        });
        c("message/unreadCount.c", (r, u) -> {
            int n = 0;
            for (Msg m : state.messages) if ((m.staffId == 0 || m.staffId == u.id) && !m.readBy.contains(u.id)) n++;
            return ok("count", n);
        });

        // ---- itinerary
        c("ordermgr/listHistoryOrder.c", (r, u) -> {
            long startId = r.l("startId");
            List<Order> done = new ArrayList<>();
            for (Order o : state.orders) if (o.staffId == u.id && o.state >= 2) done.add(o);
            done.sort((a, b) -> b.id - a.id);
            List<JsonObject> out = new ArrayList<>();
            for (Order o : done) {
                if ((startId > 0 && o.id >= startId) || out.size() >= 10) continue;
                out.add(o("accountPayFee", o.accountPayFee, "couponPayFee", o.couponPayFee, "fee", o.fee, "payFee", o.payFee, "startLatitude", o.startLat,
                        "startLongitude", o.startLng, "startTime", o.startTime, "stopLatitude", o.stopLat, "stopLongitude", o.stopLng, "stopTime", o.stopTime,
                        "destinations", "", "carId", o.carId, "miles", State.round2(o.endMileage - o.startMileage), "orderId", o.id, "state", o.state));
            }
            return ok("orderCount", done.size(), "orders", out);
        });

        // ---- promotions
        c("promotion/getPromotions.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Promo p : promos(r.s("cityCode"), r.now)) out.add(promoJson(p, r.base()));
            return ok("promotions", out);
        });
        cOpen("promotion/getTipsPromotion.c", (r, u) -> {
            for (Promo p : promos(r.s("cityCode"), r.now)) if (p.tipsFlag == 1) { JsonObject j = promoJson(p, r.base()); j.addProperty("result", OK); j.addProperty("errMsg", ""); return j; }
            return err(NO_PKG, "暂无活动");
        });
        cOpen("promotion/getTipsPromotion2.c", (r, u) -> {
            for (Promo p : promos(r.s("cityCode"), r.now)) if (p.tipsFlag == 1) return ok("data", promoJson(p, r.base()));
            return ok("data", null);
        });

        // ---- map: fences, cars, stations, chargers
        cOpen("fence/list.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Fence f : state.fences)
                if (r.s("cityCode").isEmpty() || r.s("cityCode").equals(f.cityCode))
                    out.add(o("id", f.id, "type", 1, "isEnable", 1, "cityCode", f.cityCode, "fenId", f.fenId, "fenceRule", "", "fencePoints", f.points, "createTime", ""));
            return ok("fences", out);
        });
        H near = (r, u) -> {
            double lat = r.d("userLatitude", Double.NaN), lng = r.d("userLongitude", Double.NaN), scope = r.d("scope", 1000);
            if (scope <= 0) scope = 1000;
            List<Car> found = new ArrayList<>();
            if (!Double.isNaN(lat) && !Double.isNaN(lng))
                for (Car c : state.cars.values())
                    if (c.rentedBy == 0 && (c.reservedBy == 0 || c.reservedBy == u.id) && State.distance(lat, lng, c.lat, c.lng) <= scope) found.add(c);
            found.sort(Comparator.comparingDouble(c -> State.distance(lat, lng, c.lat, c.lng)));
            List<JsonObject> out = new ArrayList<>();
            for (Car c : found) out.add(carJson(c, u, r.base(), r.now));
            return ok("cars", out);
        };
        c("enterprise/newcar/getNearByAvailableCars.c", near);
        c("newcar/getNearByAvailableCars.c", near);
        c("newcar/getCarDetailInfo.c", (r, u) -> {
            Car c = state.cars.get(r.s("carId"));
            if (c == null) return err(FAIL, "车辆不存在");
            JsonObject j = carJson(c, u, r.base(), r.now); j.addProperty("result", OK); j.addProperty("errMsg", "");
            return j;
        });
        c("newcar/getParkingInfo.c", (r, u) -> {
            Car c = state.cars.get(r.s("carId"));
            if (c == null) return err(FAIL, "车辆不存在");
            return ok("photos", c.parkPhotos, "name", c.parkName, "floor", c.parkFloor, "num", c.parkNum);
        });
        c("rent/parks.c", (r, u) -> {
            boolean pickup = r.has("takeCarType");
            double lat = r.d("userLatitude", Double.NaN), lng = r.d("userLongitude", Double.NaN), scope = r.d("scope", 0);
            List<JsonObject> out = new ArrayList<>();
            for (Station s : state.stations) {
                if (pickup ? (r.i("takeCarType") == 1 && !s.pickup) || (!r.s("cityCode").isEmpty() && !r.s("cityCode").equals(s.cityCode))
                        : Double.isNaN(lat) || Double.isNaN(lng) || (scope > 0 && State.distance(lat, lng, s.lat, s.lng) > scope)) continue;
                int parked = 0;
                for (Car c : state.cars.values()) if (c.parkId == s.id) parked++;
                out.add(o("addr", s.addr, "cityCode", Integer.parseInt(s.cityCode), "code", s.code, "desp", s.name, "id", s.id, "latitude", s.lat, "longitude", s.lng,
                        "owner", "蜂巢出行", "parkingNum", Math.max(0, s.parkingNum - parked), "state", s.state, "type", s.type, "name", s.name));
            }
            return ok("parks", out);
        });
        c("enterprise/rent/getNearByChargingStations.c", (r, u) -> {
            double lat = r.d("userLatitude", Double.NaN), lng = r.d("userLongitude", Double.NaN), scope = r.d("scope", 0);
            int type = r.has("type") ? r.i("type") : -1, limit = r.i("limit");
            List<Charger> found = new ArrayList<>();
            for (Charger c : state.chargers) {
                if ((type == 0 || type == 1) && c.type != type) continue;
                if (!Double.isNaN(lat) && !Double.isNaN(lng) && scope > 0 && State.distance(lat, lng, c.lat, c.lng) > scope) continue;
                found.add(c);
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) found.sort(Comparator.comparingDouble(c -> State.distance(lat, lng, c.lat, c.lng)));
            List<JsonObject> out = new ArrayList<>();
            for (Charger c : found) {
                if (limit > 0 && out.size() >= limit) break;
                out.add(o("addr", c.addr, "cityCode", State.CITY, "code", c.code, "detail", c.detail, "enterpriseId", 1, "fastNum", c.fastNum, "id", c.id,
                        "latitude", c.lat, "longitude", c.lng, "lowNum", c.lowNum, "name", c.name, "openTime", c.openTime, "parkingFee", c.parkingFee,
                        "price", c.price, "state", c.state, "type", c.type, "img", ""));
            }
            return ok("chargingStations", out);
        });

        // ---- rental
        H rentReq = (r, u) -> {
            Car c = state.cars.get(r.s("carId"));
            if (c == null) return err(FAIL, "车辆不存在");
            Order active = activeOrder(u);
            if (active != null) return err(FAIL, active.state == 1 ? "您有正在进行的订单" : "您有未支付的订单");
            if (c.enabled != 1) return err(FAIL, c.disableMsg.isEmpty() ? "车辆不可用" : c.disableMsg);
            if (c.rentedBy != 0 || (c.reservedBy != 0 && c.reservedBy != u.id)) return err(FAIL, "车辆已被他人使用");
            if (!depositOk(u)) return err(DEPOSIT, "押金未缴纳");
            release(u);
            c.reservedBy = u.id; u.pendingCarId = c.carId; u.pendingAcks = state.rentAckPending;
            return ok();
        };
        c("enterprise/newcar/rentCarReq.c", rentReq);
        c("newcar/rentCarReq.c", rentReq);
        c("newcar/rentCarAck.c", (r, u) -> {
            String carId = r.s("carId");
            Order running = renting(u, carId);
            if (running != null) return ackDone(u, running);
            if (!u.pendingCarId.equals(carId) || carId.isEmpty()) return err(FAIL, "请先发起用车请求");
            if (licence(u, r.now) != 1) { release(u); return err(NO_AUTH, "未认证"); }
            if (!depositOk(u)) { release(u); return err(DEPOSIT, "押金不足"); }
            // No real car is asked. The stub answers pending for the first rentAckPending
            // acknowledgements of a request, then creates the order.
            if (u.pendingAcks > 0) { u.pendingAcks--; return err(PENDING, "正在等待车辆响应"); }
            Car c = state.cars.get(carId);
            Order o = new Order();
            o.id = state.newId(); o.staffId = u.id; o.state = 1; o.carId = carId; o.startTime = r.now; o.startMileage = c.mileage;
            o.startLat = c.lat; o.startLng = c.lng; o.timePrice = c.timePrice; o.mileagePrice = c.mileagePrice;
            o.authCode = String.format("%08X", state.random.nextInt()); o.bluetoothName = c.bluetoothName;
            state.orders.add(o);
            release(u);
            c.rentedBy = u.id; c.parkId = -1; c.showTogether = 0;
            return ackDone(u, o);
        });
        c("rent/checkOrderStatus.c", (r, u) -> orderJson(u, activeOrder(u), r.now));
        c("rent/getOrderDetail.c", (r, u) -> {
            Order o = order(u, r.i("orderId"));
            return o == null ? err(FAIL, "订单不存在") : orderJson(u, o, r.now);
        });
        String[][] controls = {{"newcar/unlock.c", "开锁"}, {"newcar/lock.c", "锁车"}, {"newcar/vague.c", "闪灯"}, {"newcar/blow.c", "鸣笛"}};
        for (String[] ctl : controls)
            c(ctl[0], (r, u) -> {
                if (renting(u, r.s("carId")) == null || r.s("carId").isEmpty()) return err(FAIL, "您没有正在使用该车辆");
                Car c = state.cars.get(r.s("carId"));
                // These controls only change the car's fields here (the locked flag and the flash
                // and horn counters). No command reaches a vehicle.
                switch (ctl[1]) {
                    case "开锁": c.locked = false; break;
                    case "锁车": c.locked = true; break;
                    case "闪灯": c.flashes++; break;
                    default: c.horns++;
                }
                return ok("message", ctl[1] + "成功", "locked", c.locked);
            });
        c("newcar/rentCarTerminateCheck.c", (r, u) -> {
            Order o = renting(u, r.s("carId"));
            if (o == null) return err(FAIL, "没有进行中的订单");
            return inReturnArea(state.cars.get(o.carId)) ? ok() : err(AREA, "此区域无法还车,请行驶至运营区域");
        });
        c("newcar/updateParkingInfo.c", (r, u) -> {
            Order o = renting(u, r.s("carId"));
            if (o == null) return err(FAIL, "没有进行中的订单");
            String loc = r.s("location"), floor = r.s("floor", "parkFloor");
            if (loc.trim().isEmpty() || floor.trim().isEmpty()) return err(FAIL, "请填写停车位置和楼层");
            Car c = state.cars.get(o.carId);
            c.parkName = loc.trim(); c.parkFloor = floor.trim(); c.parkNum = r.s("parkNum").trim();
            c.parkPhotoUploads += r.list("photos").size();
            return ok();
        });
        c("newcar/rentCarTerminateReq.c", (r, u) -> {
            Order o = renting(u, r.s("carId"));
            if (o == null) return err(FAIL, "没有进行中的订单");
            if (!inReturnArea(state.cars.get(o.carId))) return err(AREA, "此区域无法还车,请行驶至运营区域");
            if (!o.terminateRequested) { o.terminateRequested = true; o.terminatePending = state.terminateAckPending; }
            return ok();
        });
        c("newcar/rentCarTerminateAck.c", (r, u) -> {
            Order last = null;
            for (Order o : state.orders) if (o.staffId == u.id && (r.s("carId").isEmpty() || o.carId.equals(r.s("carId")))) last = o;
            if (last == null) return err(FAIL, "订单不存在");
            if (last.state != 1) return ok("orderId", last.id, "message", "还车成功");
            if (!last.terminateRequested) return err(FAIL, "请先申请还车");
            if (last.terminatePending > 0) { last.terminatePending--; return err(PENDING, "正在处理"); }
            Car c = state.cars.get(last.carId);
            last.stopTime = r.now; last.endMileage = c.mileage; last.stopLat = c.lat; last.stopLng = c.lng;
            last.state = 2;
            last.fee = fee(last, r.now)[2];
            c.rentedBy = 0; c.locked = true;
            for (Station s : state.stations) if (State.distance(c.lat, c.lng, s.lat, s.lng) <= state.returnRadiusM) c.parkId = s.id;
            state.addMessage(u.id, "order", "行程结束", "您的行程已结束,费用" + last.fee + "元。", r.now);
            return ok("orderId", last.id, "message", "还车成功");
        });
        c("rent/payOrderReq.c", (r, u) -> {
            Order o = order(u, r.i("orderId"));
            if (o == null) return err(FAIL, "订单不存在");
            if (o.state == 3) return err(FAIL, "订单已支付");
            if (o.state != 2) return err(FAIL, "订单尚未结束");
            int type = r.has("type") ? r.i("type") : r.i("pay_type");
            List<String> ids = r.has("coupons") ? r.list("coupons") : r.list("couponIds");
            Coupon cp = null;
            if (!ids.isEmpty() && (cp = coupon(u, ids.get(0), 1, r.now)) == null) return err(FAIL, "优惠券不可用");
            double couponPart = cp == null ? 0 : Math.min(o.fee, cp.value), due = State.round2(o.fee - couponPart);
            if (type == 0) {
                if (u.balance + 0.0001 < due) return err(FAIL, "余额不足");
                u.balance = State.round2(u.balance - due);
                if (cp != null) cp.used = true;
                o.state = 3; o.payFee = due; o.accountPayFee = due; o.couponPayFee = couponPart;
                if (due > 0) state.addRecord(u, 0, -due, "用车支付", r.now);
                return paidByBalance();
            }
            if (type != 1 && type != 2) return err(FAIL, "不支持的支付方式");
            double balancePart = Math.min(Math.min(u.balance, r.d(r.has("accountPay") ? "accountPay" : "money", 0)), due);
            double external = State.round2(due - Math.max(0, balancePart));
            if (external <= 0) return err(FAIL, "余额足以支付,请使用余额支付");
            return prepay(u, "用车费用", o.id, type, external, r.now);
        });
        c("felling.c", (r, u) -> {
            Order o = order(u, r.i("orderId"));
            if (o == null || o.state < 2) return err(FAIL, "订单不存在或未结束");
            if (o.star != 0) return err(FAIL, "该订单已评价");
            if (r.i("star") < 1 || r.i("star") > 5) return err(FAIL, "请选择1-5星");
            o.star = r.i("star"); o.comment = r.s("Comment", "comment");
            return ok();
        });
        c("safeNumber/bind.c", (r, u) -> {
            String real = r.s("realNumber").trim();
            if (real.length() < 7) return err(FAIL, "号码不正确");
            String safe = state.safeNumbers.get(real);
            if (safe == null) { safe = "170" + String.format("%08d", state.random.nextInt(100000000)); state.safeNumbers.put(real, safe); }
            return ok("safeNumber", safe);
        });

        // ---- packages ("fission")
        cOpen("rentalCarType/list.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (CarType t : state.carTypes) {
                if (!r.s("cityCode").isEmpty() && !r.s("cityCode").equals(t.cityCode)) continue;
                Pkg cheapest = null;
                for (Pkg k : state.packages) if (k.carTypeId == t.id && (cheapest == null || k.balance < cheapest.balance)) cheapest = k;
                out.add(o("color", t.color, "description", t.description, "createTime", r.now - 100 * State.DAY, "endDelayDays", 30, "gearboxType", t.gearboxType,
                        "id", t.id, "isEnable", t.isEnable, "powerType", t.powerType, "sort", t.sort, "startDelayDays", 1, "carType", t.carType,
                        "salesModel", t.salesModel, "carImg", t.carImg, "brand", t.brand,
                        "config", o("discountPrice", cheapest == null ? 0 : (int) cheapest.balance, "monthlyPay", cheapest == null ? "" : String.valueOf((int) cheapest.balance),
                                "unit", "月", "originalPrice", cheapest == null ? 0 : (int) cheapest.originalBalance, "endPayment", "", "firstPayment", "", "imgMarke", ""),
                        "showImgs", t.showImgs, "services", t.services, "cityCode", t.cityCode, "cityName", t.cityName));
            }
            return ok("types", out);
        });
        c("rentalPackage/find.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Pkg k : state.packages)
                if (k.isEnable == 1 && (r.has("rentalCarTypeId") ? k.carTypeId == r.i("rentalCarTypeId") : k.id == r.i("id"))) out.add(pkgDetailJson(k));
            return out.isEmpty() ? err(FAIL, "暂无可用套餐") : ok("list", out);
        });
        c("userPackage/order.c", (r, u) -> {
            Pkg k = pkg(r.i("rentalPackageId"));
            if (k == null || k.isEnable != 1) return err(FAIL, "套餐不存在");
            if (licence(u, r.now) != 1) return err(NO_AUTH, "您还未认证");
            CarType t = carType(k.carTypeId);
            if (!state.freeDepositCities.contains(t == null ? "" : t.cityCode) && !depositOk(u)) return err(DEPOSIT, "押金未缴纳");
            for (UserPkg p : state.userPackages) if (p.staffId == u.id && p.expireTime > r.now) return err(FAIL, "您已订阅套餐,请续费");
            if (r.l("takeCarTime") <= r.now) return err(FAIL, "请选择取车时间");
            PkgOrder po = new PkgOrder();
            po.id = state.newId(); po.staffId = u.id; po.pkgId = k.id; po.amount = k.balance; po.takeCarAddress = r.s("takeCarAddress"); po.takeCarTime = r.l("takeCarTime");
            state.pkgOrders.add(po);
            return ok("id", po.id);
        });
        c("userPackage/renew.c", (r, u) -> {
            Pkg k = pkg(r.i("rentalPackageId"));
            UserPkg p = userPkg(u, r.l("id"));
            if (k == null || k.isEnable != 1) return err(FAIL, "套餐不存在");
            if (p == null) return err(FAIL, "未找到您的套餐");
            if (licence(u, r.now) != 1) return err(NO_AUTH, "您还未认证");
            if (!depositOk(u)) return err(DEPOSIT, "押金未缴纳");
            PkgOrder po = new PkgOrder();
            po.id = state.newId(); po.staffId = u.id; po.pkgId = k.id; po.userPackageId = p.id; po.amount = k.balance;
            state.pkgOrders.add(po);
            return ok("id", po.id);
        });
        c("userPackage/pay.c", (r, u) -> {
            int id = r.has("id") ? r.i("id") : r.i("userPackageId");
            PkgOrder po = null;
            for (PkgOrder x : state.pkgOrders) if (x.id == id && x.staffId == u.id) po = x;
            if (po == null) return err(FAIL, "订单不存在");
            if (po.paid) return err(FAIL, "订单已支付");
            int type = r.has("type") ? r.i("type") : r.i("pay_type");
            Coupon cp = null;
            if (!r.s("couponId").isEmpty() && (cp = coupon(u, r.s("couponId"), 2, r.now)) == null) return err(FAIL, "优惠券不可用");
            double due = State.round2(Math.max(0, po.amount - (cp == null ? 0 : cp.value)));
            if (type == 0 || type == 6) {
                if (u.balance + 0.0001 < due) return err(FAIL, "余额不足");
                u.balance = State.round2(u.balance - due);
                if (cp != null) cp.used = true;
                po.paid = true;
                Pkg k = pkg(po.pkgId);
                state.addRecord(u, 1, -due, "套餐支付-" + k.name, r.now);
                if (po.userPackageId != 0) {
                    UserPkg p = userPkg(u, po.userPackageId);
                    p.expireTime = Math.max(p.expireTime, r.now) + k.rentDays * State.DAY;
                } else {
                    UserPkg p = new UserPkg();
                    p.id = state.newId(); p.staffId = u.id; p.pkgId = k.id; p.state = 0; p.createTime = r.now;
                    p.effectiveTime = po.takeCarTime; p.expireTime = po.takeCarTime + k.rentDays * State.DAY;
                    state.userPackages.add(p);
                }
                state.addMessage(u.id, "order", "套餐支付成功", "您已成功支付" + k.name + "(" + due + "元)。", r.now);
                return paidByBalance();
            }
            if (type != 1 && type != 2) return err(FAIL, "不支持的支付方式");
            double balancePart = Math.min(Math.min(u.balance, r.d(r.has("accountPay") ? "accountPay" : "balance", 0)), due);
            double external = State.round2(due - Math.max(0, balancePart));
            if (external <= 0) return err(FAIL, "余额足以支付,请使用余额支付");
            return prepay(u, "套餐费用", po.id, type, external, r.now);
        });
        c("userPackage/find.c", (r, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (UserPkg p : state.userPackages) if (p.staffId == u.id && p.expireTime > r.now) out.add(packageJson(p, r.now));
            return out.isEmpty() ? err(NO_PKG, "暂无订阅套餐") : ok("list", out);
        });
        c("userPackage/setShare.c", (r, u) -> {
            UserPkg p = userPkg(u, r.l("id"));
            if (p == null) return err(FAIL, "未找到您的套餐");
            p.isShare = r.i("isShare") == 1 ? 1 : 0;
            if (p.isShare == 1) completeTask(p, "setShare");
            return ok("isShare", p.isShare);
        });
        c("userPackage/lastShareOrder.c", (r, u) -> {
            Order last = null;
            for (Order o : state.orders) if (o.carId.equals(r.s("carId")) && o.staffId != u.id && o.stopTime > 0) last = o;
            if (last == null) return err(NO_PKG, "暂无分享记录");
            Staff s = state.staff.get(last.staffId);
            return ok("startTime", last.startTime, "stopTime", last.stopTime, "id", last.id, "mobileNo", s.mobileNo, "userName", s.name);
        });
        v2("api/v2/userPackage/getUseCarTips", (r, u) -> {
            JsonObject tips = useCarTips(u, r.s("vinNum"), r.now);
            return ok2(tips != null ? tips : o("mobileNo", "", "showMsg", "", "show", false));
        });
        v2("api/v2/userPackage/setNextUseTime", (r, u) -> {
            long when = r.l("userTime");
            if (when <= r.now) return err2(400, "用车时间不能早于当前时间");
            UserPkg p = null;
            if (r.has("userPackageId")) p = userPkg(u, r.l("userPackageId"));
            else if (r.has("orderId")) { Order o = order(u, r.i("orderId")); UserPkg q = o == null ? null : ownerPackage(o.carId, r.now); p = q != null && q.staffId == u.id ? q : null; }
            if (p == null) return err2(400, "未找到您的套餐");
            p.nextUseTime = when;
            return ok2(when);
        });

        // ---- tasks
        c("userTask/find.c", (r, u) -> {
            UserPkg p = userPkg(u, r.l("userPackageId"));
            if (p == null) return err(FAIL, "未找到您的套餐");
            List<JsonObject> out = new ArrayList<>();
            for (TaskDef t : state.taskDefs) {
                UserTask x = userTask(p, t);
                out.add(o("id", t.id, "name", t.name, "remark", t.remark, "balance", t.reward, "code", t.code, "completeImg", "", "incompleteImg", "",
                        "userTask", o("id", x.id, "state", x.state, "detail", gson.toJson(o("invitationCode", u.invitationCode)))));
            }
            return ok("list", out);
        });
        c("userTask/complete.c", (r, u) -> {
            UserPkg p = userPkg(u, r.l("userPackageId"));
            if (p == null) return err(FAIL, "未找到您的套餐");
            for (TaskDef t : state.taskDefs) if (t.id == r.i("taskId")) { UserTask x = userTask(p, t); if (x.state == 0) x.state = 1; return ok("state", x.state); }
            return err(FAIL, "任务不存在");
        });
        c("userTask/award.c", (r, u) -> {
            UserPkg p = userPkg(u, r.l("userPackageId"));
            if (p == null) return err(FAIL, "未找到您的套餐");
            for (UserTask x : state.userTasks) {
                if (x.id != r.i("userTaskId") || x.userPackageId != p.id) continue;
                if (x.state != 1) return err(FAIL, x.state == 2 ? "奖励已领取" : "任务未完成");
                TaskDef t = null;
                for (TaskDef d : state.taskDefs) if (d.id == x.taskId) t = d;
                x.state = 2;
                u.balance = State.round2(u.balance + t.reward);
                state.addRecord(u, 8, t.reward, "任务奖励-" + t.name, r.now);
                return ok("balance", t.reward);
            }
            return err(FAIL, "任务不存在");
        });
    }
}
