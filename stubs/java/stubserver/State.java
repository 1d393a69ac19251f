// Stand-in for the app's backend server: the in-memory state (staff, tokens, cars, orders, wallet, ...) and its seed data.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Everything the server knows. Public fields so that a test can read (or arrange) the state directly. */
public final class State {
    public static final double LAT = 30.65, LNG = 104.06;      // default point (Chengdu)
    public static final String CITY = "028";
    public static final long DAY = 24L * 3600 * 1000;

    public long smsTtlMs = 5 * 60 * 1000L;   // SMS codes expire after 5 minutes
    public double returnRadiusM = 500;        // a car may be returned within this distance of a station
    public double depositAmount = 500.0;      // deposit needed to rent
    public int rentAckPending = 2;            // rentCarAck answers 10005 this many times before confirming
    public int terminateAckPending = 1;       // rentCarTerminateAck answers 10005 this many times
    public int withdrawCommission = 5;        // percent
    public List<String> freeDepositCities = new ArrayList<>(java.util.Collections.singletonList("0816"));
    public double invoiceMin = 1.0, invoiceMax = 10000.0;
    public String minimumVersion = "0";       // config APP_VERSION.minimum: app versions below it are refused

    public final Random random = new Random();
    private int nextId = 100;
    public synchronized int newId() { return nextId++; }

    public static class Staff {
        public int id; public String mobileNo, password, name, gender, invitationCode;
        public int licenceState;               // 0 not uploaded, 1 passed, 2 auditing, 3 failed, 4 expired
        public String alias = ""; public int behaviours, enterpriseAccountStatus = 1;
        public String licenceName = "", licenceNumber = ""; public long licenceExpire; public int licencePhotos;
        public double balance, shareBalance, deposit; public boolean depositFree;
        public String refundingId = "";        // id of the deposit refund in progress, "" when none
        public int points;
        public String pendingCarId = ""; public int pendingAcks;   // rentCarReq accepted, waiting for rentCarAck
        public List<String> usedCodes = new ArrayList<>();
    }
    public static class Sms { public String code; public long issuedAt; }
    public static class Car {
        public String carId, plate, model, bluetoothName = "", disableMsg = "", imageUrl = "";
        public double lat, lng, powerPercent, residualMileage, mileage, timePrice = 0.5, mileagePrice = 1.2;
        public int parkId = -1, showTogether, enabled = 1, ifBlueTeeth, rentedBy, reservedBy, flashes, horns;
        public boolean locked = true;
        public String parkName = "", parkFloor = "", parkNum = ""; public List<String> parkPhotos = new ArrayList<>(); public int parkPhotoUploads;
    }
    public static class Station {   // parks; also the return area centres
        public int id, type, parkingNum, state = 1; public boolean pickup; public String code, name, addr, cityCode = CITY;
        public double lat, lng;
    }
    public static class Charger {
        public int id, type, fastNum, lowNum, state = 1; public String code, name, addr, detail, openTime, price, parkingFee;
        public double lat, lng;
    }
    public static class Fence { public int id; public String fenId, cityCode, points; }
    public static class Order {
        public int id, staffId, state;         // 1 renting, 2 returned and unpaid, 3 paid
        public String carId, authCode = "", bluetoothName = "";
        public long startTime, stopTime; public double startMileage, endMileage, startLat, startLng, stopLat, stopLng;
        public double timePrice, mileagePrice, fee, payFee, accountPayFee, couponPayFee;
        public boolean terminateRequested, invoiced; public int terminatePending;
        public int star; public String comment = "";
    }
    public static class Coupon {
        public String id; public int staffId, type;   // type 0 any, 1 rental, 2 package
        public double value; public long from, until; public String desc; public boolean used;
    }
    public static class Ledger {     // balance detail
        public int id, staffId, type;   // 0 rental payment, 1 package payment, 2 share income, 3 withdrawal, 8 task reward, 20 deposit
        public double amount, balance; public long time; public String description, operator = "system";
    }
    public static class Invoice {
        public int id, staffId, titleType, invoiceType, stateCode; public double count;
        public String title, taxId = "", email, content, orderIds, state; public long time;
    }
    public static class Msg { public int id, staffId; public long time; public String type, title, content; public Set<Integer> readBy = new HashSet<>(); }  // staffId 0 = public
    public static class Goods { public int id, point; public String name, description, type; public double faceValue; public int days, count; }
    public static class Exchange { public int id, staffId, goodsId; public long time; }
    public static class Promo {
        public int id, tipsFlag, status, sort; public String cityCode, name, title, titleType, tips, tipsType, content, contentType;
        public long start, end;
    }
    public static class CarType {
        public int id, gearboxType, powerType, salesModel = 1, isEnable = 1, sort; public String brand, carType, color, description, carImg, cityCode = CITY, cityName = "成都";
        public List<String> services = new ArrayList<>(), showImgs = new ArrayList<>();
    }
    public static class Pkg {
        public int id, carTypeId, rentDays, salesModel = 1, defaultSelect, sort, isEnable = 1; public double balance, originalBalance, discount;
        public String name, remark, type = "month"; public long createTime;
    }
    public static class PkgOrder {    // an order for a package (new or renewal), paid through userPackage/pay.c
        public int id, staffId, pkgId, userPackageId; public double amount; public boolean paid; public String takeCarAddress = ""; public long takeCarTime;
    }
    public static class UserPkg {
        public int id, staffId, pkgId, state;   // state 0 waiting for distribution, 1 car delivered
        public long createTime, effectiveTime, expireTime, nextUseTime; public int isShare; public String vinNum = "";
    }
    public static class TaskDef { public int id; public String code, name, remark; public double reward; }
    public static class UserTask { public int id, userPackageId, taskId, state; }   // 0 open, 1 done, 2 reward taken
    public static class Refund { public int id, staffId, state; public double amount; public long time; public List<Object[]> timeline = new ArrayList<>(); }
    public static class Payment { public String tradeNo, what, channel; public int staffId, refId; public double amount; public String status = "WAITING"; public long time; }
    public static class Withdrawal { public int id, staffId; public double amount, fee; public long time; public String state = "审核中"; }

