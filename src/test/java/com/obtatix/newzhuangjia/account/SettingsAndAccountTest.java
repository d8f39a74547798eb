/*
 * Tests reach each screen by taps starting from the main activity. follow takes the current
 * screen, a view and the expected activity class, and returns that activity, so each test also
 * checks the navigation path. The role id saved in SPUitl decides which tabs and which settings
 * class appear. The logged-in user comes from the stub store through TestSupport.login. Changes
 * are checked both in the server's store and in the local user.
 */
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
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.ChangePhoneActivity;
import com.obtatix.newzhuangjia.ui.activity.ChangePwdActivity;
import com.obtatix.newzhuangjia.ui.activity.EditProfileActivity;
import com.obtatix.newzhuangjia.ui.activity.FeedbackActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordSetingActivity;
import com.obtatix.newzhuangjia.ui.activity.ProtocolActivity;
import com.obtatix.newzhuangjia.ui.activity.SettingActivity;
import com.obtatix.newzhuangjia.ui.activity.TransitionActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static com.obtatix.newzhuangjia.start.StartTest.follow;
import static com.obtatix.newzhuangjia.start.StartTest.nextStarted;
import static com.obtatix.newzhuangjia.start.StartTest.open;
import static com.obtatix.newzhuangjia.start.StartTest.openMain;
import static com.obtatix.newzhuangjia.start.StartTest.resume;
import static com.obtatix.newzhuangjia.start.StartTest.tabTitles;
import static com.obtatix.newzhuangjia.start.StartTest.tapTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** From the launcher: settings, account and security, switching role and the update check on start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAccountTest {
    /**
     * Server only, no user: each test logs in its own user, or none to see the logged-out path.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    /**
     * Polls through waitFor until the activity has started something, for screens opened after a
     * server answer. The array lets the lambda keep the intent. Fails at waitFor's limit if
     * nothing starts.
     */
    private static Intent waitStarted(android.app.Activity a) {
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = nextStarted(a)) != null);
        return started[0];
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From the launcher: the 我的 tab of the role, then the settings icon. */
    private static LandlordSetingActivity settings(String role, Class<? extends LandlordSetingActivity> cls) {
        // Saved before openMain because the role picks the main screen's tabs: "1" gives 首页 and
        // 我的, and "2" adds 收藏, as the role tests below check.
        SPUitl.saveRoleId(role);
        MainActivity main = openMain();
        tapTab(main, "我的");
        return follow(main, main.findViewById(R.id.setting_img), cls);
    }

    /** From the launcher as the logged-in tenant: 我的, settings, account and security. */
    private static AccountsAndSecurityActivity account() {
        // Role "2" leads to SettingActivity, a subclass of LandlordSetingActivity, which is why
        // settings returns the base type.
        LandlordSetingActivity settings = settings("2", SettingActivity.class);
        return follow(settings, settings.findViewById(R.id.rl_security), AccountsAndSecurityActivity.class);
    }

    @Test
    public void landlordSettingsShowTheVersionAboutProtocolFeedbackAndAccount() {
        TestSupport.login("U2001");
        LandlordSetingActivity settings = settings("1", LandlordSetingActivity.class);
        // The version line appears with the same text on both the settings screen and the 关于
        // screen.
        assertEquals("版本号: v1.0.0", TestSupport.text(settings, R.id.tv_versions));
        AboutActivity about = follow(settings, settings.findViewById(R.id.rl_about), AboutActivity.class);
        assertEquals("版本号: v1.0.0", TestSupport.text(about, R.id.tv));
        follow(settings, settings.findViewById(R.id.rl_score), ProtocolActivity.class);
        follow(settings, settings.findViewById(R.id.rl_statement), FeedbackActivity.class);
        AccountsAndSecurityActivity account = follow(settings, settings.findViewById(R.id.rl_security), AccountsAndSecurityActivity.class);
        // U2001's number is masked, with only the first three and last four digits visible.
        assertEquals("138****0002", TestSupport.text(account, R.id.phone_tv));
    }

    @Test
    public void loggedOutTenantSettingsSendAccountAndSecurityToLogin() {
        LandlordSetingActivity settings = settings("2", SettingActivity.class);
        assertEquals("版本号: v1.0.0", TestSupport.text(settings, R.id.tv_versions));
        // With nobody logged in, the account and security entry leads to the login screen instead.
        follow(settings, settings.findViewById(R.id.rl_security), LoginActivity.class);
    }

    @Test
    public void logoutLeavesNoUserAndTheTenantTabs() {
        TestSupport.login("U2001");
        LandlordSetingActivity settings = settings("1", LandlordSetingActivity.class);
        // Logging out goes through TransitionActivity. The checks that follow show the local user
        // gone and the role reset to tenant.
        TransitionActivity transition = follow(settings, settings.findViewById(R.id.rl_logout), TransitionActivity.class);
        assertNull(SPUitl.getLocalUser());
        assertEquals("2", SPUitl.getRoleId());
        // Builds the intent that TransitionActivity started into a MainActivity, to read its tabs.
        assertEquals(Arrays.asList("首页", "收藏", "我的"), tabTitles(open(MainActivity.class, nextStarted(transition))));
    }

    @Test
    public void accountShowsTheMaskedPhoneEditsTheNameAndRefusesAWrongOldPassword() {
        TestSupport.login("U1001");
        AccountsAndSecurityActivity account = account();
        assertEquals("138****0001", TestSupport.text(account, R.id.phone_tv));
        EditProfileActivity profile = follow(account, account.findViewById(R.id.personal_data_tv), EditProfileActivity.class);
        type(profile, R.id.et_name, "张小三");
        profile.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(profile::isFinishing);
        assertEquals("张小三", server.store().user("U1001").get("userName").getAsString());
        assertEquals("张小三", SPUitl.getLocalUser().getUser().getUserName());

        ChangePwdActivity pwd = follow(account, account.findViewById(R.id.modification_tv), ChangePwdActivity.class);
        // A wrong old password: the toast is awaited, and the stored password, seeded as 123456,
        // must stay unchanged.
        type(pwd, R.id.et_old_pwd, "111111");
        type(pwd, R.id.et_new_pwd, "654321");
        type(pwd, R.id.et_confirm_pwd, "654321");
        pwd.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.store().user("U1001").get("password").getAsString());

        // Only the old password is retyped. The new and confirm fields still hold 654321 from the
        // failed try.
        type(pwd, R.id.et_old_pwd, "123456");
        pwd.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(pwd::isFinishing);
        assertEquals("654321", server.store().user("U1001").get("password").getAsString());
    }

    @Test
    public void aNewPhoneIsStoredAndATakenOneRefused() {
        TestSupport.login("U1001");
        AccountsAndSecurityActivity account = account();
        ChangePhoneActivity phone = follow(account, account.findViewById(R.id.phone_tv), ChangePhoneActivity.class);
        // A number the store already holds must be refused with the taken toast, leaving the
        // screen open.
        type(phone, R.id.et_phone, "13800000002");
        phone.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        type(phone, R.id.et_phone, "13900000009");
        phone.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(phone::isFinishing);
        // The new number must land both in the store and in the local user.
        assertEquals("13900000009", server.store().user("U1001").get("phone").getAsString());
        assertEquals("13900000009", SPUitl.getLocalUser().getUser().getPhone());
    }

    @Test
    public void deregisteringClearsTheLocalUserAndTheAccountAndMyRefreshes() {
        // U2002 as tenant. The 我的 tab shows the seeded name 王五 before deregistering.
        TestSupport.login("U2002");
        SPUitl.saveRoleId("2");
        MainActivity main = openMain();
        tapTab(main, "我的");
        assertEquals("王五", TestSupport.text(main, R.id.log_type));
        LandlordSetingActivity settings = follow(main, main.findViewById(R.id.setting_img), SettingActivity.class);
        AccountsAndSecurityActivity account = follow(settings, settings.findViewById(R.id.rl_security), AccountsAndSecurityActivity.class);
        // Deregistering removes the user's row from the store as well as the local user.
        account.findViewById(R.id.log_out_tv).performClick();
        TestSupport.waitFor(account::isFinishing);
        assertNull(SPUitl.getLocalUser());
        assertNull(server.store().user("U2002"));
        resume(main); // back from settings
        // The logged-out prompt appears once the tab reads the now empty local user.
        assertEquals("请登录 / 注册", TestSupport.text(main, R.id.log_type));
    }

    @Test
    public void landlordSwitchesToTenant() {
        TestSupport.login("U2001");
        SPUitl.saveRoleId("1");
        MainActivity main = openMain();
        // Role "1" shows two tabs, without 收藏.
        assertEquals(Arrays.asList("首页", "我的"), tabTitles(main));
        tapTab(main, "我的");
        TransitionActivity transition = follow(main, main.findViewById(R.id.cut_type), TransitionActivity.class);
        // The role is already "2" on TransitionActivity, before MainActivity is rebuilt.
        assertEquals("2", SPUitl.getRoleId());
        assertEquals(Arrays.asList("首页", "收藏", "我的"), tabTitles(open(MainActivity.class, nextStarted(transition))));
    }

    @Test
    public void aTenantWithoutListingStartsWithTheAddressStep() {
        TestSupport.login("U2002");
        MainActivity main = openMain();
        tapTab(main, "我的");
        main.findViewById(R.id.cut_type).performClick();
        // Awaited because the next screen depends on the server's answer for this user. U2003
        // below, who owns a draft, gets the step hub instead.
        Intent next = waitStarted(main);
        assertEquals(WritePipeActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("2", SPUitl.getRoleId());
    }

    @Test
    public void aTenantWithAnUnfinishedListingGoesOnInItsStepHub() {
        TestSupport.login("U2003"); // owns the draft S1009
        MainActivity main = openMain();
        tapTab(main, "我的");
        // follow lands on AddhousingActivity, which carries the draft's sourceCode.
        AddhousingActivity hub = follow(main, main.findViewById(R.id.cut_type), AddhousingActivity.class);
        assertEquals("S1009", hub.getIntent().getStringExtra("sourceCode"));
        assertEquals("2", SPUitl.getRoleId());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndUpdateInstallsIt() throws Exception {
        // A stub version row newer than the app's 1.0.0. Its file names an APK in
        // stubs/server/data/files, which the download must fetch.
        JsonObject v = new JsonObject();
        v.addProperty("type", "AZ");
        v.addProperty("version", "1.0.1");
        v.addProperty("file", "zhuangjia-1.0.0.apk");
        v.addProperty("isUpdate", "0");
        v.addProperty("remarks", "修复若干问题");
        server.store().table("versions").add(v);
        MainActivity main = openMain();
        // The update check runs on start, so the dialog is awaited rather than expected at once.
        TestSupport.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_remarks)).getText().toString());
        dialog.findViewById(R.id.tv_yes).performClick();
        Intent install = waitStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Compares every byte of the installed file with the server's data file, so a partial or
        // altered download fails the test.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/zhuangjia-1.0.0.apk")), // downloaded from the server
                Files.readAllBytes(Paths.get(install.getData().getPath())));
    }

    @Test
    public void anEqualVersionShowsNoDialogAndTheSessionIsKeptAlive() throws Exception {
        TestSupport.login("U1001");
        openMain();
        // sessionTime appearing on the user's row shows that the app's keep-alive request reached
        // the server.
        TestSupport.waitFor(() -> server.store().user("U1001").has("sessionTime"));
        // About a second more of idling, 50 rounds with 20 ms sleeps, gives a late version answer
        // time to show a dialog before asserting that none did.
        for (int i = 0; i < 50; i++) {
            TestSupport.waitFor(() -> true);
            Thread.sleep(20);
        }
        assertNull(updateDialog());
    }

    /**
     * Finds the update dialog among the dialogs shown so far by its tv_remarks view, and returns
     * null when none has one.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_remarks) != null) return d;
        }
        return null;
    }
}
