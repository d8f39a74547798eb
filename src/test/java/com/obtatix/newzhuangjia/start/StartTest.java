/*
 * Starts the app from its launcher under Robolectric and provides the screen helpers that the
 * other test classes import statically. open builds each activity through a full setup and records
 * its controller in a static list. resume uses that list to bring a screen back to the front, and
 * closeAll pauses, stops and destroys every recorded screen and empties the list. follow and
 * nextStarted stand in for Android's activity starts: Robolectric only records the Intent, so
 * follow checks the Intent's target class and opens it itself. The tests here cover the tabs each
 * role sees, logging in from 我的 and from 收藏, and switching to the landlord role.
 */
package com.obtatix.newzhuangjia.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.TransitionActivity;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app from its launcher: tabs per role, login from 我的 and from 收藏, switching role. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();
    /**
     * The list is static and shared by every test class that uses these helpers; only closeAll
     * empties it, so controllers from an earlier test stay listed until it runs.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity as Android would (MainActivity's static first instance is cleared at the end). */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // launch would; a null Intent is accepted, as openMain shows.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        TestSupport.waitFor(() -> true); // its first loads answered
        return c.get();
    }

    public static MainActivity openMain() {
        return open(MainActivity.class, null);
    }

    /**
     * Destroys every screen opened since the last call, in the order they were opened, and then
     * forgets them.
     */
    public static void closeAll() {
        // lets ButterKnife's debounced clicks enable again (a static flag) before the next test
        TestSupport.waitFor(() -> true);
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Brings a screen back to the front after another one on top of it finished. */
    public static void resume(Activity a) {
        // Screens are matched by identity, so an activity that was not started through open is
        // silently ignored; pause followed by resume runs its onResume again, which is where the
        // screens reload.
        for (ActivityController<?> c : opened) {
            if (c.get() == a) c.pause().resume();
        }
    }

    public static List<String> tabTitles(Activity main) {
        List<String> titles = new ArrayList<>();
        // Titles are listed in depth-first layout order, which is the order the tabs appear on the
        // bar.
        for (TextView t : tabs(main.findViewById(R.id.mainTabBar), new ArrayList<TextView>())) titles.add(t.getText().toString());
        return titles;
    }

    public static void tapTab(Activity main, String title) {
        for (TextView t : tabs(main.findViewById(R.id.mainTabBar), new ArrayList<TextView>())) {
            // The click goes to the title's parent view, not the TextView; no match clicks
            // nothing, and more than one match clicks each.
            if (t.getText().toString().equals(title)) ((View) t.getParent()).performClick();
        }
        TestSupport.waitFor(() -> true);
    }

    private static List<TextView> tabs(View v, List<TextView> out) {
        // Depth-first walk of the view tree that collects every view whose id is tab_title into
        // out, which it also returns.
        if (v.getId() == R.id.tab_title) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tabs(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Fills the login screen and logs in; returns once it has finished. */
    public static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // Returns only once the login screen is finishing, which happens after a successful login;
        // with a wrong password this wait would not end, so that case is tested separately.
        TestSupport.waitFor(login::isFinishing);
    }

    public static Intent nextStarted(Activity a) {
        // Robolectric records the activities a screen asked to start instead of starting them;
        // this pops the next recorded Intent, or returns null when there is none.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks a view of the screen, then starts the activity that the click asked for, as Android would. */
    public static <T extends Activity> T follow(Activity from, View v, Class<T> cls) {
        v.performClick();
        // A one-element array holds the Intent, because the lambda may only capture effectively
        // final locals but still needs to keep what it found.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = nextStarted(from)) != null);
        // Fails fast when the click asked for a different screen than the caller expects.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return open(cls, next[0]);
    }

    @Test
    public void launcherShowsTenantTabsAndHomeData() {
        MainActivity main = openMain();
        // With nothing saved, the app runs in the tenant role, which has three tabs.
        assertEquals(Arrays.asList("首页", "收藏", "我的"), tabTitles(main));
        RecyclerView list = main.findViewById(R.id.lengthways_rv);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void loginFromMyShowsTheUsersName() {
        MainActivity main = openMain();
        tapTab(main, "我的");
        assertEquals("请登录 / 注册", TestSupport.text(main, R.id.log_type));
        main.findViewById(R.id.log_type).performClick();
        Intent toLogin = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class, toLogin);
        logIn(login, "13800000001", "123456");
        // Login went back to the MainActivity still open below it instead of starting a new one,
        // so resuming that same instance must show the user's name.
        assertNull("MainActivity is still there: nothing is restarted", nextStarted(login));
        resume(main);
        assertEquals("张三", TestSupport.text(main, R.id.log_type));
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("000000");
        login.findViewById(R.id.tv_login).performClick();
        TestSupport.waitFor(() -> "账号或密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        // A failed login stores no local user.
        assertNull(SPUitl.getLocalUser());
    }

    @Test
    public void switchingToLandlordGivesTheLandlordTabs() {
        TestSupport.login("U2001");
        MainActivity main = openMain();
        tapTab(main, "我的");
        main.findViewById(R.id.cut_type).performClick();
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = nextStarted(main)) != null);
        assertEquals(TransitionActivity.class.getName(), started[0].getComponent().getClassName());
        // The landlord role is saved before the transition screen even starts.
        assertEquals("1", SPUitl.getRoleId());

        TransitionActivity transition = open(TransitionActivity.class, started[0]);
        Intent restart = nextStarted(transition);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the restart drop the old task, so MainActivity is rebuilt
        // with the landlord's two tabs.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(Arrays.asList("首页", "我的"), tabTitles(open(MainActivity.class, restart)));
    }

    @Test
    public void loggedOutTenantOnCollectGoesToLoginAndComesBack() {
        MainActivity main = openMain();
        tapTab(main, "收藏");
        // A logged-out tenant tapping 收藏 closes the main screen and is sent to login.
        assertTrue(main.isFinishing());
        Intent toLogin = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The finished main screen is destroyed before logging in, so login has no MainActivity to
        // return to and starts a new one, the opposite of loginFromMyShowsTheUsersName.
        closeAll();

        LoginActivity login = open(LoginActivity.class, toLogin);
        logIn(login, "13800000001", "123456");
        assertNotNull(SPUitl.getLocalUser());
        Intent back = nextStarted(login);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Arrays.asList("首页", "收藏", "我的"), tabTitles(open(MainActivity.class, back)));
    }
}
