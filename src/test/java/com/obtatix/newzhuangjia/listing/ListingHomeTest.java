package com.obtatix.newzhuangjia.listing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.AllHouserActivity;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.MannageDataActivity;
import com.obtatix.newzhuangjia.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.newzhuangjia.ui.activity.SourceDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landlord's listings home, a listing's overview and the shop data (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class ListingHomeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
        TestSupport.login("U2001");
        SPUitl.saveRoleId("1");
    }

    @After
    public void tearDown() {
        StartTest.closeAll();
        server.stop();
    }

    private JsonObject listing(String code) {
        return server.store().find("sources", "sourceCode", code);
    }

    /** Row i of a list; a list on a pager page is laid out here as the screen would. */
    private static View row(RecyclerView list, int i) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > i;
        });
        return list.getChildAt(i);
    }

    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsCountsListsStepsLeftShareAndAdd() {
        MainActivity main = StartTest.openMain();
        waitFor(() -> "已上架(3)".equals(text(main, R.id.rabtn_one)));
        assertEquals("待上架(3)", text(main, R.id.rabtn_two));
        assertEquals("已下架(2)", text(main, R.id.rabtn_three));

        RecyclerView onSale = main.findViewById(R.id.already_grounding_recyclerview);
        waitFor(() -> onSale.getAdapter() != null && onSale.getAdapter().getItemCount() == 3);
        tap(row(onSale, 0).findViewById(R.id.share_img));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        RecyclerView pending = main.findViewById(R.id.stay_grounding_recyclerview);
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 3);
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
        waitFor(() -> main.findViewById(R.id.already_soldout_recyclerview) != null);
        RecyclerView offSale = main.findViewById(R.id.already_soldout_recyclerview);
        waitFor(() -> offSale.getAdapter() != null && offSale.getAdapter().getItemCount() == 2);

        tap(main.findViewById(R.id.add_housing));
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(WritePipeActivity1.class.getName(), add.getComponent().getClassName());
        assertEquals("0", add.getStringExtra("type"));
    }

    @Test
    public void overviewShowsTheListingOpensItsPartsAndTakesItOffSale() {
        CompileHouseActivity c = StartTest.open(CompileHouseActivity.class, new Intent().putExtra("sourceCode", "S1001"));
        waitFor(() -> "春熙路精装一居室".equals(text(c, R.id.houser_name_tv)));
        assertTrue(text(c, R.id.money_tv).startsWith("平时价:388.0元"));

        tap(c.findViewById(R.id.fwzk_ly));
        Intent edit = shadowOf(c).getNextStartedActivity();
        assertEquals(HousingIntroduceActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("type"));
        tap(c.findViewById(R.id.preview_tv));
        assertEquals(SourceDetailActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        RecyclerView pics = c.findViewById(R.id.pic_rv);
        tap(row(pics, 0));
        Intent viewer = shadowOf(c).getNextStartedActivity();
        assertEquals(SeeMorePicAcitivity3.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("picList").contains("files/house_main.png"));

        tap(c.findViewById(R.id.sold_out_tv));
        waitFor(c::isFinishing);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("449700030002", listing("S1001").get("status").getAsString());
    }

    @Test
    public void overviewSubmitsARejectedListingForAudit() {
        CompileHouseActivity c = StartTest.open(CompileHouseActivity.class, new Intent().putExtra("sourceCode", "S1006"));
        waitFor(() -> text(c, R.id.rejectReasons_tv).contains("图片不清晰"));
        tap(c.findViewById(R.id.submit_tv));
        waitFor(c::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("449700270002", listing("S1006").get("auditStatus").getAsString());
    }

    @Test
    public void shopDataForAllListingsAndForOneChosen() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", "DT1");
        order.addProperty("sourceCode", "S1002");
        order.addProperty("orderStatus", "449700180004");
        order.addProperty("startDate", month + "-02");
        order.addProperty("checkinDay", "4");
        order.addProperty("payPrice", 1072);
        server.store().table("orders").add(order);
        JsonObject browse = new JsonObject();
        browse.addProperty("userCode", "U1001");
        browse.addProperty("sourceCode", "S1002");
        browse.addProperty("createDate", month + "-03 10:00:00");
        server.store().table("browseHistory").add(browse);

        MannageDataActivity data = StartTest.open(MannageDataActivity.class, null);
        waitFor(() -> "4".equals(text(data, R.id.three_tv)));
        assertEquals("1072", text(data, R.id.four_tv));

        data.findViewById(R.id.see_all_houser).performClick();
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(AllHouserActivity.class.getName(), pick.getComponent().getClassName());
        AllHouserActivity all = StartTest.open(AllHouserActivity.class, pick);
        RecyclerView list = all.findViewById(R.id.all_houser_recycle);
        int s1001 = -1;
        for (int i = 0; s1001 < 0; i++) {
            if ("春熙路精装一居室".equals(rowText(list, i, R.id.houser_name_tv))) s1001 = i;
        }
        row(list, s1001).performClick();
        waitFor(all::isFinishing);
        assertEquals("S1001", shadowOf(all).getResultIntent().getStringExtra("sourceCode"));
        shadowOf(data).receiveResult(pick, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        waitFor(() -> "0".equals(text(data, R.id.three_tv)));
        assertEquals("0", text(data, R.id.two_tv));
    }

}
