package com.obtatix.newzhuangjia.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/** Steps shared by the order and wallet tests: open screens, read rows, call an endpoint as the app does. */
final class OrderScreens {

    private OrderScreens() {
    }

    /** Starts an activity directly by its intent (only for screens that nothing in the app starts). */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return StartTest.open(cls, intent);
    }

    /** The launcher as the landlord U2001 (logged in before) sees it, on the 我的 tab. */
    static MainActivity landlordMy() {
        SPUitl.saveRoleId("1");
        MainActivity main = StartTest.openMain();
        StartTest.tapTab(main, "我的");
        return main;
    }

    static <T extends Activity> T follow(Activity from, View v, Class<T> cls) {
        return StartTest.follow(from, v, cls);
    }

    /**
     * Clicks, then runs the main looper: ButterKnife's click debouncing is shared by all views and is lifted
     * only by a task posted to the main looper.
     */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view of an adapter position, laid out if needed. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    interface Endpoint {
        Observable<RBResponse> call(APIService api, String data, String deviceToken, String version, String phoneType,
                                    String requestType, String userCode);
    }

    /** Calls an endpoint with the data map and the form fields, as the screens do, and waits for the answer. */
    static RBResponse call(Endpoint endpoint, String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        APIService api = new APIFactory().create(APIService.class);
        return endpoint.call(api, AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).toBlocking().first();
    }
}
