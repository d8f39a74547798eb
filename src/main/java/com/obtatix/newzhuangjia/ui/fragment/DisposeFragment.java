/*
 * Fetches one page of landlord orders for the signed-in user and lists them. createView reads the
 * user code, attaches a DisposeAdapter to the recycler view and calls getData. getData posts
 * encoded parameters through APIService.landlordlist on an IO thread. On the main thread it then
 * decrypts the reply, parses it into LandlordDisposeBean and installs a new adapter over its list.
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
import com.obtatix.newzhuangjia.javabean.LandlordDisposeBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.DisposeAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 待处理订单
 */

public class DisposeFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.dispose_recyclerview)
    EmptyRecyclerView recyclerView;
    private DisposeAdapter adapter;
    private String userCode;
    private LandlordDisposeBean bean;
    /**
     * Page number and size go out as strings: pageNo 1 and pageSize 10 become "1" and "10".
     * Nothing shown changes them, so each request asks for page 1 of size 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<LandlordDisposeBean.ListDTO> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispose;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        // Without a stored user the request is still sent, with an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // If createView runs again on the same instance, the existing adapter and its list are
        // kept rather than rebuilt.
        if (adapter == null) {
            adapter = new DisposeAdapter(getContext(), list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        getData(userCode);
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    private void getData(String userCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("isSure", "449700010002");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        param.put("businessType", "449700210001");
        param.put("orderStatus", "449700180003");
        // The parameter map is encoded by AppHelper.enCodeParamForRetrofit, while device id,
        // version name, phone type, request type and App.userCode travel as separate arguments.
        api.landlordlist(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted and logged before the code is checked, so a failed
                        // reply is logged too.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, LandlordDisposeBean.class);
                            // The list field is swapped for the parsed one and a fresh adapter is
                            // built on it, replacing the adapter set in createView.
                            list = bean.list;
                            adapter = new DisposeAdapter(getContext(), list);
                            adapter.setData(list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(adapter);
                        }

                    }

                }, new Action1<Throwable>() {
                    // Errors reach this handler and are dropped, so the list keeps what it showed.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
