package com.obtatix.newzhuangjia.utils;

import android.app.Activity;
import android.widget.Toast;

import com.obtatix.newzhuangjia.javabean.OrderDetailEntity;

/**
 * Billing stand-in for WeChat Pay and Alipay, which are not part of this build: every payment
 * answers unpaid. It shows "支付未完成" and leaves the order as it is (unpaid).
 */
public class PayHelper {

    private final Activity mActivity;

    public PayHelper(Activity activity) {
        mActivity = activity;
    }

    public void wechatPay(OrderDetailEntity.OrderBean order) {
        unpaid();
    }

    public void alipay(OrderDetailEntity.OrderBean order) {
        unpaid();
    }

    private void unpaid() {
        Toast.makeText(mActivity, "支付未完成", Toast.LENGTH_SHORT).show();
    }
}
