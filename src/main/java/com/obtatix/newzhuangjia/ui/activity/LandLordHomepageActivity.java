/*
 * Lists the rental sources of the landlord whose code arrives in the extra landuserCode. onCreate
 * sets up the list and adapter, then getData makes one request through the inherited load helper.
 * The helper's callback fills the count label, the adapter and the empty view.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.HomeBean2;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.LengthwaysAdapter;
import com.obtatix.newzhuangjia.ui.base.CountListActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 房东主页：该房东在租的房源（extra "landuserCode"），点击打开房源详情
 */
public class LandLordHomepageActivity extends CountListActivity {
    private LengthwaysAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_homepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvSource = (RecyclerView) findViewById(R.id.rv_source);
        adapter = new LengthwaysAdapter(this, new ArrayList<HomeBean2.ListDTO>());
        rvSource.setLayoutManager(new LinearLayoutManager(this));
        rvSource.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", getIntent().getStringExtra("landuserCode"));
        // The status is a fixed server code sent as is. Only page 1 with a page size of 100 is
        // requested, and no further page is ever asked for.
        param.put("status", "449700030001");
        param.put("pageNo", "1");
        param.put("pageSize", "100");
        APIService api = new APIFactory().create(APIService.class);
        load(api.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode), data -> {
            // The callback parses data straight into HomeBean2. The count text and the empty view
            // both come from bean.list, so a reply with 0 sources shows "0套在租房源" together with the
            // empty state.
            HomeBean2 bean = new Gson().fromJson(data, HomeBean2.class);
            tvCount.setText(bean.list.size() + "套在租房源");
            adapter.setData(bean.list);
            showEmpty(bean.list.isEmpty());
        });
    }
}
