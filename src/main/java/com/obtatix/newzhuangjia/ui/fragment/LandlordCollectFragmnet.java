/*
 * Shows collection entries of type landlord in a paged list with pull-to-refresh and load-more.
 * createView reads the stored user's code, wires the adapter and scroll listener to the recycler
 * view and fires the first request. requestDataRefresh resets to page one and loadMore advances
 * the page, and both then call getData. getData posts the paging parameters, then decrypts and
 * parses the reply on the main thread. It either replaces or appends adapter rows depending on the
 * page number, and turns load-more off or on depending on how full the page came back.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordCollectBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.LandlordCollectAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收藏列表
 */

public class LandlordCollectFragmnet extends SwipeRefreshBaseFragment {
    @Bind(R.id.landlord_collect_recyclerview)
    EmptyRecyclerView recyclerView;
    private List<Object> mDatas;
    private LandlordCollectAdapter adapter;
    /**
     * Page size sent to the server, and also the threshold for deciding whether more pages remain.
     */
    private int pageSize = 10;
    /**
     * One-based page number: 1 means the adapter contents are replaced, and anything higher means
     * rows are appended.
     */
    private int pageNo = 1;
    private String userCode;
    private LandlordCollectBean bean;
    private List<LandlordCollectBean.UserCollectionListDTO> listData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_landlord_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser() == null) {
            // With no stored user the request still goes out, carrying an empty userCode.
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Built only once per fragment instance, so a recreated view reuses the existing adapter
        // over listData.
        if (adapter == null) {
            adapter = new LandlordCollectAdapter(getContext(), listData);
        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        getData();
    }

    /***
     * 网络请求
     */
    private void getData() {
        final HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("collectionType", "landlord");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        APIService api = new APIFactory().create(APIService.class);
        api.myDesignerCollection(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Both indicators are cleared first, so the spinners stop whatever the
                        // response code.
                        setRefresh(false);
                        setLoadingMore(false);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The payload arrives encrypted and is decrypted before Gson parses
                            // it.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            bean = new Gson().fromJson(s, LandlordCollectBean.class);
                            // A null list leaves the adapter and the load-more state unchanged.
                            if (bean.userCollectionList != null) {
                                listData = bean.userCollectionList;
                                if (pageNo == 1) {
                                    adapter.setData(bean.userCollectionList);
                                } else {
                                    adapter.addData(bean.userCollectionList);
                                }
                                // A short page marks the end: with pageSize 10, a reply of 7 rows
                                // disables load-more, while exactly 10 rows keeps it on.
                                if (bean.userCollectionList.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures clear both indicators too, then loadError reports the
                        // throwable against the list view.
                        setRefresh(false);
                        setLoadingMore(false);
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
        // The page is advanced before the request, so getData asks for the next page with the
        // current size.
        pageNo++;
        getData();
    }
}
