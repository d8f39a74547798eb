package com.obtatix.newzhuangjia.listing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.LeaseMoneyActivity;
import com.obtatix.newzhuangjia.ui.activity.ReleaseFarmPicActivity;
import com.obtatix.newzhuangjia.ui.activity.ServiceFacilityActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address, step hub, pictures and price steps of the listing wizard (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class ListingWizardTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
        TestSupport.login("U2001");
    }

    @After
    public void tearDown() {
        StartTest.closeAll();
        server.stop();
    }

    private JsonObject listing(String code) {
        return server.store().find("sources", "sourceCode", code);
    }

    private static Intent step(String sourceCode, String type) {
        return new Intent().putExtra("sourceCode", sourceCode).putExtra("type", type);
    }

    /** The picked point's address comes from AMap's server: the test hands it to the SDK's listener. */
    private static RegeocodeResult address(String text, double lat, double lon) {
        RegeocodeAddress a = new RegeocodeAddress();
        a.setFormatAddress(text);
        a.setProvince("四川省");
        a.setCity("成都市");
        a.setDistrict("锦江区");
        a.setTownship("春熙路街道");
        a.setNeighborhood("");
        StreetNumber n = new StreetNumber();
        n.setLatLonPoint(new LatLonPoint(lat, lon));
        a.setStreetNumber(n);
        return new RegeocodeResult(null, a);
    }

    @Test
    public void addressSaveCreatesTheListingOnceAndOpensTheHub() {
        int before = server.store().table("sources").size();
        WritePipeActivity1 map = StartTest.open(WritePipeActivity1.class, new Intent().putExtra("type", "0"));
        map.onCameraChangeFinish(new CameraPosition(new LatLng(30.65, 104.08), 15, 0, 0));
        map.onRegeocodeSearched(address("四川省成都市锦江区春熙路1号", 30.651, 104.081), 1000);
        assertEquals("四川省成都市锦江区春熙路1号", text(map, R.id.position_tv));
        ((EditText) map.findViewById(R.id.et_alocation)).setText("3栋2单元");
        map.findViewById(R.id.accomplish_tv).performClick();
        waitFor(map::isFinishing);

        assertEquals(before + 1, server.store().table("sources").size());
        Intent hub = shadowOf(map).getNextStartedActivity();
        assertEquals(AddhousingActivity.class.getName(), hub.getComponent().getClassName());
        JsonObject row = listing(hub.getStringExtra("sourceCode"));
        assertEquals("3栋2单元", row.get("houseNumber").getAsString());
        assertEquals("成都市", row.get("cityName").getAsString());
        assertEquals(30.651, row.get("latitude").getAsDouble(), 1e-9);

        // editing the address from the hub updates the same listing
        Intent edit = step(hub.getStringExtra("sourceCode"), null).putExtra("endtitle", "四川省成都市锦江区春熙路1号")
                .putExtra("houseNumber", "3栋2单元").putExtra("Latitude", "30.651").putExtra("Longitude", "104.081");
        WritePipeActivity1 again = StartTest.open(WritePipeActivity1.class, edit);
        ((EditText) again.findViewById(R.id.et_alocation)).setText("5栋");
        again.findViewById(R.id.accomplish_tv).performClick();
        waitFor(again::isFinishing);
        assertEquals(before + 1, server.store().table("sources").size());
        assertEquals("5栋", row.get("houseNumber").getAsString());
        assertNull("no second hub", shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void hubShowsStepsByTheirFlagsOpensThemAndDeletes() {
        // S1004: address and introduction saved, the rest not yet
        AddhousingActivity hub = StartTest.open(AddhousingActivity.class, step("S1004", null));
        waitFor(() -> "编辑".equals(text(hub, R.id.start_tv)));
        assertEquals("开始", text(hub, R.id.service_tv));
        assertEquals(View.GONE, hub.findViewById(R.id.describe_tv).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.qualification_tv).getVisibility());

        tap(hub.findViewById(R.id.start_tv));
        Intent intro = shadowOf(hub).getNextStartedActivity();
        assertEquals(HousingIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("a saved step opens with what was saved", "1", intro.getStringExtra("type"));
        tap(hub.findViewById(R.id.service_tv));
        Intent service = shadowOf(hub).getNextStartedActivity();
        assertEquals(ServiceFacilityActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("S1004", service.getStringExtra("sourceCode"));

        tap(hub.findViewById(R.id.add_housing_service));
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        tap(hub.findViewById(R.id.delete_tv));
        waitFor(hub::isFinishing);
        assertNull(listing("S1004"));
    }

    @Test
    public void priceStepSavesItsFlagAndReloads() {
        LeaseMoneyActivity price = StartTest.open(LeaseMoneyActivity.class, step("S1004", "0"));
        EditText ordinary = price.findViewById(R.id.one_et);
        waitFor(() -> "0.0".equals(String.valueOf(ordinary.getHint())));
        ordinary.setText("300");
        ((EditText) price.findViewById(R.id.two_et)).setText("350");
        ((EditText) price.findViewById(R.id.three_et)).setText("400");
        price.findViewById(R.id.save_tv).performClick();
        waitFor(price::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", listing("S1004").getAsJsonObject("sourceSteps").get("rentPrice").getAsString());

        LeaseMoneyActivity again = StartTest.open(LeaseMoneyActivity.class, step("S1004", "0"));
        waitFor(() -> "350.0".equals(text(again, R.id.two_et)));
        assertEquals("300.0", text(again, R.id.one_et));
    }

    @Test
    public void picturesAreUploadedAMainOneIsPickedAndSaved() throws Exception {
        ReleaseFarmPicActivity pics = StartTest.open(ReleaseFarmPicActivity.class, step("S1004", "0"));
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(f.getPath(), TImage.FromType.OTHER));
        ArrayList<TImage> two = new ArrayList<>(images);
        two.add(TImage.of(f.getPath(), TImage.FromType.OTHER));

        RecyclerView livingroom = sectionList(pics, 2);
        row(livingroom, 0).performClick();
        pics.takeSuccess(new TResult(two));
        waitFor(() -> livingroom.getAdapter().getItemCount() == 3);
        row(livingroom, 1).performClick(); // a tap on a picture makes it the main one
        assertEquals(2, sectionList(pics, 0).getAdapter().getItemCount());
        pics.findViewById(R.id.save_tv).performClick();
        waitFor(pics::isFinishing);

        JsonObject row = listing("S1004");
        assertTrue(row.get("mainPic").getAsString().startsWith(server.baseUrl() + "files/"));
        assertEquals(1, row.get("livingroomPic").getAsString().split("\\|").length);
        assertEquals("1", row.getAsJsonObject("sourceSteps").get("sourcePic").getAsString());
    }

    /** A tap, then the main looper runs (a bound click takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, int i) {
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static RecyclerView sectionList(ReleaseFarmPicActivity a, int section) {
        android.view.ViewGroup ly = a.findViewById(R.id.pic_ly);
        return (RecyclerView) ly.getChildAt(section * 2 + 1);
    }
}
