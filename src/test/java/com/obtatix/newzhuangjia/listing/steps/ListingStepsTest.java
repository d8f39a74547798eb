/*
 * Drives the introduction, bed and service-facility screens under Robolectric against the stub
 * server started with U2001, then checks what ends up in its store. Screens are reached either
 * from the launcher through the listing overview with StartTest.follow, or opened directly with
 * S1004 or S1001 extras. Taps go through tap, so the main looper runs between clicks. Row and
 * label helpers read the RecyclerViews as laid out, and bedLabel reads the last bed of a room to
 * tell when a load or an edit has reached the screen.
 */
package com.obtatix.newzhuangjia.listing.steps;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.listing.ListingHomeTest;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.BedActivity;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.ServiceFacilityActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obtatix.newzhuangjia.TestSupport.networkErrorShown;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rooms and beds of a listing's introduction (the whole wizard runs in ListingHomeTest). */
@RunWith(RobolectricTestRunner.class)
public class ListingStepsTest {
    /**
     * Starts the stub server with U2001 already logged in, the same user OrderScreens.landlordMy
     * relies on.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

    /** A tap, then the main looper runs (the bound clicks take one tap until it has). */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Dialog dialog() {
        // Robolectric's most recently created dialog, with no check that it is still showing;
        // tests keep the reference and tap it again after it reopens.
        return ShadowDialog.getLatestDialog();
    }

