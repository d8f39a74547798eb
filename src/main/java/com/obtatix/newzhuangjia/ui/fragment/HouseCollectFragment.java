/*
 * Lists the user's collection entries of type source page by page, with refresh and load-more.
 * createView reads the user code, starts the first request, and wires a HouseCollectAdapter and
 * the scroll listener to the recycler view. getData sends userCode, collectionType, pageSize and
 * pageNo through APIService.myDesignerCollection. The main-thread reply either replaces or extends
 * the adapter's rows. requestDataRefresh and loadMore steer this by setting pageNo before each
 * call.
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
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SelectUserCollectionListBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.HouseCollectAdapter;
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
 * @describe: 房源收藏界面
 */
public class HouseCollectFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.house_collect_recyclerview)
    EmptyRecyclerView recyclerView;

    private String userCode;
    private SelectUserCollectionListBean bean;
    private HouseCollectAdapter adapter;
    private List<SelectUserCollectionListBean.UserCollectionListDTO> list = new ArrayList<>();
    private int pageSize = 10;
    /**
     * pageNo starts at 1; pageNo == 1 tells the reply handler to replace rows, and any higher page
     * makes it append.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // Calling getData before the adapter exists works because the reply is delivered on the
        // main thread, which runs it only after createView has returned and adapter is set.
        getData();
        adapter = new HouseCollectAdapter(getContext(), list);
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "source");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        APIService api = new APIFactory().create(APIService.class);
        api.myDesignerCollection(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // dismiss and setCancleState run first on both the success and the error
                        // path.
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            bean = new Gson().fromJson(s, SelectUserCollectionListBean.class);
                            // A null list leaves both the rows and the load-more setting
                            // unchanged.
                            if (bean.userCollectionList != null) {
                                list = bean.userCollectionList;
                                // Example: a refresh sets pageNo to 1 and setData replaces all
                                // rows; two loadMore calls later pageNo is 3, and addData appends
                                // that page after pages 1 and 2.
                                if (pageNo ==1){
                                    adapter.setData(bean.userCollectionList);
                                }else {
                                    adapter.addData(bean.userCollectionList);
                                }

                                // a short page means there is nothing more to load
                                if (bean.userCollectionList.size()< pageSize){
                                    // With pageSize 10, a page of 7 rows turns loading off; a page
                                    // of exactly 10 keeps it on, so the next loadMore may return
                                    // an empty page.
                                    setLoadEnable(false);
                                }else {
                                    setLoadEnable(true);
                                }
                            }
                        }else {
                            // Non-success codes show the server's msg as a toast and leave the
                            // rows as they were.
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        loadError(recyclerView, throwable);
                    }
                });
    }

    @Override
    public void requestDataRefresh() {
        pageNo=1;
        getData();
    }

    @Override
    public void loadMore() {
        // pageNo rises before the request, for example from 1 to 2, and the reply for page 2 is
        // then appended.
        pageNo++;
        getData();
    }
}
