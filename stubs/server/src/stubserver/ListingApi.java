// Stand-in for the app's backend (not here): own code. The landlord's listings ("sources" in data/sources.json):
// the add/edit wizard's steps, the three lists, audit and sale moves, areas, aptitude and store figures.
//
// How a listing moves (status 44970003000x, auditStatus 44970027000x):
//   saveOrUpdateStepSource "sourceLocation" without sourceCode -> new listing: pending (0003) + draft (0001),
//     flag sourceLocation "1", the six wizard flags "0". Each later save stores the sent keys and sets its flag "1".
//   the save that leaves no wizard flag "0" on a draft -> under review (0002) (the app shows its "submitted" page).
//   review (no app side; done in the data) -> approved (0003) + on sale (0001), or rejected (0004) with rejectReasons.
//   offTheSource: only approved and on sale -> off sale (0002) + auditStatus 0005.
//   submitSourceAudit: only rejected (0004) or taken off (0005), and only with every flag "1" -> pending + under review.
//   deleteSource removes the row.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ListingApi {
    static final String ON_SALE = "449700030001";
    static final String OFF_SALE = "449700030002";
    static final String PENDING = "449700030003";
    static final String DRAFT = "449700270001";
    static final String REVIEW = "449700270002";
    static final String APPROVED = "449700270003";
    static final String REJECTED = "449700270004";
    static final String TAKEN_OFF = "449700270005";
    /** The wizard's steps in the hub's order; a row is "still to do" while its flag is "0". */
    static final String[] STEPS = {"sourceSituation", "sacilitiesServices", "sourceDescription", "sourcePic", "rentPrice",
            "certification"};
    static final String[] PICS = {"mainPic", "courtyardCompletePic", "livingroomPic", "balconyPic", "studyPic", "otherPic"};

    private ListingApi() {
    }

    public static void register(Map<String, Handler> routes) {
        routes.put("selectReleaseNum", ListingApi::selectReleaseNum);
        routes.put("selectSourceByUserCode", ListingApi::selectSourceByUserCode);
        routes.put("findStepSourceDetail", ListingApi::findStepSourceDetail);
        routes.put("saveOrUpdateStepSource", ListingApi::saveOrUpdateStepSource);
        routes.put("submitSourceAudit", ListingApi::submitSourceAudit);
        routes.put("offTheSource", ListingApi::offTheSource);
        routes.put("deleteSource", ListingApi::deleteSource);
        routes.put("findAreaByParentCode", ListingApi::findAreaByParentCode);
        routes.put("selectUserAptitude", ListingApi::selectUserAptitude);
        routes.put("selectStoreManagement", ListingApi::selectStoreManagement);
        routes.put("selectChooseSource", ListingApi::selectChooseSource);
    }

    /** {"releaseNum":{"release1": on sale, "release2": pending, "release3": off sale}} of the asking landlord. */
    static Reply selectReleaseNum(Req r, Store s) {
        JsonObject user = r.user(s);
        if (user == null) return Reply.notLoggedIn();
        String code = str(user, "userCode");
        JsonObject num = new JsonObject();
        num.addProperty("release1", count(s, code, ON_SALE));
        num.addProperty("release2", count(s, code, PENDING));
        num.addProperty("release3", count(s, code, OFF_SALE));
        JsonObject out = new JsonObject();
        out.add("releaseNum", num);
        return Reply.ok(out);
    }

    private static int count(Store s, String userCode, String status) {
        return s.filter("sources", o -> userCode.equals(str(o, "userCode")) && status.equals(str(o, "status"))).size();
    }

    /** One page (pageNo from 1) of the landlord's listings in one status, newest first; each row with "step" left. */
    static Reply selectSourceByUserCode(Req r, Store s) {
        JsonObject user = r.user(s);
        if (user == null) return Reply.notLoggedIn();
        String code = str(user, "userCode");
        String status = r.s("status");
        List<JsonObject> rows = s.filter("sources",
                o -> code.equals(str(o, "userCode")) && (status.isEmpty() || status.equals(str(o, "status"))));
        rows.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageNo", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            // another user's view of these listings is the landlord page
            if (!code.equals(r.formUserCode)) TenantApi.exposed(s, rows.get(i));
            JsonObject row = withUrls(s, rows.get(i).deepCopy()).getAsJsonObject();
            row.addProperty("step", String.valueOf(stepsLeft(rows.get(i))));
            row.addProperty("mainPic", firstPic(row));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.ok(out);
    }

    static int stepsLeft(JsonObject row) {
        JsonObject steps = row.getAsJsonObject("sourceSteps");
        int left = 0;
        for (String k : STEPS) {
            if (steps == null || !"1".equals(str(steps, k))) left++;
        }
        return left;
    }

    /** {"source": the row as every step screen reads it: flags, numbers with defaults, the certification}. */
    static Reply findStepSourceDetail(Req r, Store s) {
        JsonObject row = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (row == null) return Reply.fail("房源不存在");
        JsonObject src = withUrls(s, row.deepCopy()).getAsJsonObject();
        for (String k : new String[]{"roomNum", "livingroomNum", "bathroomNum", "kitchenNum", "studyNum", "balconyNum"}) {
            src.addProperty(k, (int) num(src, k));
        }
        for (String k : new String[]{"presentStorey", "allStorey"}) src.addProperty(k, String.valueOf((int) num(src, k)));
        for (String k : new String[]{"ordinaryPrice", "winterPrice", "summerPrice"}) src.addProperty(k, num(src, k));
        for (String k : new String[]{"latitude", "longitude"}) {
            if (!src.has(k)) src.addProperty(k, "0");
        }
        for (String k : PICS) {
            if (str(src, k).isEmpty()) src.remove(k); // a picture never saved is absent, not ""
        }
        if (src.has("decorationStyle")) src.addProperty("decorationStyltv", defineName(s, str(src, "decorationStyle")));
        if (src.has("coreDevice")) {
            JsonArray devices = new JsonArray();
            for (String c : str(src, "coreDevice").split("\\|")) {
                if (c.isEmpty()) continue;
                JsonObject d = new JsonObject();
                d.addProperty("code", c);
                d.addProperty("name", defineName(s, c));
                devices.add(d);
            }
            src.add("coreDeviceList", devices);
        }
        JsonObject steps = src.getAsJsonObject("sourceSteps");
        if (steps == null) src.add("sourceSteps", steps = new JsonObject());
        for (String k : STEPS) {
            if (!steps.has(k)) steps.addProperty(k, "0");
        }
        src.addProperty("isAttestation", src.has("sourceAttestation"));
        JsonObject aptitude = TenantApi.aptitude(s, str(row, "userCode"));
        if (aptitude != null) {
            src.add("userAptitude", withUrls(s, aptitude.deepCopy()));
        }
        JsonObject out = new JsonObject();
        out.add("source", src);
        return Reply.ok(out);
    }

    /**
     * Every wizard step: without sourceCode (step "sourceLocation") a new listing of the asking user, else the
     * sent keys are stored on the listing and the step's flag set. "certification" keeps the aptitude on the
     * user, the papers on the listing and copies province, city, contact and phone onto the listing.
     * -> {"obj":{"sourceCode"}}
     */
    static Reply saveOrUpdateStepSource(Req r, Store s) {
        JsonObject user = r.user(s);
        if (user == null) return Reply.notLoggedIn();
        String step = r.s("step");
        String code = r.s("sourceCode");
        JsonObject row;
        if (code.isEmpty()) {
            if (!"sourceLocation".equals(step)) return Reply.fail("房源编号不能为空");
            row = newSource(s, str(user, "userCode"));
            code = str(row, "sourceCode");
        } else {
            row = s.find("sources", "sourceCode", code);
            if (row == null) return Reply.fail("房源不存在");
            if (!str(row, "userCode").equals(str(user, "userCode"))) return Reply.fail("无权修改该房源");
        }
        synchronized (s) {
            for (Map.Entry<String, JsonElement> e : r.data.entrySet()) {
                String k = e.getKey().trim();
                if (k.isEmpty() || k.equals("step") || k.equals("userCode") || k.equals("sourceCode")
                        || k.equals("papersType") || k.equals("userAptitude") || e.getValue().isJsonNull()) {
                    continue;
                }
                row.add(k, e.getValue());
            }
            if ("sourcePic".equals(step)) {
                JsonArray pics = new JsonArray();
                for (String k : PICS) {
                    for (String p : str(row, k).split("\\|")) {
                        if (!p.isEmpty()) pics.add(p);
                    }
                }
                row.add("pics", pics);
            }
            if ("certification".equals(step)) certification(r, s, user, row);
            JsonObject steps = row.getAsJsonObject("sourceSteps");
            if (steps == null) row.add("sourceSteps", steps = new JsonObject());
            steps.addProperty(step, "1");
            if (DRAFT.equals(str(row, "auditStatus")) && stepsLeft(row) == 0) row.addProperty("auditStatus", REVIEW);
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("sourceCode", code);
        JsonObject out = new JsonObject();
        out.add("obj", obj);
        return Reply.ok(out, "保存成功");
    }

    private static JsonObject newSource(Store s, String userCode) {
        JsonObject row = new JsonObject();
        row.addProperty("sourceCode", s.newCode("S"));
        row.addProperty("userCode", userCode);
        row.addProperty("status", PENDING);
        row.addProperty("auditStatus", DRAFT);
        row.addProperty("rejectReasons", "");
        row.addProperty("video", "");
        row.add("pics", new JsonArray());
        row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject steps = new JsonObject();
        steps.addProperty("sourceLocation", "1");
        for (String k : STEPS) steps.addProperty(k, "0");
        row.add("sourceSteps", steps);
        s.table("sources").add(row);
        return row;
    }

    private static final String[] PAPERS = {"土地证/房产证", "翻建手续", "大队证明/居委会证明", "合同证明", "法院判决"};

    private static void certification(Req r, Store s, JsonObject user, JsonObject row) {
        JsonObject att = row.get("sourceAttestation") instanceof JsonObject ? row.getAsJsonObject("sourceAttestation")
                : new JsonObject();
        String papers = str(att, "sourcePapers");
        if (papers.startsWith("44970012000")) {
            int i = papers.charAt(papers.length() - 1) - '1';
            if (i >= 0 && i < PAPERS.length) att.addProperty("sourcePapersStr", PAPERS[i]);
        }
        for (String k : new String[]{"provinceCode", "provinceName", "cityCode", "cityName"}) {
            if (att.has(k)) row.add(k, att.get(k));
        }
        if (!(r.data.get("userAptitude") instanceof JsonObject)) return;
        JsonObject sent = r.data.getAsJsonObject("userAptitude");
        JsonObject apt = user.get("userAptitude") instanceof JsonObject ? user.getAsJsonObject("userAptitude")
                : new JsonObject();
        String oldPic = str(apt, "businessLicensePic");
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) apt.add(e.getKey(), e.getValue());
        // a licence not uploaded again this time is kept
        if (str(apt, "businessLicensePic").isEmpty()) apt.addProperty("businessLicensePic", oldPic);
        apt.addProperty("sourceCode", str(row, "sourceCode"));
        user.add("userAptitude", apt);
        if (!"approved".equals(str(user, "aptitudeStatus"))) user.addProperty("aptitudeStatus", "pending");
    }

    /** A rejected or taken-off listing with every step done goes back to review, in the pending list. */
    static Reply submitSourceAudit(Req r, Store s) {
        JsonObject row = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (row == null) return Reply.fail("房源不存在");
        synchronized (s) {
            if (stepsLeft(row) > 0) return Reply.fail("请先完善房源信息");
            String audit = str(row, "auditStatus");
            if (!REJECTED.equals(audit) && !TAKEN_OFF.equals(audit)) return Reply.fail("当前状态不能提交审核");
            row.addProperty("auditStatus", REVIEW);
            row.addProperty("status", PENDING);
            row.addProperty("rejectReasons", "");
        }
        return Reply.ok(null, "提交成功");
    }

    /** An approved listing on sale goes to the off sale list. */
    static Reply offTheSource(Req r, Store s) {
        JsonObject row = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (row == null) return Reply.fail("房源不存在");
        synchronized (s) {
            if (!ON_SALE.equals(str(row, "status"))) return Reply.fail("未上架，无需下架");
            row.addProperty("status", OFF_SALE);
            row.addProperty("auditStatus", TAKEN_OFF);
        }
        return Reply.ok(null, "下架成功");
    }

    static Reply deleteSource(Req r, Store s) {
        JsonObject row = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (row == null) return Reply.fail("房源不存在");
        s.table("sources").remove(row);
        return Reply.ok(null, "删除成功");
    }

    /** {"list":[{code, name}]} of the areas under parentCode ("0" = the provinces). */
    static Reply findAreaByParentCode(Req r, Store s) {
        String parent = r.s("parentCode").isEmpty() ? "0" : r.s("parentCode");
        JsonArray list = new JsonArray();
        for (JsonObject a : s.filter("areas", o -> parent.equals(str(o, "parentCode")))) {
            JsonObject o = new JsonObject();
            o.addProperty("code", str(a, "code"));
            o.addProperty("name", str(a, "name"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.ok(out);
    }

    /** {"userAptitude":{"result":{"success": approved landlord, "sourceCode": a draft listing to go on with}}}. */
    static Reply selectUserAptitude(Req r, Store s) {
        JsonObject user = r.user(s);
        if (user == null) return Reply.notLoggedIn();
        String code = str(user, "userCode");
        JsonObject result = new JsonObject();
        result.addProperty("success", "approved".equals(str(user, "aptitudeStatus")));
        for (JsonObject o : s.filter("sources", o -> code.equals(str(o, "userCode")) && DRAFT.equals(str(o, "auditStatus")))) {
            result.addProperty("sourceCode", str(o, "sourceCode"));
            break;
        }
        JsonObject apt = new JsonObject();
        apt.add("result", result);
        JsonObject out = new JsonObject();
        out.add("userAptitude", apt);
        return Reply.ok(out);
    }

    /**
     * This month's figures of the landlord's listings (all, or the one sourceCode): exposure (the times a list
     * answer returned a listing, table exposures), browses (table browseHistory), check-in days and income of this month's orders
     * that were paid and not cancelled (table orders), waitCheck = income of those not yet checked out.
     * monthData: the same figures per month of this year. All as strings.
     */
    static Reply selectStoreManagement(Req r, Store s) {
        JsonObject user = r.user(s);
        if (user == null) return Reply.notLoggedIn();
        String code = str(user, "userCode");
        String one = r.s("sourceCode");
        List<JsonObject> mine = s.filter("sources", o -> code.equals(str(o, "userCode"))
                && (one.isEmpty() || one.equals(str(o, "sourceCode"))));
        String now = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonArray months = new JsonArray();
        JsonObject total = null;
        for (int m = 1; m <= Integer.parseInt(now.substring(5)); m++) {
            String month = now.substring(0, 5) + (m < 10 ? "0" : "") + m;
            JsonObject f = monthFigures(s, mine, month);
            months.add(f);
            if (month.equals(now)) total = f.deepCopy();
        }
        total.remove("month");
        int wait = 0;
        for (JsonObject o : orders(s, mine, now)) {
            String st = str(o, "orderStatus");
            if (st.compareTo("449700180006") < 0) wait += (int) num(o, "payPrice");
        }
        total.addProperty("waitCheck", String.valueOf(wait));
        JsonObject store = new JsonObject();
        store.add("monthData", months);
        store.add("monthTotalData", total);
        JsonObject out = new JsonObject();
        out.add("storeManagement", store);
        return Reply.ok(out);
    }

    private static JsonObject monthFigures(Store s, List<JsonObject> mine, String month) {
        int browse = 0;
        int exposure = 0;
        for (JsonObject src : mine) {
            String sc = str(src, "sourceCode");
            browse += s.filter("browseHistory", o -> sc.equals(str(o, "sourceCode")) && str(o, "time").startsWith(month)).size();
            exposure += s.filter("exposures", o -> sc.equals(str(o, "sourceCode")) && str(o, "time").startsWith(month)).size();
        }
        int days = 0;
        int income = 0;
        for (JsonObject o : orders(s, mine, month)) {
            days += (int) num(o, "checkinDay");
            income += (int) num(o, "payPrice");
        }
        JsonObject f = new JsonObject();
        f.addProperty("month", month);
        f.addProperty("exposureNum", String.valueOf(exposure));
        f.addProperty("browseNum", String.valueOf(browse));
        f.addProperty("checkinDay", String.valueOf(days));
        f.addProperty("thisMonthPrice", String.valueOf(income));
        return f;
    }

    /** The paid, not cancelled orders of these listings whose stay starts in the month. */
    private static List<JsonObject> orders(Store s, List<JsonObject> mine, String month) {
        return s.filter("orders", o -> {
            String st = str(o, "orderStatus");
            if (st.isEmpty() || OrderApi.WAIT_PAY.equals(st) || OrderApi.CANCELLED.equals(st)) return false;
            if (!str(o, "startDate").startsWith(month)) return false;
            for (JsonObject src : mine) {
                if (str(src, "sourceCode").equals(str(o, "sourceCode"))) return true;
            }
            return false;
        });
    }

    /** {"list":[{sourceCode, sourceName, sourceType, mainPic, isSelect false}]}: every listing of the landlord. */
    static Reply selectChooseSource(Req r, Store s) {
        JsonObject user = r.user(s);
        if (user == null) return Reply.notLoggedIn();
        String code = str(user, "userCode");
        JsonArray list = new JsonArray();
        for (JsonObject o : s.filter("sources", x -> code.equals(str(x, "userCode")))) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"sourceCode", "sourceName", "sourceType"}) row.addProperty(k, str(o, k));
            row.addProperty("mainPic", firstPic(withUrls(s, o.deepCopy()).getAsJsonObject()));
            row.addProperty("isSelect", false);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.ok(out);
    }

    /** The main picture: the first of mainPic ("|"-joined), "" if none. */
    static String firstPic(JsonObject row) {
        return str(row, "mainPic").split("\\|")[0];
    }

    /** A define code's name (tables "defines" of the dictionaries), the code itself if unknown. */
    private static String defineName(Store s, String code) {
        JsonObject d = s.find("defines", "defineCode", code);
        return d == null ? code : str(d, "defineName");
    }

    /** Turns the data's "/files/<name>" placeholders into URLs this server serves. */
    public static JsonElement withUrls(Store s, JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(withUrls(s, x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, withUrls(s, a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("/files/")) {
            String[] parts = e.getAsString().split("\\|", -1);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = s.url(parts[i]);
            }
            return new JsonPrimitive(String.join("|", parts));
        }
        return e;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number sent or stored as number or text; 0 when absent or not a number. */
    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