    private static View row(RecyclerView list, int i) {
        // Waits for at least i + 1 children, since rows bind only after the adapter loads; i is a
        // child index on screen, not an adapter position.
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    @Test
    public void aBedroomAddedAgainShowsNoBedsOfTheOneRemovedBefore() {
        // Role 1 is the landlord role, as OrderScreens.landlordMy also sets it.
        SPUitl.saveRoleId("1");
        MainActivity main = StartTest.openMain();
        RecyclerView pending = ListingHomeTest.tab(main, R.id.rabtn_two, R.id.stay_grounding_recyclerview, 3);
        CompileHouseActivity overview = StartTest.follow(main,
                ListingHomeTest.rowNamed(pending, "三圣乡花园小院").findViewById(R.id.go_amend_tv), CompileHouseActivity.class);
        HousingIntroduceActivity form = StartTest.follow(overview, overview.findViewById(R.id.fwzk_ly), HousingIntroduceActivity.class);
        RecyclerView rooms = form.findViewById(R.id.number_houser_rcycle);
        // Room index 1 already lists its 大床 bed once the form has loaded; waiting for it keeps the
        // count edits below from racing the load.
        waitFor(() -> "大床2x1.8m1张".equals(bedLabel(rooms, 1)));
        // The room-count dialog is confirmed twice, first after one_subtract and then after
        // one_add, so the re-added room is a new one.
        tap(form.findViewById(R.id.two_tv));
        Dialog counts = dialog();
        tap(counts.findViewById(R.id.one_subtract));
        tap(counts.findViewById(R.id.confirm_tv));
        tap(form.findViewById(R.id.two_tv));
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.confirm_tv));
        // Back to two rooms: the new second room must show no beds, while the first keeps its own.
        waitFor(() -> rooms.getChildCount() == 2);
        assertEquals("", bedLabel(rooms, 1));
        assertEquals("大床2x1.8m1张", bedLabel(rooms, 0));
    }

    /** The introduction of the landlord's pending listing 三圣乡花园小院 (S1004: 2 rooms, facing 南, floor 1/2), loaded. */
    private static HousingIntroduceActivity introduction() {
        Intent intent = new Intent().putExtra("sourceCode", "S1004").putExtra("type", "1");
        // StartTest.open starts the form directly from its intent rather than through the
        // overview.
        return StartTest.open(HousingIntroduceActivity.class, intent);
    }

    @Test
    public void offlineTheIntroductionShowsTheNetworkErrorWhenItLoadsAndSaves() {
        // With the server offline, both the load and the save must show the network error toast,
        // and the failed save must not close the form.
        server.offline();
        HousingIntroduceActivity form = introduction();
        networkErrorShown();
        tap(form.findViewById(R.id.save_tv));
        networkErrorShown();
        assertFalse(form.isFinishing());
    }

    @Test
    public void pickersClosedUnconfirmedSaveNothingAndNewBedsCarryTheListingsCode() {
        HousingIntroduceActivity form = introduction();
        RecyclerView rooms = form.findViewById(R.id.number_houser_rcycle);
        // Waits for the loaded beds, so the picker changes below act on loaded data.
        waitFor(() -> "大床2x1.8m1张".equals(bedLabel(rooms, 1)));
        tap(form.findViewById(R.id.two_tv));
        Dialog counts = dialog();
        // The room count is raised but the dialog is left through finish_back_img instead of
        // confirm_tv, so the stored roomNum must stay 2.
        tap(counts.findViewById(R.id.one_add));
        tap(counts.findViewById(R.id.finish_back_img));
        tap(form.findViewById(R.id.orientation_tv));
        Dialog facing = dialog();
        ((ListView) facing.findViewById(R.id.orientation_lv)).performItemClick(null, 3, 3);
        tap(facing.findViewById(R.id.cancel_tv));
        tap(form.findViewById(R.id.floor_tv));
        Dialog floors = dialog();
        ((ListView) floors.findViewById(R.id.floor_lv1)).performItemClick(null, 5, 5);
        tap(floors.findViewById(R.id.cancel_tv));
        // a single bed (2x1m, 1) added to the first room, whose beds had none of that kind
        BedActivity beds = StartTest.follow(form, row(rooms, 0).findViewById(R.id.item_ly), BedActivity.class);
        RecyclerView groups = beds.findViewById(R.id.bed_recycle);
        // In the second bed group, the first kind in recyclerView is selected, then its row in
        // recyclerViewSelect gets one jia tap; the nested row calls wait for each list to bind.
        tap(row(row(groups, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.title));
        tap(row(row(groups, 1).findViewById(R.id.recyclerViewSelect), 0).findViewById(R.id.jia));
        tap(beds.findViewById(R.id.save_tv));
        // The room's last bed label shows the added bed once BedActivity has saved and returned.
        waitFor(() -> "单人床2x1m1张".equals(bedLabel(rooms, 0)));
        tap(form.findViewById(R.id.save_tv));
        // The form closes only after a successful save, so the store checks below see the saved
        // listing.
        waitFor(form::isFinishing);

        JsonObject saved = server.store().find("sources", "sourceCode", "S1004");
        assertEquals("2", saved.get("roomNum").getAsString());
        assertEquals(2, saved.getAsJsonArray("sourceRoomList").size());
        assertEquals("南", saved.get("facing").getAsString());
        assertEquals("1/2", saved.get("presentStorey").getAsString() + "/" + saved.get("allStorey").getAsString());
        StringBuilder codes = new StringBuilder();
        // Builds "size:sourceCode " for each bed of room 0. b.get returns a JsonElement whose text
        // keeps the JSON quotes, hence "S1004" appears quoted in the expected string. Both the old
        // and the added bed must carry the listing's code.
        for (JsonElement bed : saved.getAsJsonArray("sourceRoomList").get(0).getAsJsonObject().getAsJsonArray("sourceRoomBedList")) {
            JsonObject b = bed.getAsJsonObject();
            codes.append(b.get("bedSize").getAsString()).append(':').append(b.get("sourceCode")).append(' ');
        }
        assertEquals("2x1.8m:\"S1004\" 2x1m:\"S1004\" ", codes.toString());
    }

    @Test
    public void aParkingPickedInPlaceOfTheSavedOneIsTheOnlyOneChecked() {
        Intent intent = new Intent().putExtra("sourceCode", "S1001").putExtra("type", "1");
        // S1001 is opened with row 0 of its parking choices saved.
        ServiceFacilityActivity form = StartTest.open(ServiceFacilityActivity.class, intent);
        RecyclerView parking = form.findViewById(R.id.tcqk_recycle);
        // The adapter is set only once the facilities have loaded.
        waitFor(() -> parking.getAdapter() != null);
        assertEquals(Arrays.asList(true, false, false), checked(parking)); // 免费停车 saved
        // Tapping row 1's checkbox must clear row 0's, leaving a single choice.
        tap(parking.getChildAt(1).findViewById(R.id.message));
        assertEquals(Arrays.asList(false, true, false), checked(parking));
        tap(form.findViewById(R.id.save_tv));
        waitFor(form::isFinishing);
        // The stored parkingSituation becomes the code of the row picked.
        assertEquals("449700080002", server.store().find("sources", "sourceCode", "S1001").get("parkingSituation").getAsString());
    }

    /** Which rows of a grid are checked, laid out again as the screen would after its data changed. */
    private static List<Boolean> checked(RecyclerView grid) {
        // A measure and layout at a fixed 1080x1920 binds pending adapter changes into the child
        // views before they are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<Boolean> out = new ArrayList<>();
        // The list covers the children laid out, not every adapter item, and each is read as the
        // CheckBox with id message.
        for (int i = 0; i < grid.getChildCount(); i++) out.add(((CheckBox) grid.getChildAt(i).findViewById(R.id.message)).isChecked());
        return out;
    }

    /** The text of the last bed of a room row, "" while it has none. */
    private static String bedLabel(RecyclerView rooms, int room) {
        View r = rooms.getChildAt(room);
        // getChildAt gives null past the last laid-out row, for example before the load, which
        // reads as a room with no beds.
        if (r == null) return "";
        RecyclerView beds = r.findViewById(R.id.bed_type_rv);
        int n = beds.getChildCount();
        // n - 1 picks the last bed, so a newly added bed shows here.
        return n == 0 ? "" : ((android.widget.TextView) beds.getChildAt(n - 1).findViewById(R.id.bed_name)).getText().toString();
    }
}
