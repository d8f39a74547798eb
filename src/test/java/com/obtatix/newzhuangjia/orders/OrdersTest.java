/*
 * Drives the landlord's order list, its row actions and the detail, reply and refund-refusal
 * screens, reached from the launcher as U2001, and checks both the screens and the stub server's
 * store. Helpers pick a status tab, find rows by status label, snapshot what a row shows, and tap
 * offline expecting the error toast. status reads an order's stored orderStatus, so each action is
 * also checked on the server side. The last test calls endpoints directly through
 * OrderScreens.call to check which state changes the stub refuses, including for another landlord.
 */
package com.obtatix.newzhuangjia.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.DisagreeDepositRefundActivity;
import com.obtatix.newzhuangjia.ui.activity.IncomeAndExpensesDetailsActivity;
import com.obtatix.newzhuangjia.ui.activity.LandLordOrderDetailsActivity;
import com.obtatix.newzhuangjia.ui.activity.LandLordReplyUserActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordOrderActivity;
import com.obtatix.newzhuangjia.ui.activity.ReplyEvaluationSuccessfulActivity;
import com.obtatix.newzhuangjia.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.ui.adapter.AllOrderAdapter;
import com.obtatix.newzhuangjia.utils.AESUtils;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.obtatix.newzhuangjia.TestSupport.networkErrorShown;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static com.obtatix.newzhuangjia.orders.OrderScreens.call;
import static com.obtatix.newzhuangjia.orders.OrderScreens.click;
import static com.obtatix.newzhuangjia.orders.OrderScreens.count;
import static com.obtatix.newzhuangjia.orders.OrderScreens.dialogMessage;
import static com.obtatix.newzhuangjia.orders.OrderScreens.follow;
import static com.obtatix.newzhuangjia.orders.OrderScreens.row;
import static com.obtatix.newzhuangjia.orders.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher (我的, then 我的订单): the landlord's orders, their actions, details, and the state rules of the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * U2001 is logged in before the launcher opens, as landlordMy expects.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

    private String status(String orderCode) {
        // Reads the raw status code from the store; tests compare it with codes, not labels.
        return server.store().find("orders", "orderCode", orderCode).get("orderStatus").getAsString();
    }

    private void tab(LandlordOrderActivity a, int position) {
        RecyclerView tabs = a.findViewById(R.id.title_lv);
        waitFor(() -> true); // the screen's first loads answered, or one would land after the tab's
        // Tabs are rows of title_lv by adapter position from 0, so tab(a, 12) taps the thirteenth
        // tab.
        row(tabs, position).performClick();
    }

    /** The first row of the list whose status label reads type. */
    private static View rowOf(RecyclerView rv, String type) {
        // Rows are matched in adapter order by their order_type1 text; row lays out each position,
        // so rows below the screen can be read too.
        for (int i = 0; i < count(rv); i++) {
            if (type.equals(text(row(rv, i), R.id.order_type1))) return row(rv, i);
        }
        // No matching row fails the test with the label named.
        throw new AssertionError("no row " + type);
    }

    /** Taps v and waits for the network error toast. */
    private static void tapOffline(View v) {
        // Clears earlier toasts, so the check sees only the one this tap causes.
        ShadowToast.reset();
        click(v);
        networkErrorShown();
    }

    /** What a row shows: its panels, and each label and button that shows, with its colour. */
    private static String shown(View r) {
        StringBuilder s = new StringBuilder();
        // The three panel visibilities come first as View constants, e.g. 0 for VISIBLE and 8 for
        // GONE.
        for (int id : new int[]{R.id.pay_linerlayout, R.id.pic_ly, R.id.deposit_refund_rl}) {
            s.append(r.findViewById(id).getVisibility()).append(' ');
        }
        // cancel_tv and go_pay_tv join the snapshot only while pay_linerlayout is visible;
        // otherwise only the two status labels are read.
        int[] labels = r.findViewById(R.id.pay_linerlayout).getVisibility() == View.VISIBLE
                ? new int[]{R.id.order_type1, R.id.order_type2, R.id.cancel_tv, R.id.go_pay_tv}
                : new int[]{R.id.order_type1, R.id.order_type2};
        for (int id : labels) {
            TextView t = r.findViewById(id);
            // A visible label adds text/colour as hex ARGB (black gives ff000000); a hidden one
            // adds "gone".
            s.append(t.getVisibility() == View.VISIBLE ? t.getText() + "/" + Integer.toHexString(t.getCurrentTextColor()) : "gone").append(' ');
        }
        return s.toString();
    }

    /** From the launcher: the landlord's 我的, then 我的订单. */
    private LandlordOrderActivity orders() {
        MainActivity main = OrderScreens.landlordMy();
        // Reaches the list through the my_order entry, as a user would, not by a direct start.
        return follow(main, main.findViewById(R.id.my_order), LandlordOrderActivity.class);
    }

    @Test
    public void listPagesAndFiltersByTab() {
        LandlordOrderActivity a = orders();
        RecyclerView rv = a.findViewById(R.id.fitment_order_recyclerview);
        // The first page holds 10 orders; loadMore fetches the remaining 4 for 14.
        waitFor(() -> count(rv) == 10);
        a.loadMore();
        waitFor(() -> count(rv) == 14);
        // Tab 12 holds one 押金协调 order, whose row shows the damage remarks.
        tab(a, 12);
        waitFor(() -> count(rv) == 1);
        View r = row(rv, 0);
        assertEquals("押金协调", text(r, R.id.order_type1));
        assertEquals("墙面有大面积污渍", text(r, R.id.houser_content_tv));
        tab(a, 8);
        waitFor(() -> count(rv) == 2);
        // Tab 8 holds two orders, whose second label starts with 房客已.
        assertTrue(text(row(rv, 0), R.id.order_type2).startsWith("房客已"));
    }

    @Test
    public void rowActionsConfirmCancelCallAndAgreeRefund() {
        LandlordOrderActivity a = orders();
        RecyclerView rv = a.findViewById(R.id.fitment_order_recyclerview);
        tab(a, 3);
        waitFor(() -> count(rv) == 2);
        // Confirming on tab 3 removes the row from that tab and changes D0004's stored status.
        row(rv, 0).findViewById(R.id.go_pay_tv).performClick();
        waitFor(() -> count(rv) == 1);
        assertEquals("449700180004", status("D0004"));

        tab(a, 1);
        waitFor(() -> count(rv) == 1 && "待支付".equals(text(row(rv, 0), R.id.order_type1)));
        // Cancelling the only 待支付 order on tab 1 empties that tab.
        row(rv, 0).findViewById(R.id.cancel_tv).performClick();
        waitFor(() -> count(rv) == 0);
        tab(a, 7);
        waitFor(() -> count(rv) == 2);
        assertEquals("房东已取消订单", text(row(rv, 1), R.id.order_type2)); // D0001, the older of the two

        tab(a, 4);
        waitFor(() -> count(rv) == 2);
        // On tab 4, go_pay_tv opens a dialog with a message; only its text is checked.
        row(rv, 0).findViewById(R.id.go_pay_tv).performClick();
        waitFor(() -> dialogMessage() != null && !dialogMessage().isEmpty());

        tab(a, 8);
        waitFor(() -> count(rv) == 2 && "退押金".equals(text(row(rv, 0), R.id.order_type1)));
        // Agreeing to the refund changes D0009's stored status, and the dialog then shown mentions
        // 同意.
        row(rv, 0).findViewById(R.id.yes_bun_tv).performClick();
        waitFor(() -> "449700180009".equals(status("D0009")));
        waitFor(() -> dialogMessage() != null && dialogMessage().contains("同意"));
    }

    @Test
    public void loadMoreAfterAFailureAsksForTheSamePageAndResumeStartsOver() {
        LandlordOrderActivity a = orders();
        RecyclerView rv = a.findViewById(R.id.fitment_order_recyclerview);
        // A failed loadMore must not advance the page: once online, the next loadMore still brings
        // exactly the 4 remaining orders, and resuming reloads page 1 only, 10 rows.
        waitFor(() -> count(rv) == 10);
        server.offline();
        a.loadMore();
        networkErrorShown();
        server.online();
        a.loadMore();
        waitFor(() -> count(rv) == 14);
        StartTest.resume(a);
        waitFor(() -> count(rv) == 10);
    }

    @Test
    public void aRecycledRowShowsWhatAFreshRowShows() {
        LandlordOrderActivity a = orders();
        RecyclerView rv = a.findViewById(R.id.fitment_order_recyclerview);
        waitFor(() -> count(rv) == 10);
        a.loadMore();
        waitFor(() -> count(rv) == 14); // every status
        AllOrderAdapter adapter = (AllOrderAdapter) rv.getAdapter();
        String[] fresh = new String[14];
        for (int i = 0; i < 14; i++) {
            // Each of the 14 positions is bound once into its own new holder for a reference
            // snapshot.
            AllOrderAdapter.ViewHoder h = adapter.onCreateViewHolder(rv, 0);
            adapter.onBindViewHolder(h, i);
            fresh[i] = shown(h.itemView);
        }
        // One holder is bound for every ordered pair, e.g. before 3 then i 7, and must then match
        // fresh[7], so no view state left by an earlier status survives a rebind; 196 pairs in
        // all.
        AllOrderAdapter.ViewHoder used = adapter.onCreateViewHolder(rv, 0);
        for (int before = 0; before < 14; before++) {
            for (int i = 0; i < 14; i++) {
                adapter.onBindViewHolder(used, before);
                adapter.onBindViewHolder(used, i);
                assertEquals("row " + i + " after row " + before, fresh[i], shown(used.itemView));
            }
        }
    }

    @Test
    public void offlineActionsAndScreensShowTheErrorAndTapsBeforeLoadingDoNothing() {
        LandlordOrderActivity list = orders();
        RecyclerView rv = list.findViewById(R.id.fitment_order_recyclerview);
        waitFor(() -> count(rv) == 10);
        list.loadMore();
        waitFor(() -> count(rv) == 14);
        // All 14 orders are loaded first, so rows of every status are on hand offline.
        server.offline();
        // the rows' confirm, cancel and refund consent
        tapOffline(rowOf(rv, "待确认").findViewById(R.id.go_pay_tv));
        tapOffline(rowOf(rv, "待确认").findViewById(R.id.cancel_tv));
        tapOffline(rowOf(rv, "退押金").findViewById(R.id.yes_bun_tv));

        ShadowToast.reset();
        // The details screen loads offline too, so the error toast is expected as it opens.
        LandLordOrderDetailsActivity d = follow(list, rowOf(rv, "待回复").findViewById(R.id.conten_ly), LandLordOrderDetailsActivity.class);
        networkErrorShown();
        // These taps come before any detail has loaded: the call, phone and bill taps must start
        // no activity from the screen or the application.
        click(d.findViewById(R.id.call_service_img));
        click(d.findViewById(R.id.phone_call_landlord_img));
        click(d.findViewById(R.id.order_time_one_tv));
        // Lets any queued start run before the two checks below.
        waitFor(() -> true);
        assertNull(shadowOf(d).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapOffline(d.findViewById(R.id.cancle_tv));
        tapOffline(d.findViewById(R.id.affirm_tv));

        // The reply screen opened offline has no review loaded, so its video_pic tap starts
        // nothing.
        LandLordReplyUserActivity r = follow(list, rowOf(rv, "待回复").findViewById(R.id.go_pay_tv), LandLordReplyUserActivity.class);
        r.findViewById(R.id.video_pic).performClick();
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void refusedRefundUploadsPicturesAndShowsCoordination() throws Exception {
        LandlordOrderActivity a = orders();
        RecyclerView rv = a.findViewById(R.id.fitment_order_recyclerview);
        tab(a, 8);
        waitFor(() -> count(rv) == 2);
        // Tab 8's first row is D0009, whose code the refusal screen receives as the orderCode
        // extra.
        DisagreeDepositRefundActivity d = follow(a, row(rv, 0).findViewById(R.id.no_bun_tv), DisagreeDepositRefundActivity.class);
        assertEquals("D0009", d.getIntent().getStringExtra("orderCode"));
        RecyclerView one = d.findViewById(R.id.rv_one);
        // Taps rv_one's first row, then hands the picked image straight to takeSuccess, as the
        // picker library would.
        row(one, 0).performClick();
        File pic = File.createTempFile("damage", ".png");
        // Writes the first four bytes of the PNG signature, so the upload has a real file to send.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(pic.getAbsolutePath(), TImage.FromType.OTHER));
        d.takeSuccess(new TResult(images));
        ((EditText) d.findViewById(R.id.et_housing)).setText("门锁损坏");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's progress dialog
        d.findViewById(R.id.submit_tv).performClick();
        waitFor(d::isFinishing);
        // Submitting moves D0009 to the status that later lists it on tab 12.
        assertEquals("449700180012", status("D0009"));
        JsonObject rec = server.store().find("coordinations", "orderCode", "D0009");
        assertEquals("门锁损坏", rec.get("sourceDamageRemarks").getAsString());
        // The stored picture field holds the uploaded path, which contains /files/.
        assertTrue(rec.get("sourceDamagePic").getAsString().contains("/files/"));

        StartTest.resume(a); // back on the list, which reloads its tab: D0009 has left 退押金
        waitFor(() -> count(rv) == 1);
        tab(a, 12);
        waitFor(() -> count(rv) == 2);
        View r = row(rv, 1); // D0009, older than the seeded D0014
        assertEquals("门锁损坏", text(r, R.id.houser_content_tv));
        RecyclerView pics = r.findViewById(R.id.pic_rv);
        assertEquals(1, count(pics));
        // Tapping the picture opens SeeMorePicAcitivity3 with the stored picture string passed as
        // picList.
        row(pics, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SeeMorePicAcitivity3.class.getName(), next.getComponent().getClassName());
        assertEquals(rec.get("sourceDamagePic").getAsString(), next.getStringExtra("picList"));
    }

    @Test
    public void replyToReviewCompletesTheOrder() {
        LandlordOrderActivity list = orders();
        RecyclerView rv = list.findViewById(R.id.fitment_order_recyclerview);
        tab(list, 10);
        // Tab 10 holds one order awaiting the landlord's reply, D0012.
        waitFor(() -> count(rv) == 1 && "去回复".equals(text(row(rv, 0), R.id.go_pay_tv)));
        LandLordReplyUserActivity a = follow(list, row(rv, 0).findViewById(R.id.go_pay_tv), LandLordReplyUserActivity.class);
        // The review loads with the guest's name, text and 2 pictures, and no video.
        waitFor(() -> "张三".equals(TestSupport.text(a, R.id.user_name)));
        assertEquals("房东很热情，沟通及时", TestSupport.text(a, R.id.landlord_tv));
        assertEquals(2, count(a.findViewById(R.id.pic_rlv)));
        assertEquals(View.GONE, a.findViewById(R.id.iv_video_pic).getVisibility());
        ((EditText) a.findViewById(R.id.et_landlord)).setText("谢谢您的评价");
        a.findViewById(R.id.submit_tv).performClick();
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReplyEvaluationSuccessfulActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("回复评价成功", next.getStringExtra("title"));
        // A successful reply closes the screen, opens the success screen titled 回复评价成功, moves
        // D0012 on and stores the reply text.
        assertEquals("449700180011", status("D0012"));
        assertEquals("谢谢您的评价", server.store().find("evaluations", "orderCode", "D0012")
                .get("landlordToCustomerRemarks").getAsString());
    }

    @Test
    public void detailsShowIncomeTogglePhoneAndConfirm() {
        LandlordOrderActivity list = orders();
        RecyclerView rv = list.findViewById(R.id.fitment_order_recyclerview);
        tab(list, 6);
        waitFor(() -> count(rv) == 1);
        LandLordOrderDetailsActivity a = follow(list, row(rv, 0).findViewById(R.id.conten_ly), LandLordOrderDetailsActivity.class);
        // Tab 6's only order shows 已离店, with 5130元 income and 270元 platform fee.
        waitFor(() -> "已离店".equals(TestSupport.text(a, R.id.type_order_tv)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.one_ly).getVisibility());
        assertEquals("5130元", TestSupport.text(a, R.id.one_money));
        assertEquals("270元", TestSupport.text(a, R.id.platform_serve_money));
        // Each tap on see_guest_phone flips guest_phone: the first hides it, the second shows the
        // number again.
        click(a.findViewById(R.id.see_guest_phone));
        assertEquals(View.GONE, a.findViewById(R.id.guest_phone).getVisibility());
        click(a.findViewById(R.id.see_guest_phone));
        assertEquals("13800000001", TestSupport.text(a, R.id.guest_phone));
        click(a.findViewById(R.id.order_time_one_tv));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IncomeAndExpensesDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The bill link opens the income details with the order's bill number B0007.
        assertEquals("B0007", next.getStringExtra("billNumber"));

        String[] states = {"已支付", "待确认"}; // both offer 确认订单
        for (int i = 0; i < 2; i++) {
            // state and rows are copied into per-pass locals so the lambdas can capture them.
            String state = states[i];
            int rows = i + 1;
            tab(list, 2 + i);
            waitFor(() -> count(rv) == rows);
            // Tabs 2 and 3 hold 1 and 2 rows; the last row of each is opened (i = 1 opens row 1 of
            // tab 3), and confirming moves it to 待入住.
            LandLordOrderDetailsActivity b = follow(list, row(rv, rows - 1).findViewById(R.id.conten_ly), LandLordOrderDetailsActivity.class);
            waitFor(() -> state.equals(TestSupport.text(b, R.id.type_order_tv)));
            click(b.findViewById(R.id.affirm_tv));
            waitFor(() -> "待入住".equals(TestSupport.text(b, R.id.type_order_tv)));
        }
    }

    @Test
    public void serverMovesStatesOnlyAsTheActionsAllow() {
        // landlordSure on D0005 is refused with its message, since that order is in neither
        // confirmable state.
        RBResponse r = call(APIService::landlordSure, "userCode", "U2001", "orderCode", "D0005");
        assertEquals(1002, r.code);
        assertEquals("只能确认已支付或待确认的订单", r.msg);
        // Cancel, refund consent and reply on orders in other states are each refused with 1002.
        assertEquals(1002, call(APIService::cancelOrder, "orderCode", "D0006", "type", "landlord").code);
        assertEquals(1002, call(APIService::agreeRefundDeposit, "userCode", "U2001", "orderCode", "D0012").code);
        assertEquals(1002, call(APIService::saveOrderEvaluate, "userCode", "U2001", "orderCode", "D0013",
                "type", "landlordEvaluate", "landlordToCustomerRemarks", "x").code);
        // A coordination record with empty sourceDamagePic is accepted and moves D0010; a second
        // call without the damage fields is refused.
        assertEquals(1001, call(APIService::saveOrderCoordinateRecord, "userCode", "U2001", "orderCode", "D0010",
                "sourceDamagePic", "", "sourceDamageRemarks", "a").code);
        assertEquals("449700180012", status("D0010"));
        assertEquals(1002, call(APIService::saveOrderCoordinateRecord, "userCode", "U2001", "orderCode", "D0010").code);
        // another landlord neither sees nor moves U2001's orders
        assertEquals(1002, call(APIService::landlordSure, "userCode", "U2002", "orderCode", "D0003").code);
        // D0003 keeps its status after the refused confirm.
        assertEquals("449700180003", status("D0003"));
        RBResponse list = call(APIService::landlordlist, "userCode", "U2002", "pageNo", "1", "pageSize", "10", "orderStatus", "");
        assertEquals(1001, list.code);
        // U2002's list request succeeds, but its decoded JSON holds an empty list.
        assertTrue(AESUtils.desAESCode(list.data).contains("\"list\":[]"));
    }
}
