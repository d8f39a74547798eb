/*
 * Shows the details of one withdrawal, chosen by a bill number that arrives in the launching
 * intent. onCreate stores that number, makes the back image finish the screen, then calls setData.
 * setData sends the encoded number to selectTransactDetail off the main thread and handles the
 * reply on the main thread. On a success code it parses the decrypted data into bean and calls
 * initView, which fills the text fields and shows or hides the progress views by state. Other
 * codes show the reply's message, and request errors go to loadError. initView reads bean, so it
 * must only run after bean has been assigned.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.WithdrawDepositBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WithdrawDepositActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.finish_back_img)
    ImageView backImg;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.faqi_time)
    TextView faqiTime;
    @Bind(R.id.img_two)
    ImageView img_two;
    @Bind(R.id.two_view)
    View twoView;
    @Bind(R.id.three_img)
    ImageView three_img;
    @Bind(R.id.tixian_jieguo)

    TextView resultTv;
    @Bind(R.id.succeed_time)
    TextView succeedTime;
    @Bind(R.id.withdraw_type)
    TextView withdrawType;
    @Bind(R.id.withdraw_bankcard)
    TextView withdraw_bankcard;
    @Bind(R.id.payment_tv)
    TextView paymentTv;
    @Bind(R.id.serial_number_tv)
    TextView serialNumberTv;
    @Bind(R.id.serial_number_ly)
    LinearLayout serialNumberLy;
    private String billNumber;
    private WithdrawDepositBean bean;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, billNumber is null and is still put into the request map, since
        // HashMap accepts null values.
        billNumber = getIntent().getStringExtra("billNumber");
        backImg.setOnClickListener(v -> finish());
        setData();
    }

    private void setData() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("billNumber", billNumber);
        APIService api = new APIFactory().create(APIService.class);
        // The request runs on the IO scheduler and the callbacks run on the Android main thread,
        // so initView can update views directly.
        api.selectTransactDetail(AppHelper.enCodeParamForRetrofit(param), App
                .deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // The data is decrypted before the code is checked, but it is only parsed when the
                // code matches Constants.SUCCESS.
                String s = AESUtils.desAESCode(rbResponse.data);
                if (rbResponse.code == Constants.SUCCESS) {
                    bean = new Gson().fromJson(s, WithdrawDepositBean.class);
                    initView();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadError(moneyTv, throwable);
            }
        });
    }

    private void initView() {
        // Prefixes a minus sign and appends 元. A balancePrice of "100.00" becomes "-100.00元".
        moneyTv.setText("-" + bean.transact.balancePrice + "元");
        faqiTime.setText(bean.transact.createDate);

        // This check is a substring match and the next one is an exact match. A state that matches
        // the first hides the step-three views, and one equal to the second shows them. A state
        // that matches neither leaves their visibility as the layout sets it.
        if (bean.transact.state.contains("449700230002")) {
            img_two.setImageResource(R.drawable.icon_check);
            twoView.setVisibility(View.GONE);
            three_img.setVisibility(View.GONE);
            resultTv.setVisibility(View.GONE);
            succeedTime.setVisibility(View.GONE);
        }
        if ("449700230003".equals(bean.transact.state)) {
            img_two.setImageResource(R.drawable.icon_check_default);
            img_two.setImageResource(R.drawable.icon_check_default);
            twoView.setVisibility(View.VISIBLE);
            three_img.setVisibility(View.VISIBLE);
            resultTv.setVisibility(View.VISIBLE);
            succeedTime.setVisibility(View.VISIBLE);
        }
        withdrawType.setText(bean.transact.transactAccess);
        // Joins the bank name and card number with no separator, so "Bank" and "1234" display as
        // "Bank1234".
        withdraw_bankcard.setText(bean.transact.cashOut.bankName + bean.transact.cashOut.cardNumber);
        paymentTv.setText(bean.transact.cashOut.payment);
        serialNumberTv.setText(bean.transact.billNumber);
    }

}
