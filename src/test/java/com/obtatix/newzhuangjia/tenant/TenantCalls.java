package com.obtatix.newzhuangjia.tenant;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the tenant tests: calls through the app's own network layer, list rows. */
public final class TenantCalls {
    private TenantCalls() {
    }

    public static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    public static APIService api() {
        return new APIFactory().create(APIService.class);
    }

    public static String enc(Map<String, String> m) {
        return AppHelper.enCodeParamForRetrofit(m);
    }

    /** The decoded data of an answer (blocking), or null unless its code is 1001. */
    public static JsonObject ok(rx.Observable<RBResponse> call) {
        RBResponse r = call.toBlocking().first();
        return r.code == 1001 ? new JsonParser().parse(AESUtils.desAESCode(r.data)).getAsJsonObject() : null;
    }

    public static String v() {
        return AppHelper.getVersionName();
    }

    /** The sourceCodes searchMultiSource answers for these keys, in order, joined with ",". */
    public static String search(String... kv) {
        JsonObject d = ok(api().searchMultiSource(enc(map(kv)), App.deviceId, v(), App.phoneType, App.requestType, App.userCode));
        StringBuilder sb = new StringBuilder();
        d.getAsJsonArray("list").forEach(e -> sb.append(sb.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("sourceCode").getAsString()));
        return sb.toString();
    }

    /** Taps a view after the main looper ran, so that ButterKnife's debounce lets the click through. */
    static void tap(Activity a, int id) {
        TestSupport.waitFor(() -> true);
        a.findViewById(id).performClick();
    }

    static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row of a list, laid out so that it can be tapped. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
