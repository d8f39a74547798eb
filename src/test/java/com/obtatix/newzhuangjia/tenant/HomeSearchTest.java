/*
 * Drives the tenant's home page and search screens under Robolectric against the stub server rule,
 * and checks list counts, started intents and toasts. Most tests start from openMain, wait with
 * waitFor until the asynchronous loads settle, then tap views and follow each nextStarted intent
 * into the next activity, which open builds. searchFromHome chains both screens, so search tests
 * begin from the two listings of the default city. The last test calls searchMultiSource directly
 * through TenantCalls.search and checks the server's filtering, sorting and paging without any UI.
 * Some tests edit the stub store partway through, so the assertions that follow depend on those
 * edits.
 */
package com.obtatix.newzhuangjia.tenant;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.CityChangeActivity;
import com.obtatix.newzhuangjia.ui.activity.KeywordActivity;
import com.obtatix.newzhuangjia.ui.activity.SearchActivity;
import com.obtatix.newzhuangjia.ui.activity.SourceDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.setthedate.DateActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.ui.fragment.HomePageFragment;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static com.obtatix.newzhuangjia.start.StartTest.closeAll;
import static com.obtatix.newzhuangjia.start.StartTest.nextStarted;
import static com.obtatix.newzhuangjia.start.StartTest.open;
import static com.obtatix.newzhuangjia.start.StartTest.openMain;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.count;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.row;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.search;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tenant's home page and search, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Server
     * rule object.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void setUp() {
        // App.city is static state shared by every test, so it is set back to 成都市 before each one.
        // The cityname extras and default listings asserted below all assume that city, and one
        // test moves the home page to 北京市.
        App.city = "成都市";
    }

    /**
     * Searches the fragments that the activity's manager holds. If none is a HomePageFragment, the
     * test fails here instead of getting null.
     */
    private static HomePageFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) return (HomePageFragment) f;
        }
        throw new AssertionError("no home page");
    }

    private static PopupWindow popup() {
        // This is the popup most recently shown through the shadow application, so callers fetch
        // it again after each tap rather than keeping an older reference.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The search results for the home page's default city, dates and guests, opened by 开始搜索. */
    private static SearchActivity searchFromHome() {
        MainActivity main = openMain();
        // Waits for the home page's two listings before tapping, then for two search rows, so
        // callers get a settled list.
        waitFor(() -> count(main, R.id.lengthways_rv) == 2);
        tap(main, R.id.serch_tv);
        // nextStarted returns the intent that main just started, and open builds a SearchActivity
        // from it.
        SearchActivity s = open(SearchActivity.class, nextStarted(main));
        waitFor(() -> count(s, R.id.rv_search) == 2);
        return s;
    }

    @Test
    public void homeShowsTheCitysTagsStripAndListingsAndOpensThem() {
        MainActivity main = openMain();
        FlowTagLayout tags = main.findViewById(R.id.ftl_history);
        // All three lists are awaited together: 2 listings, 4 history tags and 3 strip entries.
        waitFor(() -> count(main, R.id.lengthways_rv) == 2 && tags.getChildCount() == 4 && count(main, R.id.crosswise_recyclev) == 3);
        // The store is edited before the tap, so the reload the tap triggers sees the changed
        // status.
        server.store().find("sources", "sourceCode", "S1004").addProperty("status", "449700030001"); // a 乡村小院 on sale
        row(main, R.id.crosswise_recyclev, 1).performClick(); // 乡村小院
        waitFor(() -> count(main, R.id.lengthways_rv) == 1);
        row(main, R.id.crosswise_recyclev, 2).performClick(); // 城市公寓: both
        waitFor(() -> count(main, R.id.lengthways_rv) == 2);

        // Tag 1 opens SearchActivity directly, carrying the tag text as keyStr and the current
        // city as cityname.
        tags.getChildAt(1).performClick();
        Intent search = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("武侯祠", search.getStringExtra("keyStr"));
        assertEquals("成都市", search.getStringExtra("cityname"));

        // Both listings are back at this point, so row 0 holding S1002 shows the list's order.
        row(main, R.id.lengthways_rv, 0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(SourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1002", detail.getStringExtra("sourceCode")); // newest first
    }

    @Test
    public void homeDatesGuestsCityKeywordAndLocationFix() {
        MainActivity main = openMain();
        waitFor(() -> count(main, R.id.lengthways_rv) == 2);

        tap(main, R.id.check_in_date_tv);
        Intent toDate = nextStarted(main);
        DateActivity date = open(DateActivity.class, toDate);
        // Two presses move the calendar forward two months before confirming.
        date.findViewById(R.id.tv_month_jia).performClick();
        date.findViewById(R.id.tv_month_jia).performClick();
        date.findViewById(R.id.tv_sure).performClick();
        // The date screen's result is delivered by hand: its result code and intent go to main
        // along with the original request intent. Only after that does month_tv show 3月.
        shadowOf(main).receiveResult(toDate, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        assertEquals("3月", text(main, R.id.month_tv));

        tap(main, R.id.houser_number);
        Dialog counts = ShadowDialog.getLatestDialog();
        counts.findViewById(R.id.subtract_tv).performClick(); // at 0: stays 0
        counts.findViewById(R.id.plus_tv).performClick();
        counts.findViewById(R.id.plus_tv).performClick();
        assertTrue(counts.findViewById(R.id.subtract_tv).isClickable()); // above 0 it can be lowered again
        // One tap down and one tap up on rooms end at 1 room, which the label and the houseNumber
        // extra both confirm.
        counts.findViewById(R.id.house_number_jian).performClick();
        counts.findViewById(R.id.house_number_jia).performClick();
        assertTrue(counts.findViewById(R.id.house_number_jian).isClickable());
        counts.findViewById(R.id.affirm_tv).performClick();
        assertEquals("2人1间", text(main, R.id.houser_number));
        // The chosen counts travel to search as the int extras renshu and houseNumber.
        tap(main, R.id.serch_tv);
        Intent search = nextStarted(main);
        assertEquals(2, search.getIntExtra("renshu", 0));
        assertEquals(1, search.getIntExtra("houseNumber", 0));

        tap(main, R.id.city_select);
        CityChangeActivity city = open(CityChangeActivity.class, nextStarted(main));
        ((EditText) city.findViewById(R.id.et_city)).setText("北京市");
        city.findViewById(R.id.tv_sure).performClick();
        // The wait ends only when the list has dropped to the single 北京市 listing and the label
        // reads 北京市.
        waitFor(() -> count(main, R.id.lengthways_rv) == 1 && "北京市".equals(text(main, R.id.city_name)));

        tap(main, R.id.et_hourseArea);
        // This step must come after the city change, because the keyword search carries 北京市 as its
        // cityname.
        KeywordActivity keyword = open(KeywordActivity.class, nextStarted(main));
        ((EditText) keyword.findViewById(R.id.et_keyword)).setText("朝阳");
        keyword.findViewById(R.id.tv_search).performClick();
        Intent results = nextStarted(keyword);
        assertEquals("朝阳", results.getStringExtra("keyStr"));
        assertEquals("北京市", results.getStringExtra("cityname"));

        // A hand-built fix with error code 0 goes straight to the fragment's location listener.
        // The city label returns to 成都市, and current_city_tv shows province, city, district,
        // street and number joined with no separators.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setProvince("四川省");
        fix.setCity("成都市");
        fix.setDistrict("锦江区");
        fix.setStreet("春熙路");
        fix.setNumber("1号");
        home(main).onLocationChanged(fix);
        assertEquals("成都市", text(main, R.id.city_name));
        assertEquals("四川省成都市锦江区春熙路1号", text(main, R.id.current_city_tv));
    }

    @Test
    public void searchSortsAndFiltersByPriceGuestsAndMetroLine() {
        SearchActivity s = searchFromHome();

        tap(s, R.id.recommend_ly);
        ListView sort = popup().getContentView().findViewById(R.id.mLv);
        sort.performItemClick(null, 2, 2); // 高价优先
        // The count stays at 2 across the re-sort, so the wait cannot show that the reload
        // finished. The first row's sourceCode is what proves the new order.
        waitFor(() -> count(s, R.id.rv_search) == 2);
        row(s, R.id.rv_search, 0).performClick();
        assertEquals("S1001", nextStarted(s).getStringExtra("sourceCode"));

        tap(s, R.id.sort_ly);
        View features = popup().getContentView();
        ListView rows = features.findViewById(R.id.mTowLv);
        // The feature rows arrive after the popup opens, so the test waits for more than one row
        // before clicking, and waits again after 重置.
        waitFor(() -> rows.getAdapter().getCount() > 1);
        rows.performItemClick(null, 1, 1); // 可带宠物
        features.findViewById(R.id.cancel_tv).performClick(); // 重置
        waitFor(() -> rows.getAdapter().getCount() > 1);
        rows.performItemClick(null, 0, 0); // 可做饭, which both have
        features.findViewById(R.id.see_houser_tv).performClick();
        waitFor(() -> count(s, R.id.rv_search) == 2);
        tap(s, R.id.sort_ly); // reopened: 可做饭 shows chosen, and a tap unchooses it
        View again = popup().getContentView();
        ListView rowsAgain = again.findViewById(R.id.mTowLv);
        // The popup rebuilt for the second open must restore the earlier choice as a checked item.
        assertTrue(rowsAgain.isItemChecked(0));
        rowsAgain.performItemClick(null, 0, 0);
        assertFalse(rowsAgain.isItemChecked(0));
        again.findViewById(R.id.see_houser_tv).performClick();
        waitFor(() -> count(s, R.id.rv_search) == 2);

        tap(s, R.id.money_ly);
        PopupWindow money = popup();
        ((GridView) money.getContentView().findViewById(R.id.money_rcl)).performItemClick(null, 1, 1); // 1000-2000元
        money.getContentView().findViewById(R.id.see_houser_tv).performClick();
        // The 1000-2000元 choice alone leaves none of the listings.
        waitFor(() -> count(s, R.id.rv_search) == 0);

        tap(s, R.id.money_ly);
        money = popup();
        ((GridView) money.getContentView().findViewById(R.id.money_rcl)).performItemClick(null, 0, 0); // 1000元以下
        // The price is changed to 1000元以下 and the guest count raised with five jia taps, which
        // leaves one listing.
        for (int i = 0; i < 5; i++) money.getContentView().findViewById(R.id.jia).performClick(); // 5 guests
        money.getContentView().findViewById(R.id.see_houser_tv).performClick();
        waitFor(() -> count(s, R.id.rv_search) == 1);

        tap(s, R.id.position_ly);
        PopupWindow place = popup();
        ListView types = place.getContentView().findViewById(R.id.mOneLv);
        ListView lines = place.getContentView().findViewById(R.id.mTowLv);
        types.performItemClick(null, 2, 2); // 地铁站
        // Choosing 地铁站 on the left fills the right list with lines, so the test waits for both
        // lines before picking one.
        waitFor(() -> lines.getAdapter().getCount() == 2);
        lines.performItemClick(null, 1, 1); // 地铁1号线: 天府广场, 锦江宾馆
        place.getContentView().findViewById(R.id.see_houser_tv).performClick();
        waitFor(() -> count(s, R.id.rv_search) == 1);
        row(s, R.id.rv_search, 0).performClick();
        // Only S1001 remains once the line filter is applied on top of the earlier price and guest
        // choices.
        assertEquals("S1001", nextStarted(s).getStringExtra("sourceCode"));
    }

    @Test
    public void aNewKeywordAfterPagingShowsItsFirstPage() {
        SearchActivity s = searchFromHome();
        // The list still holds 2 after the empty page 2. A new keyword must search from page 1; if
        // paging carried over, 春熙路's list would come back empty.
        s.loadMore(); // the end of the list: page 2, empty
        waitFor(() -> count(s, R.id.rv_search) == 2);
        EditText input = s.findViewById(R.id.et_input);
        input.setText("春熙路");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(s, R.id.rv_search) == 1);
        row(s, R.id.rv_search, 0).performClick();
        assertEquals("S1001", nextStarted(s).getStringExtra("sourceCode"));

        // The same check runs again, this time submitting through the serch_img button instead of
        // the keyboard's search action.
        s.loadMore();
        input.setText("高新区");
        tap(s, R.id.serch_img);
        waitFor(() -> count(s, R.id.rv_search) == 1);
        row(s, R.id.rv_search, 0).performClick();
        assertEquals("S1002", nextStarted(s).getStringExtra("sourceCode"));
    }

    @Test
    public void homeAndSearchOfflineShowTheNetworkError() {
        // The server goes offline before openMain, so the home page's first load already fails.
        server.offline();
        MainActivity main = openMain();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts means the second assertion can only pass if the search screen shows
        // its own error, not the leftover one from home.
        ShadowToast.reset();
        tap(main, R.id.serch_tv);
        open(SearchActivity.class, nextStarted(main));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedHomeAndSearchNoLongerTakeEvents() {
        MainActivity main = openMain();
        HomePageFragment home = home(main);
        tap(main, R.id.serch_tv);
        SearchActivity s = open(SearchActivity.class, nextStarted(main));
        // Both are registered while open, and closeAll must unregister each of them from the
        // default EventBus.
        assertTrue(EventBus.getDefault().isRegistered(home) && EventBus.getDefault().isRegistered(s));
        closeAll();
        assertFalse(EventBus.getDefault().isRegistered(home));
        assertFalse(EventBus.getDefault().isRegistered(s));
    }

    @Test
    public void aBlankKeywordIsRefusedAndNoMatchGivesAnEmptyList() {
        SearchActivity s = searchFromHome();
        EditText input = s.findViewById(R.id.et_input);
        // Input of only spaces counts as blank and gets the 请输入内容 toast.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        input.setText("没有这样的房源");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(s, R.id.rv_search) == 0);
        // Beyond the zero count, the list view itself must report empty.
        assertTrue(((EmptyRecyclerView) s.findViewById(R.id.rv_search)).isEmpty()); // shows "暂无数据"
    }

    @Test
    public void searchRulesFilterSortAndPage() {
        // Each call encrypts its key-value pairs, and an empty string means an empty list. Worked
        // through the expectations: the default order is S1002,S1001; 300-400 keeps only S1001; a
        // pageSize of 1 puts one listing on each of pages 1 and 2, and page 3 is empty.
        assertEquals("S1002,S1001", search("type", "首页", "cityName", "成都市"));
        assertEquals("S1001", search("cityName", "成都市", "beginPrice", "300", "endPrice", "400"));
        assertEquals("S1002,S1001", search("cityName", "成都市", "sort", "2"));
        assertEquals("S1001,S1002", search("cityName", "成都市", "sort", "3"));
        assertEquals("S1002", search("cityName", "成都市", "pageNo", "1", "pageSize", "1"));
        assertEquals("S1001", search("cityName", "成都市", "pageNo", "2", "pageSize", "1"));
        assertEquals("", search("cityName", "成都市", "pageNo", "3", "pageSize", "1"));
        assertEquals("", search("cityName", "成都市", "features", "449700110001,449700119999"));
        assertEquals("S1002", search("cityName", "成都市", "district", "D004"));
        assertEquals("S1001", search("cityName", "成都市", "scenicSpot", "SS004")); // 宽窄巷子, 2.6 km

        // An order for S1001 covering 2030-01-01 to 2030-06-01 hides S1001 from a February stay. A
        // stay that begins on 2030-06-01, the order's end date, still shows it.
        JsonObject held = new JsonObject();
        held.addProperty("orderCode", "T1");
        held.addProperty("sourceCode", "S1001");
        held.addProperty("orderStatus", "449700180004");
        held.addProperty("startDate", "2030-01-01");
        held.addProperty("endDate", "2030-06-01");
        server.store().table("orders").add(held);
        assertEquals("S1002", search("cityName", "成都市", "startTime", "2030-02-01", "endTime", "2030-03-01"));
        assertEquals("S1002,S1001", search("cityName", "成都市", "startTime", "2030-06-01", "endTime", "2030-07-01"));
    }
}
