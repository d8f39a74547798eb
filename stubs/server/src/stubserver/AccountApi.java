// Stand-in for the app's backend (not here): own code. The tenant's favourites, browsing history and
// orders, the H5 links, feedback, and the account: profile, password, phone, logout, deregistration.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountApi {
    static final String ON_SALE = "449700030001";

    private AccountApi() {
    }

    public static void register(Map<String, Handler> routes) {
        routes.put("myDesignerCollection", AccountApi::myDesignerCollection);
        routes.put("queryBrowseSources", AccountApi::queryBrowseSources);
        routes.put("userOrderList", AccountApi::userOrderList);
        routes.put("getH5Link", AccountApi::getH5Link);
        routes.put("saveFeedback", AccountApi::saveFeedback);
        routes.put("updateUserInfo", AccountApi::updateUserInfo);
        routes.put("updatePassword", AccountApi::updatePassword);
        routes.put("updatePhone", AccountApi::updatePhone);
        routes.put("cancel", AccountApi::cancel);
        routes.put("exit", AccountApi::exit);
    }

    /**
     * data{userCode, collectionType "source"|"landlord", pageNo, pageSize} -> {"userCollectionList":[..]}, newest first:
     * a listing row per favourite listing, or {"userVO":{userCode, userName, papersType, sourceListVOList}} per
     * followed landlord with the landlord's listings on sale.
     */
    static Reply myDesignerCollection(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        String type = r.s("collectionType");
        List<JsonObject> rows = s.filter("collections", c -> str(u, "userCode").equals(str(c, "userCode"))
                && type.equals(str(c, "collectionType")));
        Collections.reverse(rows);
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            String code = str(c, "relateCode");
            if ("landlord".equals(type)) {
                JsonObject landlord = s.user(code);
                if (landlord == null) continue;
                JsonObject vo = new JsonObject();
                vo.addProperty("userCode", code);
                vo.addProperty("userName", str(landlord, "userName"));
                JsonObject aptitude = TenantApi.aptitude(s, code);
                vo.addProperty("papersType", aptitude == null ? "" : str(aptitude, "papersType"));
                JsonArray sources = new JsonArray();
                for (JsonObject src : s.filter("sources", x -> code.equals(str(x, "userCode")) && ON_SALE.equals(str(x, "status")))) {
                    sources.add(sourceRow(s, src));
                }
                vo.add("sourceListVOList", sources);
                JsonObject item = new JsonObject();
                item.add("userVO", vo);
                out.add(item);
            } else {
                JsonObject src = s.find("sources", "sourceCode", code);
                if (src != null) out.add(sourceRow(s, src));
            }
        }
        JsonObject data = new JsonObject();
        data.add("userCollectionList", page(out, r));
        return Reply.ok(data);
    }

    /** data{userCode} -> {"list":[listing rows]}: the listings the user opened, latest first, each once. */
    static Reply queryBrowseSources(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        List<JsonObject> rows = s.filter("browseHistory", h -> str(u, "userCode").equals(str(h, "userCode")));
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject h) -> str(h, "time")).reversed());
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject h : rows) {
            JsonObject src = s.find("sources", "sourceCode", str(h, "sourceCode"));
            if (src != null && seen.add(str(h, "sourceCode"))) out.add(sourceRow(s, src));
        }
        JsonObject data = new JsonObject();
        data.add("list", page(out, r));
        return Reply.ok(data);
    }

    /** data{userCode, pageNo, pageSize} -> {"list":[..]}: the orders the user booked, newest first. */
    static Reply userOrderList(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        List<JsonObject> rows = s.filter("orders", o -> str(u, "userCode").equals(str(o, "scheduledUserCode")));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"orderCode", "orderStatus", "sourceCode", "sourceName", "startDate", "endDate"}) {
                row.addProperty(k, str(o, k));
            }
            row.addProperty("payPrice", OrderApi.money(OrderApi.num(o, "payPrice")));
            JsonObject src = s.find("sources", "sourceCode", str(o, "sourceCode"));
            String mainPic = str(o, "mainPic").isEmpty() && src != null ? str(src, "mainPic") : str(o, "mainPic");
            row.addProperty("mainPic", pic(s, mainPic));
            out.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(out, r));
        return Reply.ok(data);
    }

    /** data{type} -> {"link": the page of that type} (table "h5Links", files served by this server). */
    static Reply getH5Link(Req r, Store s) {
        JsonObject link = s.find("h5Links", "type", r.s("type"));
        if (link == null) return Reply.fail("暂无该页面");
        JsonObject data = new JsonObject();
        data.addProperty("link", s.fileUrl(str(link, "file")));
        return Reply.ok(data);
    }

    /** data{userCode, content}: stored in table "feedbacks". */
    static Reply saveFeedback(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        if (r.s("content").trim().isEmpty()) return Reply.fail("请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("feedbackCode", s.newCode("FB"));
        f.addProperty("userCode", str(u, "userCode"));
        f.addProperty("content", r.s("content"));
        f.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        synchronized (s) {
            s.table("feedbacks").add(f);
        }
        return Reply.ok(null, "提交成功");
    }

    /** data{userCode, userName} -> {"user":{..}} with the new name. */
    static Reply updateUserInfo(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        if (r.s("userName").trim().isEmpty()) return Reply.fail("请填入用户名");
        synchronized (s) {
            u.addProperty("userName", r.s("userName").trim());
        }
        return Reply.ok(userData(u), "修改成功");
    }

    /** data{userCode, oldPassword, newPassword}: the old one must match, the new one has 6 to 20 characters. */
    static Reply updatePassword(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        if (!r.s("oldPassword").equals(str(u, "password"))) return Reply.fail("原密码错误");
        String pwd = r.s("newPassword");
        if (pwd.length() < 6 || pwd.length() > 20) return Reply.fail("新密码为6-20位");
        synchronized (s) {
            u.addProperty("password", pwd);
        }
        return Reply.ok(null, "密码修改成功");
    }

    /** data{userCode, phone} -> {"user":{..}}: an 11-digit mobile number that no other user has. */
    static Reply updatePhone(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        String phone = r.s("phone").trim();
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        JsonObject other = s.find("users", "phone", phone);
        if (other != null && other != u) return Reply.fail("该手机号已注册");
        synchronized (s) {
            u.addProperty("phone", phone);
        }
        return Reply.ok(userData(u), "手机号修改成功");
    }

    /** Deregistration, data{userCode} -> {"success":"true"}: the user is removed and can no longer log in. */
    static Reply cancel(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.notLoggedIn();
        synchronized (s) {
            s.table("users").remove(u);
        }
        JsonObject data = new JsonObject();
        data.addProperty("success", "true");
        return Reply.ok(data, "注销成功");
    }

    /** Logout of the asking user (form userCode); answers 2001 when nobody is logged in. */
    static Reply exit(Req r, Store s) {
        return r.user(s) == null ? Reply.notLoggedIn() : Reply.ok(null, "退出成功");
    }

    private static JsonObject userData(JsonObject u) {
        JsonObject user = new JsonObject();
        for (String k : new String[]{"userCode", "phone", "userName", "headPic"}) user.addProperty(k, str(u, k));
        JsonObject data = new JsonObject();
        data.add("user", user);
        return data;
    }

    /** A listing as the lists show it: sourceCode, sourceName, mainPic (first picture's URL), price. */
    private static JsonObject sourceRow(Store s, JsonObject src) {
        JsonObject row = new JsonObject();
        row.addProperty("sourceCode", str(src, "sourceCode"));
        row.addProperty("sourceName", str(src, "sourceName"));
        row.addProperty("mainPic", pic(s, str(src, "mainPic")));
        row.addProperty("price", str(src, "price"));
        return row;
    }

    /** The first of "|"-joined pictures; a path under /files/ becomes this server's URL. */
    private static String pic(Store s, String pics) {
        String first = pics.split("\\|")[0];
        return s.url(first);
    }

    /** Page pageNo (from 1) of pageSize rows; all rows when no pageSize is sent. */
    private static JsonArray page(JsonArray all, Req r) {
        int size = r.i("pageSize", all.size());
        int from = (r.i("pageNo", 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) out.add(all.get(i));
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
