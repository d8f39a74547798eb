// Stand-in for the app's backend (not here): own code. Landlord orders, deposit refunds and coordination, reviews
// and replies, wallets, withdrawals and wallet transactions (tables of stubs/server/data/orders.json).
//
// Order states (orderStatus 4497001800xx) and the only moves the landlord's actions make:
//   landlordSure              0002 已支付, 0003 待确认 -> 0004 待入住 (isSure 449700010002 -> 449700010001)
//   cancelOrder               0001..0004             -> 0007 已取消 (cancelRemark says who cancelled)
//   agreeRefundDeposit        0008 退押金            -> 0009 待客户评论
//   saveOrderCoordinateRecord 0008 退押金            -> 0012 押金协调 (record kept in "coordinations")
//   saveOrderEvaluate (type landlordEvaluate, the reply to the tenant's review)
//                             0010 待回复            -> 0011 已完成 (reply kept in the "evaluations" row)
// An action on an order in any other state, or by a user who is not the order's landlord, is refused with a message.
//
// Money: amounts are stored as JSON numbers and sent as plain decimal strings. A wallet's availableBalance is
// stored; waitCheck is the sum of the user's withdrawals still in progress (state 449700230002); thisMonthPrice is
// one month's share (landlord income / months) of each of the landlord's orders 待入住 or 已入住. A withdrawal must
// be a number, above 0, not over the balance, with a card saved; it lowers the balance and adds a "手动提现"
// transaction in progress. saveOrUpdateUserWallet changes only the fields it is sent.
// selectTransactDetail answers one bill: its "balancePrice" is that bill's amount (the list's balancePrice is the
// balance after the transaction), as the detail screens show it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class OrderApi {
    static final String WAIT_PAY = "449700180001", PAID = "449700180002", WAIT_SURE = "449700180003",
            WAIT_CHECKIN = "449700180004", CHECKED_IN = "449700180005", CANCELLED = "449700180007",
            REFUND = "449700180008", WAIT_REVIEW = "449700180009", WAIT_REPLY = "449700180010",
            DONE = "449700180011", COORDINATING = "449700180012";
    static final String SURE_YES = "449700010001";
    static final String IN_PROGRESS = "449700230002";
    private static final List<String> WALLET_FIELDS = Arrays.asList("userName", "phone", "idCardNumber", "bankName",
            "bankAccount", "cardNumber", "settlementCycle", "withdrawMethod");

    private OrderApi() {
    }

    public static void register(Map<String, Handler> routes) {
        routes.put("landlordlist", OrderApi::landlordlist);
        routes.put("orderDetail", OrderApi::orderDetail);
        routes.put("cancelOrder", OrderApi::cancelOrder);
        routes.put("landlordSure", OrderApi::landlordSure);
        routes.put("agreeRefundDeposit", OrderApi::agreeRefundDeposit);
        routes.put("saveOrderCoordinateRecord", OrderApi::saveOrderCoordinateRecord);
        routes.put("landlordEvaluate", OrderApi::landlordEvaluate);
        routes.put("saveOrderEvaluate", OrderApi::saveOrderEvaluate);
        routes.put("selectUserWallet", OrderApi::selectUserWallet);
        routes.put("selectUserTransactList", OrderApi::selectUserTransactList);
        routes.put("selectUserWalletDetail", OrderApi::selectUserWalletDetail);
        routes.put("withdrawal", OrderApi::withdrawal);
        routes.put("saveOrUpdateUserWallet", OrderApi::saveOrUpdateUserWallet);
        routes.put("selectTransactDetail", OrderApi::selectTransactDetail);
    }

    // ---------------------------------------------------------------- orders

    /** data{userCode, pageNo, pageSize, businessType, orderStatus ("" = all)} -> {"list":[row]}, newest first. */
    static Reply landlordlist(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        String me = str(u, "userCode");
        List<JsonObject> rows = s.filter("orders", o -> me.equals(str(o, "landlordUserCode"))
                && matches(r.s("businessType"), o, "businessType")
                && matches(r.s("orderStatus"), o, "orderStatus"));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
        int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageNo", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(listRow(s, rows.get(i)));
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.ok(out);
    }

    private static JsonObject listRow(Store s, JsonObject o) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"orderCode", "orderStatus", "landlordUserCode", "scheduledUserCode", "sourceCode",
                "sourceName", "mainPic", "startDate", "endDate", "occupantsNum", "checkinDay", "cancelRemark",
                "attention", "customerHastenNum", "timeRemaining"}) {
            row.addProperty(k, str(o, k));
        }
        row.addProperty("mainPic", mainPic(s, o));
        row.addProperty("payPrice", money(num(o, "payPrice")));
        JsonObject rec = s.find("coordinations", "orderCode", str(o, "orderCode"));
        if (rec != null) row.add("orderCoordinateRecord", rec);
        return row;
    }

    /** data{orderCode} -> {"result":{orderDetail, incomeIfor, occupant, subscriber}} for the order's landlord or tenant. */
    static Reply orderDetail(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        JsonObject o = s.find("orders", "orderCode", r.s("orderCode"));
        String me = str(u, "userCode");
        if (o == null || !(me.equals(str(o, "landlordUserCode")) || me.equals(str(o, "scheduledUserCode")))) {
            return Reply.fail("订单不存在");
        }
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"orderStatus", "sourceName", "mainPic", "orderCode", "createDate", "landlordUserCode",
                "scheduledUserCode", "startDate", "endDate", "occupantsNum", "checkinDay"}) {
            detail.addProperty(k, str(o, k));
        }
        detail.addProperty("mainPic", mainPic(s, o));
        detail.addProperty("price", money(num(o, "payPrice")));
        JsonObject income = new JsonObject();
        JsonObject bill = s.find("transactions", "billNumber", str(o, "billNumber"));
        JsonObject wallet = s.find("wallets", "userCode", str(o, "landlordUserCode"));
        income.addProperty("status", bill != null ? "已入账" : "待入账");
        income.addProperty("settlementCycle", wallet != null && "449700200001".equals(str(wallet, "settlementCycle"))
                ? "按天结算" : "按月结算");
        income.addProperty("paymentDays", bill != null ? "入账时间：" + str(bill, "createDate") : "暂未入账");
        income.addProperty("billNumber", str(o, "billNumber"));
        income.addProperty("totalSourcePrice", money(num(o, "payPrice")));
        income.addProperty("serviceCharge", money(num(o, "serviceCharge")));
        income.addProperty("landlordIncome", money(income(o)));
        JsonObject subscriber = new JsonObject();
        JsonObject tenant = s.user(str(o, "scheduledUserCode"));
        subscriber.addProperty("headPic", tenant == null ? "" : str(tenant, "headPic"));
        subscriber.addProperty("name", tenant == null ? "" : str(tenant, "userName"));
        subscriber.addProperty("phone", tenant == null ? "" : str(tenant, "phone"));
        JsonObject result = new JsonObject();
        result.add("orderDetail", detail);
        result.add("incomeIfor", income);
        result.add("occupant", o.has("occupant") ? o.get("occupant") : new JsonObject());
        result.add("subscriber", subscriber);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.ok(out);
    }

    /** data{orderCode, type} -> 0001..0004 become 0007 with a remark naming who cancelled. */
    static Reply cancelOrder(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        JsonObject o = s.find("orders", "orderCode", r.s("orderCode"));
        String me = str(u, "userCode");
        if (o == null) return Reply.fail("订单不存在");
        boolean landlord = me.equals(str(o, "landlordUserCode"));
        if (!landlord && !me.equals(str(o, "scheduledUserCode"))) return Reply.fail("订单不存在");
        if (!Arrays.asList(WAIT_PAY, PAID, WAIT_SURE, WAIT_CHECKIN).contains(str(o, "orderStatus"))) {
            return Reply.fail("当前订单状态不能取消");
        }
        synchronized (s) {
            o.addProperty("orderStatus", CANCELLED);
            o.addProperty("cancelRemark", landlord ? "房东已取消订单" : "租客已取消订单");
        }
        return Reply.ok(null, "取消成功");
    }

    /** data{userCode, orderCode} -> 0003 becomes 0004. */
    static Reply landlordSure(Req r, Store s) {
        JsonObject o = ownOrder(r, s);
        if (o == null) return r.user(s) == null ? Reply.notLoggedIn() : Reply.fail("订单不存在");
        if (!WAIT_SURE.equals(str(o, "orderStatus")) && !PAID.equals(str(o, "orderStatus"))) {
            return Reply.fail("只能确认已支付或待确认的订单");
        }
        synchronized (s) {
            o.addProperty("orderStatus", WAIT_CHECKIN);
            o.addProperty("isSure", SURE_YES);
        }
        return Reply.ok(null, "确认成功");
    }

    /** data{orderCode, userCode} -> 0008 becomes 0009. */
    static Reply agreeRefundDeposit(Req r, Store s) {
        JsonObject o = ownOrder(r, s);
        if (o == null) return r.user(s) == null ? Reply.notLoggedIn() : Reply.fail("订单不存在");
        if (!REFUND.equals(str(o, "orderStatus"))) return Reply.fail("该订单没有待处理的退押金申请");
        synchronized (s) {
            o.addProperty("orderStatus", WAIT_REVIEW);
        }
        return Reply.ok(null, "已同意退押金");
    }

    /** data{orderCode, userCode, 3 pictures and 3 remarks} -> the record is kept and 0008 becomes 0012. */
    static Reply saveOrderCoordinateRecord(Req r, Store s) {
        JsonObject o = ownOrder(r, s);
        if (o == null) return r.user(s) == null ? Reply.notLoggedIn() : Reply.fail("订单不存在");
        if (!REFUND.equals(str(o, "orderStatus"))) return Reply.fail("该订单没有待处理的退押金申请");
        JsonObject rec = new JsonObject();
        rec.addProperty("orderCode", str(o, "orderCode"));
        rec.addProperty("userCode", str(o, "landlordUserCode"));
        for (String k : new String[]{"sourceDamagePic", "sourceDamageRemarks", "sourceCorollaryDamagePic",
                "sourceCorollaryDamageRemarks", "sourceAccessoriesDamagePic", "sourceAccessoriesDamageRemarks"}) {
            rec.addProperty(k, k.endsWith("Pic") ? trimBars(r.s(k)) : r.s(k));
        }
        rec.addProperty("createDate", now());
        synchronized (s) {
            JsonObject old = s.find("coordinations", "orderCode", str(o, "orderCode"));
            if (old != null) s.table("coordinations").remove(old);
            s.table("coordinations").add(rec);
            o.addProperty("orderStatus", COORDINATING);
        }
        return Reply.ok(null, "提交成功");
    }

    /** data{orderCode} -> {"result":{customer, source, customerEvaluate}}: the tenant's review, for the landlord. */
    static Reply landlordEvaluate(Req r, Store s) {
        JsonObject o = ownOrder(r, s);
        if (o == null) return r.user(s) == null ? Reply.notLoggedIn() : Reply.fail("订单不存在");
        JsonObject ev = s.find("evaluations", "orderCode", str(o, "orderCode"));
        if (ev == null) return Reply.fail("租客还未评价");
        JsonObject customer = new JsonObject();
        JsonObject tenant = s.user(str(ev, "customerUserCode"));
        customer.addProperty("customerPic", tenant == null ? "" : str(tenant, "headPic"));
        customer.addProperty("customerName", tenant == null ? "" : str(tenant, "userName"));
        JsonObject source = new JsonObject();
        source.addProperty("mainPic", mainPic(s, o));
        source.addProperty("sourceName", str(o, "sourceName"));
        JsonObject review = new JsonObject();
        for (String k : new String[]{"customerToLandlordWillingness", "customerToHousingLocation",
                "customerToHousingEnvironment", "customerToHousingCorollary", "customerToHousingSanitary"}) {
            review.addProperty(k, num(ev, k));
        }
        for (String k : new String[]{"customerToLandlordRemarks", "customerToHousingRemarks", "customerToLandlordLabels",
                "customerToHousingLabels", "customerToHousingVideo"}) {
            review.addProperty(k, str(ev, k));
        }
        StringBuilder pics = new StringBuilder();
        for (String p : str(ev, "customerToHousingPic").split("\\|")) {
            if (p.isEmpty()) continue;
            if (pics.length() > 0) pics.append('|');
            pics.append(p.startsWith("http") ? p : s.fileUrl(p));
        }
        review.addProperty("customerToHousingPic", pics.toString());
        JsonObject result = new JsonObject();
        result.add("customer", customer);
        result.add("source", source);
        result.add("customerEvaluate", review);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.ok(out);
    }

    /** data{orderCode, sourceCode, type "landlordEvaluate", userCode, landlordToCustomerRemarks}: the reply; 0010 becomes 0011. */
    static Reply saveOrderEvaluate(Req r, Store s) {
        if (!"landlordEvaluate".equals(r.s("type"))) return Reply.fail("不支持的评价类型");
        JsonObject o = ownOrder(r, s);
        if (o == null) return r.user(s) == null ? Reply.notLoggedIn() : Reply.fail("订单不存在");
        JsonObject ev = s.find("evaluations", "orderCode", str(o, "orderCode"));
        if (!WAIT_REPLY.equals(str(o, "orderStatus")) || ev == null) return Reply.fail("该订单没有待回复的评价");
        synchronized (s) {
            ev.addProperty("landlordToCustomerRemarks", r.s("landlordToCustomerRemarks"));
            o.addProperty("orderStatus", DONE);
        }
        return Reply.ok(null, "回复成功");
    }

    /** The order of data.orderCode when the asking user is its landlord, else null. */
    private static JsonObject ownOrder(Req r, Store s) {
        JsonObject u = r.user(s);
        JsonObject o = s.find("orders", "orderCode", r.s("orderCode"));
        return u == null || o == null || !str(u, "userCode").equals(str(o, "landlordUserCode")) ? null : o;
    }

    // ---------------------------------------------------------------- wallet

    /** data{userCode} -> {"userWallet":{amounts, card, settings, the 5 latest userTransactList}}. */
    static Reply selectUserWallet(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        String me = str(u, "userCode");
        JsonObject w = wallet(s, me);
        JsonObject out = new JsonObject();
        out.addProperty("availableBalance", money(num(w, "availableBalance")));
        out.addProperty("thisMonthPrice", money(thisMonthPrice(s, me)));
        out.addProperty("waitCheck", money(waitCheck(s, me)));
        for (String k : WALLET_FIELDS) out.addProperty(k, str(w, k));
        JsonArray list = transactions(s, me);
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(5, list.size()); i++) latest.add(list.get(i));
        out.add("userTransactList", latest);
        JsonObject o = new JsonObject();
        o.add("userWallet", out);
        return Reply.ok(o);
    }

    /** data{userCode} -> {"userTransactList":[every transaction, newest first]}. */
    static Reply selectUserTransactList(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        JsonObject out = new JsonObject();
        out.add("userTransactList", transactions(s, str(u, "userCode")));
        return Reply.ok(out);
    }

    /** data{userCode} -> {"userWallet":{bankName, cardNumberDesensitization, estimateCheck, availableBalance}}. */
    static Reply selectUserWalletDetail(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        JsonObject w = wallet(s, str(u, "userCode"));
        JsonObject out = new JsonObject();
        out.addProperty("bankName", str(w, "bankName"));
        out.addProperty("cardNumberDesensitization", mask(str(w, "cardNumber")));
        out.addProperty("estimateCheck", str(w, "estimateCheck"));
        out.addProperty("availableBalance", money(num(w, "availableBalance")));
        JsonObject o = new JsonObject();
        o.add("userWallet", out);
        return Reply.ok(o);
    }

    /** data{userCode, transactPrice} -> lowers the balance and adds a "手动提现" transaction in progress. */
    static Reply withdrawal(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.s("transactPrice").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("请输入正确的提现金额");
        }
        if (amount.signum() <= 0) return Reply.fail("提现金额必须大于0");
        synchronized (s) {
            JsonObject w = s.find("wallets", "userCode", str(u, "userCode"));
            BigDecimal balance = w == null ? BigDecimal.ZERO : num(w, "availableBalance");
            if (amount.compareTo(balance) > 0) return Reply.fail("提现金额不能超过可提现余额" + money(balance) + "元");
            if (str(w, "cardNumber").isEmpty()) return Reply.fail("请先添加银行卡");
            BigDecimal left = balance.subtract(amount);
            w.addProperty("availableBalance", left);
            JsonObject t = new JsonObject();
            t.addProperty("billNumber", s.newCode("B"));
            t.addProperty("userCode", str(u, "userCode"));
            t.addProperty("transactName", "提现");
            t.addProperty("transactAccess", "手动提现");
            t.addProperty("transactPrice", amount);
            t.addProperty("balancePrice", left);
            t.addProperty("createDate", now());
            t.addProperty("state", IN_PROGRESS);
            JsonObject cashOut = new JsonObject();
            cashOut.addProperty("bankName", str(w, "bankName"));
            cashOut.addProperty("cardNumber", str(w, "cardNumber"));
            cashOut.addProperty("payment", "处理中");
            t.add("cashOut", cashOut);
            s.table("transactions").add(t);
        }
        return Reply.ok(null, "提现申请已提交");
    }

    /** data{userCode, any of the wallet fields}: changes only the fields sent (a wallet is created on first save). */
    static Reply saveOrUpdateUserWallet(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        String cycle = r.s("settlementCycle"), method = r.s("withdrawMethod");
        if (!cycle.isEmpty() && !cycle.matches("44970020000[12]")) return Reply.fail("结算方式不正确");
        if (!method.isEmpty() && !method.matches("44970022000[12]")) return Reply.fail("提现方式不正确");
        synchronized (s) {
            JsonObject w = s.find("wallets", "userCode", str(u, "userCode"));
            if (w == null) {
                w = new JsonObject();
                w.addProperty("userCode", str(u, "userCode"));
                w.addProperty("availableBalance", 0);
                w.addProperty("estimateCheck", "预计1个工作日内到账");
                s.table("wallets").add(w);
            }
            for (String k : WALLET_FIELDS) {
                JsonElement v = r.data.get(k);
                if (v != null && !v.isJsonNull()) w.addProperty(k, v.getAsString());
            }
        }
        return Reply.ok(null, "保存成功");
    }

    /** data{billNumber} -> {"transact":{billNumber, balancePrice (this bill's amount), createDate, state,
     * transactAccess, cashOut, order[]}} of the asking user's bill. */
    static Reply selectTransactDetail(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        JsonObject t = s.find("transactions", "billNumber", r.s("billNumber"));
        if (t == null || !str(u, "userCode").equals(str(t, "userCode"))) return Reply.fail("账单不存在");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"billNumber", "createDate", "state", "transactName", "transactAccess"}) {
            out.addProperty(k, str(t, k));
        }
        out.addProperty("balancePrice", money(num(t, "transactPrice")));
        JsonObject cashOut = t.has("cashOut") ? t.getAsJsonObject("cashOut").deepCopy() : new JsonObject();
        if (cashOut.has("cardNumber")) cashOut.addProperty("cardNumber", mask(str(cashOut, "cardNumber")));
        out.add("cashOut", cashOut);
        JsonArray orders = new JsonArray();
        JsonObject o = s.find("orders", "orderCode", str(t, "orderCode"));
        if (o != null) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"orderCode", "sourceName", "startDate", "endDate"}) row.addProperty(k, str(o, k));
            row.addProperty("payPrice", money(num(o, "payPrice")));
            row.addProperty("serviceCharge", money(num(o, "serviceCharge")));
            row.addProperty("landlordIncome", money(income(o)));
            orders.add(row);
        }
        out.add("order", orders);
        JsonObject res = new JsonObject();
        res.add("transact", out);
        return Reply.ok(res);
    }

    private static JsonObject wallet(Store s, String userCode) {
        JsonObject w = s.find("wallets", "userCode", userCode);
        return w != null ? w : new JsonObject();
    }

    private static JsonArray transactions(Store s, String userCode) {
        List<JsonObject> rows = s.filter("transactions", t -> userCode.equals(str(t, "userCode")));
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "createDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject t : rows) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"billNumber", "transactName", "transactAccess", "createDate"}) {
                row.addProperty(k, str(t, k));
            }
            row.addProperty("transactPrice", money(num(t, "transactPrice")));
            row.addProperty("balancePrice", money(num(t, "balancePrice")));
            list.add(row);
        }
        return list;
    }

    /** One month's share of the landlord's income of each order 待入住 or 已入住. */
    static BigDecimal thisMonthPrice(Store s, String userCode) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.filter("orders", o -> userCode.equals(str(o, "landlordUserCode"))
                && (WAIT_CHECKIN.equals(str(o, "orderStatus")) || CHECKED_IN.equals(str(o, "orderStatus"))))) {
            BigDecimal months = num(o, "checkinDay");
            sum = sum.add(months.signum() > 0 ? income(o).divide(months, 2, RoundingMode.HALF_UP) : income(o));
        }
        return sum;
    }

    /** The sum of the user's withdrawals still in progress. */
    static BigDecimal waitCheck(Store s, String userCode) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : s.filter("transactions", t -> userCode.equals(str(t, "userCode"))
                && IN_PROGRESS.equals(str(t, "state")))) {
            sum = sum.add(num(t, "transactPrice"));
        }
        return sum;
    }

    private static BigDecimal income(JsonObject o) {
        return num(o, "payPrice").subtract(num(o, "serviceCharge"));
    }

    // ---------------------------------------------------------------- helpers

    private static boolean matches(String wanted, JsonObject o, String key) {
        return wanted.isEmpty() || wanted.equals(str(o, key));
    }

    /** The order's picture, else the first picture of its listing, as a URL of this server. */
    private static String mainPic(Store s, JsonObject o) {
        String pic = str(o, "mainPic");
        JsonObject src = s.find("sources", "sourceCode", str(o, "sourceCode"));
        if (pic.isEmpty() && src != null && src.has("pics") && src.getAsJsonArray("pics").size() > 0) {
            pic = src.getAsJsonArray("pics").get(0).getAsString();
        }
        return s.url(pic);
    }

    /** "6225880112345678" -> "(尾号5678)"; "" stays "". */
    private static String mask(String card) {
        return card.length() < 4 ? card : "(尾号" + card.substring(card.length() - 4) + ")";
    }

    private static String trimBars(String pics) {
        return pics.replaceAll("^\\|+|\\|+$", "").replaceAll("\\|{2,}", "|");
    }

    static String money(BigDecimal v) {
        BigDecimal x = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return x.scale() < 0 ? x.setScale(0).toPlainString() : x.toPlainString();
    }

    static BigDecimal num(JsonObject o, String k) {
        try {
            String v = str(o, k);
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
