// Stand-in for the app's backend (not here): own code. An answer: code, msg and the data the app decodes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    public static final int OK = 1001;
    public static final int FAIL = 1002;
    public static final int NOT_LOGGED_IN = 2001;
    private static final Gson GSON = new Gson();

    public final int code;
    public final String msg;
    /** JSON text of the data, or null when the answer has none. */
    public final String data;

    private Reply(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** data: a JsonElement, a String of JSON text, a Map or bean (written by Gson), or null for none. */
    public static Reply ok(Object data) {
        return ok(data, "成功");
    }

    public static Reply ok(Object data, String msg) {
        String json = null;
        if (data instanceof JsonElement) {
            json = data.toString();
        } else if (data instanceof String) {
            json = (String) data;
        } else if (data != null) {
            json = GSON.toJson(data);
        }
        return new Reply(OK, msg, json);
    }

    public static Reply fail(String msg) {
        return new Reply(FAIL, msg, null);
    }

    public static Reply notLoggedIn() {
        return new Reply(NOT_LOGGED_IN, "请先登录", null);
    }

    /** The response body: {"code":..,"msg":..,"data":"<AES Base64 of the data JSON>"}. */
    String body() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.addProperty("data", Aes.encode(data));
        return o.toString();
    }
}
