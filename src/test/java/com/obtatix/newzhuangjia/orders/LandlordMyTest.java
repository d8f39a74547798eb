package com.obtatix.newzhuangjia.orders;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** Issue 8, the landlord's 我的 tab from the launcher: the user and this month's figures (orders and cash box: OrdersTest, WalletTest). */
@RunWith(RobolectricTestRunner.class)
public class LandlordMyTest {
    private StubServer server;

    @After
    public void tearDown() {
        OrderScreens.closeAll();
        server.stop();
    }

    @Test
    public void showsUserAndMonthFigures() {
        server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
        TestSupport.login("U2001");
        MainActivity main = OrderScreens.landlordMy();
        assertEquals("李四", text(main, R.id.log_type));
        waitFor(() -> !text(main, R.id.exposure_tv).isEmpty()); // this month's figures came
    }
}
