/*
 * Each test starts from a fresh stub server with nobody logged in and adds the rows it needs
 * straight into the server's store. It then opens the main screen, drives taps and checks the
 * outcome. Lists are checked through their adapter counts, and started screens through the intent
 * the main activity launched. Server-side effects are checked by reading the store back. Waits go
 * through TestSupport.waitFor, so the app's requests and the main looper settle before each check.
 */
package com.obtatix.newzhuangjia.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.DiscoveryEntity;
import com.obtatix.newzhuangjia.ui.activity.BrowsingHistoryActivity;
import com.obtatix.newzhuangjia.ui.activity.CommonInformationActivity;
import com.obtatix.newzhuangjia.ui.activity.EditProfileActivity;
import com.obtatix.newzhuangjia.ui.activity.FeedbackActivity;
import com.obtatix.newzhuangjia.ui.activity.LandLordHomepageActivity;
import com.obtatix.newzhuangjia.ui.activity.OrderListActivity;
import com.obtatix.newzhuangjia.ui.activity.SettingActivity;
import com.obtatix.newzhuangjia.ui.activity.SourceDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.URLDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.ui.fragment.HouseCollectFragment;
import com.obtatix.newzhuangjia.ui.fragment.MyFragment;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obtatix.newzhuangjia.start.StartTest.nextStarted;
import static com.obtatix.newzhuangjia.start.StartTest.open;
import static com.obtatix.newzhuangjia.start.StartTest.openMain;
import static com.obtatix.newzhuangjia.start.StartTest.resume;
import static com.obtatix.newzhuangjia.start.StartTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The tenant's 收藏 tab (favourite listings and landlords, history) and 我的 tab entries. */
@RunWith(RobolectricTestRunner.class)
public class CollectAndMineTest {
    /**
     * A fresh rule per test starts the server and points the app at it beforehand. Nobody is
     * logged in, since the no-argument constructor passes no user, so tests that need one call
     * TestSupport.login themselves.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    /**
     * Takes alternating keys and values: row("t", "a", "1", "b", "2") adds {"a":"1","b":"2"} to
     * table t of the running server's store. An odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private void row(String table, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        server.store().table(table).add(o);
    }

    /**
     * Returns -1 while the list is missing or has no adapter yet, so a wait for 0 or more items
     * cannot pass before the list is set up.
     */
    private static int count(android.app.Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Searches the manager's fragments depth-first, descending into a child manager only for
     * fragments that are added. Returns the first instance of cls found in that order, or null.
     */
    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void collectTabShowsFavouritesLandlordsAndHistory() {
        TestSupport.login("U1001");
        // Two listing favourites, one landlord favourite and one history row, all for the
        // logged-in user.
        row("collections", "userCode", "U1001", "relateCode", "S1001", "collectionType", "source");
        row("collections", "userCode", "U1001", "relateCode", "S1002", "collectionType", "source");
        row("collections", "userCode", "U1001", "relateCode", "U2001", "collectionType", "landlord");
        row("browseHistory", "userCode", "U1001", "sourceCode", "S1003", "time", "2024-01-01 10:00:00");
        MainActivity main = openMain();
        tapTab(main, "收藏");
        // The listing and landlord lists load separately, so each count is awaited on its own.
        TestSupport.waitFor(() -> count(main, R.id.house_collect_recyclerview) == 2);
        TestSupport.waitFor(() -> count(main, R.id.landlord_collect_recyclerview) == 1);

        RecyclerView listings = main.findViewById(R.id.house_collect_recyclerview);
        // Measuring and laying out makes the RecyclerView bind its first rows; without it,
        // findViewHolderForAdapterPosition returns null. The 480 by 800 size only needs room for
        // row 0.
        listings.measure(0, 0);
        listings.layout(0, 0, 480, 800);
        listings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(main);
        assertEquals(SourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1002", detail.getStringExtra("sourceCode")); // newest favourite first

        RecyclerView landlords = main.findViewById(R.id.landlord_collect_recyclerview);
        landlords.measure(0, 0);
        landlords.layout(0, 0, 480, 800);
        android.view.View landlord = landlords.findViewHolderForAdapterPosition(0).itemView;
        // This test adds none of the three rows inside the landlord item, so this count depends on
        // the stub server's own data.
        assertEquals(3, ((RecyclerView) landlord.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        landlord.findViewById(R.id.go_img).performClick();
        Intent page = nextStarted(main);
        assertEquals(LandLordHomepageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("U2001", page.getStringExtra("landuserCode"));

        // rbt_two switches to browsing history, which holds the one row added above.
        main.findViewById(R.id.rbt_two).performClick();
        TestSupport.waitFor(() -> count(main, R.id.browsing_history_recycleview) == 1);
    }

    @Test
    public void favouritesLoadTenAPageAndMoreOnLoadMore() {
        TestSupport.login("U1001");
        // relateCode cycles through S1001, S1002 and S1003 as i % 3 goes 0, 1, 2, giving 12 rows
        // with repeated listings. Only the row count matters here.
        for (int i = 0; i < 12; i++) row("collections", "userCode", "U1001", "relateCode", "S100" + (1 + i % 3), "collectionType", "source");
        MainActivity main = openMain();
        tapTab(main, "收藏");
        // The first page stops at 10 of the 12 rows.
        TestSupport.waitFor(() -> count(main, R.id.house_collect_recyclerview) == 10);
        HouseCollectFragment f = (HouseCollectFragment) find(main.getSupportFragmentManager(), HouseCollectFragment.class);
        // Called directly on the fragment instead of scrolling. The second page brings the
        // remaining 2.
        f.loadMore();
        TestSupport.waitFor(() -> count(main, R.id.house_collect_recyclerview) == 12);
    }

    @Test
    public void loggedOutTapOnAnEntryGoesToLogin() {
        // Nobody is logged in for this test, so the entry leads to the login screen.
        MainActivity main = openMain();
        tapTab(main, "我的");
        main.findViewById(R.id.rl_1).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Taps an entry of the 我的 tab and builds the screen it starts, as Android would. */
    private static <T extends android.app.Activity> T entry(MainActivity main, int id, Class<T> cls) {
        // Idling the main looper lets the task that re-opens the shared click guard run. Otherwise
        // this click could be dropped after the previous one.
        TestSupport.waitFor(() -> true); // ButterKnife's debounce
        main.findViewById(id).performClick();
        Intent started = nextStarted(main);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return open(cls, started);
    }

    @Test
    public void myEntriesOpenHistoryOrdersCommonInfoSettingsAndTheHotline() {
        TestSupport.login("U1001");
        row("browseHistory", "userCode", "U1001", "sourceCode", "S1001", "time", "2024-01-01 10:00:00");
        row("browseHistory", "userCode", "U1001", "sourceCode", "S1002", "time", "2024-01-02 10:00:00");
        // S1001 is visited twice, yet 2 rows are expected, so a repeated listing appears once.
        row("browseHistory", "userCode", "U1001", "sourceCode", "S1001", "time", "2024-01-03 10:00:00");
        MainActivity main = openMain();
        tapTab(main, "我的");
        BrowsingHistoryActivity history = entry(main, R.id.rl_1, BrowsingHistoryActivity.class);
        TestSupport.waitFor(() -> count(history, R.id.browsing_history_recycleview) == 2);

        // Counted from the store's seeded orders. The list's first page holds at most 10, so 14
        // orders would expect 10 and 3 orders would expect 3.
        long orders = server.store().filter("orders", o -> "U1001".equals(o.get("scheduledUserCode").getAsString())).size();
        OrderListActivity list = entry(main, R.id.see_order, OrderListActivity.class);
        TestSupport.waitFor(() -> count(list, R.id.order_list_recyclerview) == Math.min(10, orders));

        CommonInformationActivity info = entry(main, R.id.rl_2, CommonInformationActivity.class);
        // Name and phone come from U1001's seeded row; the phone shows only its first three and
        // last four digits.
        assertEquals("姓名：张三", TestSupport.text(info, R.id.tv_name));
        assertEquals("手机号：138****0001", TestSupport.text(info, R.id.tv_phone));
        entry(main, R.id.setting_img, SettingActivity.class);

        // Idles again so the click guard is open for the hotline tap.
        TestSupport.waitFor(() -> true);
        main.findViewById(R.id.rl_3).performClick();
        // The dial intent is read from the application's record of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void securityCentreShowsTheServersLink() {
        MainActivity main = openMain();
        tapTab(main, "我的");
        main.findViewById(R.id.rl_4).performClick();
        // The one-element array lets the lambda hand out the intent it found. The link comes from
        // a server answer, so the intent only appears after that answer.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = nextStarted(main)) != null);
        DiscoveryEntity.ListBean value = (DiscoveryEntity.ListBean) started[0].getSerializableExtra("value");
        // The link is built on the server's base URL, so it follows whichever server the app
        // points at.
        assertEquals(server.baseUrl() + "files/security.html", value.getShareUrl());
        URLDetailActivity page = open(URLDetailActivity.class, started[0]);
        assertEquals("安全中心保障", TestSupport.text(page, R.id.tv_title));
        // The WebView shadow records the last URL it was asked to load.
        assertEquals(value.getShareUrl(), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void collectAndMyTabsOfflineShowTheNetworkError() {
        TestSupport.login("U1001");
        MainActivity main = openMain();
        // Switched after openMain returns, so requests sent from here on fail to connect.
        server.offline();
        tapTab(main, "收藏"); // favourite listings and landlords
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        tapTab(main, "我的");
        // Cleared so that the next check sees a toast raised by the 安全中心 tap, not the one left by
        // the 收藏 tab.
        ShadowToast.reset();
        main.findViewById(R.id.rl_4).performClick(); // 安全中心
        TestSupport.waitFor(() -> true);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.findViewById(R.id.cut_type).performClick(); // 切换
        TestSupport.waitFor(() -> true);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAfterMyTabIsGoneOpensNothing() {
        MainActivity main = openMain();
        tapTab(main, "我的");
        Fragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        ShadowToast.reset();
        main.findViewById(R.id.rl_4).performClick(); // 安全中心: the link is on its way
        // commitNow removes the 我的 fragment at once, before the answer to the 安全中心 request is
        // delivered.
        main.getSupportFragmentManager().beginTransaction().remove(my).commitNow();
        // Delivers that late answer. The test expects it to start no screen and show no toast.
        TestSupport.waitFor(() -> true);
        assertNull(nextStarted(main));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        TestSupport.login("U1001");
        MainActivity main = openMain();
        tapTab(main, "我的");
        FeedbackActivity feedback = entry(main, R.id.rl_5, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加更多房源");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The activity finishing is the sign that the server's answer arrived and was accepted.
        TestSupport.waitFor(feedback::isFinishing);
        // Reads U1001's stored feedback row back from the store.
        JsonObject stored = server.store().find("feedbacks", "userCode", "U1001");
        assertEquals("希望增加更多房源", stored.get("content").getAsString());
    }

    @Test
    public void editProfileStoresTheNameAndMyTabShowsIt() {
        TestSupport.login("U1001");
        MainActivity main = openMain();
        tapTab(main, "我的");
        EditProfileActivity edit = entry(main, R.id.amend_img, EditProfileActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("张小三");
        edit.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("张小三", server.store().user("U1001").get("userName").getAsString());

        // Resuming the main screen again makes the 我的 tab read the local user anew.
        resume(main);
        assertEquals("张小三", TestSupport.text(main, R.id.log_type));
    }

    @Test
    public void anEmptyNameIsRefused() {
        TestSupport.login("U1001");
        // Opened directly with no intent, without going through the tab.
        EditProfileActivity edit = open(EditProfileActivity.class, null);
        ((EditText) edit.findViewById(R.id.et_name)).setText("  ");
        // A name of spaces only counts as empty. The test expects the toast, the screen to stay
        // open and the local name to remain 张三.
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请填入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("张三", SPUitl.getLocalUser().getUser().getUserName());
    }
}
