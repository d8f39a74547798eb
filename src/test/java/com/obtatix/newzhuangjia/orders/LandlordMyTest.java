/*
 * Opens the launcher on landlord U2001's 我的 tab through OrderScreens.landlordMy and checks the
 * user name shown. It then expects either this month's figures to arrive or, with the server
 * offline, the network error toast.
 */
package com.obtatix.newzhuangjia.orders;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.networkErrorShown;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The landlord's 我的 tab from the launcher: the user and this month's figures (orders and cash box: OrdersTest, WalletTest). */
@RunWith(RobolectricTestRunner.class)
public class LandlordMyTest {
    /**
     * U2001 is logged in before the launcher opens, which landlordMy expects.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server("U2001");

    @Test
    public void showsUserAndMonthFigures() {
        MainActivity main = OrderScreens.landlordMy();
        assertEquals("李四", text(main, R.id.log_type));
        waitFor(() -> !text(main, R.id.exposure_tv).isEmpty()); // this month's figures came
    }

    @Test
    public void offlineShowsTheUserAndTheNetworkError() {
        server.offline();
        MainActivity main = OrderScreens.landlordMy();
        // The name still shows offline, so it does not depend on this screen's network answers.
        assertEquals("李四", text(main, R.id.log_type));
        networkErrorShown();
    }
}
