package com.obtatix.newzhuangjia.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.fragment.LandlordMyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the main screen. It fills its place with a fragment container (id
 * widgets_tab_container) above a row of tabs; each tab shows one support Fragment of the host
 * FragmentActivity, and only the selected one is visible.
 * <p>
 * Numbering: addTab and setCurrentSelectedTab take the tab's id (MainActivity numbers them 1, 2,
 * 3); ViewHolder.tabIndex is the tab's place in the bar, from 0. A tenant's 收藏 tab (id 2) has
 * tabIndex 1.
 */
public class MainNavigateTabBar extends LinearLayout implements View.OnClickListener {

    private static final String KEY_SELECTED_INDEX = "MainNavigateTabBar.selectedIndex";

    private final FrameLayout mContainer;
    private final LinearLayout mTabRow;
    private final List<ViewHolder> mViewHolderList = new ArrayList<>();
    private ViewHolder mCurrentSelectedTab;
    private OnTabSelectedListener mTabSelectListener;
    /**
     * Place of the tab to show when it is added: 0, or the one kept in the saved state.
     */
    private int mRestoreIndex = 0;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        mContainer.setId(R.id.widgets_tab_container);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        mTabRow.setBackgroundColor(getResources().getColor(R.color.widgets_tab_bar_bg));
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds a tab at the end of the row. The first tab added (or the one kept in the saved state) is
     * shown right away.
     */
    public void addTab(int tabId, Class<? extends Fragment> fragmentClass, TabParam tabParam) {
        ViewHolder holder = new ViewHolder();
        holder.tabId = tabId;
        holder.tabIndex = mViewHolderList.size();
        holder.fragmentClass = fragmentClass;
        holder.tag = fragmentClass.getName();
        holder.pageParam = tabParam;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_main_tab, mTabRow, false);
        holder.tabIcon = (ImageView) view.findViewById(R.id.tab_icon);
        holder.tabTitle = (TextView) view.findViewById(R.id.tab_title);
        holder.tabTitle.setText(tabParam.title);
        view.setTag(holder);
        view.setOnClickListener(this);
        mTabRow.addView(view);
        mViewHolderList.add(holder);
        if (holder.tabIndex == mRestoreIndex) {
            showFragment(holder);
        } else {
            showTabState(holder, false);
        }
    }

    @Override
    public void onClick(View v) {
        selectTab((ViewHolder) v.getTag());
    }

    /**
     * Selects the tab added with this id, as a tap on it would. An id no tab has is ignored.
     */
    public void setCurrentSelectedTab(int tabId) {
        for (ViewHolder holder : mViewHolderList) {
            if (holder.tabId == tabId) {
                selectTab(holder);
                return;
            }
        }
    }

    public void setTabSelectListener(OnTabSelectedListener tabSelectListener) {
        mTabSelectListener = tabSelectListener;
    }

    /**
     * Keeps the place of the selected tab.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && mCurrentSelectedTab != null) {
            outState.putInt(KEY_SELECTED_INDEX, mCurrentSelectedTab.tabIndex);
        }
    }

    /**
     * Called before the tabs are added: the kept tab is shown when it is added. A null bundle
     * (first start) shows the first tab.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRestoreIndex = savedInstanceState.getInt(KEY_SELECTED_INDEX, 0);
        }
    }

    /**
     * Reloads the landlord "me" tab if its fragment has been shown.
     */
    public void setLandlordMeFragmentRefresh() {
        Fragment fragment = getFragmentManager().findFragmentByTag(LandlordMyFragment.class.getName());
        if (fragment instanceof LandlordMyFragment && fragment.getView() != null) {
            ((LandlordMyFragment) fragment).requestDataRefresh();
        }
    }

    private void selectTab(ViewHolder holder) {
        showFragment(holder);
        if (mTabSelectListener != null) {
            mTabSelectListener.onTabSelected(holder);
        }
    }

    private void showFragment(ViewHolder holder) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (ViewHolder other : mViewHolderList) {
            if (other != holder) {
                Fragment f = fm.findFragmentByTag(other.tag);
                if (f != null && !f.isHidden()) {
                    ft.hide(f);
                }
                showTabState(other, false);
            }
        }
        Fragment fragment = fm.findFragmentByTag(holder.tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(getContext(), holder.fragmentClass.getName());
            ft.add(mContainer.getId(), fragment, holder.tag);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        showTabState(holder, true);
        mCurrentSelectedTab = holder;
    }

    private void showTabState(ViewHolder holder, boolean selected) {
        holder.tabIcon.setImageResource(selected ? holder.pageParam.iconSelectedResId : holder.pageParam.iconResId);
        holder.tabTitle.setTextColor(getResources().getColor(selected ? R.color.widgets_tab_text_selected : R.color.widgets_tab_text));
    }

    private FragmentManager getFragmentManager() {
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    /**
     * One tab: its id as added, its place in the bar (tabIndex, from 0) and its views.
     */
    public static class ViewHolder {
        public int tabId;
        public int tabIndex;
        public String tag;
        public TabParam pageParam;
        public ImageView tabIcon;
        public TextView tabTitle;
        public Class<? extends Fragment> fragmentClass;
    }

    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }
}
