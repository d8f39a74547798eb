/*
 * Lists a landlord's orders page by page, filtered by the status tab the user picks. A horizontal
 * strip holds thirteen tabs, each pairing a label with a status code. A tap stores that code in
 * orderStatus and reloads from page 1. getData sends userCode, pageSize, pageNo, a fixed
 * businessType and orderStatus. Page 1 replaces the rows, later pages append, and load-more stays
 * on only after a full page. pageNo is shared by requestDataRefresh, onResume and tab taps, which
 * reset it, and by loadMore, which advances it before the request.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordAllOrderBean;
import com.obtatix.newzhuangjia.javabean.OrderTitleBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.AllOrderAdapter;
import com.obtatix.newzhuangjia.ui.adapter.OrderTitleAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 房东：全部订单列表
 */
public class LandlordOrderActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.finish_back_img)
    ImageView backImg;
    @Bind(R.id.fitment_order_recyclerview)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.title_lv)
    RecyclerView titleLv;
    /**
     * Pages are numbered from 1; each request asks for pageSize rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String userCode;
    private AllOrderAdapter adapter;
    private LandlordAllOrderBean bean;
    private List<LandlordAllOrderBean.ListDTO> list = new ArrayList<>();
    private OrderTitleAdapter orderTitleAdapter;
    /**
     * Starts equal to the first tab's code, so the first load matches the first tab.
     */
    private String orderStatus = "";
    private List<OrderTitleBean> listBean = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //RecyclerView滑动监听事件
        recyclerView.addOnScrollListener(onRcvScrollListener);
        // The adapter is given the initially empty list; rows arrive later through setData and
        // addData.
        adapter = new AllOrderAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Tab order matters: the position reported by a tap indexes this list, so position 2
        // selects the third entry.
        listBean.add(new OrderTitleBean("全部", ""));
        listBean.add(new OrderTitleBean("待支付", "449700180001"));
        listBean.add(new OrderTitleBean("已支付", "449700180002"));
        listBean.add(new OrderTitleBean("待确认", "449700180003"));
        listBean.add(new OrderTitleBean("待入住", "449700180004"));
        listBean.add(new OrderTitleBean("已入住", "449700180005"));
        listBean.add(new OrderTitleBean("已离店", "449700180006"));
        listBean.add(new OrderTitleBean("已取消", "449700180007"));
        listBean.add(new OrderTitleBean("退押金", "449700180008"));
        listBean.add(new OrderTitleBean("待客户评论", "449700180009"));
        listBean.add(new OrderTitleBean("待回复", "449700180010"));
        listBean.add(new OrderTitleBean("已完成", "449700180011"));
        listBean.add(new OrderTitleBean("押金协调", "449700180012"));
        orderTitleAdapter = new OrderTitleAdapter(this, listBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleLv.setLayoutManager(linearLayoutManager);
        titleLv.setAdapter(orderTitleAdapter);
        orderTitleAdapter.setData(listBean, listBean.get(0).getName());
        // First load, using page 1 and the first tab's status code.
        getData();

        //顶部标签点击事件
        orderTitleAdapter.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String dtoId) {
                // Looks up the status code by tapped position; the new filter takes effect on the
                // next request.
                orderStatus = listBean.get(position).getCode();
                // Resetting to page 1 makes the filtered result replace the rows instead of being
                // appended.
                pageNo = 1;
                getData();
            }
        });
    }

    /**
     * Reloads the current tab from page 1 whenever the screen returns. On first display this
     * follows the getData call already made in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    /**
     * 全部订单列表
     */
    private void getData() {
        APIService apiService = new APIFactory().create(APIService.class);
        Map<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        // The same businessType value is sent on every request, whatever the tab.
        param.put("businessType", "449700210001");
        param.put("orderStatus", orderStatus);
        apiService.landlordlist(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName()
                , App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Runs first on every response, whether or not the request succeeded.
                        setCancleState();
                        list.clear();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, LandlordAllOrderBean.class);
                            // A successful response without a list leaves pageNo and the load-more
                            // setting unchanged.
                            if (bean.list != null) {
                                list = bean.list;
                                // Page 1 replaces the adapter's rows; any later page is appended
                                // after them.
                                if (pageNo == 1) {
                                    adapter.setData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // With pageSize 10, a page of 7 rows turns load-more off, while a
                                // page of 10 leaves it on. When the last page holds exactly 10
                                // rows, the next load-more returns fewer and turns it off.
                                if (list.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }
                        } else if (pageNo > 1) {
                            // A refused load-more steps the page back, so the next one asks for it
                            // again.
                            pageNo--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the refresh and load-more indicators are stopped, and a
                        // load-more steps the page back, so the user can try again.
                        if (pageNo > 1) pageNo--;
                        // Every failure clears the pending states before the error is shown.
                        dismiss();
                        setRefresh(false);          //刷新
                        setLoadingMore(false);
                        loadError(recyclerView, throwable);
                    }
                });
    }

    /**
     * Pull-to-refresh restarts from page 1 under the current status tab.
     */
    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request, and the response handler then appends
        // that page, or steps it back if the request fails.
        pageNo++;
        // For example, pageNo goes from 1 to 2, and the rows of page 2 are appended.
        getData();
    }
}
