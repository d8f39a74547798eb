/*
 * Drives the landlord's wallet screens under Robolectric against the TestSupport.Server rule,
 * reaching each screen the way a user would: from the launcher's 我的 tab into the cash box, then
 * through OrderScreens.follow. Most tests check two things, the text each screen shows and the
 * wallet row the server stored, which the wallet helper reads straight from the server's store.
 * The offline test switches the server off partway through and expects the network-error message
 * on every screen and action. moneyRules skips the UI and calls the withdrawal and wallet APIs
 * directly through OrderScreens.call, to check the server's own money checks.
 */
package com.obtatix.newzhuangjia.orders;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.AddBankCardActivity;
import com.obtatix.newzhuangjia.ui.activity.ImmediateWithdrawalActivity;
import com.obtatix.newzhuangjia.ui.activity.IncomeAndExpensesDetailsActivity;
import com.obtatix.newzhuangjia.ui.activity.IncomeAndExpensesParticularsActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordCashboxActivity;
import com.obtatix.newzhuangjia.ui.activity.WithdrawDepositActivity;
import com.obtatix.newzhuangjia.ui.activity.WithdrawSettingActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.networkErrorShown;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static com.obtatix.newzhuangjia.orders.OrderScreens.call;
import static com.obtatix.newzhuangjia.orders.OrderScreens.count;
import static com.obtatix.newzhuangjia.orders.OrderScreens.follow;
import static com.obtatix.newzhuangjia.orders.OrderScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher (我的, then the cash box): the landlord's cash box, withdrawals, withdrawal settings and bank card, and the money rules. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * JUnit builds a new test instance for every test method, so each test also gets a new Server
     * rule built with user code U2001.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

    /**
     * Reads the wallet row for userCode from the server's store, not through any screen, so an
     * assertion sees what the server actually kept after a request.
     */
    private JsonObject wallet(String userCode) {
        return server.store().find("wallets", "userCode", userCode);
    }

    /** From the launcher: the landlord's 我的, then the cash box. */
    private LandlordCashboxActivity cashBox() {
        // Reaches the cash box as a user would: the landlord's 我的 tab from the launcher, then a
        // click on the money entry, checked to open LandlordCashboxActivity.
        MainActivity main = OrderScreens.landlordMy();
        return follow(main, main.findViewById(R.id.my_money), LandlordCashboxActivity.class);
    }

    /** A finger's tap: unlike performClick, it does nothing on a disabled view. */
    private static void tap(View v) {
        // The down and up events share one timestamp and land at (1,1), so Android treats the pair
        // as a quick tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the work the touch queued on the main looper, such as the click Android posts on
        // ACTION_UP, so the click has happened by the time tap returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cashBoxShowsAmountsAndOpensEachKindOfTransaction() {
        LandlordCashboxActivity a = cashBox();
        RecyclerView rv = a.findViewById(R.id.recycler);
        // The amounts arrive asynchronously, so this waits for the balance before reading the
        // other fields; 3280 is the same figure the withdrawal screen later offers as its maximum.
        waitFor(() -> "3280元".equals(text(a, R.id.money_tv)));
        assertEquals("3515元", text(a, R.id.one_tv_money)); // 6270/3 + 8550/6 of the running leases
        assertEquals("1200元", text(a, R.id.two_tv_money)); // the withdrawal in progress
        // Each row's kind decides where it leads: row 0, the latest, is the 1200 withdrawal and
        // opens WithdrawDepositActivity, while row 3 opens the bill detail for bill B0007.
        assertEquals(4, count(rv));
        View latest = row(rv, 0);
        assertEquals("-1200", OrderScreens.text(latest, R.id.two_name));
        WithdrawDepositActivity w = follow(a, latest, WithdrawDepositActivity.class);
        waitFor(() -> "-1200元".equals(text(w, R.id.money_tv)));
        assertEquals("手动提现", text(w, R.id.withdraw_type));
        assertEquals(View.GONE, w.findViewById(R.id.tixian_jieguo).getVisibility());
        IncomeAndExpensesDetailsActivity d = follow(a, row(rv, 3), IncomeAndExpensesDetailsActivity.class);
        assertEquals("B0007", d.getIntent().getStringExtra("billNumber"));
        waitFor(() -> "5130元".equals(text(d, R.id.houser_money_tv)));
        assertEquals(1, count(d.findViewById(R.id.recycler_view)));
        // The particulars screen is opened directly with a billNumber extra rather than by a
        // click; it loads the same bill and shows the amount without the 元 suffix.
        IncomeAndExpensesParticularsActivity p = OrderScreens.open(IncomeAndExpensesParticularsActivity.class, "billNumber", "B0007");
        waitFor(() -> "5130".equals(text(p, R.id.houser_money_tv)));
        assertEquals("庄家订单号：B0007", text(p, R.id.order_number_tv));
        assertEquals(1, count(p.findViewById(R.id.recycler_view)));
        // Asking for all data still gives four rows, so the first page already held every
        // transaction.
        OrderScreens.click(a.findViewById(R.id.see_all_data));
        waitFor(() -> count(rv) == 4);
    }

    @Test
    public void withdrawalScreenRefusesAndWithdraws() {
        LandlordCashboxActivity box = cashBox();
        ImmediateWithdrawalActivity a = follow(box, box.findViewById(R.id.go_withdraw_tv), ImmediateWithdrawalActivity.class);
        // The limit shown here is the available balance from the cash box.
        waitFor(() -> "最多可提现金额3280元".equals(text(a, R.id.availablebalance_tv)));
        assertEquals("招商银行(尾号5678)", text(a, R.id.bankname_card));
        a.findViewById(R.id.submit_tv).performClick();
        // The toast is read right after the click without waiting, so the screen itself refuses an
        // empty amount before any request is sent.
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_money)).setText("5000");
        a.findViewById(R.id.submit_tv).performClick();
        // Unlike the empty case, this refusal needs a wait, and its text matches the server
        // message checked in moneyRules, so it comes back from the server.
        waitFor(() -> "提现金额不能超过可提现余额3280元".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.et_money)).setText("1000.5");
        tap(a.findViewById(R.id.submit_tv));
        // A finger tap on a disabled view does nothing, so this second tap only passes the balance
        // check below if the first tap disabled the button while its request was pending.
        tap(a.findViewById(R.id.submit_tv)); // before the answer: no second withdrawal
        waitFor(a::isFinishing);
        // 3280 − 1000.5 = 2279.5 proves exactly one withdrawal went through; stripTrailingZeros
        // and toPlainString make a stored 2279.50 compare equal too.
        assertEquals("2279.5", wallet("U2001").get("availableBalance").getAsBigDecimal().stripTrailingZeros().toPlainString());
        // The cash box reloads its balance when brought back to the front after the withdrawal
        // screen finished.
        StartTest.resume(box);
        waitFor(() -> "2279.5元".equals(text(box, R.id.money_tv)));
    }

    @Test
    public void settingsDialogStoresOnlyTheChosenField() {
        LandlordCashboxActivity box = cashBox();
        WithdrawSettingActivity a = follow(box, box.findViewById(R.id.setting_img), WithdrawSettingActivity.class);
        // Waits for the settings to load before opening the dialog, since the dialog's rows are
        // checked against them.
        waitFor(() -> "按月结算".equals(text(a, R.id.day_close_name)));
        assertEquals("手动提现", text(a, R.id.withdraw_type));
        OrderScreens.click(a.findViewById(R.id.change_close_type));
        for (int row : new int[]{R.id.one_img, R.id.two_img}) { // opens with neither row chosen
            ImageView check = ShadowDialog.getLatestDialog().findViewById(row);
            // getCreatedFromResId gives the drawable resource the check image was built from, so
            // both rows showing icon_check means neither is marked.
            assertEquals(R.drawable.icon_check, shadowOf(check.getDrawable()).getCreatedFromResId());
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.one_rl).performClick();
        // Picking the first row sends only the settlement cycle; the wait ends once the store
        // holds the code for that row, and the screen text follows.
        waitFor(() -> "449700200001".equals(wallet("U2001").get("settlementCycle").getAsString()));
        assertEquals("按天结算", text(a, R.id.day_close_name));
        // The withdrawal method and card number keep their earlier stored values, showing the save
        // sent only the chosen field.
        assertEquals("449700220002", wallet("U2001").get("withdrawMethod").getAsString());
        assertEquals("6225880112345678", wallet("U2001").get("cardNumber").getAsString());
    }

    @Test
    public void bankCardFormPrefillsRefusesEmptyFieldsAndSaves() {
        LandlordCashboxActivity box = cashBox();
        WithdrawSettingActivity settings = follow(box, box.findViewById(R.id.setting_img), WithdrawSettingActivity.class);
        AddBankCardActivity a = follow(settings, settings.findViewById(R.id.change_bank), AddBankCardActivity.class);
        // The form is filled in from the stored wallet, so the wait ends once the stored card
        // number appears.
        waitFor(() -> "6225880112345678".equals(text(a, R.id.et_bank_card)));
        assertEquals("成都高新支行", text(a, R.id.et_sub_branch));
        ((EditText) a.findViewById(R.id.et_user_card)).setText("");
        ((EditText) a.findViewById(R.id.et_bank)).setText("");
        a.findViewById(R.id.save_tv).performClick();
        // Both the ID and bank fields are empty, but the toast names only the ID number, so the
        // form checks the ID before the bank and stops at the first empty field.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_user_card)).setText("510104199001011234");
        ((EditText) a.findViewById(R.id.et_bank)).setText("建设银行");
        ((EditText) a.findViewById(R.id.et_bank_card)).setText("6217000011112222");
        a.findViewById(R.id.save_tv).performClick();
        waitFor(a::isFinishing);
        assertEquals("建设银行", wallet("U2001").get("bankName").getAsString());
        assertEquals("6217000011112222", wallet("U2001").get("cardNumber").getAsString());
        // Saving the card leaves the settlement cycle at the value it held before the save.
        assertEquals("449700200002", wallet("U2001").get("settlementCycle").getAsString());
        // The settings screen reloads the card when it comes back to the front after the form
        // finished.
        StartTest.resume(settings);
        waitFor(() -> text(settings, R.id.bank_card_name).contains("建设银行"));
        // Scans every log line from the whole test, old and new card numbers and the ID number
        // alike, so a value printed by any screen or request fails the test with the offending tag
        // and message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) { // card and ID numbers stay out of the log
            for (String secret : new String[]{"6225880112345678", "6217000011112222", "510104199001011234"}) {
                assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains(secret));
            }
        }
    }

    @Test
    public void walletScreensShowTheNetworkErrorOffline() {
        LandlordCashboxActivity box = cashBox();
        RecyclerView rv = box.findViewById(R.id.recycler);
        // The rows must be loaded before the server goes offline, since the later steps open
        // screens from them.
        waitFor(() -> count(rv) == 4);
        server.offline();
        StartTest.resume(box);
        networkErrorShown();
        OrderScreens.click(box.findViewById(R.id.see_all_data));
        networkErrorShown();
        // The failed reload leaves the four rows already shown in place.
        assertEquals(4, count(rv));
        follow(box, row(rv, 0), WithdrawDepositActivity.class);
        networkErrorShown();
        follow(box, row(rv, 3), IncomeAndExpensesDetailsActivity.class);
        networkErrorShown();
        OrderScreens.open(IncomeAndExpensesParticularsActivity.class, "billNumber", "B0007");
        networkErrorShown();
        ImmediateWithdrawalActivity w = follow(box, box.findViewById(R.id.go_withdraw_tv), ImmediateWithdrawalActivity.class);
        networkErrorShown();
        ((EditText) w.findViewById(R.id.et_money)).setText("100");
        tap(w.findViewById(R.id.submit_tv));
        networkErrorShown();
        // After a failed request the submit button is enabled again, so a retry is a real tap,
        // unlike the pending case in the withdrawal test.
        assertTrue(w.findViewById(R.id.submit_tv).isEnabled()); // the user may try again
        WithdrawSettingActivity s = follow(box, box.findViewById(R.id.setting_img), WithdrawSettingActivity.class);
        networkErrorShown();
        OrderScreens.click(s.findViewById(R.id.change_withdraw_type));
        ShadowDialog.getLatestDialog().findViewById(R.id.one_rl).performClick();
        networkErrorShown();
        AddBankCardActivity b = follow(s, s.findViewById(R.id.change_bank), AddBankCardActivity.class);
        networkErrorShown();
        int[] fields = {R.id.et_user_name, R.id.et_user_phone, R.id.et_user_card, R.id.et_bank, R.id.et_sub_branch, R.id.et_bank_card};
        // Filling every field with "1" gets past the form's empty-field checks, so the save
        // actually reaches the network and fails there.
        for (int id : fields) ((EditText) b.findViewById(id)).setText("1");
        b.findViewById(R.id.save_tv).performClick();
        networkErrorShown();
        // A save that failed keeps the form open with what was typed.
        assertFalse(b.isFinishing());
    }

    @Test
    public void moneyRules() {
        // Each pair holds an amount and the message the server must answer with: text that is not
        // a number, zero, a negative value, and one cent over the 3280 balance.
        String[][] refused = {{"abc", "请输入正确的提现金额"}, {"0", "提现金额必须大于0"}, {"-5", "提现金额必须大于0"},
                {"3280.01", "提现金额不能超过可提现余额3280元"}};
        for (String[] r : refused) {
            RBResponse res = call(APIService::withdrawal, "userCode", "U2001", "transactPrice", r[0]);
            // The amount is the assertion message, so a failure names the row that broke.
            assertEquals(r[0], r[1], res.msg);
        }
        assertEquals("请先添加银行卡", call(APIService::withdrawal, "userCode", "U2002", "transactPrice", "100").msg);
        // U2002 has no bank card, so the refused withdrawal leaves that user's balance of 500
        // untouched.
        assertEquals(500, wallet("U2002").get("availableBalance").getAsInt());
        // the whole balance may be withdrawn; it then counts as under check
        assertEquals(1001, call(APIService::withdrawal, "userCode", "U2001", "transactPrice", "3280").code);
        // signum compares the value and ignores scale, so 0 and 0.00 both pass.
        assertEquals(0, wallet("U2001").get("availableBalance").getAsBigDecimal().signum());
        // The wallet data comes back encrypted and is decrypted with AESUtils.desAESCode before
        // searching it; waitCheck 4480 is the 1200 already in progress plus the 3280 just
        // withdrawn.
        String w = com.obtatix.newzhuangjia.utils.AESUtils.desAESCode(call(APIService::selectUserWallet, "userCode", "U2001").data);
        assertTrue(w, w.contains("\"waitCheck\":\"4480\"") && w.contains("\"transactAccess\":\"手动提现\""));
        // a partial save keeps every field it is not sent
        assertEquals(1001, call(APIService::saveOrUpdateUserWallet, "userCode", "U2001", "withdrawMethod", "449700220001").code);
        // The partial save sent only withdrawMethod, yet the settlement cycle and user name keep
        // their stored values, while withdrawMethod takes the new code.
        assertEquals("449700200002", wallet("U2001").get("settlementCycle").getAsString());
        assertEquals("李四", wallet("U2001").get("userName").getAsString());
        assertEquals("449700220001", wallet("U2001").get("withdrawMethod").getAsString());
    }
}
