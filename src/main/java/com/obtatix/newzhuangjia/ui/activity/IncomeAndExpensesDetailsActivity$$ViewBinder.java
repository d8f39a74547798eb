/*
 * Binds the six view fields of IncomeAndExpensesDetailsActivity to views looked up by id in the
 * given source, after the base binder has bound its own fields. bind fills the back layout, the
 * four text views and the recycler view, and unbind clears those same fields, so the two calls
 * work as a pair around the activity's use of its views.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class IncomeAndExpensesDetailsActivity$$ViewBinder<T extends IncomeAndExpensesDetailsActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so fields declared in SwipeRefreshBaseActivity are
        // bound before this subclass's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView treats every id as mandatory; the quoted field description is what the
        // failure message names if the layout lacks the view or castView cannot convert it to the
        // field's type.
        view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish'");
        target.finish = finder.castView(view, R.id.finish_back_img, "field 'finish'");
        view = finder.findRequiredView(source, R.id.houser_money_tv, "field 'houserMoneyTv'");
        target.houserMoneyTv = finder.castView(view, R.id.houser_money_tv, "field 'houserMoneyTv'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        view = finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumberTv'");
        target.orderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'orderNumberTv'");
        view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTimeTv'");
        target.orderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'orderTimeTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Cleared after the superclass unbind, in the same order bind set them, so any later read
        // of these fields finds null.
        target.finish = null;
        target.houserMoneyTv = null;
        target.sourceTv = null;
        target.orderNumberTv = null;
        target.orderTimeTv = null;
        target.recyclerView = null;
    }
}
