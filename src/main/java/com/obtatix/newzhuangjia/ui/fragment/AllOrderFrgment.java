/*
 * Shows one page of the landlord's orders in a list. When the view is created, it reads the stored
 * user's code, starts an asynchronous request and attaches an adapter. When the encrypted response
 * arrives, it is decrypted, parsed from JSON and shown through a fresh adapter. Page number and
 * size stay at 1 and 10, so only the first ten entries are ever asked for.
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
import com.obtatix.newzhuangjia.javabean.LandlordAllOrderBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.AllOrderAdapter;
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

public class AllOrderFrgment extends SwipeRefreshBaseFragment {


    private LandlordAllOrderBean bean;
    @Bind(R.id.all_order_recyclerview)
    EmptyRecyclerView recyclerView;

    private int pageNo = 1;
    private int pageSize = 10;
    private List<LandlordAllOrderBean.ListDTO> list = new ArrayList<>();


    private String userCode;
    private AllOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {


        // Without a stored user the request still goes out, with an empty user code.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The response is handled later on the main thread, so the adapter and layout manager
        // below are already set when it arrives.
        getData(userCode);

        if (adapter == null) {
            adapter = new AllOrderAdapter(getContext(), list);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing is reloaded on resume; data is fetched only from createView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public void getData(String userCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        param.put("businessType", "449700210001");
        // The parameter map is encoded into a single argument, and the device, version, phone
        // type, request type and app-wide user code travel as separate arguments.
        api.landlordlist(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // Decrypted before the code check so the body is logged whatever the
                        // outcome.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlistall--", s);

                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, LandlordAllOrderBean.class);
                            list = bean.list;
                            // A new adapter replaces the one from createView, so on success the
                            // list shows exactly this response's entries.
                            adapter = new AllOrderAdapter(getContext(), new ArrayList<>());
                            adapter.setData(list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(adapter);

                        }
                    }
                }, new Action1<Throwable>() {
                    // Failures are dropped; whatever the list showed before stays on screen.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
