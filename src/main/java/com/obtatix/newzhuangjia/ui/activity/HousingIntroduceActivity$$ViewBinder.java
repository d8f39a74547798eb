/*
 * Connects the views of HousingIntroduceActivity's layout to its fields and routes clicks on its
 * pickers, back image and save button into the activity's single OnClick method. bind runs the
 * base-class binding first, then looks up each view by id, casts it into the matching field and,
 * where a click handler is wanted, attaches a listener that forwards the clicked view. unbind
 * reverses only the field assignments, after the base class has cleared its own.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class HousingIntroduceActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.HousingIntroduceActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound before this screen's own views, so the parent's fields are ready
    // first.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id, so every id used below must exist in the layout.
    view = finder.findRequiredView(source, R.id.one_tv, "field 'sourceTypeTv' and method 'OnClick'");
    target.sourceTypeTv = finder.castView(view, R.id.one_tv, "field 'sourceTypeTv'");
    // Debouncing ignores further clicks until the previous one has been handled on the main
    // thread; the flag is shared by every such listener, so a quick double tap opens only one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_tv, "field 'houseTypeTv' and method 'OnClick'");
    target.houseTypeTv = finder.castView(view, R.id.two_tv, "field 'houseTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The three area inputs are plain fields with no click handler; their text is read at save
    // time.
    view = finder.findRequiredView(source, R.id.three_et, "field 'wholeAreaEt'");
    target.wholeAreaEt = finder.castView(view, R.id.three_et, "field 'wholeAreaEt'");
    view = finder.findRequiredView(source, R.id.four_et, "field 'houseAreaEt'");
    target.houseAreaEt = finder.castView(view, R.id.four_et, "field 'houseAreaEt'");
    view = finder.findRequiredView(source, R.id.six_et, "field 'bathroomAreaEt'");
    target.bathroomAreaEt = finder.castView(view, R.id.six_et, "field 'bathroomAreaEt'");
    view = finder.findRequiredView(source, R.id.seven_tv, "field 'decorationYearTv' and method 'OnClick'");
    target.decorationYearTv = finder.castView(view, R.id.seven_tv, "field 'decorationYearTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.eight_tv, "field 'decorationRankTv' and method 'OnClick'");
    target.decorationRankTv = finder.castView(view, R.id.eight_tv, "field 'decorationRankTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nine_tv, "field 'decorationStyleTv' and method 'OnClick'");
    target.decorationStyleTv = finder.castView(view, R.id.nine_tv, "field 'decorationStyleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orientation_tv, "field 'orientationTv' and method 'OnClick'");
    target.orientationTv = finder.castView(view, R.id.orientation_tv, "field 'orientationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.floor_tv, "field 'floorTv' and method 'OnClick'");
    target.floorTv = finder.castView(view, R.id.floor_tv, "field 'floorTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_houser_rcycle, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.number_houser_rcycle, "field 'recycler'");
    // The back image and save button get only a click handler, with no field, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_tv, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released here; the click listeners remain attached to their
    // views.
    super.unbind(target);
    target.sourceTypeTv = null;
    target.houseTypeTv = null;
    target.wholeAreaEt = null;
    target.houseAreaEt = null;
    target.bathroomAreaEt = null;
    target.decorationYearTv = null;
    target.decorationRankTv = null;
    target.decorationStyleTv = null;
    target.orientationTv = null;
    target.floorTv = null;
    target.recycler = null;
  }
}
