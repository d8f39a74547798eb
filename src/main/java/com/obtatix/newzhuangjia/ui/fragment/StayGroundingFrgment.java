/*
 * Lists the current user's items with one fixed status, fetched page by page from
 * selectSourceByUserCode and shown in a RecyclerView with pull-to-refresh and load-more.
 * createView resolves the user code, wires the adapter and sends the first request; onResume and
 * requestDataRefresh restart at page 1, while loadMore moves to the next page. Each request runs
 * on the io scheduler and its result arrives on the main thread, where page 1 replaces the
 * adapter's data and later pages are appended. pageNo is the only paging state and is shared by
 * every caller of getData.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.StayGroundingBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.StayGroundingAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;
import com.obtatix.newzhuangjia.widget.MultiSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StayGroundingFrgment extends SwipeRefreshBaseFragment {

    @Bind(R.id.swipe_refresh_layout)
    MultiSwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.stay_grounding_recyclerview)
    EmptyRecyclerView recyclerView;

    StayGroundingAdapter adapter;
    private List<StayGroundingBean.ListDTO> list = new ArrayList<>();
    private StayGroundingBean bean;

    /**
     * pageNo counts from 1; pageSize of 100 both sizes each request and decides whether another
     * page may exist.
     */
    private int pageNo = 1;
    private int pageSize = 100;

    private String userCode;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

        // A missing local user sends an empty userCode instead of failing.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        recyclerView.addOnScrollListener(onRcvScrollListener);
        adapter = new StayGroundingAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        getData();
        setLoadMoreEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume.
        pageNo = 1;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stay_grounding;
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        // The status value is fixed, so only items with that one status are requested.
        param.put("status", "449700030003");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");

        APIService api = new APIFactory().create(APIService.class);
        // The parameter map goes through AppHelper.enCodeParamForRetrofit, while device id,
        // version name, phone type, request type and App.userCode are sent as separate arguments.
        api.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // setCancleState comes first in both callbacks, so it still runs if a
                        // later step throws.
                        setCancleState();

                        // The payload is decoded before the code is checked, so json is logged for
                        // failed responses too.
                        String json = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(json, StayGroundingBean.class);

                            // A null list leaves the adapter and the load-more state unchanged.
                            if (bean.list != null) {
                                list = bean.list;
                                if (pageNo == 1) {
                                    adapter.setData(bean.list);
                                } else {
                                    adapter.addData(bean.list);
                                }

                                // A short page ends paging: with pageSize 100, a page of 37 items
                                // turns load-more off, while exactly 100 keeps it on even when
                                // nothing follows.
                                if (bean.list.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);

                                }
                            }
                        } else {
                            // Non-success codes show the server message as a toast and change
                            // nothing else.
                            ToastUtil.show(rbResponse.msg);
                        }
                        Log.d("selectSourceByU2====", json);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        setCancleState();
                        // a failed load-more asks for the same page again next time
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        loadError(recyclerView, throwable);
                    }
                });
    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        ToastUtil.show("上拉加载");
        // pageNo moves forward before the request, and the error callback steps it back.
        pageNo++;
        getData();

    }
}
