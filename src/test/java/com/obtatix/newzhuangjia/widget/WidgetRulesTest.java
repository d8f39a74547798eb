/*
 * Tests three custom widgets in isolation on a bare FragmentActivity: MainNavigateTabBar's
 * selection and saved state, FlowTagLayout's click positions after data changes, and
 * MyRangeSeekbar's snapping and listener. Each test builds its widget by hand, lays it out
 * wherever touch coordinates matter, and records listener calls in a list or array to compare
 * against. PageA to PageC are empty fragments, so tab switching is checked by fragment visibility
 * alone.
 */
package com.obtatix.newzhuangjia.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules the main tabs, the tag lists and the price filter rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * Returns an empty FrameLayout, so the fragment can be shown and hidden without any layout
     * resource.
     */
    public static class PageA extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * Subclasses exist only so each tab has a distinct class, and page() looks fragments up by
     * class name.
     */
    public static class PageB extends PageA {
    }

    public static class PageC extends PageA {
    }

    private static MainNavigateTabBar tenantBar(FragmentActivity activity, Bundle saved) {
        MainNavigateTabBar bar = new MainNavigateTabBar(activity);
        activity.setContentView(bar);
        // The saved state is restored before any tab is added. With null, the first tab is shown.
        bar.onRestoreInstanceState(saved);
        bar.addTab(1, PageA.class, new MainNavigateTabBar.TabParam(0, 0, "首页"));
        bar.addTab(2, PageB.class, new MainNavigateTabBar.TabParam(0, 0, "收藏"));
        bar.addTab(3, PageC.class, new MainNavigateTabBar.TabParam(0, 0, "我的"));
        // Running the main looper lets pending fragment transactions complete before visibility is
        // checked.
        ShadowLooper.idleMainLooper();
        return bar;
    }

    private static Fragment page(FragmentActivity activity, Class<?> c) {
        // Returns null when no fragment carries that class name as its tag.
        return activity.getSupportFragmentManager().findFragmentByTag(c.getName());
    }

    @Test
    public void tabBarSelectsByIdReportsPlaceFromZeroAndKeepsSelection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainNavigateTabBar bar = tenantBar(activity, null);
        List<Integer> reported = new ArrayList<>();
        bar.setTabSelectListener(holder -> reported.add(holder.tabIndex));
        assertTrue(page(activity, PageA.class).isVisible());

        // a tap on the second tab (收藏) reports tabIndex 1, the place MainActivity's login check uses
        ((ViewGroup) bar.getChildAt(1)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), reported);
        assertTrue(page(activity, PageB.class).isVisible());
        assertTrue(page(activity, PageA.class).isHidden());

        // setCurrentSelectedTab takes the id given to addTab; an id with no tab is ignored
        bar.setCurrentSelectedTab(3);
        // Id 3 reports tabIndex 2, so here ids run one above the zero-based places. The unknown id
        // 5 adds nothing to the reported list.
        bar.setCurrentSelectedTab(5);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1, 2), reported);
        assertTrue(page(activity, PageC.class).isVisible());

        // the selection survives the saved state: the rebuilt bar shows the third tab first
        Bundle saved = new Bundle();
        bar.onSaveInstanceState(saved);
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tenantBar(again, saved);
        assertTrue(page(again, PageC.class).isVisible());
        // Restoring selected the third tab without ever adding the first tab's fragment.
        assertNull(page(again, PageA.class));
    }

    @Test
    public void tagClickReportsAdapterPositionAfterDataChanges() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlowTagLayout layout = new FlowTagLayout(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("整租", "合租", "民宿")));
        layout.setAdapter(adapter);
        // Single-element arrays let the lambda record the results, since captured locals must be
        // effectively final.
        int[] clicked = {-1};
        View[] clickedView = {null};
        layout.setOnTagClickListener((parent, view, position) -> {
            clicked[0] = position;
            clickedView[0] = view;
        });
        layout.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        assertSame(layout.getChildAt(2), clickedView[0]);

        // the tags are rebuilt when the adapter's data changes
        adapter.clear();
        adapter.addAll("北京市", "成都市");
        // Clearing and refilling the adapter leaves exactly two child views, one for each new
        // item.
        assertEquals(2, layout.getChildCount());
        layout.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void rangeCursorsSnapToMarksNeverCrossAndOnlyDragsReport() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyRangeSeekbar bar = new MyRangeSeekbar(activity);
        // Eight marks with min and max set to 0 and 7 give indices 0 to 7, which are the values
        // the listener reports.
        bar.setTextMarks(new String[]{"1000元", "2000元", "3000元", "4000元", "5000元", "6000元", "7000元", "8000元+"});
        bar.setMinMax(0, 7);
        bar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // A fixed 800 px layout makes the drag coordinates computed below land on known marks.
        bar.layout(0, 0, 800, 100);
        List<String> reported = new ArrayList<>();
        bar.setOnCursorChangeListener((min, max) -> reported.add(min + "-" + max));

        // marks sit evenly between the cursors' end stops (two cursor radii from each side)
        float left = 20 * activity.getResources().getDisplayMetrics().density;
        float step = (800 - 2 * left) / 7;
        // Dropping the cursor 10 px past mark 2 still reports 2.
        drag(bar, left, left + 2 * step + 10);             // min cursor to mark 2
        assertEquals("2-7", reported.get(reported.size() - 1));
        drag(bar, left + 7 * step, left);                  // max cursor dragged past min stops next to it
        // Moving max left onto min leaves it one mark above, so the result is 2-3 and never 2-2.
        assertEquals("2-3", reported.get(reported.size() - 1));

        int before = reported.size();
        // Setting the range in code does not call the listener; only touches report.
        bar.setMinMax(0, 7);
        assertEquals(before, reported.size());
        assertFalse(reported.contains("2-2"));
    }

    /**
     * One down, one move and one up at y 10 and times 0, 10 and 20 ms, so the whole drag is a
     * single move event.
     */
    private static void drag(View v, float fromX, float toX) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }
}
