/*
 * Shows the logged-in user's orders page by page, using the inherited pageNo and pageSize as
 * paging state. requestDataRefresh resets pageNo to 1 and loadMore advances it; both then call
 * getData. getData replaces the adapter's list on page 1 and appends to it on later pages. It also
 * turns further loading on or off depending on how full the page was.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordAllOrderBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.OrderListAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的订单：登录用户预订的订单（userOrderList），下拉刷新，上拉加载更多
 */
public class OrderListActivity extends SwipeRefreshBaseActivity {

    private EmptyRecyclerView recyclerView;
    private OrderListAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.order_list_recyclerview);
        adapter = new OrderListAdapter(new ArrayList<LandlordAllOrderBean.ListDTO>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The inherited scroll listener is attached to the list; whether further pages may load is
        // switched through setLoadEnable in getData.
        recyclerView.addOnScrollListener(onRcvScrollListener);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // The request uses App.userCode; if the server answers that the user is not logged in, the
        // login page opens.
        param.put("userCode", App.userCode);
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.userOrderList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Called first on both success and error, so the refresh or load state is
                    // reset whatever the outcome.
                    setCancleState();
                    if (rbResponse.code == Constants.SUCCESS) {
                        LandlordAllOrderBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), LandlordAllOrderBean.class);
                        // Page 1 replaces the list, so a refresh drops the old rows; later pages
                        // append to it.
                        if (pageNo == 1) {
                            adapter.setData(bean.list);
                        } else {
                            adapter.addData(bean.list);
                        }
                        // A full page means more may follow. With pageSize 10, a page of 10 rows
                        // keeps loading enabled, while 7 rows turn it off.
                        setLoadEnable(bean.list.size() >= pageSize);
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    setCancleState();
                    loadError(recyclerView, throwable);
                }));
    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // pageNo advances before the request, so getData asks for the next page.
        pageNo++;
        getData();
    }
}
