/*
 * Connects the settings screen's layout to LandlordSetingActivity. bind looks up the version and
 * phone text views by ID and stores them in the activity's fields. It also routes clicks on the
 * five rows and the back button to the activity's onclick method. unbind clears those two fields
 * again. The base class binder runs first in both directions, so inherited views are handled
 * before this screen's own.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class LandlordSetingActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.LandlordSetingActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the description string when the ID is absent
    // from the layout, so every ID used here must exist in activity_landlord_seting.
    view = finder.findRequiredView(source, R.id.tv_versions, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.tv_versions, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.rl_logout, "method 'onclick'");
    // All six listeners pass the clicked view to the same onclick method, which tells the rows
    // apart by view ID. DebouncingOnClickListener ignores further clicks until the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_security, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_statement, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two field references are cleared; the click listeners stay attached to their views.
    target.versionTv = null;
    target.phoneTv = null;
  }
}
