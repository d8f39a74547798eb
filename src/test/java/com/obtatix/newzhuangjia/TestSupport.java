package com.obtatix.newzhuangjia;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;

import stubserver.Store;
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
        countRxWork();
        catchCrashes();
        last = StubServer.start(0);
        return last;
    }

    /**
     * A test's stub server as a rule: started, the app pointed at it and the given user (if any) logged in before each
     * test; the opened screens closed and the server stopped after it.
     */
    public static final class Server extends ExternalResource {
        private final String userCode;
        private StubServer server;

        public Server() {
            this(null);
        }

        public Server(String userCode) {
            this.userCode = userCode;
        }

        @Override
        protected void before() {
            server = startServer();
            pointAppAt(server);
            if (userCode != null) login(userCode);
        }

        @Override
        protected void after() {
            StartTest.closeAll();
            server.stop();
        }

        public Store store() {
            return server.store();
        }

        /** Points the app back at this server after offline(). */
        public void online() {
            pointAppAt(server);
        }

        /** Points the app at a loopback port where nothing listens: its next requests fail as with no network. */
        public void offline() {
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        public String baseUrl() {
            return server.baseUrl();
        }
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
        setBaseUrl(server.baseUrl());
    }

    private static void setBaseUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putString("apiBaseUrl", url).commit();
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

    /** What the app threw on the main thread since the test began (on a device: a crash). */
    private static Throwable crash;

    /** An Rx error that no onError takes is handed to the main thread's uncaught-exception handler, not to the test. */
    private static void catchCrashes() {
        crash = null;
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) crash = e;
        });
    }

    /** Rx work (the app's requests on Schedulers.io) scheduled and not yet finished. */
    private static final AtomicInteger inFlight = new AtomicInteger();

    /** Counts the app's Rx work, so that waiting ends only when no answer is still on its way. */
    private static void countRxWork() {
        inFlight.set(0);
        RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    /**
     * Runs the main looper until the condition holds and no request of the app is still on its way (a screen may
     * load twice, and a late answer would undo what the test then does); fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; ; i++) { // 500 rounds of 20 ms: counted, as the sandbox's clock may stand still
            boolean quiet = inFlight.get() <= 0; // answers that arrived before this are delivered by the idle below
            ShadowLooper.idleMainLooper();
            if (crash != null) {
                Throwable c = crash;
                crash = null;
                throw new AssertionError("the app crashed", c);
            }
            if (quiet && inFlight.get() <= 0 && condition.getAsBoolean()) return;
            if (i >= 500) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast of a failed request ("网络异常，请稍后重试"), then clears it for the next step. */
    public static void networkErrorShown() {
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
