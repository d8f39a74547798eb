/*
 * Collects the stay period, guest name, phone and guest count for one source and places an order.
 * onCreate reads the extras, fills in default dates when needed, pre-fills the guest from the
 * stored user, and wires up the counter and buttons. submit checks login and the fields and sends
 * addOrder. On success it opens ModeOfPaymentActivity with the created order.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.OrderDetailEntity;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.DateUtils;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 填写订单：入住时间与月数（未选时为今天起 monthNumber 个月）、入住人与人数；提交后下单（addOrder），
 * 再去选择支付方式
 */
public class OrderFillInActivity extends SwipeRefreshBaseActivity {
    private EditText etName;
    private EditText etPhone;
    private TextView tvNumber;
    /**
     * Read from the intent in onCreate and sent unchanged, both in the order and to the payment
     * page.
     */
    private String sourceCode;
    private String startTime;
    private String endTime;
    /**
     * Month count from the extra, or 1 when the extra is absent. It is shown, sent with the order,
     * and drives the default end date.
     */
    private int monthNumber;
    /**
     * The guest count starts at 1. The minus button never takes it below 1, and the plus button
     * has no upper bound.
     */
    private int occupantsNum = 1;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_order_fill_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceCode = getIntent().getStringExtra("sourceCode");
        monthNumber = getIntent().getIntExtra("monthNumber", 1);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // If either date is missing, both are replaced, so a lone start date is not kept. The end
        // becomes the current time plus monthNumber months, formatted yyyy-MM-dd. Calendar clamps
        // the day, so the 31st plus one month lands on the last day of a shorter month.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = DateUtils.date();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, monthNumber);
            endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        }
        ((TextView) findViewById(R.id.tv_time)).setText("入住时间：" + startTime + " 至 " + endTime);
        ((TextView) findViewById(R.id.tv_month)).setText("共" + monthNumber + "月");
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        // With no stored user, the name and phone fields start empty and must be typed in; submit
        // still requires login.
        UserEntity user = SPUitl.getLocalUser();
        if (user != null) {
            etName.setText(user.getUser().getUserName());
            etPhone.setText(user.getUser().getPhone());
        }
        findViewById(R.id.tv_number_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (occupantsNum > 1) {
                    occupantsNum--;
                }
                // The label is rewritten even when the count is already 1, so after any tap it
                // matches occupantsNum.
                tvNumber.setText(String.valueOf(occupantsNum));
            }
        });
        findViewById(R.id.tv_number_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                occupantsNum++;
                tvNumber.setText(String.valueOf(occupantsNum));
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        if (SPUitl.getLocalUser() == null) {
            IntentHelper.gotoLoginActivity(this);
            return;
        }
        // Both fields are trimmed, so entries made only of spaces are rejected.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show("请填写入住人信息");
            return;
        }
        showProgress();
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        param.put("sourceCode", sourceCode);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        // Numbers are sent as strings because the parameter map only holds strings; monthNumber 3
        // becomes "3".
        param.put("monthNumber", monthNumber + "");
        param.put("occupantsNum", occupantsNum + "");
        param.put("name", etName.getText().toString().trim());
        param.put("phone", etPhone.getText().toString().trim());
        APIService api = new APIFactory().create(APIService.class);
        api.addOrder(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The order is decoded from the AES payload. Its payable price and the
                        // source code travel with it to the payment page, and this form is
                        // finished so going back skips it.
                        OrderDetailEntity entity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), OrderDetailEntity.class);
                        Intent intent = new Intent(this, ModeOfPaymentActivity.class);
                        intent.putExtra("model", entity.order);
                        intent.putExtra("price", entity.order.getPayPrice());
                        intent.putExtra("sourceCode", sourceCode);
                        startActivity(intent);
                        finish();
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    // The progress dialog opened before the request is closed on error too, and
                    // then loadError handles the failure.
                    dismiss();
                    loadError(etName, throwable);
                });
    }
}
