/*
 * Wires the four views used by WritePipeActivity1 into its fields after the base class has bound
 * its own, and clears them on unbind so the activity no longer holds its views.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class WritePipeActivity1$$ViewBinder<T extends WritePipeActivity1> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.position_tv, "field 'postionTv'");
    target.postionTv = finder.castView(view, R.id.position_tv, "field 'postionTv'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'back'");
    target.back = finder.castView(view, R.id.finish_back_img, "field 'back'");
    view = finder.findRequiredView(source, R.id.accomplish_tv, "field 'accomplishTv'");
    target.accomplishTv = finder.castView(view, R.id.accomplish_tv, "field 'accomplishTv'");
    view = finder.findRequiredView(source, R.id.et_alocation, "field 'etalocation'");
    target.etalocation = finder.castView(view, R.id.et_alocation, "field 'etalocation'");
  }

  @Override public void unbind(T target) {
    // The base class clears its fields first, then the four fields bound here are cleared.
    super.unbind(target);

    target.postionTv = null;
    target.back = null;
    target.accomplishTv = null;
    target.etalocation = null;
  }
}
