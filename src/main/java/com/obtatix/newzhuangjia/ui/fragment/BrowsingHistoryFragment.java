/*
 * Shows the sources the user has browsed, fetched in one unpaged request when the view is created.
 * The stored user's code is sent encoded along with device and app details. A successful reply is
 * decrypted, parsed from JSON and handed to the adapter in full.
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
import com.obtatix.newzhuangjia.javabean.BrowsingHistoryBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.BrowsingHistoryAdapter;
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

public class BrowsingHistoryFragment extends SwipeRefreshBaseFragment {

    private BrowsingHistoryAdapter adapter;
    @Bind(R.id.browsing_history_recycleview)
    EmptyRecyclerView recyclerView;


    private BrowsingHistoryBean bean;

    //所有的源嘻嘻
    private List<BrowsingHistoryBean.ListDTO> list = new ArrayList<>();
    private String userCode;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_browsing_history;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        // An absent stored user yields an empty user code rather than skipping the request.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter starts on the empty list and is filled when the reply arrives on the main
        // thread.
        if (adapter == null) {
            adapter = new BrowsingHistoryAdapter(getContext(), list);
        }
        // The inherited scroll listener is attached, but no loadMore is overridden here and the
        // request carries no page number.
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        getData();


    }


    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // Only the user code is sent, with no page number or size, so each call asks for the
        // history without paging.
        param.put("userCode", userCode);
        APIService api = new APIFactory().create(APIService.class);
        api.queryBrowseSources(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // Decrypted and logged before the code check, so rejected replies are
                        // logged too.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("queryBrowseSources====", s);

                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, BrowsingHistoryBean.class);
                            list = bean.list;
                            // The whole row set is replaced on each success; nothing is appended.
                            adapter.setData(list);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    // Network failures leave the list unchanged and show no message.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
