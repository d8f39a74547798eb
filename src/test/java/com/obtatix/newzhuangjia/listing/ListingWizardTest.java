/*
 * These tests drive the listing wizard's activities under Robolectric against the fake server,
 * then check both the screens and the stored rows. Screens are reached by navigating from
 * MainActivity through StartTest, or opened directly with the step intent. The offline tests call
 * server.offline() and use openShowingError and failsOffline, which reset the toasts before
 * waiting for the network error, so only the toast from the action under test can pass. The
 * pictures test passes a TResult straight to takeSuccess, and the map test calls the camera and
 * reverse-geocode callbacks directly. tap, row and sectionList hold the click, wait and layout
 * details these tests share.
 */
package com.obtatix.newzhuangjia.listing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingLightspotActivity;
import com.obtatix.newzhuangjia.ui.activity.LawfulOperationPersonageActivity;
import com.obtatix.newzhuangjia.ui.activity.LeaseMoneyActivity;
import com.obtatix.newzhuangjia.ui.activity.ReleaseFarmPicActivity;
import com.obtatix.newzhuangjia.ui.activity.ServiceFacilityActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The step hub by its flags and the pictures step of the listing wizard (the whole wizard runs in ListingHomeTest). */
@RunWith(RobolectricTestRunner.class)
public class ListingWizardTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

    /**
     * Returns null once the row is gone, which the hub test relies on after deleting.
     */
    private JsonObject listing(String code) {
        return server.store().find("sources", "sourceCode", code);
    }

    @Test
    public void hubShowsStepsByTheirFlagsOpensThemAndDeletes() {
        // a tenant whose draft S1009 has its address and introduction saved goes on in its hub from 我的
        TestSupport.login("U2003");
        MainActivity main = StartTest.openMain();
        StartTest.tapTab(main, "我的");
        AddhousingActivity hub = StartTest.follow(main, main.findViewById(R.id.cut_type), AddhousingActivity.class);
        // The hub fills its labels only after the listing detail loads, so every check below waits
        // on this.
        waitFor(() -> "编辑".equals(text(hub, R.id.start_tv)));
        assertEquals("开始", text(hub, R.id.service_tv));
        assertEquals(View.GONE, hub.findViewById(R.id.describe_tv).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.qualification_tv).getVisibility());

        tap(hub.findViewById(R.id.start_tv));
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // service step's intent.
        Intent intro = shadowOf(hub).getNextStartedActivity();
        assertEquals(HousingIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("a saved step opens with what was saved", "1", intro.getStringExtra("type"));
        tap(hub.findViewById(R.id.service_tv));
        Intent service = shadowOf(hub).getNextStartedActivity();
        assertEquals(ServiceFacilityActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("S1009", service.getStringExtra("sourceCode"));

        tap(hub.findViewById(R.id.add_housing_service));
        // The dial intent is read from the application's shadow, not the hub's.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        tap(hub.findViewById(R.id.delete_tv));
        // The row is checked only after the hub finishes, so the delete request has completed
        // first.
        waitFor(hub::isFinishing);
        assertNull(listing("S1009"));
    }

    @Test
    public void picturesAreUploadedAMainOneIsPickedAndSaved() throws Exception {
        SPUitl.saveRoleId("1");
        MainActivity main = StartTest.openMain();
        // The helper opens the second tab and waits for its list to hold three rows.
        RecyclerView pending = ListingHomeTest.tab(main, R.id.rabtn_two, R.id.stay_grounding_recyclerview, 3);
        CompileHouseActivity overview = StartTest.follow(main,
                ListingHomeTest.rowNamed(pending, "三圣乡花园小院").findViewById(R.id.go_amend_tv), CompileHouseActivity.class);
        ReleaseFarmPicActivity pics = StartTest.follow(overview, overview.findViewById(R.id.see_more_rl), ReleaseFarmPicActivity.class);
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(f.getPath(), TImage.FromType.OTHER));
        // two holds the same file twice, so a single pick delivers two pictures.
        ArrayList<TImage> two = new ArrayList<>(images);
        two.add(TImage.of(f.getPath(), TImage.FromType.OTHER));

        RecyclerView livingroom = sectionList(pics, 2);
        // Tapping the first row of the section starts a pick. Calling takeSuccess then hands in
        // the result without a real camera or gallery.
        row(livingroom, 0).performClick();
        pics.takeSuccess(new TResult(two));
        // The list reaches three items once both picked pictures are in.
        waitFor(() -> livingroom.getAdapter().getItemCount() == 3);
        row(livingroom, 1).performClick(); // a tap on a picture makes it the main one
        assertEquals(2, sectionList(pics, 0).getAdapter().getItemCount());
        pics.findViewById(R.id.save_tv).performClick();
        waitFor(pics::isFinishing);

        JsonObject row = listing("S1004");
        // The main picture is stored as a URL under the server's files/ path, which shows it was
        // uploaded.
        assertTrue(row.get("mainPic").getAsString().startsWith(server.baseUrl() + "files/"));
        // Two pictures were picked and one was tapped as the main one, so the pipe-separated field
        // keeps one entry.
        assertEquals(1, row.get("livingroomPic").getAsString().split("\\|").length);
        assertEquals("1", row.getAsJsonObject("sourceSteps").get("sourcePic").getAsString());
    }

    /** A step screen of S1004 (the user's draft) as its hub or overview starts it. */
    private static Intent step(String type) {
        // type is the only extra that changes between callers; the sourceCode, coordinates and
        // house number are fixed.
        return new Intent().putExtra("sourceCode", "S1004").putExtra("type", type)
                .putExtra("Latitude", "30.601").putExtra("Longitude", "104.125").putExtra("houseNumber", "4号");
    }

    /** Opens a screen and waits for the network error toast of its first request. */
    private static <T extends Activity> T openShowingError(Class<T> cls, Intent intent) {
        // Without this reset, a toast left from earlier could satisfy networkErrorShown.
        ShadowToast.reset();
        T a = StartTest.open(cls, intent);
        networkErrorShown();
        return a;
    }

    /** Taps a screen's button while offline: the error toast is shown and the screen stays. */
    private static void failsOffline(Activity a, int button) {
        ShadowToast.reset();
        tap(a.findViewById(button));
        networkErrorShown();
        assertFalse(a.isFinishing());
    }

    @Test
    public void stepScreensOpenedOfflineShowTheErrorAndIgnoreTapsThatNeedTheirDetail() {
        // Going offline before anything opens makes each screen's first request fail.
        server.offline();
        AddhousingActivity hub = openShowingError(AddhousingActivity.class, step("0"));
        tap(hub.findViewById(R.id.location_ly));
        tap(hub.findViewById(R.id.position_start_tv));
        // These taps need the detail that never loaded, so they start no screen.
        assertNull(shadowOf(hub).getNextStartedActivity());
        failsOffline(hub, R.id.delete_tv);

        CompileHouseActivity overview = openShowingError(CompileHouseActivity.class, step("1"));
        // Reset again so the check below covers only toasts from these three taps.
        ShadowToast.reset();
        for (int id : new int[]{R.id.position_ly, R.id.submit_tv, R.id.sold_out_tv}) tap(overview.findViewById(id));
        assertNull(shadowOf(overview).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        ServiceFacilityActivity facilities = openShowingError(ServiceFacilityActivity.class, step("1"));
        // Only the screen staying open is checked here; no toast is expected.
        tap(facilities.findViewById(R.id.save_tv));
        assertFalse(facilities.isFinishing());

        failsOffline(openShowingError(HousingLightspotActivity.class, step("1")), R.id.save_tv);
        failsOffline(openShowingError(LeaseMoneyActivity.class, step("1")), R.id.save_tv);
        // This screen is opened without waiting for an error toast, unlike the others.
        failsOffline(StartTest.open(WritePipeActivity1.class, step("1")), R.id.accomplish_tv);

        LawfulOperationPersonageActivity certification = openShowingError(LawfulOperationPersonageActivity.class, step("1"));
        // Picks the unit type in the dialog and fills the company fields, so the save gets as far
        // as its request.
        tap(certification.findViewById(R.id.type_ly));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.unit_tv));
        ((EditText) certification.findViewById(R.id.company_name)).setText("王五民宿有限公司");
        ((EditText) certification.findViewById(R.id.social_credit_code)).setText("91510100MA0000000X");
        failsOffline(certification, R.id.save_tv);
    }

    @Test
    public void stepsLoadedThenSavedOrTakenOffOfflineShowTheErrorAndStayOpen() {
        // Both screens load while the server is online; they lose the connection only after that.
        ServiceFacilityActivity facilities = StartTest.open(ServiceFacilityActivity.class, step("1"));
        RecyclerView parking = facilities.findViewById(R.id.tcqk_recycle);
        waitFor(() -> parking.getAdapter() != null);
        CompileHouseActivity onSale = StartTest.open(CompileHouseActivity.class, new Intent().putExtra("sourceCode", "S1002"));
        waitFor(() -> "高新区两居室".equals(text(onSale, R.id.houser_name_tv)));
        server.offline();
        failsOffline(facilities, R.id.save_tv);
        failsOffline(onSale, R.id.sold_out_tv);
        // The failed off-sale leaves the stored status as it was.
        assertEquals("449700270003", listing("S1002").get("auditStatus").getAsString());
    }

    @Test
    public void anAddressWithNoStreetNumberInRangeIsSavedAtThePickedPoint() {
        WritePipeActivity1 map = StartTest.open(WritePipeActivity1.class, step("1"));
        // The camera callback is called directly to pick the point.
        map.onCameraChangeFinish(new CameraPosition(new LatLng(30.62, 104.2), 15, 0, 0));
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("四川省成都市锦江区三圣街道红砂村");
        address.setProvince("四川省");
        address.setCity("成都市");
        address.setDistrict("锦江区");
        address.setTownship("三圣街道");
        address.setNeighborhood("红砂村");
        // An empty StreetNumber means no street number was found.
        address.setStreetNumber(new StreetNumber()); // none within the 500 m asked for
        // The query and code 1000 are passed straight into the callback the screen uses for
        // reverse-geocode results.
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(30.62, 104.2), 500f, GeocodeSearch.AMAP), address), 1000);
        assertEquals("四川省成都市锦江区三圣街道红砂村", text(map, R.id.position_tv));
        tap(map.findViewById(R.id.accomplish_tv));
        waitFor(map::isFinishing);
        JsonObject row = listing("S1004");
        assertEquals("四川省成都市锦江区三圣街道红砂村", row.get("detailAddress").getAsString());
        // The saved coordinates are the picked point, 30.62/104.2, not the intent's
        // 30.601/104.125.
        assertEquals(30.62, row.get("latitude").getAsDouble(), 1e-9);
        assertEquals(104.2, row.get("longitude").getAsDouble(), 1e-9);
    }

    /** A tap, then the main looper runs (a bound click takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, int i) {
        // Children appear only after the RecyclerView lays them out, so this waits until index i
        // exists.
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static RecyclerView sectionList(ReleaseFarmPicActivity a, int section) {
        android.view.ViewGroup ly = a.findViewById(R.id.pic_ly);
        // Each section's list sits at an odd index of pic_ly: section 2 is child 5 and section 0
        // is child 1.
        return (RecyclerView) ly.getChildAt(section * 2 + 1);
    }
}
