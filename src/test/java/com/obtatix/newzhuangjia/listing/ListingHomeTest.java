/*
 * Robolectric tests that start from MainActivity as landlord U2001, against the TestSupport
 * server's store. They cover the three tab counts and lists of the listings home, paging of the
 * on-sale list, the overview screen (CompileHouseActivity), the shop-data screen and its listing
 * picker, and a listing added through every step of its hub and then reopened. Tests seed rows or
 * orders straight into the store, drive screens by tapping or by calling their callbacks, and
 * finally read the store or the screens. The helpers row, tap and picture come from
 * CertificationTest, and rowNamed and tab are shared back with it.
 */
package com.obtatix.newzhuangjia.listing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.tenant.TenantCalls;
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.AllHouserActivity;
import com.obtatix.newzhuangjia.ui.activity.BedActivity;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingLightspotActivity;
import com.obtatix.newzhuangjia.ui.activity.LawfulOperationPersonageActivity;
import com.obtatix.newzhuangjia.ui.activity.LeaseMoneyActivity;
import com.obtatix.newzhuangjia.ui.activity.MannageDataActivity;
import com.obtatix.newzhuangjia.ui.activity.MapSearchActivity;
import com.obtatix.newzhuangjia.ui.activity.ReleaseFarmPicActivity;
import com.obtatix.newzhuangjia.ui.activity.ResultActivity;
import com.obtatix.newzhuangjia.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.newzhuangjia.ui.activity.ServiceFacilityActivity;
import com.obtatix.newzhuangjia.ui.activity.SourceDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.ui.fragment.AlreadyGroundingFrgment;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.networkErrorShown;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static com.obtatix.newzhuangjia.listing.CertificationTest.picture;
import static com.obtatix.newzhuangjia.listing.CertificationTest.row;
import static com.obtatix.newzhuangjia.listing.CertificationTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the app's start as a landlord: the listings home, a listing added through every step, its overview, the shop data (issues 8-10). */
@RunWith(RobolectricTestRunner.class)
public class ListingHomeTest {
    /**
     * U2001's stored listings give the counts the tests expect: 3 on sale, 3 pending and 2 off
     * sale.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

    @Before
    public void setUp() {
        // Runs before every test, so each MainActivity the tests open is opened with role id "1".
        SPUitl.saveRoleId("1");
    }

    private JsonObject listing(String code) {
        return server.store().find("sources", "sourceCode", code);
    }

    /**
     * Goes through row, so the list is laid out before the text view at index i is read.
     */
    private static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsCountsListsStepsLeftShareAndAdd() {
        MainActivity main = StartTest.openMain();
        // The counts come from the server, so the test polls until the first tab label changes.
        waitFor(() -> "已上架(3)".equals(text(main, R.id.rabtn_one)));
        assertEquals("待上架(3)", text(main, R.id.rabtn_two));
        assertEquals("已下架(2)", text(main, R.id.rabtn_three));

        RecyclerView onSale = main.findViewById(R.id.already_grounding_recyclerview);
        waitFor(() -> onSale.getAdapter() != null && onSale.getAdapter().getItemCount() == 3);
        // Sharing a row starts an ACTION_CHOOSER intent, which is read from the activity's
        // recorded starts.
        tap(row(onSale, 0).findViewById(R.id.share_img));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        RecyclerView pending = main.findViewById(R.id.stay_grounding_recyclerview);
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 3);
        // The order of the pending rows is not fixed, so all three are scanned for the draft by
        // its name.
        boolean draftSeen = false;
        for (int i = 0; i < 3; i++) {
            if ("三圣乡花园小院".equals(rowText(pending, i, R.id.houser_name_tv))) {
                assertEquals("还差5步，发布后预计月入5000元", rowText(pending, i, R.id.order_money));
                assertEquals(View.VISIBLE, row(pending, i).findViewById(R.id.view_ly).getVisibility());
                draftSeen = true;
            }
        }
        assertTrue(draftSeen);

        tap(main.findViewById(R.id.rabtn_three));
        // The off-sale list view may not exist before its tab is tapped, so the test waits for it
        // before reading its adapter.
        waitFor(() -> main.findViewById(R.id.already_soldout_recyclerview) != null);
        RecyclerView offSale = main.findViewById(R.id.already_soldout_recyclerview);
        waitFor(() -> offSale.getAdapter() != null && offSale.getAdapter().getItemCount() == 2);

