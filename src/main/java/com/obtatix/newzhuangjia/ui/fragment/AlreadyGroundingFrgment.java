/*
 * Lists the user's sources for one fixed status code, 100 per page, with pull-to-refresh and
 * load-more driven by the inherited base fragment. Every load goes through getData, which sends
 * the current pageNo. The response either replaces the adapter's rows (page 1) or appends to them.
 * requestDataRefresh and onResume reset pageNo to 1, loadMore advances it, and a failed request
 * steps it back, so pageNo names the page last asked for.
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
import com.obtatix.newzhuangjia.javabean.AlreadyGroundingBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.AlreadyGroundingAdapter;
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

public class AlreadyGroundingFrgment extends SwipeRefreshBaseFragment {

    private AlreadyGroundingBean bean;
    AlreadyGroundingAdapter adapter;
    /**
     * Holds only the most recent page received; the adapter keeps the accumulated rows.
     */
    private List<AlreadyGroundingBean.ListDTO> list = new ArrayList<>();

    private int pageNo = 1;
    /**
     * Also the threshold for spotting the last page: a reply shorter than this turns load-more
     * off.
     */
    private int pageSize = 100;

    @Bind(R.id.already_grounding_recyclerview)
    EmptyRecyclerView recyclerView;
    private String userCode;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        if (adapter == null) {
            adapter = new AlreadyGroundingAdapter(getContext(), list);
        }

        recyclerView.addOnScrollListener(onRcvScrollListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Data is requested here with the current pageNo, and again from page 1 on every resume.
        getData();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resuming starts again from page 1, so rows appended by earlier load-more calls are
        // replaced.
        pageNo = 1;
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("status", "449700030001");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        APIService api = new APIFactory().create(APIService.class);
        // The parameters are encoded into one argument; device and app details go alongside as
        // separate arguments.
        api.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param),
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

                        String s = AESUtils.desAESCode(rbResponse.data);

                        if (rbResponse.code == Constants.SUCCESS) {
                            setCancleState();
                            bean = new Gson().fromJson(s, AlreadyGroundingBean.class);
                            // A response without a list leaves the rows and the load-more state as
                            // they were.
                            if (bean.list != null) {
                                list = bean.list;
                                if (pageNo == 1) {
                                    adapter.setData(bean.list);
                                } else {
                                    adapter.addData(bean.list);
                                }

                                // For example, a page 2 reply of 37 items is under 100, so loading
                                // more is switched off; exactly 100 keeps it on.
                                if (bean.list.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                            // Switching off and then on leaves load-more enabled after a rejected
                            // request; pageNo is not rolled back here, unlike the error path.
                            setLoadEnable(false);
                            setLoadEnable(true);
                        }
                        // Logged after both branches, so rejected bodies appear too.
                        Log.d("selectSourc====", s);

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
    public int getLayoutId() {
        return R.layout.fragment_already_grounding;
    }

    @Override
    public void requestDataRefresh() {
        // A refresh always requests page 1, which replaces rather than appends the rows.
        pageNo = 1;
        getData();

    }

    @Override
    public void loadMore() {
        ToastUtil.show("上拉加载");
        // Incremented before the request; the error callback undoes it if the call fails.
        pageNo++;
        getData();
    }


}
