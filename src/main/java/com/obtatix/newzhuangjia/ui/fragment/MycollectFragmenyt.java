/*
 * Shows two collection pages in a pager under two tab rows. Page 0 is HouseCollectFragment and
 * page 1 is LandlordCollectFragmnet, by the order they are added to the list. Tapping a row moves
 * the pager, and any page change restyles both rows, so the row style follows the current page
 * whichever way it changed.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.adapter.VPandButtonadapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.widget.ViewPagerForScrollView;

import java.util.ArrayList;

public class MycollectFragmenyt extends SwipeRefreshBaseFragment {
    /**
     * The order of this list sets the page indexes that onPageSelected and both row clicks rely
     * on.
     */
    private ArrayList<Fragment> fragments;
    HouseCollectFragment houseCollectFragment;
    LandlordCollectFragmnet landlordCollectFragment;

    @Bind(R.id.rl_1)
    LinearLayout rl_1;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.rl_2)
    LinearLayout rl_2;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.my_collect_viewpager)ViewPagerForScrollView myCollectviewpager;

    @Override
    public int getLayoutId() {
        return R.layout.fragmenyt_my_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

        fragments = new ArrayList<>();
        houseCollectFragment = new HouseCollectFragment();
        landlordCollectFragment = new LandlordCollectFragmnet();

        fragments.add(houseCollectFragment);
        fragments.add(landlordCollectFragment);
        // getChildFragmentManager keeps the page fragments under this fragment's own fragment
        // manager, not the activity's.
        VPandButtonadapter buttonadapter = new VPandButtonadapter(getChildFragmentManager(),fragments);
        myCollectviewpager.setAdapter(buttonadapter);
        myCollectviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the second page. The selected row gets
                // color_191636, bold text and a visible image; the other row gets color_999aa8,
                // normal text and a gone image.
                if (position==0){
                    tv_1.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_1.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_2.setVisibility(View.GONE);
                }else {
                    tv_1.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    img_1.setVisibility(View.GONE);
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    tv_2.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //房源收藏
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sets colors and images but not the typeface. When the pager then moves
                // to the other page, onPageSelected applies the full style, bold included.
                tv_1.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                img_1.setVisibility(View.VISIBLE);
                tv_2.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);
                myCollectviewpager.setCurrentItem(0,true);

            }
        });
        //房东收藏
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_1.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);
                tv_2.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                img_2.setVisibility(View.VISIBLE);
                // The true argument makes the pager scroll smoothly to page 1, the landlord page.
                myCollectviewpager.setCurrentItem(1,true);
            }
        });



    }

}
