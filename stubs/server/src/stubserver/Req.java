// Stand-in for the app's backend (not here): own code. One decoded request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

public final class Req {
    public final String method;
    public final JsonObject data;
    public final String formUserCode;
    public final Map<String, byte[]> files;

    public Req(String method, JsonObject data, String formUserCode, Map<String, byte[]> files) {
        this.method = method;
        this.data = data;
        this.formUserCode = formUserCode == null ? "" : formUserCode;
        this.files = files;
    }

    /** The data's value as a string, "" if absent or null. */
    public String s(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The asking user: by data.userCode, else by the form field; null if unknown. */
    public JsonObject user(Store s) {
        String code = s("userCode");
        if (code.isEmpty()) code = formUserCode;
        return code.isEmpty() ? null : s.user(code);
    }
}
