/*
 * Shows one picture whose address arrives in the fragment arguments under "imageUrl", loading it
 * with Glide into the ivImage view bound from the fragment_more_pic layout.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;

public class SeeMorePicFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.iv_image)
    ImageView ivImage;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, and the string under "imageUrl"
        // is passed to Glide unchanged.
        String imageUrl = getArguments().getString("imageUrl");
        Glide.with(getActivity()).load(imageUrl).into(ivImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_pic;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
