// Stand-in for the app's backend (not here): own code. The tenant's endpoints: home page, search,
// listing detail, favourites, middle numbers, surroundings, reviews, appeals and booking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TenantApi {
    static final String ON_SALE = "449700030001";
    static final String YES = "449700010001";
    static final String NO = "449700010002";
    static final String TO_PAY = "449700180001";
    /** Orders that hold a listing for their dates: paid, to confirm, to check in, checked in. */
    static final List<String> HOLDING = Arrays.asList("449700180002", "449700180003", "449700180004", "449700180005");
    /** Keys of searchMultiSource that name a place of tables "places"/"lines" (the search's location filter). */
    static final List<String> PLACE_KEYS = Arrays.asList("scenicSpot", "district", "metroStation", "airport",
            "universities", "hospital", "business", "subName");
    /** The listing-type codes begin so; the home strip sends one as "type" (its first item "首页" is no type). */
    static final String TYPE_CODES = "44970004";
    /** A listing is "near" a place within this many kilometres. */
    static final double NEAR_KM = 5;

    private TenantApi() {
    }

    public static void register(Map<String, Handler> routes) {
        routes.put("selectHotSpots", TenantApi::selectHotSpots);
        routes.put("selectHotSearch", TenantApi::selectHotSearch);
        routes.put("searchMultiSource", TenantApi::searchMultiSource);
        routes.put("searchListByType", TenantApi::searchListByType);
        routes.put("searchSubListByType", TenantApi::searchSubListByType);
        routes.put("sourceDetail", TenantApi::sourceDetail);
        routes.put("addCollect", TenantApi::addCollect);
        routes.put("deleteCollect", TenantApi::deleteCollect);
        routes.put("distributionPhone", TenantApi::distributionPhone);
        routes.put("findCountryAroundRecord", TenantApi::findCountryAroundRecord);
        routes.put("sourceEvaluateList", TenantApi::sourceEvaluateList);
        routes.put("saveAppeal", TenantApi::saveAppeal);
        routes.put("addOrder", TenantApi::addOrder);
    }

    /** data{cityName} -> {"selectHotSearch":[{code}]}: the city's hot spot tags. */
    static Reply selectHotSpots(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject h : s.filter("hotSpots", h -> str(h, "cityName").equals(r.s("cityName")))) {
            JsonObject o = new JsonObject();
            o.addProperty("code", str(h, "code"));
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("selectHotSearch", out);
        return Reply.ok(data);
    }

    /** data{} -> {"result":[{solrCode, solrKey}]}: the home page's category strip. */
    static Reply selectHotSearch(Req r, Store s) {
        JsonObject data = new JsonObject();
        data.add("result", s.table("hotSearches").deepCopy());
        return Reply.ok(data);
    }

    /**
     * The on-sale listings that match every key sent (home "首页" and search "列表" alike), sorted
     * ("1" newest first, "2" cheapest first, "3" dearest first) and paged -> {"list":[..]}.
     */
    static Reply searchMultiSource(Req r, Store s) {
        List<JsonObject> rows = s.filter("sources", src -> ON_SALE.equals(str(src, "status")) && matches(r, s, src));
        String sort = r.s("sort");
        Comparator<JsonObject> c;
        if ("2".equals(sort)) c = Comparator.comparingDouble(TenantApi::price);
        else if ("3".equals(sort)) c = Comparator.comparingDouble(TenantApi::price).reversed();
        else c = Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed();
        rows.sort(c);
        JsonArray list = new JsonArray();
        for (JsonObject src : page(rows, r.i("pageNo", 1), r.i("pageSize", 20))) {
            exposed(s, src);
            list.add(card(s, src));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** One listing returned by a list answer (home, search, landlord page): an exposure, counted by the shop data. */
    static void exposed(Store s, JsonObject src) {
        JsonObject e = new JsonObject();
        e.addProperty("sourceCode", str(src, "sourceCode"));
        e.addProperty("time", now());
        synchronized (s) {
            s.table("exposures").add(e);
        }
    }

    static boolean matches(Req r, Store s, JsonObject src) {
        if (!r.s("cityName").isEmpty() && !r.s("cityName").equals(str(src, "cityName"))) return false;
        if (!r.s("sourceType").isEmpty() && !r.s("sourceType").equals(str(src, "sourceType"))) return false;
        if (r.s("type").startsWith(TYPE_CODES) && !r.s("type").equals(str(src, "sourceType"))) return false;
        if (r.i("checkinNumber", 0) > num(src, "checkinNumber")) return false;
        if (r.i("roomNumber", 0) > num(src, "roomNum")) return false;
        if (!r.s("beginPrice").isEmpty() && price(src) < dbl(r.s("beginPrice"))) return false;
        if (!r.s("endPrice").isEmpty() && price(src) > dbl(r.s("endPrice"))) return false;
        List<String> own = Arrays.asList(str(src, "features").split("[|,]"));
        for (String f : r.s("features").split(",")) {
            if (!f.trim().isEmpty() && !own.contains(f.trim())) return false;
        }
        String key = r.s("searchKey").trim();
        if (!key.isEmpty() && !mentions(src, key) && !near(src, placesNamed(s, str(src, "cityName"), key))) return false;
        for (String k : PLACE_KEYS) {
            if (!r.s(k).isEmpty() && !nearPlace(s, src, k, r.s(k))) return false;
        }
        return !booked(s, str(src, "sourceCode"), r.s("startTime"), r.s("endTime"));
    }

    static boolean mentions(JsonObject src, String key) {
        for (String f : new String[]{"sourceName", "detailAddress", "districtName", "townName", "sourceFeatures"}) {
            if (str(src, f).contains(key)) return true;
        }
        return false;
    }

    /** The location filter: a district by its name, a line by any of its stations, else the place's surroundings. */
    static boolean nearPlace(Store s, JsonObject src, String key, String value) {
        if ("district".equals(key)) {
            JsonObject p = s.find("places", "searchCode", value);
            return p != null && str(p, "name").equals(str(src, "districtName"));
        }
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject line : s.filter("lines", l -> true)) {
            for (JsonElement e : arr(line, "sub")) {
                JsonObject st = e.getAsJsonObject();
                if ("subName".equals(key) ? str(line, "subName").equals(value) : str(st, "searchCode").equals(value)) points.add(st);
            }
        }
        JsonObject p = s.find("places", "searchCode", value);
        if (p != null && !"subName".equals(key)) points.add(p);
        return near(src, points);
    }

    static List<JsonObject> placesNamed(Store s, String city, String name) {
        return s.filter("places", p -> str(p, "cityName").equals(city) && str(p, "name").equals(name));
    }

    static boolean near(JsonObject src, List<JsonObject> points) {
        for (JsonObject p : points) {
            if (km(src, p) <= NEAR_KM) return true;
        }
        return false;
    }

    /** True when an order that holds the listing overlaps [start, end) (yyyy-MM-dd texts compare as dates). */
    static boolean booked(Store s, String sourceCode, String start, String end) {
        if (start.isEmpty() || end.isEmpty()) return false;
        return !s.filter("orders", o -> sourceCode.equals(str(o, "sourceCode")) && HOLDING.contains(str(o, "orderStatus"))
                && str(o, "startDate").compareTo(end) < 0 && str(o, "endDate").compareTo(start) > 0).isEmpty();
    }

    /** data{type, cityName} -> {"result":[{searchCode, type, name, latitude, longitude}]}. */
    static Reply searchListByType(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.filter("places", p -> str(p, "cityName").equals(r.s("cityName")) && str(p, "type").equals(r.s("type")))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"searchCode", "type", "name", "latitude", "longitude"}) o.addProperty(k, str(p, k));
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("result", out);
        return Reply.ok(data);
    }

    /** data{type, cityName} -> {"result":[{subName, sub:[{name, searchCode}]}]}: lines and their stations. */
    static Reply searchSubListByType(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject l : s.filter("lines", l -> str(l, "cityName").equals(r.s("cityName")) && str(l, "type").equals(r.s("type")))) {
            JsonObject o = new JsonObject();
            o.addProperty("subName", str(l, "subName"));
            JsonArray sub = new JsonArray();
            for (JsonElement e : arr(l, "sub")) {
                JsonObject st = new JsonObject();
                st.addProperty("name", str(e.getAsJsonObject(), "name"));
                st.addProperty("searchCode", str(e.getAsJsonObject(), "searchCode"));
                sub.add(st);
            }
            o.add("sub", sub);
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("result", out);
        return Reply.ok(data);
    }

    /**
     * data{userCode, sourceCode} -> {"list":{..}}: the listing with its landlord, facilities, reviews and
     * similar listings, every list present. A known user's visit goes into "browseHistory".
     */
    static Reply sourceDetail(Req r, Store s) {
        JsonObject src = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (src == null) return Reply.fail("房源不存在");
        JsonObject user = r.user(s);
        String userCode = user == null ? "" : str(user, "userCode");
        if (user != null) {
            synchronized (s) {
                JsonArray h = s.table("browseHistory");
                for (int i = h.size() - 1; i >= 0; i--) {
                    JsonObject o = h.get(i).getAsJsonObject();
                    if (userCode.equals(str(o, "userCode")) && str(src, "sourceCode").equals(str(o, "sourceCode"))) h.remove(i);
                }
                JsonObject visit = new JsonObject();
                visit.addProperty("userCode", userCode);
                visit.addProperty("sourceCode", str(src, "sourceCode"));
                visit.addProperty("time", now());
                h.add(visit);
            }
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"sourceCode", "sourceName", "sourceType", "video", "countryCode", "districtName",
                "townName", "latitude", "longitude", "wholeArea", "roomNum", "livingroomNum", "bathroomNum", "coreDevice"}) {
            d.addProperty(k, str(src, k));
        }
        for (String k : ListingApi.PICS) {
            d.addProperty(k, s.urls(str(src, k)));
        }
        d.addProperty("price", money(price(src)));
        d.addProperty("shareUrl", s.shareUrl(str(src, "sourceCode")));
        d.addProperty("shareContent", str(src, "sourceName"));
        d.addProperty("authenticationStatus", str(src, "auditStatus"));
        d.addProperty("agentCode", "");
        d.addProperty("features", names(s, str(src, "features"), "、"));
        d.addProperty("isCollection", collection(s, userCode, str(src, "sourceCode"), "source") == null ? NO : YES);
        d.add("coreDeviceList", nameList(s, str(src, "coreDevice")));
        d.add("homeEquipList", nameList(s, str(src, "homeEquip")));
        d.add("kitchenEquipList", nameList(s, str(src, "kitchenEquip")));
        d.add("featuresList", nameList(s, str(src, "features")));
        JsonArray rooms = new JsonArray();
        for (JsonElement e : arr(src, "sourceRoomList")) {
            JsonObject room = new JsonObject();
            room.addProperty("roomImg", s.urls(str(e.getAsJsonObject(), "roomImg")));
            rooms.add(room);
        }
        d.add("sourceRoomList", rooms);
        List<JsonObject> around = around(s, src, "scenicSpot");
        if (!around.isEmpty()) d.add("countryAroundRecord", spot(around.get(0), src));
        JsonArray similar = new JsonArray();
        for (JsonObject o : s.filter("sources", o -> ON_SALE.equals(str(o, "status")) && str(o, "cityName").equals(str(src, "cityName"))
                && !str(o, "sourceCode").equals(str(src, "sourceCode")))) {
            if (similar.size() < 4) similar.add(card(s, o));
        }
        d.add("similarSources", similar);
        d.add("landlord", landlord(s, src));
        JsonObject aptitude = new JsonObject();
        JsonObject apt = aptitude(s, str(src, "userCode"));
        aptitude.addProperty("companyName", apt == null ? "" : str(apt, "companyName"));
        d.add("userAptitude", aptitude);
        d.add("sourceEvaluate", evaluateSummary(s, str(src, "sourceCode")));
        JsonObject data = new JsonObject();
        data.add("list", d);
        return Reply.ok(data);
    }

    static JsonObject landlord(Store s, JsonObject src) {
        String code = str(src, "userCode");
        JsonObject u = s.user(code);
        JsonObject apt = aptitude(s, code);
        List<JsonObject> own = s.filter("sources", o -> code.equals(str(o, "userCode")) && ON_SALE.equals(str(o, "status")));
        JsonObject l = new JsonObject();
        l.addProperty("userCode", code);
        l.addProperty("userName", u == null ? "" : str(u, "userName"));
        l.addProperty("headPic", u == null ? "" : s.urls(str(u, "headPic")));
        l.addProperty("papersType", apt == null ? "" : str(apt, "papersType"));
        l.addProperty("businessLicensePic", apt == null ? "" : s.urls(str(apt, "businessLicensePic")));
        l.addProperty("sourceNum", String.valueOf(own.size()));
        JsonArray others = new JsonArray();
        for (JsonObject o : own) {
            if (!str(o, "sourceCode").equals(str(src, "sourceCode"))) others.add(card(s, o));
        }
        l.add("sourceListVOList", others.size() == 0 ? JsonNull.INSTANCE : others);
        return l;
    }

    /** The aptitude a landlord saved with the certification step (users[].userAptitude), or null. */
    static JsonObject aptitude(Store s, String userCode) {
        JsonObject u = s.user(userCode);
        return u != null && u.get("userAptitude") instanceof JsonObject ? u.getAsJsonObject("userAptitude") : null;
    }

    /** The review summary of a listing: count, average scores, the newest review and the label counts. */
    static JsonObject evaluateSummary(Store s, String sourceCode) {
        List<JsonObject> ev = evaluations(s, sourceCode);
        JsonObject score = new JsonObject();
        String[][] parts = {{"location", "customerToHousingLocation"}, {"environment", "customerToHousingEnvironment"},
                {"corollary", "customerToHousingCorollary"}, {"sanitary", "customerToHousingSanitary"}};
        double all = 0;
        for (String[] p : parts) {
            double sum = 0;
            for (JsonObject e : ev) sum += num(e, p[1]);
            double avg = ev.isEmpty() ? 0 : round1(sum / ev.size());
            score.addProperty(p[0], avg);
            all += avg;
        }
        score.addProperty("allScore", round1(all / parts.length));
        JsonObject out = new JsonObject();
        out.addProperty("allEvaluateNum", ev.size());
        out.add("score", score);
        out.add("evaluate", ev.isEmpty() ? review(s, new JsonObject()) : review(s, ev.get(0)));
        out.add("lable", labels(ev));
        return out;
    }

    /** Reviews of a listing, newest first. */
    static List<JsonObject> evaluations(Store s, String sourceCode) {
        List<JsonObject> ev = s.filter("evaluations", e -> sourceCode.equals(str(e, "sourceCode")) && !str(e, "customerUserCode").isEmpty());
        ev.sort(Comparator.comparing((JsonObject e) -> str(e, "createDate")).reversed());
        return ev;
    }

    static JsonObject review(Store s, JsonObject e) {
        JsonObject u = s.user(str(e, "customerUserCode"));
        JsonObject o = new JsonObject();
        o.addProperty("createDate", str(e, "createDate"));
        o.addProperty("customerToHousingLabels", str(e, "customerToHousingLabels"));
        o.addProperty("customerToHousingRemarks", str(e, "customerToHousingRemarks"));
        o.addProperty("customerToHousingPic", s.urls(str(e, "customerToHousingPic")));
        o.addProperty("userName", u == null ? "" : str(u, "userName"));
        o.addProperty("headPic", u == null ? "" : s.urls(str(u, "headPic")));
        return o;
    }

    /** [{tag, num}]: how many reviews carry each housing label, in order of first use. */
    static JsonArray labels(List<JsonObject> ev) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject e : ev) {
            for (String t : str(e, "customerToHousingLabels").split(",")) {
                if (!t.trim().isEmpty()) count.merge(t.trim(), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> c : count.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("tag", c.getKey());
            o.addProperty("num", c.getValue());
            out.add(o);
        }
        return out;
    }

    /** data{sourceCode, pageNo, pageSize} -> {"result":{allEvaluateNum, lable, list}}: the listing's reviews. */
    static Reply sourceEvaluateList(Req r, Store s) {
        List<JsonObject> ev = evaluations(s, r.s("sourceCode"));
        JsonArray list = new JsonArray();
        for (JsonObject e : page(ev, r.i("pageNo", 1), r.i("pageSize", 10))) list.add(review(s, e));
        JsonObject result = new JsonObject();
        result.addProperty("allEvaluateNum", ev.size());
        result.add("lable", labels(ev));
        result.add("list", list);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return Reply.ok(data);
    }

    /** data{relateCode, userCode, collectionType} -> {"result":{"isCollection":true}} once it is kept. */
    static Reply addCollect(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        synchronized (s) {
            if (collection(s, str(u, "userCode"), r.s("relateCode"), r.s("collectionType")) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("userCode", str(u, "userCode"));
                c.addProperty("relateCode", r.s("relateCode"));
                c.addProperty("collectionType", r.s("collectionType"));
                c.addProperty("createDate", now());
                s.table("collections").add(c);
            }
        }
        return collected(true);
    }

    /** data{relateCode, userCode, collectionType} -> {"result":{"isCollection":true}} when a favourite was removed. */
    static Reply deleteCollect(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        synchronized (s) {
            JsonObject c = collection(s, str(u, "userCode"), r.s("relateCode"), r.s("collectionType"));
            if (c != null) s.table("collections").remove(c);
            return collected(c != null);
        }
    }

    static JsonObject collection(Store s, String userCode, String relateCode, String type) {
        if (userCode.isEmpty()) return null;
        List<JsonObject> l = s.filter("collections", c -> userCode.equals(str(c, "userCode"))
                && relateCode.equals(str(c, "relateCode")) && type.equals(str(c, "collectionType")));
        return l.isEmpty() ? null : l.get(0);
    }

    static Reply collected(boolean done) {
        JsonObject result = new JsonObject();
        result.addProperty("isCollection", done);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return Reply.ok(data);
    }

    /**
     * data{callUserCode, answerUserCode} -> {"result":{success, middleNumber, msg}}: one middle number per
     * call pair, kept in "middleNumbers" and handed out again for the same pair.
     */
    static Reply distributionPhone(Req r, Store s) {
        JsonObject caller = s.user(r.s("callUserCode"));
        JsonObject answer = s.user(r.s("answerUserCode"));
        if (caller == null) return Reply.notLoggedIn();
        JsonObject result = new JsonObject();
        if (answer == null || str(answer, "phone").isEmpty()) {
            result.addProperty("success", "false");
            result.addProperty("middleNumber", "");
            result.addProperty("msg", "对方暂无联系电话");
        } else {
            synchronized (s) {
                List<JsonObject> l = s.filter("middleNumbers", m -> str(m, "callUserCode").equals(r.s("callUserCode"))
                        && str(m, "answerUserCode").equals(r.s("answerUserCode")));
                JsonObject m;
                if (l.isEmpty()) {
                    m = new JsonObject();
                    m.addProperty("callUserCode", r.s("callUserCode"));
                    m.addProperty("answerUserCode", r.s("answerUserCode"));
                    m.addProperty("middleNumber", "170" + String.format("%08d", Integer.parseInt(s.newCode(""))));
                    s.table("middleNumbers").add(m);
                } else {
                    m = l.get(0);
                }
                result.addProperty("success", "true");
                result.addProperty("middleNumber", str(m, "middleNumber"));
                result.addProperty("msg", "");
            }
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        return Reply.ok(data);
    }

    /**
     * data{sourceCode} -> {"list":{latelyScenicSpot{name, content}, traffic:[{name, content}], scenicSpotList:[..]}}:
     * the places of the listing's city by distance.
     */
    static Reply findCountryAroundRecord(Req r, Store s) {
        JsonObject src = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (src == null) return Reply.fail("房源不存在");
        List<JsonObject> spots = around(s, src, "scenicSpot");
        List<JsonObject> stations = new ArrayList<>();
        for (JsonObject l : s.filter("lines", l -> str(l, "cityName").equals(str(src, "cityName")))) {
            for (JsonElement e : arr(l, "sub")) stations.add(e.getAsJsonObject());
        }
        stations.sort(Comparator.comparingDouble(p -> km(src, p)));
        JsonObject list = new JsonObject();
        JsonObject lately = new JsonObject();
        lately.addProperty("name", spots.isEmpty() ? "暂无景点" : str(spots.get(0), "name"));
        lately.addProperty("content", spots.isEmpty() ? "" : distance(km(src, spots.get(0))));
        list.add("latelyScenicSpot", lately);
        JsonArray traffic = new JsonArray();
        for (JsonObject p : stations.subList(0, Math.min(4, stations.size()))) traffic.add(spot(p, src));
        list.add("traffic", traffic);
        JsonArray spotList = new JsonArray();
        for (JsonObject p : spots.subList(0, Math.min(4, spots.size()))) spotList.add(spot(p, src));
        list.add("scenicSpotList", spotList);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    static List<JsonObject> around(Store s, JsonObject src, String type) {
        List<JsonObject> l = s.filter("places", p -> str(p, "cityName").equals(str(src, "cityName")) && type.equals(str(p, "type")));
        l.sort(Comparator.comparingDouble(p -> km(src, p)));
        return l;
    }

    static JsonObject spot(JsonObject place, JsonObject src) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(place, "name"));
        o.addProperty("content", distance(km(src, place)));
        return o;
    }

    /** data{userCode, sourceCode, content} -> {}: the appeal is kept in "appeals". */
    static Reply saveAppeal(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        if (s.find("sources", "sourceCode", r.s("sourceCode")) == null) return Reply.fail("房源不存在");
        if (r.s("content").trim().isEmpty()) return Reply.fail("请填写申诉内容");
        JsonObject a = new JsonObject();
        a.addProperty("appealCode", s.newCode("A"));
        a.addProperty("userCode", str(u, "userCode"));
        a.addProperty("sourceCode", r.s("sourceCode"));
        a.addProperty("content", r.s("content").trim());
        a.addProperty("createDate", now());
        s.table("appeals").add(a);
        return Reply.ok(new JsonObject(), "申诉已提交");
    }

    /**
     * data{userCode, sourceCode, startTime, endTime, monthNumber, occupantsNum, name, phone} -> {"order":{orderCode,
     * sourceCode, orderStatus, payPrice}}: a new order 待支付 in "orders", priced at the listing's monthly rent.
     */
    static Reply addOrder(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        JsonObject src = s.find("sources", "sourceCode", r.s("sourceCode"));
        if (src == null || !ON_SALE.equals(str(src, "status"))) return Reply.fail("房源已下架");
        int months = r.i("monthNumber", 0);
        if (months < 1 || r.s("startTime").isEmpty() || r.s("endTime").compareTo(r.s("startTime")) <= 0) return Reply.fail("请选择入住时间");
        if (booked(s, str(src, "sourceCode"), r.s("startTime"), r.s("endTime"))) return Reply.fail("该时间段已被预订");
        double rent = price(src);
        double pay = rent * months;
        JsonObject o = new JsonObject();
        synchronized (s) {
            o.addProperty("orderCode", s.newCode("D"));
            o.addProperty("orderStatus", TO_PAY);
            o.addProperty("businessType", "449700210001");
            o.addProperty("landlordUserCode", str(src, "userCode"));
            o.addProperty("scheduledUserCode", str(u, "userCode"));
            o.addProperty("sourceCode", str(src, "sourceCode"));
            o.addProperty("sourceName", str(src, "sourceName"));
            o.addProperty("mainPic", str(src, "mainPic"));
            o.addProperty("startDate", r.s("startTime"));
            o.addProperty("endDate", r.s("endTime"));
            o.addProperty("occupantsNum", String.valueOf(r.i("occupantsNum", 1)));
            o.addProperty("checkinDay", String.valueOf(months));
            o.addProperty("price", rent);
            o.addProperty("payPrice", pay);
            o.addProperty("deposit", rent);
            o.addProperty("createDate", now());
            o.addProperty("isSure", NO);
            o.addProperty("cancelRemark", "");
            o.addProperty("customerHastenNum", 0);
            o.addProperty("timeRemaining", "");
            o.addProperty("attention", "");
            o.addProperty("serviceCharge", round1(pay * 0.05));
            JsonObject occupant = new JsonObject();
            occupant.addProperty("name", r.s("name").isEmpty() ? str(u, "userName") : r.s("name"));
            occupant.addProperty("phone", r.s("phone").isEmpty() ? str(u, "phone") : r.s("phone"));
            occupant.addProperty("startDate", r.s("startTime"));
            occupant.addProperty("endDate", r.s("endTime"));
            occupant.addProperty("checkinDay", String.valueOf(months));
            o.add("occupant", occupant);
            o.addProperty("billNumber", "");
            s.table("orders").add(o);
        }
        JsonObject order = new JsonObject();
        for (String k : new String[]{"orderCode", "sourceCode", "orderStatus"}) order.addProperty(k, str(o, k));
        order.addProperty("payPrice", money(pay));
        JsonObject data = new JsonObject();
        data.add("order", order);
        return Reply.ok(data, "下单成功");
    }

    // ---- helpers ----

    /** The short form of a listing that the lists show. */
    static JsonObject card(Store s, JsonObject src) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"sourceCode", "sourceName", "districtName", "roomNum"}) o.addProperty(k, str(src, k));
        o.addProperty("mainPic", s.urls(str(src, "mainPic")));
        o.addProperty("price", money(price(src)));
        return o;
    }

    static <T> List<T> page(List<T> rows, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= rows.size() || pageSize <= 0 ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    /** The monthly rent the rent step saved ("ordinaryPrice"), else a stored "price". */
    static double price(JsonObject src) {
        String p = str(src, "ordinaryPrice");
        return dbl(p.isEmpty() ? str(src, "price") : p);
    }

    /** Define codes ("a|b" or "a,b") to [{name}] through the "defines" dictionary. */
    static JsonArray nameList(Store s, String codes) {
        JsonArray out = new JsonArray();
        for (String n : names(s, codes, "\n").split("\n")) {
            if (n.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            out.add(o);
        }
        return out;
    }

    static String names(Store s, String codes, String sep) {
        List<String> out = new ArrayList<>();
        for (String c : codes.split("[|,]")) {
            if (c.trim().isEmpty()) continue;
            JsonObject d = s.find("defines", "defineCode", c.trim());
            out.add(d == null ? c.trim() : str(d, "defineName"));
        }
        return String.join(sep, out);
    }

    /** Great-circle distance in km between two rows holding "latitude" and "longitude". */
    static double km(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(dbl(str(a, "latitude"))), la2 = Math.toRadians(dbl(str(b, "latitude")));
        double dLa = la2 - la1, dLo = Math.toRadians(dbl(str(b, "longitude")) - dbl(str(a, "longitude")));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String distance(double km) {
        return km < 1 ? "距房源" + Math.round(km * 1000) + "米" : String.format(Locale.ROOT, "距房源%.1f公里", km);
    }

    static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(str(o, k));
    }

    static double dbl(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
