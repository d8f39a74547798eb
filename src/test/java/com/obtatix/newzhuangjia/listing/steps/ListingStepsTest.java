package com.obtatix.newzhuangjia.listing.steps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.RoomBedTypeBean;
import com.obtatix.newzhuangjia.ui.activity.BedActivity;
import com.obtatix.newzhuangjia.ui.activity.BedSelectActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingLightspotActivity;
import com.obtatix.newzhuangjia.ui.activity.ServiceFacilityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;

import stubserver.StubServer;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The introduction, rooms and beds, highlights and facilities steps of a landlord's listing, as the hub opens them. */
@RunWith(RobolectricTestRunner.class)
public class ListingStepsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
        TestSupport.login("U2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String sourceCode, String type) {
        Intent intent = new Intent().putExtra("sourceCode", sourceCode).putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap, then the main looper runs (the bound clicks take one tap until it has). */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static View row(RecyclerView list, int i) {
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private JsonObject listing(String code) {
        return server.store().find("sources", "sourceCode", code);
    }

    @Test
    public void introductionIsSavedAndShownAgainWhenReopened() {
        HousingIntroduceActivity form = open(HousingIntroduceActivity.class, "S1004", "0");
        tap(form.findViewById(R.id.one_tv));
        tap(dialog().findViewById(R.id.three_ly));
        tap(form.findViewById(R.id.two_tv));
        Dialog counts = dialog();
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.three_add));
        tap(counts.findViewById(R.id.confirm_tv));
        ((EditText) form.findViewById(R.id.three_et)).setText("120");
        tap(form.findViewById(R.id.orientation_tv));
        ListView facing = dialog().findViewById(R.id.orientation_lv);
        facing.performItemClick(null, 1, 1);
        tap(dialog().findViewById(R.id.accomplish_tv));
        tap(form.findViewById(R.id.floor_tv));
        Dialog floors = dialog();
        ((ListView) floors.findViewById(R.id.floor_lv1)).performItemClick(null, 3, 3);
        ((ListView) floors.findViewById(R.id.floor_lv2)).performItemClick(null, 5, 5);
        tap(floors.findViewById(R.id.accomplish_tv));
        tap(form.findViewById(R.id.eight_tv));
        tap(row(dialog().findViewById(R.id.education_recycle), 1));
        tap(form.findViewById(R.id.nine_tv));
        tap(row(dialog().findViewById(R.id.education_recycle), 1));
        tap(form.findViewById(R.id.save_tv));
        waitFor(form::isFinishing);

        JsonObject row = listing("S1004");
        assertEquals("449700040003", row.get("sourceType").getAsString());
        assertEquals("2", row.get("roomNum").getAsString());
        assertEquals(2, row.getAsJsonArray("sourceRoomList").size());
        assertEquals("1", row.getAsJsonObject("sourceSteps").get("sourceSituation").getAsString());

        HousingIntroduceActivity again = open(HousingIntroduceActivity.class, "S1004", "1");
        waitFor(() -> "住宅公寓".equals(text(again, R.id.one_tv)));
        assertEquals("2室0厅1卫0厨0书房0阳台", text(again, R.id.two_tv));
        assertEquals("120", text(again, R.id.three_et));
        assertEquals("南北", text(again, R.id.orientation_tv));
        assertEquals("3/6", text(again, R.id.floor_tv));
        assertEquals("精装修", text(again, R.id.eight_tv));
        assertEquals("中式", text(again, R.id.nine_tv));
        RecyclerView rooms = again.findViewById(R.id.number_houser_rcycle);
        assertEquals("卧室2", label(row(rooms, 1).findViewById(R.id.houser_number_tv)));
    }

    private static String label(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void bedsPickedInBedActivityComeBackToTheirRoomAndAreSaved() {
        HousingIntroduceActivity form = open(HousingIntroduceActivity.class, "S1004", "1");
        RecyclerView rooms = form.findViewById(R.id.number_houser_rcycle);
        tap(row(rooms, 1).findViewById(R.id.item_ly));
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(BedActivity.class.getName(), started.getComponent().getClassName());

        BedActivity beds = Robolectric.buildActivity(BedActivity.class, started).setup().get();
        RecyclerView groups = beds.findViewById(R.id.bed_recycle);
        // the room has one 2x1.8m big bed; a 1.8x1.5m one is picked below it and counted up to 2
        tap(row(row(groups, 0).findViewById(R.id.recyclerView), 2).findViewById(R.id.title));
        tap(row(row(groups, 0).findViewById(R.id.recyclerViewSelect), 1).findViewById(R.id.jia));
        tap(row(row(groups, 0).findViewById(R.id.recyclerViewSelect), 1).findViewById(R.id.jia));
        tap(beds.findViewById(R.id.save_tv));
        assertTrue(beds.isFinishing());

        waitFor(() -> "大床1.8x1.5m2张".equals(bedLabel(rooms, 1)));
        tap(form.findViewById(R.id.save_tv));
        waitFor(form::isFinishing);
        JsonArray saved = listing("S1004").getAsJsonArray("sourceRoomList").get(1).getAsJsonObject()
                .getAsJsonArray("sourceRoomBedList");
        JsonObject bed = saved.get(saved.size() - 1).getAsJsonObject();
        assertEquals("449700130001", bed.get("bedType").getAsString());
        assertEquals("1.8x1.5m", bed.get("bedSize").getAsString());
        assertEquals(2, bed.get("bedNum").getAsInt());
    }

    @Test
    public void aBedroomAddedAgainShowsNoBedsOfTheOneRemovedBefore() {
        HousingIntroduceActivity form = open(HousingIntroduceActivity.class, "S1004", "1");
        RecyclerView rooms = form.findViewById(R.id.number_houser_rcycle);
        waitFor(() -> "大床2x1.8m1张".equals(bedLabel(rooms, 1)));
        tap(form.findViewById(R.id.two_tv));
        Dialog counts = dialog();
        tap(counts.findViewById(R.id.one_subtract));
        tap(counts.findViewById(R.id.confirm_tv));
        tap(form.findViewById(R.id.two_tv));
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.confirm_tv));
        waitFor(() -> rooms.getChildCount() == 2);
        assertEquals("", bedLabel(rooms, 1));
        assertEquals("大床2x1.8m1张", bedLabel(rooms, 0));
    }

    /** The text of the last bed of a room row, "" while it has none. */
    private static String bedLabel(RecyclerView rooms, int room) {
        View r = rooms.getChildAt(room);
        if (r == null) return "";
        RecyclerView beds = r.findViewById(R.id.bed_type_rv);
        int n = beds.getChildCount();
        return n == 0 ? "" : label(beds.getChildAt(n - 1).findViewById(R.id.bed_name));
    }

    @Test
    public void highlightsAreSavedWithAnUploadedPicture() throws Exception {
        HousingLightspotActivity form = open(HousingLightspotActivity.class, "S1004", "0");
        waitFor(() -> "三圣乡花园小院".equals(text(form, R.id.et_remarks)));
        ((EditText) form.findViewById(R.id.et_remarks)).setText("三圣乡花园小院(新)");
        ((EditText) form.findViewById(R.id.et_remarks_two)).setText("");
        tap(row(form.findViewById(R.id.lable_recycle), 0));
        assertEquals("交通便利,", text(form, R.id.et_remarks_two));

        tap(form.findViewById(R.id.iv_main_pic));
        tap(dialog().findViewById(R.id.card_camera_tv));
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bundle photo = new Bundle();
        photo.putParcelable("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtras(photo));
        Dialog progress = dialog();
        waitFor(() -> !progress.isShowing());

        tap(form.findViewById(R.id.save_tv));
        waitFor(form::isFinishing);
        JsonObject row = listing("S1004");
        assertEquals("三圣乡花园小院(新)", row.get("sourceName").getAsString());
        assertEquals("交通便利,", row.get("sourceFeatures").getAsString());
        assertEquals("1", row.getAsJsonObject("sourceSteps").get("sourceDescription").getAsString());
        String pic = row.get("sourceFeaturesPic").getAsString();
        assertTrue(pic, pic.startsWith(server.baseUrl() + "files/"));
        try (InputStream in = new URL(pic).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void bedSelectActivitySavesTheRoomItWasGiven() {
        RoomBedTypeBean.SourceDTO.SourceRoomListDTO room = new Gson().fromJson(
                listing("S1004").getAsJsonArray("sourceRoomList").get(0), RoomBedTypeBean.SourceDTO.SourceRoomListDTO.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomList", room);
        Intent intent = new Intent().putExtra("sourceCode", "S1004").putExtra("type", "1").putExtra("roombean", bundle);
        BedSelectActivity screen = Robolectric.buildActivity(BedSelectActivity.class, intent).setup().get();
        assertEquals("1", text(screen, R.id.big_bed_one_number_tv));
        tap(screen.findViewById(R.id.big_bed_one_add));
        tap(screen.findViewById(R.id.save_tv));
        waitFor(screen::isFinishing);

        JsonObject saved = listing("S1004").getAsJsonArray("sourceRoomList").get(0).getAsJsonObject();
        assertEquals("1", saved.get("roomCode").getAsString());
        JsonObject bed = saved.getAsJsonArray("sourceRoomBedList").get(0).getAsJsonObject();
        assertEquals("2x1.8m", bed.get("bedSize").getAsString());
        assertEquals(2, bed.get("bedNum").getAsInt());
        assertEquals("1", bed.get("roomCode").getAsString());
    }

    @Test
    public void facilitiesAreShownAndSaved() {
        ServiceFacilityActivity form = open(ServiceFacilityActivity.class, "S1001", "1");
        RecyclerView kitchen = form.findViewById(R.id.cc_recycle);
        View third = row(kitchen, 2);
        assertTrue(((android.widget.CheckBox) row(kitchen, 0).findViewById(R.id.message)).isChecked());
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.one_btn_a)).isChecked());
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.four_two_btn)).isChecked());

        tap(form.findViewById(R.id.one_btn_b));
        tap(form.findViewById(R.id.four_one_btn));
        tap(third.findViewById(R.id.message));
        tap(form.findViewById(R.id.save_tv));
        waitFor(form::isFinishing);

        JsonObject row = listing("S1001");
        assertEquals("449700070002|449700070003|449700070004", row.get("coreDevice").getAsString());
        assertEquals("449700090001|449700090002|449700090003", row.get("kitchenEquip").getAsString());
        assertEquals("449700080001", row.get("parkingSituation").getAsString());
    }
}
