package com.obtatix.newzhuangjia.listing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.start.StartTest;
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity;
import com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity;
import com.obtatix.newzhuangjia.ui.activity.ReleaseFarmPicActivity;
import com.obtatix.newzhuangjia.ui.activity.ServiceFacilityActivity;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The step hub by its flags and the pictures step of the listing wizard (issue 9; the whole wizard runs in ListingHomeTest). */
@RunWith(RobolectricTestRunner.class)
public class ListingWizardTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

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
        assertEquals("S1009", service.getStringExtra("sourceCode"));

        tap(hub.findViewById(R.id.add_housing_service));
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        tap(hub.findViewById(R.id.delete_tv));
        waitFor(hub::isFinishing);
        assertNull(listing("S1009"));
    }

    @Test
    public void picturesAreUploadedAMainOneIsPickedAndSaved() throws Exception {
        SPUitl.saveRoleId("1");
        MainActivity main = StartTest.openMain();
        RecyclerView pending = ListingHomeTest.tab(main, R.id.rabtn_two, R.id.stay_grounding_recyclerview, 3);
        CompileHouseActivity overview = StartTest.follow(main,
                ListingHomeTest.rowNamed(pending, "三圣乡花园小院").findViewById(R.id.go_amend_tv), CompileHouseActivity.class);
        ReleaseFarmPicActivity pics = StartTest.follow(overview, overview.findViewById(R.id.see_more_rl), ReleaseFarmPicActivity.class);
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
