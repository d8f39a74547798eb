/*
 * These tests check the listing rules by sending real API requests through the app's own client to
 * a TestSupport.Server fake built for user U2001. Every request goes through call, which packs
 * alternating key/value strings into a map, encodes it, waits for the first response and decrypts
 * its data into JSON. The response's code and msg are added to that JSON under _code and _msg.
 * counts and page wrap the count and list endpoints. Some tests change a row in server.store()
 * first, and some read the store back afterwards to check what was saved.
 */
package com.obtatix.newzhuangjia.listing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** The rules the listing screens rest on: audit needs every step, sale moves, counts, paging, step flags. */
@RunWith(RobolectricTestRunner.class)
public class ListingRulesTest {
    /**
     * JUnit creates a new test instance for each test method, so each test also gets a new Server.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");
    private APIService api;

    @Before
    public void setUp() {
        api = new APIFactory().create(APIService.class);
    }

    /**
     * This matches the six-argument shape of the APIService methods used here, so method
     * references such as api::selectReleaseNum can be passed to call.
     */
    private interface Call {
        Observable<RBResponse> m(String data, String deviceId, String version, String phoneType, String requestType, String userCode);
    }

    /** The answer's code and msg, and its data as JSON. */
    private static JsonObject call(Call c, String... keyValues) {
        HashMap<String, String> param = new HashMap<>();
        // Arguments are read in pairs: ("userCode", "U2001") gives {userCode=U2001}. A repeated
        // key keeps its last value, and an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) param.put(keyValues[i], keyValues[i + 1]);
        // toBlocking().first() blocks until the first response arrives, which makes each test run
        // in a straight line.
        RBResponse r = c.m(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType,
                App.requestType, App.userCode).toBlocking().first();
        String data = AESUtils.desAESCode(r.data);
        // Empty decrypted data becomes an empty object so _code and _msg can still be added. Any
        // other data must parse as a JSON object.
        JsonObject o = data.isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
        o.addProperty("_code", r.code);
        o.addProperty("_msg", r.msg);
        return o;
    }

    private String counts() {
        JsonObject n = call(api::selectReleaseNum, "userCode", "U2001").getAsJsonObject("releaseNum");
        // Joins release1, release2 and release3 in that order, for example "3/3/2".
        return n.get("release1") + "/" + n.get("release2") + "/" + n.get("release3");
    }

    private int page(String status, String pageNo, String pageSize) {
        return call(api::selectSourceByUserCode, "userCode", "U2001", "status", status, "pageNo", pageNo, "pageSize", pageSize)
                .getAsJsonArray("list").size();
    }

    @Test
    public void aListingWithAStepMissingCannotBeSubmitted() {
        // auditStatus is written straight into the store to set up the case, and the last assert
        // checks that the rejected submit left it unchanged.
        server.store().find("sources", "sourceCode", "S1004").addProperty("auditStatus", "449700270004");
        JsonObject r = call(api::submitSourceAudit, "sourceCode", "S1004");
        assertEquals(1002, r.get("_code").getAsInt());
        assertEquals("请先完善房源信息", r.get("_msg").getAsString());
        assertEquals("449700270004", server.store().find("sources", "sourceCode", "S1004").get("auditStatus").getAsString());
    }

    @Test
    public void offSaleMovesTheListingBetweenTabsAndTheCountsFollow() {
        assertEquals("3/3/2", counts());
        assertEquals(1001, call(api::offTheSource, "sourceCode", "S1002").get("_code").getAsInt());
        // Taking S1002 off sale moves one listing from the first count to the third: "3/3/2"
        // becomes "2/3/3".
        assertEquals("2/3/3", counts());
        // A page size of 100 brings back the whole tab on one page.
        assertEquals(3, page("449700030002", "1", "100"));
        // S1004 is not on sale, so the call only returns this message and the counts stay the
        // same.
        JsonObject pending = call(api::offTheSource, "sourceCode", "S1004");
        assertEquals("未上架，无需下架", pending.get("_msg").getAsString());
        assertEquals("2/3/3", counts());
    }

    @Test
    public void listsArePagedFromPageOne() {
        // The tab holds three listings. With pageSize 2, page 1 returns 2, page 2 returns 1 and
        // page 3 returns 0, so pageNo counts from 1.
        assertEquals(2, page("449700030003", "1", "2"));
        assertEquals(1, page("449700030003", "2", "2"));
        assertEquals(0, page("449700030003", "3", "2"));
    }

    @Test
    public void savedStepsSetTheirFlagsAndTheLastOneSendsTheDraftToReview() {
        // The order matters: auditStatus is expected to change only after the fifth step is saved.
        String[] steps = {"sacilitiesServices", "sourceDescription", "sourcePic", "rentPrice", "certification"};
        for (int i = 0; i < steps.length; i++) {
            assertEquals(1001, call(api::saveOrUpdateStepSource, "userCode", "U2001", "step", steps[i], "sourceCode", "S1004")
                    .get("_code").getAsInt());
            JsonObject source = call(api::findStepSourceDetail, "sourceCode", "S1004").getAsJsonObject("source");
            assertEquals("1", source.getAsJsonObject("sourceSteps").get(steps[i]).getAsString());
            assertEquals(i == steps.length - 1 ? "449700270002" : "449700270001", source.get("auditStatus").getAsString());
        }
    }
}
