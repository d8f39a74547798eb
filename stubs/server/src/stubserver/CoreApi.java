// Stand-in for the app's backend (not here): own code. Login, update check, session keep-alive, uploads.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CoreApi {
    private CoreApi() {
    }

    public static void register(Map<String, Handler> routes) {
        routes.put("login", CoreApi::login);
        routes.put("checkUpdate", CoreApi::checkUpdate);
        routes.put("delaySessionTime", CoreApi::delaySessionTime);
        routes.put("saveFile", CoreApi::saveFile);
    }

    /** data{phone, password} -> {"user":{userCode, phone, userName, headPic}}. */
    static Reply login(Req r, Store s) {
        JsonObject u = s.find("users", "phone", r.s("phone"));
        if (u == null || r.s("password").isEmpty() || !r.s("password").equals(str(u, "password"))) {
            return Reply.fail("账号或密码错误");
        }
        JsonObject user = new JsonObject();
        for (String k : new String[]{"userCode", "phone", "userName", "headPic"}) user.addProperty(k, str(u, k));
        JsonObject out = new JsonObject();
        out.add("user", user);
        return Reply.ok(out, "登录成功");
    }

    /** data{type} -> {"result":{version, url, isUpdate, remarks}} of the newest version of that type. */
    static Reply checkUpdate(Req r, Store s) {
        JsonObject latest = null;
        for (JsonObject v : s.filter("versions", v -> r.s("type").equals(str(v, "type")))) {
            if (latest == null || compareVersions(str(v, "version"), str(latest, "version")) > 0) latest = v;
        }
        if (latest == null) return Reply.fail("暂无版本信息");
        JsonObject result = new JsonObject();
        result.addProperty("version", str(latest, "version"));
        result.addProperty("url", s.fileUrl(str(latest, "file")));
        result.addProperty("isUpdate", str(latest, "isUpdate"));
        result.addProperty("remarks", str(latest, "remarks"));
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.ok(out);
    }

    /** Keep-alive: stamps the known user's session with the time of the call and names the user; empty otherwise. */
    static Reply delaySessionTime(Req r, Store s) {
        JsonObject u = r.user(s);
        if (u == null) return Reply.ok(null);
        synchronized (s) {
            u.addProperty("sessionTime", System.currentTimeMillis());
        }
        JsonObject out = new JsonObject();
        out.addProperty("userCode", str(u, "userCode"));
        return Reply.ok(out);
    }

    /**
     * Stores every uploaded file -> {"type": data.type, "imgServerUrl": the URLs joined with "|"}.
     * The callers append imgServerUrl to their "url|url|" string of kept pictures, so all files of one
     * request must come back in that one value.
     */
    static Reply saveFile(Req r, Store s) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) urls.add(s.saveUpload(f.getKey(), f.getValue()));
        JsonObject out = new JsonObject();
        out.addProperty("type", r.s("type"));
        out.addProperty("imgServerUrl", String.join("|", urls));
        return Reply.ok(out);
    }

    /** "1.10.0" > "1.9.2": numeric, part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
