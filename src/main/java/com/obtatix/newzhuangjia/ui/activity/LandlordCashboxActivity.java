/*
 * Shows a landlord's wallet: the available balance, this month's expected amount, the amount
 * pending review, and a list of transactions. onCreate resolves the user code and attaches the
 * list adapter. Each onResume calls setWalletData, which fetches the wallet summary together with
 * its transactions. The "see all" tap calls setData, which fetches a transaction list alone. Both
 * requests run on the IO scheduler and are handled on the main thread, where the payload is
 * AES-decrypted, parsed with Gson and pushed into the text views and the adapter.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SelectUserWalletBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.LandlordCashboxAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 房东：收银柜
 */
public class LandlordCashboxActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.money_tv)
    TextView moneyTv;          //可提现余额
    @Bind(R.id.one_tv_money)
    TextView one_tv_money;     //本月预计
    @Bind(R.id.two_tv_money)
    TextView two_tv_money;     //待审核
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Resolved once in onCreate and sent as the userCode parameter of both requests.
     */
    private String userCode;
    private SelectUserWalletBean bean;
    private SelectUserWalletBean.UserWalletDTO transactListBean;
    /**
     * Starts empty. Each successful response replaces the reference with the server's list rather
     * than filling this one, so the new list is handed to the adapter through setData.
     */
    private List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list = new ArrayList<>();
    LandlordCashboxAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_cashbox;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, the code falls back to an empty string and the requests are still
        // made.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter is created only once, with the still-empty list; later data arrives through
        // adapter.setData.
        if (adapter == null) {
            adapter = new LandlordCashboxAdapter(this, list);
        }
        // recyclerView is used right after super.onCreate, so it must already be bound by then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wallet is refetched every time the screen comes back, so the figures are current
        // after returning from the settings or withdrawal screens.
        setWalletData();
    }

    @OnClick({R.id.finish_back_img, R.id.setting_img, R.id.go_withdraw_tv, R.id.one_ly, R.id.two_ly, R.id.see_all_data})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.finish_back_img://返回
                this.finish();
                break;
            case R.id.setting_img://设置提现账户
                startActivity(new Intent(this, WithdrawSettingActivity.class));
                break;
            case R.id.go_withdraw_tv://立即提现
                startActivity(new Intent(this, ImmediateWithdrawalActivity.class));
                break;
            case R.id.see_all_data://查看全部数据
                // Replaces the rows with the full transaction list; the three amounts are left as
                // they are.
                setData();
                break;
        }
    }

    /**
     * Fetches the wallet summary for userCode. On success each of the three amounts gets the
     * suffix "元", so an availableBalance of 120.5 shows as "120.5元". The transaction rows are
     * replaced only when the response carries a list.
     */
    private void setWalletData() {
        Map<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        // A fresh service instance is built for each call.
        APIService apiService = new APIFactory().create(APIService.class);
        apiService.selectUserWallet(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is AES-encrypted and must be decrypted before parsing. It is
                        // decrypted whatever the response code is.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        // On any other code, the server's message is shown as a toast and the
                        // views keep their previous values.
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, SelectUserWalletBean.class);
                            moneyTv.setText(bean.userWallet.availableBalance + "元");
                            one_tv_money.setText(bean.userWallet.thisMonthPrice + "元");
                            two_tv_money.setText(bean.userWallet.waitCheck + "元");
                            // A null transaction list leaves the current rows on screen.
                            if (bean.userWallet.userTransactList != null) {
                                list = bean.userWallet.userTransactList;
                                adapter.setData(list);
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures go to the base class's loadError together
                        // with the list view.
                        loadError(recyclerView, throwable);
                    }
                });
    }

    /**
     * Sends the same parameters as setWalletData to a different endpoint. The decrypted JSON is
     * parsed directly as a UserWalletDTO rather than as a whole SelectUserWalletBean.
     */
    private void setData() {
        Map<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        APIService apiService = new APIFactory().create(APIService.class);
        apiService.selectUserTransactList(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        // Writes the decrypted payload to the debug log.
                        Log.d("selectUserWallet1====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            transactListBean = new Gson().fromJson(s, SelectUserWalletBean.UserWalletDTO.class);
                            // Unlike setWalletData, there is no null check before the returned
                            // list is handed to the adapter.
                            list = transactListBean.userTransactList;
                            adapter.setData(list);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(recyclerView, throwable);
                    }
                });
    }
}
