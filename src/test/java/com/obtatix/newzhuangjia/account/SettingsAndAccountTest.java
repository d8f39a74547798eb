package com.obtatix.newzhuangjia.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.AboutActivity;
import com.obtatix.newzhuangjia.ui.activity.AccountsAndSecurityActivity;
import com.obtatix.newzhuangjia.ui.activity.ChangePhoneActivity;
import com.obtatix.newzhuangjia.ui.activity.ChangePwdActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordSetingActivity;
import com.obtatix.newzhuangjia.ui.activity.ProtocolActivity;
import com.obtatix.newzhuangjia.ui.activity.TransitionActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

import static com.obtatix.newzhuangjia.start.StartTest.closeAll;
import static com.obtatix.newzhuangjia.start.StartTest.nextStarted;
import static com.obtatix.newzhuangjia.start.StartTest.open;
import static com.obtatix.newzhuangjia.start.StartTest.openMain;
import static com.obtatix.newzhuangjia.start.StartTest.tabTitles;
import static com.obtatix.newzhuangjia.start.StartTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Settings, account and security, switching role and the update check on start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAccountTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    private static Intent waitStarted(android.app.Activity a) {
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = nextStarted(a)) != null);
        return started[0];
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void landlordSettingsShowTheVersionAboutAndProtocol() {
        TestSupport.login("U2001");
        LandlordSetingActivity settings = open(LandlordSetingActivity.class, null);
        assertEquals("版本号: v1.0.0", TestSupport.text(settings, R.id.tv_versions));
        settings.findViewById(R.id.rl_about).performClick();
        Intent about = nextStarted(settings);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("版本号: v1.0.0", TestSupport.text(open(AboutActivity.class, about), R.id.tv));
        TestSupport.waitFor(() -> true);
        settings.findViewById(R.id.rl_score).performClick();
        assertEquals(ProtocolActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void logoutLeavesNoUserAndTheTenantRole() {
        TestSupport.login("U2001");
        SPUitl.saveRoleId("1");
        LandlordSetingActivity settings = open(LandlordSetingActivity.class, null);
        settings.findViewById(R.id.rl_logout).performClick();
        assertEquals(TransitionActivity.class.getName(), waitStarted(settings).getComponent().getClassName());
        assertNull(SPUitl.getLocalUser());
        assertEquals("2", SPUitl.getRoleId());
    }

    @Test
    public void accountShowsTheMaskedPhoneAndAWrongOldPasswordIsRefused() {
        TestSupport.login("U1001");
        AccountsAndSecurityActivity account = open(AccountsAndSecurityActivity.class, null);
        assertEquals("138****0001", TestSupport.text(account, R.id.phone_tv));
        account.findViewById(R.id.modification_tv).performClick();
        ChangePwdActivity pwd = open(ChangePwdActivity.class, nextStarted(account));
        type(pwd, R.id.et_old_pwd, "111111");
        type(pwd, R.id.et_new_pwd, "654321");
        type(pwd, R.id.et_confirm_pwd, "654321");
        pwd.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.store().user("U1001").get("password").getAsString());

        type(pwd, R.id.et_old_pwd, "123456");
        pwd.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(pwd::isFinishing);
        assertEquals("654321", server.store().user("U1001").get("password").getAsString());
    }

    @Test
    public void aNewPhoneIsStoredAndATakenOneRefused() {
        TestSupport.login("U1001");
        ChangePhoneActivity phone = open(ChangePhoneActivity.class, null);
        type(phone, R.id.et_phone, "13800000002");
        phone.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        type(phone, R.id.et_phone, "13900000009");
        phone.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(phone::isFinishing);
        assertEquals("13900000009", server.store().user("U1001").get("phone").getAsString());
        assertEquals("13900000009", SPUitl.getLocalUser().getUser().getPhone());
    }

    @Test
    public void deregisteringClearsTheLocalUserAndTheAccount() {
        TestSupport.login("U2002");
        AccountsAndSecurityActivity account = open(AccountsAndSecurityActivity.class, null);
        account.findViewById(R.id.log_out_tv).performClick();
        TestSupport.waitFor(account::isFinishing);
        assertNull(SPUitl.getLocalUser());
        assertNull(server.store().user("U2002"));
    }

    @Test
    public void landlordSwitchesToTenant() {
        TestSupport.login("U2001");
        SPUitl.saveRoleId("1");
        MainActivity main = openMain();
        assertEquals(Arrays.asList("首页", "我的"), tabTitles(main));
        tapTab(main, "我的");
        main.findViewById(R.id.cut_type).performClick();
        assertEquals(TransitionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("2", SPUitl.getRoleId());
    }

    @Test
    public void aTenantWithoutListingStartsWithTheAddressStep() {
        TestSupport.login("U2002");
        MainActivity main = openMain();
        tapTab(main, "我的");
        main.findViewById(R.id.cut_type).performClick();
        Intent next = waitStarted(main);
        assertEquals(WritePipeActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("2", SPUitl.getRoleId());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndUpdateInstallsIt() {
        JsonObject v = new JsonObject();
        v.addProperty("type", "AZ");
        v.addProperty("version", "1.0.1");
        v.addProperty("file", "zhuangjia-1.0.0.apk");
        v.addProperty("isUpdate", "0");
        v.addProperty("remarks", "修复若干问题");
        server.store().table("versions").add(v);
        MainActivity main = openMain();
        TestSupport.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_remarks)).getText().toString());
        dialog.findViewById(R.id.tv_yes).performClick();
        Intent install = waitStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anEqualVersionShowsNoDialog() throws Exception {
        openMain();
        for (int i = 0; i < 50; i++) {
            TestSupport.waitFor(() -> true);
            Thread.sleep(20);
        }
        assertNull(updateDialog());
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_remarks) != null) return d;
        }
        return null;
    }
}