        tap(main.findViewById(R.id.add_housing));
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(WritePipeActivity1.class.getName(), add.getComponent().getClassName());
        assertEquals("0", add.getStringExtra("type"));
    }

    /** The row of a list that shows the listing's name. */
    public static View rowNamed(RecyclerView list, String name) {
        // The loop has no end condition. A name that is not in the list, or whose row does not fit
        // in the laid-out height, keeps asking row for higher indices that never appear.
        for (int i = 0; ; i++) {
            if (name.equals(rowText(list, i, R.id.houser_name_tv))) return row(list, i);
        }
    }

    /** The list of a tab of the listings home, once it has loaded n rows. */
    public static RecyclerView tab(MainActivity main, int button, int list, int n) {
        tap(main.findViewById(button));
        // The list view is waited for before it is read, because it may appear only after the tab
        // is tapped.
        waitFor(() -> main.findViewById(list) != null);
        RecyclerView rv = main.findViewById(list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** 105 listings on sale: two pages of 100. */
    private void hundredAndFiveOnSale() {
        // 102 copies of S1003 plus the 3 listings already on sale make 105, so the on-sale list
        // has a first page of 100 rows and a second page of 5.
        for (int i = 0; i < 102; i++) {
            JsonObject copy = listing("S1003").deepCopy();
            copy.addProperty("sourceCode", "SC" + i);
            // Every copy gets a new sourceCode so the copies are distinct rows, and all share one
            // fixed createDate.
            copy.addProperty("createDate", "2023-01-01 10:00:00");
            server.store().table("sources").add(copy);
        }
    }

    @Test
    public void overviewShowsTheListingOpensItsPartsAndTakesItOffSale() {
        hundredAndFiveOnSale();
        MainActivity main = StartTest.openMain();
        RecyclerView onSale = tab(main, R.id.rabtn_one, R.id.already_grounding_recyclerview, 100);
        // loadMore is called on the fragment directly and appends page 2, taking the adapter from
        // 100 rows to 105.
        onSaleTab(main).loadMore();
        waitFor(() -> onSale.getAdapter().getItemCount() == 105);
        CompileHouseActivity c = StartTest.follow(main, rowNamed(onSale, "春熙路精装一居室"), CompileHouseActivity.class);
        waitFor(() -> "春熙路精装一居室".equals(text(c, R.id.houser_name_tv)));
        assertTrue(text(c, R.id.money_tv).startsWith("平时价:388.0元"));
        // The overview counts 6 picture cells, which the trailing comment ties to one room having
        // no picture.
        assertEquals(6, ((RecyclerView) c.findViewById(R.id.pic_rv)).getAdapter().getItemCount()); // no cell for the study never pictured

        // The rent loads as "388.0" and is changed to 435. The preview opened afterwards must show
        // the new value.
        LeaseMoneyActivity rent = StartTest.follow(c, c.findViewById(R.id.go_money_ly), LeaseMoneyActivity.class);
        waitFor(() -> "388.0".equals(text(rent, R.id.one_et)));
        ((EditText) rent.findViewById(R.id.one_et)).setText("435");
        tap(rent.findViewById(R.id.save_tv));
        back(rent, c);
        tap(c.findViewById(R.id.preview_tv));
        SourceDetailActivity preview = StartTest.open(SourceDetailActivity.class, shadowOf(c).getNextStartedActivity());
        waitFor(() -> "435元/月".equals(text(preview, R.id.price_tv)));
        preview.finish();

        // Editing the introduction from the overview passes type "1". The add button on the home
        // passes "0".
        tap(c.findViewById(R.id.fwzk_ly));
        Intent edit = shadowOf(c).getNextStartedActivity();
        assertEquals(HousingIntroduceActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("type"));
        RecyclerView pics = c.findViewById(R.id.pic_rv);
        // Tapping the first picture cell starts the viewer, and its picList extra contains the
        // main picture's path.
        tap(row(pics, 0));
        Intent viewer = shadowOf(c).getNextStartedActivity();
        assertEquals(SeeMorePicAcitivity3.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("picList").contains("files/house_main.png"));

        // Taking the listing off sale finishes the overview with a toast. After main resumes, the
        // counts become 104 on sale and 3 off sale.
        tap(c.findViewById(R.id.sold_out_tv));
        waitFor(c::isFinishing);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        StartTest.resume(main);
        waitFor(() -> "已上架(104)".equals(text(main, R.id.rabtn_one)) && "已下架(3)".equals(text(main, R.id.rabtn_three)));
        assertEquals(100, onSale.getAdapter().getItemCount()); // page 1 again, not page 2 appended once more
        rowNamed(tab(main, R.id.rabtn_three, R.id.already_soldout_recyclerview, 3), "春熙路精装一居室");
    }

    @Test
    public void overviewSubmitsAnOffSaleListingForAuditAndItMovesToPending() {
        MainActivity main = StartTest.openMain();
        RecyclerView offSale = tab(main, R.id.rabtn_three, R.id.already_soldout_recyclerview, 2);
        // The off-sale row is opened through its go_amend_tv button, not through the row itself.
        CompileHouseActivity c = StartTest.follow(main, rowNamed(offSale, "延庆长城脚下民宿").findViewById(R.id.go_amend_tv), CompileHouseActivity.class);
        waitFor(() -> "延庆长城脚下民宿".equals(text(c, R.id.houser_name_tv)));
        tap(c.findViewById(R.id.submit_tv));
        waitFor(c::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the submit, the off-sale list drops from 2 rows to 1 and the pending list grows
        // from 3 to 4, where the row shows 审核中.
        StartTest.resume(main);
        waitFor(() -> offSale.getAdapter().getItemCount() == 1);
        RecyclerView pending = tab(main, R.id.rabtn_two, R.id.stay_grounding_recyclerview, 4);
        assertEquals("审核中", ((TextView) rowNamed(pending, "延庆长城脚下民宿").findViewById(R.id.go_amend_tv)).getText().toString());
    }

    @Test
    public void shopDataForAllListingsAndForOneChosen() {
        // The month is taken from today, so the order's start date falls in the current month. A
        // fixed date would drift out of range.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", "DT1");
        order.addProperty("sourceCode", "S1002");
        // The order is for S1002, with 4 check-in days and a paid price of 1072. The data screen
        // shows these as three_tv = "4" and four_tv = "1072".
        order.addProperty("orderStatus", "449700180004");
        order.addProperty("startDate", month + "-02");
        order.addProperty("checkinDay", "4");
        order.addProperty("payPrice", 1072);
        server.store().table("orders").add(order);
        // The tenant search and the detail call run before the landlord opens the screen, so the
        // data screen reads them on its first load.
        assertEquals("S1002,S1001", TenantCalls.search("type", "首页", "cityName", "成都市")); // each shown once
        TenantCalls.ok(TenantCalls.api().sourceDetail(TenantCalls.enc(TenantCalls.map("userCode", "U1001", "sourceCode", "S1002")),
                App.deviceId, TenantCalls.v(), App.phoneType, App.requestType, "U1001")); // a tenant's visit

        MainActivity main = StartTest.openMain();
        StartTest.tapTab(main, "我的");
        MannageDataActivity data = StartTest.follow(main, main.findViewById(R.id.see_all_data), MannageDataActivity.class);
        waitFor(() -> "4".equals(text(data, R.id.three_tv)));
        assertEquals("1072", text(data, R.id.four_tv));
        // one_tv = 2 and two_tv = 1 match the two listings the search returned and the one detail
        // visit. With S1001 alone they become 1 and 0, and the nights become 0 because the order
        // belongs to S1002.
        assertEquals("2", text(data, R.id.one_tv));
        assertEquals("1", text(data, R.id.two_tv));

        data.findViewById(R.id.see_all_houser).performClick();
        // The picker is started for a result, so its intent is read from the for-result queue and
        // opened separately.
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(AllHouserActivity.class.getName(), pick.getComponent().getClassName());
        AllHouserActivity all = StartTest.open(AllHouserActivity.class, pick);
        RecyclerView list = all.findViewById(R.id.all_houser_recycle);
        int s1001 = -1;
        // Scans the rows until S1001's name is found. The row must exist and fit on screen, or the
        // loop keeps asking row for more.
        for (int i = 0; s1001 < 0; i++) {
            if ("春熙路精装一居室".equals(rowText(list, i, R.id.houser_name_tv))) s1001 = i;
        }
        assertEquals(R.drawable.icon_check_default, checkIcon(row(list, s1001))); // none chosen yet
        row(list, s1001).performClick();
        waitFor(all::isFinishing);
        // After the click, the chosen row shows icon_check and the picker finishes with sourceCode
        // S1001.
        assertEquals(R.drawable.icon_check, checkIcon(row(list, s1001))); // the chosen one
        assertEquals("S1001", shadowOf(all).getResultIntent().getStringExtra("sourceCode"));
        // Robolectric does not pass the result back by itself, so it is delivered to the data
        // screen here.
        shadowOf(data).receiveResult(pick, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        waitFor(() -> "0".equals(text(data, R.id.three_tv)));
        assertEquals("1", text(data, R.id.one_tv));
        assertEquals("0", text(data, R.id.two_tv));
    }

    /**
     * Compares drawables by the resource id they were created from, read through the drawable's
     * shadow.
     */
    private static int checkIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.select_img)).getDrawable()).getCreatedFromResId();
    }

    /** The on-sale page of the listings home, wherever it is nested. */
    private static AlreadyGroundingFrgment onSaleTab(MainActivity main) {
        return onSaleTab(main.getSupportFragmentManager().getFragments());
    }

    /**
     * Searches depth first through added fragments and their child fragments and returns the first
     * added AlreadyGroundingFrgment, or null when none is found.
     */
    private static AlreadyGroundingFrgment onSaleTab(java.util.List<android.support.v4.app.Fragment> fragments) {
        for (android.support.v4.app.Fragment f : fragments) {
            if (f instanceof AlreadyGroundingFrgment && f.isAdded()) return (AlreadyGroundingFrgment) f;
            // Only added fragments are searched into.
            AlreadyGroundingFrgment nested = f.isAdded() ? onSaleTab(f.getChildFragmentManager().getFragments()) : null;
            if (nested != null) return nested;
        }
        return null;
    }

    @Test
    public void tabRowsShowTheirPicturesAndAPendingRowShowsItsOwnStatusWhenReused() {
        MainActivity main = StartTest.openMain();
        // The pending list loads its 3 rows before any rebinding.
        RecyclerView pending = tab(main, R.id.rabtn_two, R.id.stay_grounding_recyclerview, 3);
        View review = rowNamed(pending, "怀柔雁栖湖小院");

        // a row that showed a listing under review, bound again to the draft, as the list does when it scrolls
        RecyclerView.Adapter adapter = pending.getAdapter();
        // Binding one row's holder to another position copies what the list does when it recycles
        // a row while scrolling.
        RecyclerView.ViewHolder reviewHolder = pending.getChildViewHolder(review);
        RecyclerView.ViewHolder draftHolder = pending.getChildViewHolder(rowNamed(pending, "三圣乡花园小院"));
        int reviewAt = reviewHolder.getAdapterPosition();
        // The review row's holder, bound to the draft's position, must show the draft's 去完善 with
        // no background. Tapping it opens S1004.
        adapter.onBindViewHolder(reviewHolder, draftHolder.getAdapterPosition());
        TextView draftButton = review.findViewById(R.id.go_amend_tv);
        assertEquals("去完善", draftButton.getText().toString());
        assertEquals(null, draftButton.getBackground());
        tap(draftButton);
        assertEquals("S1004", shadowOf(main).getNextStartedActivity().getStringExtra("sourceCode"));
        // and the draft's row bound to the listing under review opens nothing
        View draftRow = draftHolder.itemView;
        // The draft's holder, bound to the review position, must show 审核中. A tap there starts no
        // activity.
        adapter.onBindViewHolder(draftHolder, reviewAt);
        assertEquals("审核中", ((TextView) draftRow.findViewById(R.id.go_amend_tv)).getText().toString());
        tap(draftRow.findViewById(R.id.go_amend_tv));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The rebound row and an off-sale row must both end with a picture set in iv_image.
        waitFor(() -> ((ImageView) draftRow.findViewById(R.id.iv_image)).getDrawable() != null); // its picture
        RecyclerView offSale = tab(main, R.id.rabtn_three, R.id.already_soldout_recyclerview, 2);
        View off = rowNamed(offSale, "延庆长城脚下民宿");
        waitFor(() -> ((ImageView) off.findViewById(R.id.iv_image)).getDrawable() != null);
    }

    @Test
    public void offlineTheListingsHomeShopDataAndListingPickerShowTheErrorAndAFailedPageLoadsLater() {
        hundredAndFiveOnSale();
        MainActivity main = StartTest.openMain();
        RecyclerView onSale = tab(main, R.id.rabtn_one, R.id.already_grounding_recyclerview, 100);
        server.offline();
        // Resuming main reloads the counts and the three tabs. With the server offline, all of
        // these fail.
        StartTest.resume(main); // the counts and the three tabs load again, and fail
        networkErrorShown();
        // The failed reload leaves the count at the 105 loaded earlier.
        assertEquals("已上架(105)", text(main, R.id.rabtn_one));
        onSaleTab(main).loadMore();
        networkErrorShown();
        // The failed page load adds nothing, so the list keeps its first 100 rows.
        assertEquals(100, onSale.getAdapter().getItemCount());

        StartTest.tapTab(main, "我的");
        ShadowToast.reset();
        MannageDataActivity data = StartTest.follow(main, main.findViewById(R.id.see_all_data), MannageDataActivity.class);
        networkErrorShown();
        data.findViewById(R.id.see_all_houser).performClick();
        StartTest.open(AllHouserActivity.class, shadowOf(data).getNextStartedActivityForResult().intent);
        networkErrorShown();

        server.online();
        onSaleTab(main).loadMore();
        // The failed page was not counted as loaded, so the next loadMore asks for page 2 again
        // and reaches exactly 105, not page 3.
        waitFor(() -> onSale.getAdapter().getItemCount() == 105); // page 2, not page 3
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Forgets the picture pickers the steps opened (the test handed their pictures over), so only new screens follow. */
    private static void pickersClosed(Activity a) {
        // Drains the queue of started intents until it is empty.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Waits until a screen has finished and brings the one below it back to the front. */
    private static void back(Activity step, Activity hub) {
        // Waits for the step to finish before resuming the screen below it, so the screen below is
        // back in front.
        waitFor(step::isFinishing);
        StartTest.resume(hub);
    }

    @Test
    public void aListingIsAddedAndCompletedThroughEveryStepFromTheListingsHome() throws Exception {
        // The table size is kept so later checks can show that exactly one listing was added, and
        // that editing the address adds no second one.
        int before = server.store().table("sources").size();
        MainActivity main = StartTest.openMain();
        waitFor(() -> "待上架(3)".equals(text(main, R.id.rabtn_two)));
        WritePipeActivity1 map = StartTest.follow(main, main.findViewById(R.id.add_housing), WritePipeActivity1.class);
        // A GPS fix is handed straight to the map's location callback, in place of a real location
        // service.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.65);
        fix.setLongitude(104.08);
        fix.setCity("成都市");
        fix.setAddress("四川省成都市锦江区春熙路");
        map.onLocationChanged(fix);
        MapSearchActivity search = StartTest.follow(map, map.findViewById(R.id.position_tv), MapSearchActivity.class);
        ListView places = search.findViewById(R.id.lv_place);
        waitFor(() -> places.getAdapter().getCount() > 0);
        // The first suggested place is chosen. Its name, as the search field shows it, must appear
        // on the map after the result is delivered back.
        places.performItemClick(null, 0, 0);
        String place = text(search, R.id.et_name);
        tap(search.findViewById(R.id.tv_sure));
        shadowOf(map).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(place, text(map, R.id.position_tv));
        // The camera-move callback and the reverse-geocode result are both fed directly to the map
        // screen. The formatted address later appears on the hub.
        map.onCameraChangeFinish(new CameraPosition(new LatLng(30.65, 104.08), 15, 0, 0));
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("四川省成都市锦江区春熙路8号");
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setDistrict("锦江区");
        address.setTownship("春熙路街道");
        address.setNeighborhood("");
        StreetNumber number = new StreetNumber();
        number.setLatLonPoint(new LatLonPoint(30.651, 104.081));
        address.setStreetNumber(number);
        map.onRegeocodeSearched(new RegeocodeResult(null, address), 1000);
        ((EditText) map.findViewById(R.id.et_alocation)).setText("8栋1单元");
        // Finishing the map creates the listing in the store and opens the hub for its new
        // sourceCode.
        AddhousingActivity hub = StartTest.follow(map, map.findViewById(R.id.accomplish_tv), AddhousingActivity.class);
        assertTrue(map.isFinishing());
        String code = hub.getIntent().getStringExtra("sourceCode");
        assertEquals(before + 1, server.store().table("sources").size());
        waitFor(() -> "四川省成都市锦江区春熙路8号".equals(text(hub, R.id.location_tv)));
        assertEquals("开始", text(hub, R.id.start_tv));
        // The facilities entry is hidden on a new hub. It is only tapped after the introduction
        // has been saved.
        assertEquals(View.GONE, hub.findViewById(R.id.service_tv).getVisibility());

        // introduction: type, rooms, area, facing, floors, decoration and style, and the beds of a room
        HousingIntroduceActivity intro = StartTest.follow(hub, hub.findViewById(R.id.start_tv), HousingIntroduceActivity.class);
        tap(intro.findViewById(R.id.one_tv));
        tap(dialog().findViewById(R.id.three_ly));
        tap(intro.findViewById(R.id.two_tv));
        Dialog counts = dialog();
        // Two taps on one_add and one on three_add read back as "2室0厅1卫0厨0书房0阳台" when the
        // introduction is reopened.
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.three_add));
        tap(counts.findViewById(R.id.confirm_tv));
        ((EditText) intro.findViewById(R.id.three_et)).setText("95");
        tap(intro.findViewById(R.id.orientation_tv));
        ((ListView) dialog().findViewById(R.id.orientation_lv)).performItemClick(null, 1, 1);
        tap(dialog().findViewById(R.id.accomplish_tv));
        tap(intro.findViewById(R.id.floor_tv));
        Dialog floors = dialog();
        ((ListView) floors.findViewById(R.id.floor_lv1)).performItemClick(null, 3, 3);
        ((ListView) floors.findViewById(R.id.floor_lv2)).performItemClick(null, 5, 5);
        tap(floors.findViewById(R.id.accomplish_tv));
        tap(intro.findViewById(R.id.eight_tv));
        // The second item of each dialog reads back as 精装修 for decoration and 中式 for style.
        tap(row(dialog().findViewById(R.id.education_recycle), 1));
        tap(intro.findViewById(R.id.nine_tv));
        tap(row(dialog().findViewById(R.id.education_recycle), 1));
        RecyclerView rooms = intro.findViewById(R.id.number_houser_rcycle);
        BedActivity beds = StartTest.follow(intro, row(rooms, 0).findViewById(R.id.item_ly), BedActivity.class);
        RecyclerView groups = beds.findViewById(R.id.bed_recycle);
        // In the first bed group, the third bed type is chosen and its count is raised once
        // through the first selected row, giving "大床1.8x1.5m1张".
        tap(row(row(groups, 0).findViewById(R.id.recyclerView), 2).findViewById(R.id.title));
        tap(row(row(groups, 0).findViewById(R.id.recyclerViewSelect), 0).findViewById(R.id.jia));
        tap(beds.findViewById(R.id.save_tv));
        assertTrue(beds.isFinishing());
        waitFor(() -> "大床1.8x1.5m1张".equals(bedLabel(rooms)));
        tap(intro.findViewById(R.id.save_tv));
        back(intro, hub);
        // The store keeps the bed as type code 449700130001, size 1.8x1.5m and count 1.
        JsonObject bed = server.store().find("sources", "sourceCode", code).getAsJsonArray("sourceRoomList").get(0)
                .getAsJsonObject().getAsJsonArray("sourceRoomBedList").get(0).getAsJsonObject();
        assertEquals("449700130001/1.8x1.5m/1", bed.get("bedType").getAsString() + "/" + bed.get("bedSize").getAsString()
                + "/" + bed.get("bedNum").getAsInt());
        waitFor(() -> "编辑".equals(text(hub, R.id.start_tv)));

        // facilities for the listing's type
        ServiceFacilityActivity facilities = StartTest.follow(hub, hub.findViewById(R.id.service_tv), ServiceFacilityActivity.class);
        RecyclerView kitchen = facilities.findViewById(R.id.cc_recycle);
        // The first kitchen checkbox and two radio buttons are set here, and the facilities screen
        // is checked for them again later.
        tap(row(kitchen, 0).findViewById(R.id.message));
        tap(facilities.findViewById(R.id.one_btn_a));
        tap(facilities.findViewById(R.id.four_one_btn));
        tap(facilities.findViewById(R.id.save_tv));
        back(facilities, hub);
        waitFor(() -> "编辑".equals(text(hub, R.id.service_tv)));

        // highlights with a picture taken and uploaded
        HousingLightspotActivity highlights = StartTest.follow(hub, hub.findViewById(R.id.describe_tv), HousingLightspotActivity.class);
        ((EditText) highlights.findViewById(R.id.et_remarks)).setText("春熙路八号院");
        // The first label is chosen, and the highlights screen later shows it as "交通便利,".
        tap(row(highlights.findViewById(R.id.lable_recycle), 0));
        tap(highlights.findViewById(R.id.iv_main_pic));
        tap(dialog().findViewById(R.id.card_camera_tv));
        // The camera intent is answered with an 8x8 bitmap in the "data" extra. The progress
        // dialog closing marks the end of the upload.
        Intent camera = shadowOf(highlights).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bundle photo = new Bundle();
        photo.putParcelable("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(highlights).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtras(photo));
        Dialog progress = dialog();
        waitFor(() -> !progress.isShowing());
        tap(highlights.findViewById(R.id.save_tv));
        back(highlights, hub);
        waitFor(() -> "编辑".equals(text(hub, R.id.describe_tv)));

        // pictures, the first one the main picture
        ReleaseFarmPicActivity pics = StartTest.follow(hub, hub.findViewById(R.id.houser_picture), ReleaseFarmPicActivity.class);
        android.view.ViewGroup sections = pics.findViewById(R.id.pic_ly);
        // The main-picture list is the second child of pic_ly. One uploaded picture takes it from
        // 1 cell to 2.
        RecyclerView mainPic = (RecyclerView) sections.getChildAt(1);
        tap(row(mainPic, 0));
        pics.takeSuccess(picture());
        waitFor(() -> mainPic.getAdapter().getItemCount() == 2);
        tap(pics.findViewById(R.id.save_tv));
        back(pics, hub);
        waitFor(() -> "编辑".equals(text(hub, R.id.houser_picture)));

        // price
        LeaseMoneyActivity price = StartTest.follow(hub, hub.findViewById(R.id.rent_out_tv), LeaseMoneyActivity.class);
        ((EditText) price.findViewById(R.id.one_et)).setText("280");
        ((EditText) price.findViewById(R.id.two_et)).setText("320");
        ((EditText) price.findViewById(R.id.three_et)).setText("360");
        tap(price.findViewById(R.id.save_tv));
        back(price, hub);
        waitFor(() -> "编辑".equals(text(hub, R.id.rent_out_tv)));

        // certification: the saved aptitude, the paper type and picture, province and city, contact
        LawfulOperationPersonageActivity cert = StartTest.follow(hub, hub.findViewById(R.id.qualification_tv), LawfulOperationPersonageActivity.class);
        // No aptitude type is chosen here, because U2001 already has a saved aptitude. Only the
        // paper type, the picture, the area and the phone are set.
        RecyclerView papers = cert.findViewById(R.id.rv_one);
        waitFor(() -> papers.getAdapter() != null);
        tap(cert.findViewById(R.id.card_type_tv));
        tap(dialog().findViewById(R.id.two_tv));
        tap(row(papers, 0));
        cert.takeSuccess(picture());
        waitFor(() -> papers.getAdapter().getItemCount() == 2);
        tap(cert.findViewById(R.id.chenge_area));
        RecyclerView areas = dialog().findViewById(R.id.recyclerView);
        waitFor(() -> areas.getAdapter().getItemCount() == 4);
        tap(row(areas, 0));
        waitFor(() -> areas.getAdapter().getItemCount() == 3);
        tap(row(areas, 0));
        ((EditText) cert.findViewById(R.id.landlord_phone_et)).setText("13900000008");
        // The picker intents recorded by this screen are drained first, so following save_tv finds
        // ResultActivity.
        pickersClosed(cert);
        ResultActivity result = StartTest.follow(cert, cert.findViewById(R.id.save_tv), ResultActivity.class);
        assertTrue(cert.isFinishing());
        tap(result.findViewById(R.id.accomplish_tv));
        back(result, hub);
        waitFor(() -> "编辑".equals(text(hub, R.id.qualification_tv)));
        // After certification, every step entry on the hub reads 编辑.
        for (int id : new int[]{R.id.start_tv, R.id.service_tv, R.id.describe_tv, R.id.houser_picture, R.id.rent_out_tv}) {
            assertEquals("编辑", text(hub, id));
        }

        // the address edited from the hub updates the same listing and opens no second hub
        WritePipeActivity1 edit = StartTest.follow(hub, hub.findViewById(R.id.location_ly), WritePipeActivity1.class);
        assertEquals("8栋1单元", text(edit, R.id.et_alocation));
        ((EditText) edit.findViewById(R.id.et_alocation)).setText("8栋2单元");
        pickersClosed(edit);
        tap(edit.findViewById(R.id.accomplish_tv));
        back(edit, hub);
        // Saving the address only finishes the map screen. No second hub is started, and the
        // listing count stays at before + 1.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        JsonObject saved = server.store().find("sources", "sourceCode", code);
        assertEquals("8栋2单元", saved.get("houseNumber").getAsString());
        assertEquals(before + 1, server.store().table("sources").size());

        // each step opened again from the hub shows what was saved
        HousingIntroduceActivity intro2 = StartTest.follow(hub, hub.findViewById(R.id.start_tv), HousingIntroduceActivity.class);
        waitFor(() -> "住宅公寓".equals(text(intro2, R.id.one_tv)));
        assertEquals("2室0厅1卫0厨0书房0阳台", text(intro2, R.id.two_tv));
        assertEquals("95", text(intro2, R.id.three_et));
        assertEquals("南北", text(intro2, R.id.orientation_tv));
        assertEquals("3/6", text(intro2, R.id.floor_tv));
        assertEquals("精装修", text(intro2, R.id.eight_tv));
        assertEquals("中式", text(intro2, R.id.nine_tv));
        RecyclerView rooms2 = intro2.findViewById(R.id.number_houser_rcycle);
        waitFor(() -> "大床1.8x1.5m1张".equals(bedLabel(rooms2)));
        close(intro2, hub);

        ServiceFacilityActivity facilities2 = StartTest.follow(hub, hub.findViewById(R.id.service_tv), ServiceFacilityActivity.class);
        RecyclerView kitchen2 = facilities2.findViewById(R.id.cc_recycle);
        waitFor(() -> ((android.widget.CheckBox) row(kitchen2, 0).findViewById(R.id.message)).isChecked());
        assertTrue(((android.widget.RadioButton) facilities2.findViewById(R.id.one_btn_a)).isChecked());
        assertTrue(((android.widget.RadioButton) facilities2.findViewById(R.id.four_one_btn)).isChecked());
        close(facilities2, hub);

        HousingLightspotActivity highlights2 = StartTest.follow(hub, hub.findViewById(R.id.describe_tv), HousingLightspotActivity.class);
        waitFor(() -> "春熙路八号院".equals(text(highlights2, R.id.et_remarks)));
        assertEquals("交通便利,", text(highlights2, R.id.et_remarks_two));
        String featurePic = saved.get("sourceFeaturesPic").getAsString();
        // The stored feature picture URL must be readable and return at least one byte.
        try (java.io.InputStream in = new java.net.URL(featurePic).openStream()) {
            assertTrue(featurePic, in.read() >= 0);
        }
        close(highlights2, hub);

        ReleaseFarmPicActivity pics2 = StartTest.follow(hub, hub.findViewById(R.id.houser_picture), ReleaseFarmPicActivity.class);
        RecyclerView mainPic2 = (RecyclerView) ((android.view.ViewGroup) pics2.findViewById(R.id.pic_ly)).getChildAt(1);
        waitFor(() -> mainPic2.getAdapter().getItemCount() == 2);
        close(pics2, hub);

        LeaseMoneyActivity price2 = StartTest.follow(hub, hub.findViewById(R.id.rent_out_tv), LeaseMoneyActivity.class);
        waitFor(() -> "280.0".equals(text(price2, R.id.one_et)));
        assertEquals("360.0", text(price2, R.id.three_et));
        close(price2, hub);

        LawfulOperationPersonageActivity cert2 = StartTest.follow(hub, hub.findViewById(R.id.qualification_tv), LawfulOperationPersonageActivity.class);
        waitFor(() -> "翻建手续".equals(text(cert2, R.id.card_type_tv)));
        assertEquals("四川省成都市", text(cert2, R.id.chenge_area));
        assertEquals("13900000008", text(cert2, R.id.landlord_phone_et));
        close(cert2, hub);

        // back on the listings home, the listing waits for review under 待上架
        assertEquals("449700270002", saved.get("auditStatus").getAsString());
        tap(hub.findViewById(R.id.finish_back_img));
        back(hub, main);
        tap(main.findViewById(R.id.rabtn_two));
        RecyclerView pending = main.findViewById(R.id.stay_grounding_recyclerview);
        // The new listing joins the pending tab as its first row, taking it from 3 rows to 4, and
        // shows 审核中.
        waitFor(() -> pending.getAdapter().getItemCount() == 4
                && "春熙路八号院".equals(((TextView) row(pending, 0).findViewById(R.id.houser_name_tv)).getText().toString()));
        assertEquals("审核中", ((TextView) row(pending, 0).findViewById(R.id.go_amend_tv)).getText().toString());
    }

    /** A screen left with back, the hub in front again. */
    private static void close(Activity a, Activity hub) {
        // Finishing the screen acts like leaving with back, and the hub is resumed once it has
        // finished.
        a.finish();
        back(a, hub);
    }

    /** The text of the first room's last bed, "" while it has none. */
    private static String bedLabel(RecyclerView rooms) {
        // Returns "" while no room row or bed row is laid out, so a poll on the expected label
        // keeps trying until it appears.
        View r = rooms.getChildAt(0);
        if (r == null) return "";
        RecyclerView beds = r.findViewById(R.id.bed_type_rv);
        int n = beds.getChildCount();
        return n == 0 ? "" : ((TextView) beds.getChildAt(n - 1).findViewById(R.id.bed_name)).getText().toString();
    }
}
