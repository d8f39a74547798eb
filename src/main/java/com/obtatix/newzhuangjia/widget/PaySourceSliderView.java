/*
 * Supplies the slider library with one page view per picture: it inflates a layout and hands its
 * image view to the library's bindEventAndShow for loading and click binding.
 */
package com.obtatix.newzhuangjia.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.obtatix.newzhuangjia.R;

/**
 * One picture of the listing detail's slider.
 */
public class PaySourceSliderView extends BaseSliderView {

    public PaySourceSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // With a null parent, the layout root's own layout attributes are dropped.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_pay_source_slider, null);
        ImageView target = (ImageView) v.findViewById(R.id.pay_slider_image);
        bindEventAndShow(v, target);
        return v;
    }
}
