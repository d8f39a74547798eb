package com.obtatix.newzhuangjia.orders;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.LandlordCashboxActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordOrderActivity;
import com.obtatix.newzhuangjia.ui.fragment.LandlordMyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static com.obtatix.newzhuangjia.TestSupport.text;
import static com.obtatix.newzhuangjia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, the landlord's 我的 tab: the user, this month's figures, and the way to orders and the cash box. */
@RunWith(RobolectricTestRunner.class)
public class LandlordMyTest {
    private StubServer server;
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsUserAndMonthFiguresAndOpensOrdersAndCashBox() {
        server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
        TestSupport.login("U2001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity a = host.get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LandlordMyFragment()).commitNow();
        assertEquals("李四", text(a, R.id.log_type));
        waitFor(() -> !text(a, R.id.exposure_tv).isEmpty()); // this month's figures came
        OrderScreens.click(a.findViewById(R.id.my_order));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LandlordOrderActivity.class.getName(), next.getComponent().getClassName());
        OrderScreens.click(a.findViewById(R.id.my_money));
        assertEquals(LandlordCashboxActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
