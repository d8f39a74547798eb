/*
 * Binds the eight views of the payment screen onto ModeOfPaymentActivity's fields, after the base
 * binder has bound its own, and nulls them on unbind.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class ModeOfPaymentActivity$$ViewBinder<T extends ModeOfPaymentActivity>
        extends SwipeRefreshBaseActivity$$ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Runs the base binder first, so the SwipeRefreshBaseActivity views are available before
		// these.
		super.bind(finder, target, source);

		View view;
		// Each lookup throws if its id is absent from activity_pay_way; the quoted field name is
		// only used in that error message.
		view = finder.findRequiredView(source, R.id.pay_way_back_img, "field 'backImg'");
		target.backImg = finder.castView(view, R.id.pay_way_back_img, "field 'backImg'");
		view = finder.findRequiredView(source, R.id.call_phone_number, "field 'callTv'");
		target.callTv = finder.castView(view, R.id.call_phone_number, "field 'callTv'");
		view = finder.findRequiredView(source, R.id.wxpay_ly, "field 'wxLy'");
		target.wxLy = finder.castView(view, R.id.wxpay_ly, "field 'wxLy'");
		view = finder.findRequiredView(source, R.id.alipay_ly, "field 'alipayLy'");
		target.alipayLy = finder.castView(view, R.id.alipay_ly, "field 'alipayLy'");
		// The radio buttons are bound separately from their clickable rows, wxLy and alipayLy, and
		// the activity toggles them from the row clicks.
		view = finder.findRequiredView(source, R.id.wxpay_radiobt, "field 'wxpayBtn'");
		target.wxpayBtn = finder.castView(view, R.id.wxpay_radiobt, "field 'wxpayBtn'");
		view = finder.findRequiredView(source, R.id.alipay_radiobtn, "field 'alipayBtn'");
		target.alipayBtn = finder.castView(view, R.id.alipay_radiobtn, "field 'alipayBtn'");
		view = finder.findRequiredView(source, R.id.pay_submit_tv, "field 'submitTv'");
		target.submitTv = finder.castView(view, R.id.pay_submit_tv, "field 'submitTv'");
		view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
		target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
	}
	
	@Override
	public void unbind(T target) {
		// The base fields are cleared by super.unbind, and this screen's eight fields are nulled
		// below so no torn-down views stay referenced.
		super.unbind(target);

		target.backImg = null;
		target.callTv = null;
		target.wxLy = null;
		target.alipayLy = null;
		target.wxpayBtn = null;
		target.alipayBtn = null;
		target.submitTv = null;
		target.moneyTv = null;
	}
}
