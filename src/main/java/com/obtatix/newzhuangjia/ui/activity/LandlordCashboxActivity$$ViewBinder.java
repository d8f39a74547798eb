/*
 * Connects the cashbox screen's widgets to a LandlordCashboxActivity and routes its taps. bind
 * runs the parent binder first, then looks up each required view by id, casts it into the matching
 * field, and gives six views a debouncing click listener that forwards to target.OnClick. unbind
 * clears only the four field references.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class LandlordCashboxActivity$$ViewBinder<T extends LandlordCashboxActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before any of this screen's own views are looked up.
    super.bind(finder, target, source);

    View view;
    // Each field binding takes two steps: find the view by id, then cast it to the field's
    // declared type. The quoted string only labels the binding in the error raised when a view is
    // missing.
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.one_tv_money, "field 'one_tv_money'");
    target.one_tv_money = finder.castView(view, R.id.one_tv_money, "field 'one_tv_money'");
    view = finder.findRequiredView(source, R.id.two_tv_money, "field 'two_tv_money'");
    target.two_tv_money = finder.castView(view, R.id.two_tv_money, "field 'two_tv_money'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'OnClick'");
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    // All six clickable views share target.OnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.setting_img, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_withdraw_tv, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_ly, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_ly, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_all_data, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields are cleared here; the click listeners set in bind stay attached to their views.
    target.moneyTv = null;
    target.one_tv_money = null;
    target.two_tv_money = null;
    target.recyclerView = null;
  }
}
