/*
 * Tests a listing's detail screen as a tenant reaches it from the home page list, and the screens
 * it leads to: pictures, video, reviews, favourites, calls, map search, dates, appeal, the
 * landlord's page, sharing and booking. Each test first changes the server's store where it needs
 * different data, then opens the detail through the detail helper and drives it with
 * TenantCalls.tap and StartTest.open. Results are checked on screen, in the Intents the detail
 * asks to start, and in the store's tables. A few checks call the API directly through
 * TenantCalls.api with the encrypted map that enc builds, to see the server's own refusals and the
 * lists the landlord and tenant get.
 */
package com.obtatix.newzhuangjia.tenant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.OrderDetailEntity;
import com.obtatix.newzhuangjia.ui.activity.EvaluateActivity;
import com.obtatix.newzhuangjia.ui.activity.LandLordHomepageActivity;
import com.obtatix.newzhuangjia.ui.activity.MapSearchActivity;
import com.obtatix.newzhuangjia.ui.activity.ModeOfPaymentActivity;
import com.obtatix.newzhuangjia.ui.activity.MyAppealActivity;
import com.obtatix.newzhuangjia.ui.activity.OrderFillInActivity;
import com.obtatix.newzhuangjia.ui.activity.SeeMorePicAcitivity;
import com.obtatix.newzhuangjia.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.newzhuangjia.ui.activity.SourceDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.VideoActivity;
import com.obtatix.newzhuangjia.ui.activity.setthedate.DateActivity;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;
import com.daimajia.slider.library.SliderLayout;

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
import static com.obtatix.newzhuangjia.start.StartTest.nextStarted;
import static com.obtatix.newzhuangjia.start.StartTest.open;
import static com.obtatix.newzhuangjia.start.StartTest.openMain;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.api;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.count;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.enc;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.map;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.ok;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.row;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.tap;
import static com.obtatix.newzhuangjia.tenant.TenantCalls.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A listing's detail, pictures, favourites, calls, surroundings and booking. */
@RunWith(RobolectricTestRunner.class)
public class DetailBookingTest {
    /**
     * JUnit builds a new instance, and so a new Server rule, for every test method.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void setUp() {
        // App.city is a shared static field, so each test sets it again rather than inherit
        // whatever an earlier test left.
        App.city = "成都市";
    }

    /** The detail of S1001 (春熙路精装一居室), opened from the home page's list as a tenant would. */
    private SourceDetailActivity detail() {
        MainActivity main = openMain();
        // Waits for both home listings, because the row chosen next depends on their order.
        waitFor(() -> count(main, R.id.lengthways_rv) == 2);
        row(main, R.id.lengthways_rv, 1).performClick(); // S1002 is newest, S1001 second
        SourceDetailActivity d = open(SourceDetailActivity.class, nextStarted(main));
        // The name and the nearby place load separately, so the helper returns only once both are
        // shown.
        waitFor(() -> "春熙路精装一居室".equals(text(d, R.id.tv_source_name)) && !text(d, R.id.location_name).isEmpty());
        return d;
    }

    private JsonObject collection() {
        // Finds this tenant's favourite for S1001, or null when there is none; the favourite tests
        // poll this as the button toggles.
        return server.store().filter("collections", c -> "U1001".equals(c.get("userCode").getAsString())
                && "S1001".equals(c.get("relateCode").getAsString())).stream().findFirst().orElse(null);
    }

    @Test
    public void detailShowsTheListingAndRecordsTheVisit() {
        TestSupport.login("U1001");
        // The landlord's aptitude in the store is changed before the detail opens, so the screen
        // loads the company details and business licence.
        JsonObject aptitude = server.store().user("U2001").getAsJsonObject("userAptitude"); // a company landlord
        aptitude.addProperty("papersType", "449700020002");
        aptitude.addProperty("companyName", "李四民宿有限公司");
        aptitude.addProperty("businessLicensePic", "/files/house_paper.png");
        SourceDetailActivity d = detail();
        assertEquals("388元/月", text(d, R.id.price_tv));
        assertEquals("锦江区", text(d, R.id.call_tv));
        assertEquals("3个卧室", text(d, R.id.number_room));
        assertEquals(3, count(d, R.id.one_recyclerview));
        assertEquals("李四民宿有限公司", text(d, R.id.landlord_name));
        assertTrue(text(d, R.id.masked_tv).startsWith("法人房东/营业执照认证/"));
        tap(d, R.id.examine_business_license);
        // With a licence picture present, the dialog hides its placeholder.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvv_rl).getVisibility()); // the licence, not the placeholder
        assertEquals("1条真实评价", text(d, R.id.strip_number));
        assertEquals("宽窄巷子", text(d, R.id.location_name)); // nearest scenic spot, from findCountryAroundRecord
        // Opening the detail while logged in records a browse-history row for the listing.
        assertNotNull(server.store().find("browseHistory", "sourceCode", "S1001"));
    }

