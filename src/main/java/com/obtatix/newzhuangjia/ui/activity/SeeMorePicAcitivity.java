/*
 * Turns a list of picture URLs into a swipeable pager, with one SeeMorePicFragment per picture and
 * an "n/total" label. onCreate asks pictures() for the list, builds the fragments in that order,
 * starts at the clamped "clickPosition" extra and keeps the label in step with page changes.
 * pictures() reads the listing bean from the "pse" extra and flattens its '|'-joined picture
 * fields through split(). Subclasses override pictures() to supply a different list.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;
import com.obtatix.newzhuangjia.ui.adapter.VPandButtonadapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.ui.fragment.SeeMorePicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看房源全部图片：一页一张（SeeMorePicFragment），顺序与详情页轮播图相同，从 clickPosition 开始
 */
public class SeeMorePicAcitivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_see_more_pic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so the listener and the label use the same list for the total.
        final List<String> pics = pictures();
        final TextView tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager vpPic = (ViewPager) findViewById(R.id.vp_pic);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String url : pics) {
            SeeMorePicFragment fragment = new SeeMorePicFragment();
            Bundle args = new Bundle();
            args.putString("imageUrl", url);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        vpPic.setAdapter(new VPandButtonadapter(getSupportFragmentManager(), fragments));
        vpPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + pics.size());
            }
        });
        // Clamps the requested start into range. With 5 pictures, clickPosition 7 gives min(7, 4)
        // = 4, shown as "5/5". With none, min(0, -1) = -1 is raised to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("clickPosition", 0), pics.size() - 1));
        vpPic.setCurrentItem(position);
        // Set here because the listener only reacts to later page changes. An empty list shows no
        // label rather than "1/0".
        tvIndex.setText(pics.isEmpty() ? "" : (position + 1) + "/" + pics.size());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The banner's pictures: main, courtyard, living room, each room, balcony, study, other. */
    protected List<String> pictures() {
        // Requires the "pse" extra to hold a SourceDetailsBean with a non-null list. The order of
        // the calls below is the page order.
        SourceDetailsBean.ListDTO bean = ((SourceDetailsBean) getIntent().getSerializableExtra("pse")).list;
        List<String> pics = new ArrayList<>();
        split(pics, bean.getMainPic());
        split(pics, bean.getCourtyardCompletePic());
        split(pics, bean.getLivingroomPic());
        for (SourceDetailsBean.ListDTO.SourceRoomListDTO room : bean.getSourceRoomList()) {
            split(pics, room.getRoomImg());
        }
        split(pics, bean.getBalconyPic());
        split(pics, bean.getStudyPic());
        split(pics, bean.getOtherPic());
        return pics;
    }

    /** Adds the non-empty pieces of a '|'-joined picture string. */
    protected static void split(List<String> pics, String joined) {
        if (TextUtils.isEmpty(joined)) {
            return;
        }
        // split takes a regex, hence the escaped bar. "a||b" yields a, then an empty piece that is
        // skipped, then b.
        for (String url : joined.split("\\|")) {
            if (!TextUtils.isEmpty(url)) {
                pics.add(url);
            }
        }
    }
}
