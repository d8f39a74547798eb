/*
 * Builds five fixed-size star images in the constructor, each followed by a gap of a third of the
 * star size, and shows them all empty. setStar switches each image between the filled and empty
 * drawable.
 */
package com.obtatix.newzhuangjia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtatix.newzhuangjia.R;

/**
 * Five stars in a row; setStar(n) fills the first n.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = getResources().getDimensionPixelSize(R.dimen.widgets_star_size);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 3;
            addView(star, lp);
        }
        setStar(0);
    }

    public void setStar(int star) {
        // 0 or less leaves all stars empty, 5 or more fills all, and setStar(3) fills stars 0 to
        // 2.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? R.drawable.widgets_star_on : R.drawable.widgets_star_off);
        }
    }
}
