/*
 * Fills the fields of a LandlordCashboxAdapter.ViewHolder from an inflated row: bind finds each
 * view by id and casts it to the field's type, and unbind clears those same fields.
 * ButterKnife.bind in the holder's constructor reaches bind, so the fields are set before any row
 * is bound.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

public class LandlordCashboxAdapter$ViewHolder$$ViewBinder<T extends LandlordCashboxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from the row layout.
    view = finder.findRequiredView(source, R.id.one_name, "field 'oneName'");
    target.oneName = finder.castView(view, R.id.one_name, "field 'oneName'");
    view = finder.findRequiredView(source, R.id.two_name, "field 'twoName'");
    target.twoName = finder.castView(view, R.id.two_name, "field 'twoName'");
    view = finder.findRequiredView(source, R.id.three_name, "field 'threeName'");
    target.threeName = finder.castView(view, R.id.three_name, "field 'threeName'");
    view = finder.findRequiredView(source, R.id.four_name, "field 'fourName'");
    target.fourName = finder.castView(view, R.id.four_name, "field 'fourName'");
    // This itemView is the holder's own LinearLayout field, which hides
    // RecyclerView.ViewHolder.itemView, so the adapter's click listener lands on this layout.
    view = finder.findRequiredView(source, R.id.titem_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.titem_view, "field 'itemView'");
  }

  @Override
  public void unbind(T target) {
    target.oneName = null;
    target.twoName = null;
    target.threeName = null;
    target.fourName = null;
    target.itemView = null;
  }
}
