/*
 * Lets the user choose WeChat Pay or Alipay for an order passed in the intent, shows the order's
 * pay price, and hands the order to PayHelper on submit. Tapping an option row checks its radio
 * button, unchecks the other and sets paytype, which submitData later reads to choose the payment
 * call.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.OrderDetailEntity;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.PayHelper;

public class ModeOfPaymentActivity extends SwipeRefreshBaseActivity {
	@Bind(R.id.pay_way_back_img)
	ImageView backImg;
	@Bind(R.id.call_phone_number)
	TextView callTv;
	@Bind(R.id.wxpay_ly)
	LinearLayout wxLy;
	@Bind(R.id.alipay_ly)
	LinearLayout alipayLy;
	@Bind(R.id.wxpay_radiobt)
	RadioButton wxpayBtn;
	@Bind(R.id.alipay_radiobtn)
	RadioButton alipayBtn;
	@Bind(R.id.pay_submit_tv)
	TextView submitTv;
	@Bind(R.id.money_tv)
	TextView moneyTv;
	/**
	 * 0 selects WeChat Pay and is the default before any row is tapped; 1 selects Alipay, and
	 * submitData sends any value other than 0 to Alipay.
	 */
	private int paytype = 0;
	private OrderDetailEntity.OrderBean mOb;
	private String price, sourceCode;
	private PayHelper payHelper;
	@Override
	public int providerLayoutId() {
		return R.layout.activity_pay_way;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payHelper = new PayHelper(this);
		// The caller must put the order under the key "model"; its pay price is shown right away.
		mOb = (OrderDetailEntity.OrderBean) getIntent().getSerializableExtra("model");
		price = getIntent().getStringExtra("price");
		sourceCode = getIntent().getStringExtra("sourceCode");
		// Appending "" makes a String, so setText shows the price rather than reading a number as
		// a resource id.
		moneyTv.setText(mOb.getPayPrice() + "");
		callTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppHelper.callPhone();
			}
		});
		wxLy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both buttons are set explicitly so that exactly one stays checked, and paytype
				// is kept in step with them.
				wxpayBtn.setChecked(true);
				alipayBtn.setChecked(false);
				paytype = 0;
			}
		});
		alipayLy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				wxpayBtn.setChecked(false);
				alipayBtn.setChecked(true);
				paytype = 1;
			}
		});
		backImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ModeOfPaymentActivity.this.finish();
			}
		});
		submitTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submitData();
			}
		});
	}



	private void submitData(){
		// The choice is read from paytype, not from the radio buttons' checked state.
		if (paytype == 0) {
			payHelper.wechatPay(mOb);
		} else {
			payHelper.alipay(mOb);
		}
	}

}
