// Stand-in for the app's backend (not here): own code. The define dictionaries of the listing steps
// (table "defines" in data/defines.json: parentCode, defineCode, defineName, optional sourceTypes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

public final class FacilityApi {
    /** The device groups in the order the facilities screen lays them out: parking, kitchen, home, features. */
    static final String[] DEVICE_GROUPS = {"44970008", "44970009", "44970010", "44970011"};

    private FacilityApi() {
    }

    public static void register(Map<String, Handler> routes) {
        routes.put("selectDefine", FacilityApi::selectDefine);
        routes.put("selectDeviceDefine", FacilityApi::selectDeviceDefine);
    }

    /** data{parentCode} -> {"defineList":[{defineCode, defineName}]}, the children of that code in the data's order. */
    static Reply selectDefine(Req r, Store s) {
        JsonObject out = new JsonObject();
        out.add("defineList", children(s, r.s("parentCode"), ""));
        return Reply.ok(out);
    }

    /**
     * data{sourceType?} -> {"defineList":[{type, array:[{defineCode, defineName}]}]}: one entry per device group;
     * with a sourceType, the rows kept for other listing types only are left out.
     */
    static Reply selectDeviceDefine(Req r, Store s) {
        JsonArray groups = new JsonArray();
        for (String type : DEVICE_GROUPS) {
            JsonObject g = new JsonObject();
            g.addProperty("type", type);
            g.add("array", children(s, type, r.s("sourceType")));
            groups.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("defineList", groups);
        return Reply.ok(out);
    }

    private static JsonArray children(Store s, String parentCode, String sourceType) {
        JsonArray list = new JsonArray();
        for (JsonObject d : s.filter("defines", o -> parentCode.equals(str(o, "parentCode")) && fits(o, sourceType))) {
            JsonObject item = new JsonObject();
            item.addProperty("defineCode", str(d, "defineCode"));
            item.addProperty("defineName", str(d, "defineName"));
            list.add(item);
        }
        return list;
    }

    /** A row without sourceTypes fits every listing; an empty sourceType asks for all rows. */
    private static boolean fits(JsonObject d, String sourceType) {
        JsonElement types = d.get("sourceTypes");
        if (sourceType.isEmpty() || types == null || !types.isJsonArray()) return true;
        for (JsonElement t : types.getAsJsonArray()) {
            if (sourceType.equals(t.getAsString())) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
