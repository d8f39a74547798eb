/*
 * Binds the seven views of the store data screen onto MannageDataActivity's fields through
 * ButterKnife's Finder, after the base binder has bound its own, and clears them again on unbind.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MannageDataActivity$$ViewBinder<T extends MannageDataActivity>
        extends SwipeRefreshBaseActivity$$ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The superclass binder runs first, so the views declared by SwipeRefreshBaseActivity are
		// bound before this screen's own fields.
		super.bind(finder, target, source);

		View view;
		// findRequiredView throws when the id is not in the inflated layout, so every id bound
		// here must exist in activity_mannage_data; the quoted field name appears in that error.
		view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
		// castView casts the found view to the declared type of the target field.
		target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.see_all_houser, "field 'seeAllHouse'");
		target.seeAllHouse = finder.castView(view, R.id.see_all_houser, "field 'seeAllHouse'");
		view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
		target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
		view = finder.findRequiredView(source, R.id.one_tv, "field 'oneTv'");
		target.oneTv = finder.castView(view, R.id.one_tv, "field 'oneTv'");
		view = finder.findRequiredView(source, R.id.two_tv, "field 'twoTv'");
		target.twoTv = finder.castView(view, R.id.two_tv, "field 'twoTv'");
		view = finder.findRequiredView(source, R.id.three_tv, "field 'threeTv'");
		target.threeTv = finder.castView(view, R.id.three_tv, "field 'threeTv'");
		view = finder.findRequiredView(source, R.id.four_tv, "field 'fourTv'");
		target.fourTv = finder.castView(view, R.id.four_tv, "field 'fourTv'");
	}
	
	@Override
	public void unbind(T target) {
		super.unbind(target);

		// Nulling each field drops the references to the view tree, so the activity no longer
		// holds views that have been torn down.
		target.recyclerView = null;
		target.seeAllHouse = null;
		target.backImg = null;
		target.oneTv = null;
		target.twoTv = null;
		target.threeTv = null;
		target.fourTv = null;
	}
}
