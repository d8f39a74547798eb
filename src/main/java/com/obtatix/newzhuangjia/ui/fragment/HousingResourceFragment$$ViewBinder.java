/*
 * ButterKnife binder for HousingResourceFragment: bind runs the base binder, then looks up six
 * required views by id and casts each into its field; unbind clears the base fields before nulling
 * the six. Field names differ from the ids: radgrop_view fills radiogroup and rabtn_one fills
 * rbt_one, for example. Renaming either side means keeping this mapping in step with the @Bind
 * annotations.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class HousingResourceFragment$$ViewBinder<T extends HousingResourceFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.add_housing, "field 'addHousing'");
    target.addHousing = finder.castView(view, R.id.add_housing, "field 'addHousing'");
    view = finder.findRequiredView(source, R.id.radgrop_view, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radgrop_view, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.rabtn_one, "field 'rbt_one'");
    target.rbt_one = finder.castView(view, R.id.rabtn_one, "field 'rbt_one'");
    view = finder.findRequiredView(source, R.id.rabtn_two, "field 'rbt_two'");
    target.rbt_two = finder.castView(view, R.id.rabtn_two, "field 'rbt_two'");
    view = finder.findRequiredView(source, R.id.rabtn_three, "field 'rbt_three'");
    target.rbt_three = finder.castView(view, R.id.rabtn_three, "field 'rbt_three'");
    // my_housing_viewpager is cast to the field's type, ViewPagerForScrollView; a layout view of
    // another type makes castView fail.
    view = finder.findRequiredView(source, R.id.my_housing_viewpager, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.my_housing_viewpager, "field 'viewPage'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.addHousing = null;
    target.radiogroup = null;
    target.rbt_one = null;
    target.rbt_two = null;
    target.rbt_three = null;
    target.viewPage = null;
  }
}