    public final Map<Integer, Staff> staff = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Charger> chargers = new ArrayList<>();
    public final List<Fence> fences = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final Map<String, double[]> couponCodes = new LinkedHashMap<>();   // code -> {value, type, days}
    public final List<Ledger> records = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    public final List<Msg> messages = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    public final List<Promo> promotions = new ArrayList<>();
    public final List<CarType> carTypes = new ArrayList<>();
    public final List<Pkg> packages = new ArrayList<>();
    public final List<PkgOrder> pkgOrders = new ArrayList<>();
    public final List<UserPkg> userPackages = new ArrayList<>();
    public final List<TaskDef> taskDefs = new ArrayList<>();
    public final List<UserTask> userTasks = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final Map<String, String> safeNumbers = new HashMap<>();

    public State() { seed(System.currentTimeMillis()); }

    /** A point dn metres north and de metres east of (lat, lng). */
    public static double[] offset(double lat, double lng, double dn, double de) {
        return new double[]{lat + dn / 111320.0, lng + de / (111320.0 * Math.cos(Math.toRadians(lat)))};
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    public static double round2(double v) { return Math.round(v * 100) / 100.0; }

    public Staff staffByMobile(String mobile) {
        for (Staff s : staff.values()) if (s.mobileNo.equals(mobile)) return s;
        return null;
    }

    public Ledger addRecord(Staff s, int type, double amount, String description, long time) {
        Ledger r = new Ledger();
        r.id = newId(); r.staffId = s.id; r.type = type; r.amount = round2(amount); r.description = description; r.time = time;
        r.balance = type == 2 || type == 3 ? s.shareBalance : type == 20 ? s.deposit : s.balance;
        records.add(r);
        return r;
    }

    public Msg addMessage(int staffId, String type, String title, String content, long time) {
        Msg m = new Msg();
        m.id = newId(); m.staffId = staffId; m.type = type; m.title = title; m.content = content; m.time = time;
        messages.add(m);
        return m;
    }

    public Coupon addCoupon(int staffId, int type, double value, int days, String desc, long now) {
        Coupon c = new Coupon();
        c.id = "C" + newId(); c.staffId = staffId; c.type = type; c.value = value; c.from = now; c.until = now + days * DAY; c.desc = desc;
        coupons.add(c);
        return c;
    }

    private Staff seedStaff(int id, String mobile, String name, String gender, int licence, double deposit, double balance, long now) {
        Staff s = new Staff();
        s.id = id; s.mobileNo = mobile; s.password = "123456"; s.name = name; s.gender = gender; s.licenceState = licence;
        if (licence == 1) { s.licenceName = name; s.licenceNumber = "510104199001011234"; s.licenceExpire = now + 730 * DAY; s.licencePhotos = 3; }
        s.deposit = deposit; s.balance = balance; s.points = 500; s.invitationCode = "BH" + Integer.toString(id * 7919, 36).toUpperCase();
        staff.put(id, s);
        return s;
    }

    private Car seedCar(String id, String plate, String model, double dn, double de, double power, int parkId, int together) {
        Car c = new Car();
        double[] p = offset(LAT, LNG, dn, de);
        c.carId = id; c.plate = plate; c.model = model; c.lat = p[0]; c.lng = p[1]; c.powerPercent = power;
        c.residualMileage = Math.round(power * 300); c.mileage = 12000 + cars.size() * 1111; c.parkId = parkId; c.showTogether = together;
        Station st = null;
        for (Station s : stations) if (s.id == parkId) st = s;
        c.parkName = st != null ? st.name : "路边停车位"; c.parkFloor = st != null ? "B1" : "地面"; c.parkNum = String.format("%03d", cars.size() + 1);
        cars.put(id, c);
        return c;
    }

    private Station seedStation(int id, String name, double dn, double de, boolean pickup) {
        Station s = new Station();
        double[] p = offset(LAT, LNG, dn, de);
        s.id = id; s.name = name; s.code = "P" + id; s.addr = "成都市" + name; s.lat = p[0]; s.lng = p[1]; s.pickup = pickup; s.parkingNum = 20 + id;
        stations.add(s);
        return s;
    }

    private void seed(long now) {
        Staff a = seedStaff(1, "13800000000", "张测试", "男", 1, 500.0, 200.0, now);
        seedStaff(2, "13900000000", "李新人", "女", 0, 0.0, 0.0, now);         // no deposit: rentCarReq answers 10008
        seedStaff(3, "13700000000", "王待审", "男", 0, 500.0, 50.0, now);       // deposit paid, no licence: rentCarAck answers 10004

        seedStation(1, "天府广场停车场", 0, 0, true);
        seedStation(2, "春熙路停车场", 600, 1500, true);
        seedStation(3, "成都东站停车场", -2000, 6000, false);

        seedCar("LGXC16DF0K0000001", "川A·D0001", "比亚迪 e5", 100, 0, 0.86, -1, 0);
        Car ble = seedCar("LGXC16DF0K0000002", "川A·D0002", "北汽 EU5", 0, 300, 0.64, -1, 0);
        ble.ifBlueTeeth = 1; ble.bluetoothName = "$EZ0000000002";
        seedCar("LGXC16DF0K0000003", "川A·D0003", "比亚迪 e5", 10, 10, 0.92, 1, 1);
        seedCar("LGXC16DF0K0000004", "川A·D0004", "荣威 Ei5", -10, 15, 0.41, 1, 1);
        seedCar("LGXC16DF0K0000005", "川A·D0005", "吉利 帝豪EV", 3000, -3000, 0.77, -1, 0);
        Car off = seedCar("LGXC16DF0K0000006", "川A·D0006", "比亚迪 e5", -400, -200, 0.15, -1, 0);
        off.enabled = 0; off.disableMsg = "车辆维护中,暂不可用";

        double[][] square = {{-5000, -5000}, {-5000, 5000}, {5000, 5000}, {5000, -5000}};
        StringBuilder pts = new StringBuilder();
        for (double[] q : square) {
            double[] p = offset(LAT, LNG, q[0], q[1]);
            if (pts.length() > 0) pts.append(';');
            pts.append(String.format("%.6f,%.6f", p[1], p[0]));   // "lng,lat;lng,lat;..."
        }
        Fence f = new Fence(); f.id = 1; f.fenId = "F028001"; f.cityCode = CITY; f.points = pts.toString(); fences.add(f);

        String[][] ch = {{"天府广场充电站", "0", "0", "0"}, {"春熙路公共充电站", "1", "800", "1200"}, {"东站充电站", "1", "-2000", "6000"}};
        for (int i = 0; i < ch.length; i++) {
            Charger c = new Charger();
            double[] p = offset(LAT, LNG, Double.parseDouble(ch[i][2]), Double.parseDouble(ch[i][3]));
            c.id = i + 1; c.name = ch[i][0]; c.type = Integer.parseInt(ch[i][1]); c.code = "CS" + (i + 1); c.addr = "成都市" + c.name;
            c.detail = "快充" + (4 + i) + "个, 慢充" + (8 - i) + "个"; c.fastNum = 4 + i; c.lowNum = 8 - i; c.openTime = "00:00-24:00";
            c.price = "1.2元/度"; c.parkingFee = "5元/小时"; c.lat = p[0]; c.lng = p[1];
            chargers.add(c);
        }

        // past paid trips of staff 1 (itinerary, invoices), paid from the balance
        a.balance = 384.5;
        for (int i = 0; i < 5; i++) {
            Order o = new Order();
            o.id = newId(); o.staffId = 1; o.state = 3; o.carId = "LGXC16DF0K000000" + (1 + i % 3);
            o.startTime = now - (50 - i * 9) * DAY; o.stopTime = o.startTime + (25 + i * 10) * 60000L;
            o.startMileage = 10000 + i * 40; o.endMileage = o.startMileage + 6 + i * 3;
            double[] s = offset(LAT, LNG, 100 * i, -50 * i), e = offset(LAT, LNG, 600 + 100 * i, 1500);
            o.startLat = s[0]; o.startLng = s[1]; o.stopLat = e[0]; o.stopLng = e[1]; o.timePrice = 0.5; o.mileagePrice = 1.2;
            o.fee = round2(Math.ceil((o.stopTime - o.startTime) / 60000.0) * o.timePrice + (o.endMileage - o.startMileage) * o.mileagePrice);
            o.payFee = o.fee; o.accountPayFee = o.fee;
            orders.add(o);
            a.balance = round2(a.balance - o.fee);
            addRecord(a, 0, -o.fee, "用车支付", o.stopTime);
        }
        // share income of staff 1
        a.shareBalance = 0;
        for (int i = 0; i < 3; i++) {
            a.shareBalance = round2(a.shareBalance + 12.5 + i);
            addRecord(a, 2, 12.5 + i, "车辆分享收入", now - (20 - i * 5) * DAY);
        }
        addRecord(a, 20, 500.0, "押金缴纳", now - 90 * DAY);

        addCoupon(1, 0, 10.0, 30, "全场通用", now - DAY);
        addCoupon(1, 1, 5.0, 15, "用车专用", now - DAY);
        couponCodes.put("BEEHIVE10", new double[]{10, 0, 30});
        couponCodes.put("RIDE5", new double[]{5, 1, 15});

        addMessage(0, "notice", "春节用车安排", "春节期间所有网点正常营业。", now - 10 * DAY);
        addMessage(0, "notice", "新网点上线", "春熙路停车场已开放取还车。", now - 3 * DAY);
        addMessage(1, "system", "欢迎使用", "您的企业账号已开通。", now - 60 * DAY);

        String[][] gd = {{"5元用车券", "5", "100"}, {"10元用车券", "10", "200"}, {"20元通用券", "20", "400"}};
        for (int i = 0; i < gd.length; i++) {
            Goods g = new Goods();
            g.id = i + 1; g.name = gd[i][0]; g.faceValue = Double.parseDouble(gd[i][1]); g.point = Integer.parseInt(gd[i][2]);
            g.description = "有效期30天"; g.type = "coupon"; g.days = 30; g.count = 1;
            goods.add(g);
        }

        String[][] pr = {{"新用户首单立减", "0", "1"}, {"周末用车8折", "0", "0"}, {"邀请有礼", "1", "0"}};
        for (int i = 0; i < pr.length; i++) {
            Promo p = new Promo();
            p.id = i + 1; p.cityCode = CITY; p.name = pr[i][0]; p.title = pr[i][0]; p.titleType = pr[i][1]; p.tipsFlag = Integer.parseInt(pr[i][2]);
            p.tips = "/static/promotion/promo" + (i + 1) + ".html"; p.tipsType = "link"; p.content = "/static/promotion/promo" + (i + 1) + ".html";
            p.contentType = "link"; p.start = now - 5 * DAY; p.end = now + 30 * DAY; p.sort = i;
            promotions.add(p);
        }

        CarType t1 = new CarType();
        t1.id = 1; t1.brand = "比亚迪 e5"; t1.carType = "轿车"; t1.color = "白色"; t1.description = "纯电动, 续航300公里"; t1.carImg = "byd_e5.png";
        t1.gearboxType = 1; t1.powerType = 1; t1.sort = 1; t1.services.add("充电卡"); t1.services.add("急救箱"); t1.showImgs.add("byd_e5_1");
        CarType t2 = new CarType();
        t2.id = 2; t2.brand = "荣威 Ei5"; t2.carType = "旅行车"; t2.color = "蓝色"; t2.description = "纯电动, 续航420公里"; t2.carImg = "ei5.png";
        t2.gearboxType = 1; t2.powerType = 1; t2.sort = 2; t2.isEnable = 0; t2.services.add("充电卡");
        carTypes.add(t1); carTypes.add(t2);
        Object[][] pk = {{1, "月租套餐", 30, 2999.0, 3299.0, 1}, {1, "季租套餐", 90, 8499.0, 9897.0, 0}, {2, "月租套餐", 30, 3599.0, 3999.0, 1}};
        for (int i = 0; i < pk.length; i++) {
            Pkg p = new Pkg();
            p.id = i + 1; p.carTypeId = (Integer) pk[i][0]; p.name = (String) pk[i][1]; p.rentDays = (Integer) pk[i][2]; p.balance = (Double) pk[i][3];
            p.originalBalance = (Double) pk[i][4]; p.discount = round2(p.balance / p.originalBalance); p.defaultSelect = (Integer) pk[i][5];
            p.remark = p.rentDays + "天不限里程"; p.sort = i; p.createTime = now - 100 * DAY;
            packages.add(p);
        }
        UserPkg up = new UserPkg();
        up.id = newId(); up.staffId = 1; up.pkgId = 1; up.state = 1; up.createTime = now - 10 * DAY; up.effectiveTime = now - 9 * DAY;
        up.expireTime = up.effectiveTime + 30 * DAY; up.isShare = 1; up.vinNum = "LGXC16DF0K0000001";
        userPackages.add(up);

        String[][] td = {{"invitation", "邀请好友", "邀请好友注册<br/>每成功邀请1人得奖励", "10"}, {"setShare", "开启车辆分享", "打开分享开关", "5"},
                {"learn", "学习用车指南", "阅读用车指南", "2"}, {"shareCar", "分享车辆", "把车辆分享给朋友", "3"}, {"shareOrder", "分享订单", "有人使用您的车辆", "8"}};
        for (int i = 0; i < td.length; i++) {
            TaskDef t = new TaskDef();
            t.id = i + 1; t.code = td[i][0]; t.name = td[i][1]; t.remark = td[i][2]; t.reward = Double.parseDouble(td[i][3]);
            taskDefs.add(t);
        }
    }
}
