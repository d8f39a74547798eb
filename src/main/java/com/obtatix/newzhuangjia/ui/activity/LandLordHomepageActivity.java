package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.HomeBean2;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.LengthwaysAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 房东主页：该房东在租的房源（extra "landuserCode"），点击打开房源详情
 */
public class LandLordHomepageActivity extends SwipeRefreshBaseActivity {
    private TextView tvCount;
    private TextView tvEmpty;
    private LengthwaysAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_homepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvSource = (RecyclerView) findViewById(R.id.rv_source);
        adapter = new LengthwaysAdapter(this, new ArrayList<HomeBean2.ListDTO>());
        rvSource.setLayoutManager(new LinearLayoutManager(this));
        rvSource.setAdapter(adapter);
        getData();
    }

    private void getData() {
        showProgress();
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", getIntent().getStringExtra("landuserCode"));
        param.put("status", "449700030001");
        param.put("pageNo", "1");
        param.put("pageSize", "100");
        APIService api = new APIFactory().create(APIService.class);
        api.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    dismiss();
                    if (rbResponse.code == 1001) {
                        HomeBean2 bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), HomeBean2.class);
                        tvCount.setText(bean.list.size() + "套在租房源");
                        adapter.setData(bean.list);
                        tvEmpty.setVisibility(bean.list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    dismiss();
                    loadError(tvCount, throwable);
                });
    }
}
