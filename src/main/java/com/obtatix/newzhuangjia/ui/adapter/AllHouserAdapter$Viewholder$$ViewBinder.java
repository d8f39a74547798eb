/*
 * Fills and clears the five view fields of an AllHouserAdapter row holder for ButterKnife. bind
 * looks up each field by id in the source view and casts it to the field's declared type. unbind
 * sets the same five fields back to null, so the holder no longer references its views.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;

public class AllHouserAdapter$Viewholder$$ViewBinder<T extends AllHouserAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the row layout, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.item_view, "field 'itemVIew'");
        target.itemVIew = finder.castView(view, R.id.item_view, "field 'itemVIew'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'img'");
        target.img = finder.castView(view, R.id.iv_image, "field 'img'");
        view = finder.findRequiredView(source, R.id.houser_name_tv, "field 'houserName'");
        target.houserName = finder.castView(view, R.id.houser_name_tv, "field 'houserName'");
        view = finder.findRequiredView(source, R.id.order_jichu_tv, "field 'order_jichu_tv'");
        target.order_jichu_tv = finder.castView(view, R.id.order_jichu_tv, "field 'order_jichu_tv'");
        view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
        target.selectImg = finder.castView(view, R.id.select_img, "field 'selectImg'");
    }

    @Override
    public void unbind(T target) {
        target.itemVIew = null;
        target.img = null;
        target.houserName = null;
        target.order_jichu_tv = null;
        target.selectImg = null;
    }
}
