/*
 * Robolectric tests that drive the listing certification screen (LawfulOperationPersonageActivity)
 * against the in-process server that TestSupport.Server provides, and then read that server's
 * store to check what was saved. The screen is reached in one of two ways: openFromHub goes
 * through a draft's step hub, and openFromOverview goes through an on-sale listing's overview;
 * both end in shown, which waits for the paper-picture grid. setUp adds a fresh draft for the
 * rule's user before every test, so each test starts on an unsaved certification step. The static
 * helpers row, tap and picture are shared with ListingHomeTest.
 */
package com.obtatix.newzhuangjia.listing;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.AuthenticationActivity;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.ui.activity.LawfulOperationPersonageActivity;
import com.obtatix.newzhuangjia.ui.activity.ResultActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.networkErrorShown;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The certification step of a listing. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Built with the same user code that setUp writes into the draft row, so the draft belongs to
     * the rule's user.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2002");

    @Before
    public void setUp() {
        // a new landlord's listing with every step before certification saved
        JsonObject row = server.store().find("sources", "sourceCode", "S1005").deepCopy();
        row.addProperty("sourceCode", "S2002");
        row.addProperty("userCode", "U2002");
        // The identity-verification test expects this value to become 449700270002 once the step
        // is saved.
        row.addProperty("auditStatus", "449700270001");
        // With sourceAttestation and linkMan removed, the draft carries no saved certification or
        // contact. The first test checks that saving creates sourceAttestation again.
        row.remove("sourceAttestation");
        row.remove("linkMan");
        // Only the certification entry of sourceSteps is changed; the other step entries stay as
        // S1005 had them.
        row.getAsJsonObject("sourceSteps").addProperty("certification", "0");
        // The row must be in the store before any test opens MainActivity, or the hub would not
        // list it.
        server.store().table("sources").add(row);
    }

    /** The certification step of the user's draft: 我的, then its step hub (all steps before it are done). */
    private static LawfulOperationPersonageActivity openFromHub() {
        MainActivity main = StartTest.openMain();
        StartTest.tapTab(main, "我的");
        AddhousingActivity hub = StartTest.follow(main, main.findViewById(R.id.cut_type), AddhousingActivity.class);
        // The hub is polled until qualification_tv is visible, so the tap that follows reaches a
        // loaded hub.
        waitFor(() -> hub.findViewById(R.id.qualification_tv).getVisibility() == View.VISIBLE);
        return shown(StartTest.follow(hub, hub.findViewById(R.id.qualification_tv), LawfulOperationPersonageActivity.class));
    }

    /** The certification of a listing on sale: the landlord's 已上架 list (n rows), its overview. */
    private static LawfulOperationPersonageActivity openFromOverview(String name, int n) {
        // The role id is saved before MainActivity opens, as ListingHomeTest's setUp does, so the
        // listings tabs used next are present.
        SPUitl.saveRoleId("1");
        MainActivity main = StartTest.openMain();
        // tab waits until the list holds exactly n rows, so n must equal the number of on-sale
        // listings the store gives the current user.
        RecyclerView onSale = ListingHomeTest.tab(main, R.id.rabtn_one, R.id.already_grounding_recyclerview, n);
        CompileHouseActivity overview = StartTest.follow(main, ListingHomeTest.rowNamed(onSale, name), CompileHouseActivity.class);
        return shown(StartTest.follow(overview, overview.findViewById(R.id.authentication_ly), LawfulOperationPersonageActivity.class));
    }

    /**
     * Both open paths end here, so every test gets a screen whose rv_one grid already has an
     * adapter and can be laid out by row.
     */
    private static LawfulOperationPersonageActivity shown(LawfulOperationPersonageActivity a) {
        RecyclerView grid = a.findViewById(R.id.rv_one);
        waitFor(() -> grid.getAdapter() != null);
        return a;
    }

    /** Row i of a list, laid out again as the screen would after its data changed. */
    static View row(RecyclerView list, int i) {
        // Each poll measures and lays out the list at a fixed 1080x1920 and then counts its
        // children; for example, i = 0 is satisfied by one child. Only rows that fit in that
        // height ever become children.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > i;
        });
        return list.getChildAt(i);
    }

    /**
     * The main looper is idled after the click, so dialogs, toasts and posted work from the click
     * run before the caller checks anything.
     */
    static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the result that screens receive in takeSuccess in place of a photo taken by the
     * picker: a small temporary file of three bytes, wrapped as one TImage.
     */
    static TResult picture() throws Exception {
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[]{7, 7, 7});
        ArrayList<TImage> images = new ArrayList<>();
        TImage image = TImage.of(f.getPath(), TImage.FromType.OTHER);
        // The compress path points at the same file, so whichever of the two paths the screen
        // uploads refers to a file that exists.
        image.setCompressPath(f.getPath());
        images.add(image);
        return new TResult(images);
    }

    @Test
    public void aFailedUploadIsNotSavedAsAPictureNorAProvinceLeftWithoutACityWithTheOldCity() throws Exception {
        // The draft starts with the area copied from S1005, which is checked before anything is
        // changed.
        LawfulOperationPersonageActivity a = openFromHub();
        assertEquals("北京市北京市", text(a, R.id.chenge_area));
        // Tapping type_ly and then unit_tv in the dialog chooses the business-licence path, which
        // shows the company fields filled in next.
        tap(a.findViewById(R.id.type_ly));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.unit_tv));
        ((EditText) a.findViewById(R.id.company_name)).setText("王五民宿有限公司");
        ((EditText) a.findViewById(R.id.social_credit_code)).setText("91510100MA0000000X");
        RecyclerView grid = a.findViewById(R.id.rv_one);
        // The first grid cell is tapped before the picture arrives. The server goes offline in
        // between, so uploading that picture fails.
        tap(row(grid, 0));
        server.offline();
        a.takeSuccess(picture());
        networkErrorShown();
        server.online(); // the network is back

        // The area dialog first lists 4 provinces. Tapping the first one replaces them with its 3
        // cities, and the back button closes the dialog before any city is picked.
        tap(a.findViewById(R.id.chenge_area));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView areas = d.findViewById(R.id.recyclerView);
        waitFor(() -> areas.getAdapter().getItemCount() == 4);
        tap(row(areas, 0)); // 四川省, then the dialog is closed before a city is picked
        waitFor(() -> areas.getAdapter().getItemCount() == 3);
        tap(d.findViewById(R.id.iv_back));

        // After saving, the store holds the new province with an empty cityCode, and
        // sourcePaperPic stays "" because the failed upload left nothing to save.
        tap(a.findViewById(R.id.save_tv));
        waitFor(a::isFinishing);
        JsonObject row = server.store().find("sources", "sourceCode", "S2002");
        assertEquals("四川省", row.get("provinceName").getAsString());
        assertEquals("", row.get("cityCode").getAsString());
        assertEquals("", row.getAsJsonObject("sourceAttestation").get("sourcePaperPic").getAsString());
    }

    @Test
    public void answersArrivingAfterTheScreenClosedAreDropped() {
        TestSupport.login("U2001"); // a saved aptitude, whose licence picture the detail loads
        Intent intent = new Intent().putExtra("sourceCode", "S1001").putExtra("type", "1");
        ActivityController<LawfulOperationPersonageActivity> c;
        // Setup and teardown both happen while this thread holds the store's monitor, so any
        // answer the screen requested can only be handled after destroy.
        synchronized (server.store()) { // the server answers once the screen has closed
            c = Robolectric.buildActivity(LawfulOperationPersonageActivity.class, intent).setup();
            c.pause().stop().destroy();
        }
        waitFor(() -> true);
        // The card type must not show the aptitude loaded for S1001, because that answer came
        // after the screen was destroyed.
        assertFalse("土地证/房产证".equals(text(c.get(), R.id.card_type_tv)));
    }

    @Test
    public void theFormFollowsTheChosenPathOrTheSavedAptitude() {
        LawfulOperationPersonageActivity a = openFromHub();
        // For the new draft the paper-type chooser is shown and the company section is hidden
        // until 营业执照 is chosen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.type_ly).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.unit_ly).getVisibility());
        tap(a.findViewById(R.id.type_ly));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.unit_tv));
        assertEquals("营业执照", text(a, R.id.card_type));
        assertEquals(View.VISIBLE, a.findViewById(R.id.unit_ly).getVisibility());

        // After switching to U2001, the screen opened from an overview hides both the type chooser
        // and the company section.
        TestSupport.login("U2001"); // approved landlord with an ID-card aptitude
        LawfulOperationPersonageActivity b = openFromOverview("春熙路精装一居室", 3);
        assertEquals(View.GONE, b.findViewById(R.id.type_ly).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.unit_ly).getVisibility());
    }

    @Test
    public void identityVerificationAnswersTheStep() {
        LawfulOperationPersonageActivity a = openFromHub();
        // Tapping the step button starts AuthenticationActivity. That screen is opened separately
        // from the recorded intent.
        tap(a.findViewById(R.id.agree_to_certification));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
        AuthenticationActivity auth = StartTest.open(AuthenticationActivity.class, started);
        ((EditText) auth.findViewById(R.id.name_et)).setText("王五");
        ((EditText) auth.findViewById(R.id.id_card_et)).setText("110105194912310021");
        // The first ID number is refused with a toast and the screen stays open. The second number
        // differs only in its last character and is accepted, which finishes the screen and marks
        // the step 认证通过.
        tap(auth.findViewById(R.id.submit_tv));
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.id_card_et)).setText("11010519491231002X");
        tap(auth.findViewById(R.id.submit_tv));
        assertTrue(auth.isFinishing());
        assertEquals("认证通过", text(a, R.id.agree_to_certification));

        // Saving leads to ResultActivity. It also sets the user's authResult to "true" and moves
        // the draft's audit status from the value set in setUp.
        tap(a.findViewById(R.id.save_tv));
        waitFor(a::isFinishing);
        assertEquals(ResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.store().user("U2002");
        assertEquals("true", user.getAsJsonObject("userAptitude").get("authResult").getAsString());
        assertEquals("449700270002", server.store().find("sources", "sourceCode", "S2002").get("auditStatus").getAsString());
    }

    @Test
    public void licencePapersAreaAndContactAreSavedAndReload() throws Exception {
        LawfulOperationPersonageActivity a = openFromHub();
        tap(a.findViewById(R.id.type_ly));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.unit_tv));
        ((EditText) a.findViewById(R.id.company_name)).setText("王五民宿有限公司");
        ((EditText) a.findViewById(R.id.social_credit_code)).setText("91510100MA0000000X");
        // The licence picture is uploaded through takeSuccess. main_pic1 becoming visible shows
        // that the upload finished.
        tap(a.findViewById(R.id.iv_main_pic1));
        a.takeSuccess(picture());
        waitFor(() -> a.findViewById(R.id.main_pic1).getVisibility() == View.VISIBLE);

        tap(a.findViewById(R.id.card_type_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.two_tv));
        assertEquals("翻建手续", text(a, R.id.card_type_tv));

        // After one picture is uploaded, the paper grid grows from one cell to two.
        RecyclerView grid = a.findViewById(R.id.rv_one);
        tap(row(grid, 0));
        a.takeSuccess(picture());
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        tap(a.findViewById(R.id.chenge_area));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView areas = d.findViewById(R.id.recyclerView);
        // Province then city: the 4 provinces become the 3 cities of 四川省, and picking 成都市 writes
        // "四川省成都市" to the area field.
        waitFor(() -> areas.getAdapter().getItemCount() == 4);
        tap(row(areas, 0));
        waitFor(() -> areas.getAdapter().getItemCount() == 3); // the cities of 四川省
        assertEquals("成都市", ((TextView) row(areas, 0).findViewById(R.id.area_name_tv)).getText().toString());
        tap(row(areas, 0));
        assertEquals("四川省成都市", text(a, R.id.chenge_area));
        ((EditText) a.findViewById(R.id.landlord_phone_et)).setText("13900000009");

        // The paper picture and the licence picture are stored as URLs beginning with "http", in
        // the listing row and in the user's aptitude respectively.
        tap(a.findViewById(R.id.save_tv));
        waitFor(a::isFinishing);
        JsonObject row = server.store().find("sources", "sourceCode", "S2002");
        assertEquals("四川省", row.get("provinceName").getAsString());
        assertEquals("13900000009", row.get("phone").getAsString());
        assertTrue(row.getAsJsonObject("sourceAttestation").get("sourcePaperPic").getAsString().startsWith("http"));
        JsonObject apt = server.store().user("U2002").getAsJsonObject("userAptitude");
        assertTrue(apt.get("businessLicensePic").getAsString().startsWith("http"));

        // The row is changed in place, without going through the app, so that it appears in the
        // user's on-sale list.
        row.addProperty("auditStatus", "449700270003"); // approved (the review has no app side)
        row.addProperty("status", "449700030001");
        // The draft kept S1005's name, and it is this user's only on-sale row, so n is 1.
        LawfulOperationPersonageActivity again = openFromOverview("怀柔雁栖湖小院", 1);
        // Every field saved earlier comes back when the screen reloads, including the company
        // section, which is visible because a licence aptitude was saved.
        waitFor(() -> "翻建手续".equals(text(again, R.id.card_type_tv)));
        assertEquals("四川省成都市", text(again, R.id.chenge_area));
        assertEquals("王五民宿有限公司", text(again, R.id.company_name));
        assertEquals("13900000009", text(again, R.id.landlord_phone_et));
        assertEquals(View.VISIBLE, again.findViewById(R.id.unit_ly).getVisibility());
    }
}