    @Test
    public void detailOfflineShowsTheNetworkError() {
        MainActivity main = openMain();
        waitFor(() -> count(main, R.id.lengthways_rv) == 2);
        row(main, R.id.lengthways_rv, 1).performClick();
        // The Intent is taken while the server is still online, so the home list has loaded and
        // only the detail's own loading fails.
        Intent toDetail = nextStarted(main);
        server.offline();
        open(SourceDetailActivity.class, toDetail);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteIsAddedThenRemoved() {
        TestSupport.login("U1001");
        SourceDetailActivity d = detail();
        tap(d, R.id.btn_collection);
        waitFor(() -> collection() != null);
        // A second tap on the same button removes the favourite the first tap added.
        tap(d, R.id.btn_collection);
        waitFor(() -> collection() == null);
    }

    @Test
    public void aLoggedOutUserIsSentToLoginAndTheServerAnswers2001() {
        SourceDetailActivity d = detail();
        tap(d, R.id.btn_collection);
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());
        // The server also refuses an empty userCode on its own, with code 2001, the same code
        // addOrder gives without a user.
        assertEquals(2001, api().addCollect(enc(map("relateCode", "S1001", "userCode", "", "collectionType", "source")),
                App.deviceId, v(), App.phoneType, App.requestType, "").toBlocking().first().code);
    }

