package com.obtatix.newzhuangjia;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/** Shared steps of the tests: the stub server, pointing the app at it, a logged-in user, waiting. */
public final class TestSupport {
    private static StubServer last;

    private TestSupport() {
    }

    /** Starts the stub server on a free loopback port with the data of stubs/server/data. */
    public static StubServer startServer() {
        reopenClickGuard();
        last = StubServer.start(0);
        return last;
    }

    /**
     * ButterKnife's click guard is one static flag for every view, re-opened by a task on the main looper; a test
     * that ended before that task ran leaves it closed for the next test in the same sandbox.
     */
    private static void reopenClickGuard() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The setting the app's network layer reads its base URL from. */
    public static void pointAppAt(StubServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putString("apiBaseUrl", server.baseUrl()).commit();
    }

    /** Saves the user of the last started server as the local user, as the app does after login. */
    public static UserEntity login(String userCode) {
        JsonObject row = last.store().user(userCode);
        if (row == null) throw new IllegalArgumentException("no user " + userCode);
        JsonObject user = new JsonObject();
        for (String k : new String[]{"userCode", "phone", "userName", "headPic"}) user.add(k, row.get(k));
        JsonObject entity = new JsonObject();
        entity.add("user", user);
        UserEntity u = new Gson().fromJson(entity, UserEntity.class);
        SPUitl.saveLocalUser(u);
        return u;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; ; i++) { // 500 rounds of 20 ms: counted, as the sandbox's clock may stand still
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (i >= 500) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
