/*
 * Checks two rules behind the listing steps against the stub server held by the Server rule. One
 * test calls the device-definition endpoint directly, decodes its AES-wrapped answer and compares
 * the device names each source type gets. The other drives the HousingLightspotActivity form as
 * U2002 on listing S1004. It checks that a save the server refuses leaves both the screen and the
 * stored listing unchanged.
 */
package com.obtatix.newzhuangjia.listing.steps;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.NewDeviceAllEntity;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.HousingLightspotActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the listing steps rest on: device groups by listing type, a refused save. */
@RunWith(RobolectricTestRunner.class)
public class ListingStepRulesTest {
    /**
     * Gives each test the stub server; its store() is read back at the end to check that the
     * refused save changed nothing.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    /** The defineNames of one device group, as the facilities and search screens read them. */
    private static List<String> group(String sourceType, String type) {
        HashMap<String, String> param = new HashMap<>();
        // sourceType goes into the map only when given, so with null the map is empty and the test
        // expects names of every source type together.
        if (sourceType != null) param.put("sourceType", sourceType);
        // The call has the same shape as the app's: the encoded map plus the device, version,
        // phone type, request type and user fields from App. toBlocking().single() waits for
        // exactly one answer and fails if the Observable emits none or more.
        RBResponse r = new APIFactory().create(APIService.class).selectDeviceDefine(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).toBlocking().single();
        // 1001 is the success code, as ProtocolTest also shows; a failure stops the test before
        // any decoding.
        assertEquals(1001, r.code);
        // data arrives as AES text; it is decoded to JSON, then mapped to the entity whose
        // defineList holds the groups.
        NewDeviceAllEntity all = new Gson().fromJson(AESUtils.desAESCode(r.data), NewDeviceAllEntity.class);
        List<String> names = new ArrayList<>();
        // Groups are matched by their type code and the names of every matching group are appended
        // in order, so an unknown code yields an empty list rather than an error.
        for (NewDeviceAllEntity.DefineListDTO g : all.defineList) {
            if (type.equals(g.type)) {
                for (NewDeviceAllEntity.DefineListDTO.ArrayDTO a : g.array) names.add(a.defineName);
            }
        }
        return names;
    }

    @Test
    public void deviceGroupsHoldOnlyWhatFitsTheListingType() {
        // The same group type under two source types: each must hold its own facility and lack the
        // other's.
        List<String> villa = group("449700040002", "44970011");
        assertTrue(villa.contains("私家泳池"));
        assertFalse(villa.contains("小区健身房"));
        assertTrue(villa.contains("可做饭"));
        List<String> apartment = group("449700040003", "44970011");
        assertTrue(apartment.contains("小区健身房"));
        assertFalse(apartment.contains("私家泳池"));
        // Without a sourceType the same group holds the names of both source types, plus 农家采摘.
        List<String> any = group(null, "44970011");
        assertTrue(any.contains("私家泳池") && any.contains("小区健身房") && any.contains("农家采摘"));
        // A second group type under a third source type must hold exactly three names.
        assertEquals(3, group("449700040001", "44970008").size());
    }

    @Test
    public void aRefusedSaveKeepsTheScreenOpenWithTheServersMessage() {
        // Logs in as U2002, while S1004 is the pending listing that ListingStepsTest opens as
        // U2001, so the save below is refused.
        TestSupport.login("U2002");
        Intent intent = new Intent().putExtra("sourceCode", "S1004").putExtra("type", "0");
        HousingLightspotActivity form = Robolectric.buildActivity(HousingLightspotActivity.class, intent).setup().get();
        // Waits until the loaded remarks show the stored name, so the edit below replaces loaded
        // text instead of racing the load.
        waitFor(() -> "三圣乡花园小院".equals(text(form, R.id.et_remarks)));
        ((EditText) form.findViewById(R.id.et_remarks)).setText("别人的房源");
        form.findViewById(R.id.save_tv).performClick();
        // The refusal reaches the user only as the server's message in a toast.
        waitFor(() -> "无权修改该房源".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the pending main-looper tasks, so any finish posted after the toast has taken
        // effect before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFinishing());
        // The stored sourceName is still the old value, so the refused save wrote nothing.
        assertEquals("三圣乡花园小院", server.store().find("sources", "sourceCode", "S1004").get("sourceName").getAsString());
    }
}