    @Test
    public void picturesReviewPicturesAndVideo() {
        // The video URL is put on the listing before the detail loads it, so the video button has
        // something to play.
        server.store().find("sources", "sourceCode", "S1001").addProperty("video", server.baseUrl() + "files/v.mp4");
        SourceDetailActivity d = detail();
        ((SliderLayout) d.findViewById(R.id.slider)).getCurrentSlider().getView().performClick();
        SeeMorePicAcitivity pics = open(SeeMorePicAcitivity.class, nextStarted(d));
        // The current index may be any single digit; only the total of nine pictures is fixed.
        assertTrue(text(pics, R.id.tv_index).matches("\\d/9")); // main, yard, living room, 3 rooms, balcony, 2 others

        row(d, R.id.pic_lv, 0).performClick(); // the review's pictures "eval_1.png|eval_2.png"
        assertEquals("1/2", text(open(SeeMorePicAcitivity3.class, nextStarted(d)), R.id.tv_index));

        tap(d, R.id.btn_intoVideo);
        VideoActivity video = open(VideoActivity.class, nextStarted(d));
        assertEquals(server.baseUrl() + "files/v.mp4", video.getIntent().getStringExtra("videoUrl"));
        // tv_empty is hidden because the video URL is present.
        assertEquals(View.GONE, video.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void callTheLandlordThroughAMiddleNumber() {
        SourceDetailActivity d = detail();
        // Without a user, the call button only starts login; logging in afterwards keeps this same
        // detail open, so the second tap below runs on it.
        tap(d, R.id.btn_call); // logged out: to login, then back on the same page
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());
        TestSupport.login("U1001");
        tap(d, R.id.btn_call);
        waitFor(() -> server.store().find("middleNumbers", "callUserCode", "U1001") != null);
        String middle = server.store().find("middleNumbers", "callUserCode", "U1001").get("middleNumber").getAsString();
        // The dialog is checked only once its message equals the middle number the server stored,
        // because the number arrives from the server.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog // the call dialog, once the answer is in
                && middle.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dial Intent is read from the application's shadow rather than the detail's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:" + middle, dial.getDataString());
    }

    @Test
    public void destinationIsPickedInMapSearch() {
        TestSupport.login("U1001");
        SourceDetailActivity d = detail();
        tap(d, R.id.destination_tv);
        Intent toMap = nextStarted(d);
        MapSearchActivity map = open(MapSearchActivity.class, toMap);
        ListView places = map.findViewById(R.id.lv_place);
        // Waits for all five places, since the item picked next is found by its position.
        waitFor(() -> places.getAdapter().getCount() == 5);
        places.performItemClick(null, 2, 2); // 武侯祠
        map.findViewById(R.id.tv_sure).performClick();
        assertEquals(1, shadowOf(map).getResultCode());
        assertEquals("武侯祠", shadowOf(map).getResultIntent().getStringExtra("endtitle"));
        assertEquals(30.646, shadowOf(map).getResultIntent().getDoubleExtra("Latitude", 0), 1e-9);
        // Hands the map's result back to the detail as Android would on return, with the request
        // Intent and result code 1.
        shadowOf(d).receiveResult(toMap, 1, shadowOf(map).getResultIntent());
        assertEquals("武侯祠", text(d, R.id.destination_tv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.traffic_condition_ly).getVisibility());
    }

    @Test
    public void datesReviewsAppealLandlordPageAndShare() {
        TestSupport.login("U1001");
        JsonObject listing = server.store().find("sources", "sourceCode", "S1001");
        // With the stored share URL and text removed, the share text checked at the end must still
        // be built from the listing name and the server's share path.
        listing.remove("shareUrl");
        listing.remove("shareContent");
        SourceDetailActivity d = detail();
        tap(d, R.id.time_ly);
        Intent toDate = nextStarted(d);
        assertEquals("S1001", toDate.getStringExtra("sourceCode"));
        DateActivity date = open(DateActivity.class, toDate);
        // One press adds a month to the default of one seen in the booking test, giving 共2月.
        date.findViewById(R.id.tv_month_jia).performClick();
        date.findViewById(R.id.tv_sure).performClick();
        shadowOf(d).receiveResult(toDate, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        assertEquals("共2月", text(d, R.id.number_month));
        assertTrue(text(d, R.id.week_start).matches("周.入住"));

        JsonObject quiet = server.store().find("evaluations", "orderCode", "D0012").deepCopy();
        quiet.addProperty("customerToHousingLabels", "安静");
        // A copy of an existing review with the label 安静 added makes two reviews, of which only
        // the original keeps the first tag, 干净.
        server.store().table("evaluations").add(quiet);
        tap(d, R.id.strip_number);
        EvaluateActivity reviews = open(EvaluateActivity.class, nextStarted(d));
        waitFor(() -> "2条真实评价".equals(text(reviews, R.id.tv_count)) && count(reviews, R.id.rv_evaluate) == 2);
        FlowTagLayout tags = reviews.findViewById(R.id.ftl_tags);
        assertEquals("干净 1", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        tags.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        // Tapping a tag filters the list down to the reviews that carry it.
        assertEquals(1, count(reviews, R.id.rv_evaluate));

        tap(d, R.id.btn_appeal);
        MyAppealActivity appeal = open(MyAppealActivity.class, nextStarted(d));
        ((EditText) appeal.findViewById(R.id.et_content)).setText("图片与实物不符");
        appeal.findViewById(R.id.tv_submit).performClick();
        waitFor(appeal::isFinishing);
        assertEquals("图片与实物不符", server.store().find("appeals", "sourceCode", "S1001").get("content").getAsString());

        tap(d, R.id.landlord_go);
        LandLordHomepageActivity landlord = open(LandLordHomepageActivity.class, nextStarted(d));
        // The landlord's page lists three listings.
        waitFor(() -> count(landlord, R.id.rv_source) == 3);

        tap(d, R.id.btn_share);
        Intent share = nextStarted(d);
        // Sharing goes through a chooser that wraps the actual send Intent, whose text is read
        // from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("春熙路精装一居室\n" + server.baseUrl() + "share/source/S1001", // stored or not, as for a listing added in the app
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookingCreatesAnUnpaidOrderTheLandlordSees() {
        TestSupport.login("U1001");
        SourceDetailActivity d = detail();
        tap(d, R.id.btn_submit_house);
        Intent toFill = nextStarted(d);
        // The booking form opens with one month when no dates were picked.
        assertEquals(1, toFill.getIntExtra("monthNumber", 0));
        OrderFillInActivity fill = open(OrderFillInActivity.class, toFill);
        assertEquals("张三", ((EditText) fill.findViewById(R.id.et_name)).getText().toString());
        fill.findViewById(R.id.tv_submit).performClick();
        waitFor(fill::isFinishing);

        Intent toPay = nextStarted(fill);
        OrderDetailEntity.OrderBean order = (OrderDetailEntity.OrderBean) toPay.getSerializableExtra("model");
        // The order reaches the payment screen as a serializable extra named "model".
        assertEquals("388", order.getPayPrice()); // one month at the listing's rent
        JsonObject row = server.store().find("orders", "orderCode", order.getOrderCode());
        assertEquals("449700180001", row.get("orderStatus").getAsString());
        assertEquals("U1001", row.get("scheduledUserCode").getAsString());

        ModeOfPaymentActivity pay = open(ModeOfPaymentActivity.class, toPay);
        assertEquals("388", text(pay, R.id.money_tv));
        pay.findViewById(R.id.alipay_ly).performClick();
        pay.findViewById(R.id.pay_submit_tv).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // A payment that did not complete leaves the order's stored status unchanged.
        assertEquals("449700180001", row.get("orderStatus").getAsString());

        // The landlord's list filtered to that status contains the new order, so the landlord sees
        // it before payment.
        JsonObject landlords = ok(api().landlordlist(enc(map("userCode", "U2001", "pageSize", "100", "pageNo", "1",
                "businessType", "449700210001", "orderStatus", "449700180001")), App.deviceId, v(), App.phoneType, App.requestType, "U2001"));
        assertTrue(landlords.toString().contains(order.getOrderCode()));
        JsonObject mine = ok(api().userOrderList(enc(map("userCode", "U1001", "pageSize", "10", "pageNo", "1")),
                App.deviceId, v(), App.phoneType, App.requestType, "U1001")); // 我的订单
        assertEquals("388", mine.getAsJsonArray("list").get(0).getAsJsonObject().get("payPrice").getAsString());
    }

    @Test
    public void aBookingNeedsFreeDatesAndALoggedInUser() {
        JsonObject held = new JsonObject();
        held.addProperty("orderCode", "T1");
        held.addProperty("sourceCode", "S1001");
        held.addProperty("orderStatus", "449700180002");
        held.addProperty("startDate", "2030-01-01");
        held.addProperty("endDate", "2030-03-01");
        // This order holds the listing for a two-month range ending where the second attempt below
        // starts.
        server.store().table("orders").add(held);
        String[] keys = {"userCode", "U1001", "sourceCode", "S1001", "startTime", "2030-02-01", "endTime", "2030-04-01", "monthNumber", "2"};
        com.obtatix.newzhuangjia.javabean.RBResponse r = api().addOrder(enc(map(keys)), App.deviceId, v(), App.phoneType, App.requestType, "U1001").toBlocking().first();
        // The requested range overlaps the held one by a month, so the server refuses it.
        assertEquals("该时间段已被预订", r.msg);
        // keys[1] is the userCode value; emptying it gets 2001 from addOrder as it did from
        // addCollect.
        keys[1] = "";
        assertEquals(2001, api().addOrder(enc(map(keys)), App.deviceId, v(), App.phoneType, App.requestType, "").toBlocking().first().code);
        keys[1] = "U1001";
        // keys[5] and keys[7] are the start and end times; starting on the held order's end date
        // is accepted, so a shared boundary day does not count as overlap.
        keys[5] = "2030-03-01";
        keys[7] = "2030-05-01";
        JsonObject made = ok(api().addOrder(enc(map(keys)), App.deviceId, v(), App.phoneType, App.requestType, "U1001"));
        // Two months at the listing's rent of 388 gives 2 × 388 = 776.
        assertEquals("776", made.getAsJsonObject("order").get("payPrice").getAsString());
    }
}
