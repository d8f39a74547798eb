/*
 * Checks two basics without the test server: the about screen shows the version, and the role
 * reads "2" until another role is saved.
 */
package com.obtatix.newzhuangjia.start;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.ui.activity.AboutActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号: v1.0.0", TestSupport.text(about, R.id.tv));
    }

    @Test
    public void roleIsTenantUntilLandlordIsSaved() {
        // With no role saved yet, the role reads "2", the tenant role according to the test name.
        assertEquals("2", SPUitl.getRoleId());
        SPUitl.saveRoleId("1");
        assertEquals("1", SPUitl.getRoleId());
    }
}
