/*
 * Shows a store's monthly figures, four summary totals and a per-month list, fetched from
 * selectStoreManagement for the stored user and an optional source code. onCreate reads the user
 * code, wires the back and see-all buttons, starts the first request and then attaches the
 * adapter. Choosing in AllHouserActivity sends back a sourceCode through onActivityResult, which
 * repeats the request. Each response is handled on the main thread: its data is AES-decrypted,
 * parsed with Gson, and pushed into the adapter and the four text views.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.MannageDataBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.MannageDataAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MannageDataActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.see_all_houser)
    TextView seeAllHouse;
    @Bind(R.id.finish_back_img)
    RelativeLayout backImg;
    @Bind(R.id.one_tv)
    TextView oneTv;
    @Bind(R.id.two_tv)
    TextView twoTv;
    @Bind(R.id.three_tv)
    TextView threeTv;
    @Bind(R.id.four_tv)
    TextView fourTv;
    /**
     * Empty string when no local user is stored, so the request map never carries null for
     * userCode.
     */
    private String  userCode;
    /**
     * Starts empty, so the first request goes out with an empty sourceCode until a selection comes
     * back.
     */
    private String sourceCode="";
    MannageDataAdapter adapter;

    /**
     * Replaced, not appended to, on each successful response.
     */
    private List<MannageDataBean.StoreManagementDTO.MonthDataDTO> list = new ArrayList<>();
    private MannageDataBean bean;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_mannage_data;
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
        seeAllHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MannageDataActivity.this,AllHouserActivity.class);
                // onActivityResult does not check request code 1, so any result that carries
                // extras triggers a reload.
                startActivityForResult(intent,1);
            }
        });
        // The request is asynchronous and its result is posted to the main looper, so the callback
        // cannot run until onCreate returns; by then the adapter below exists for adapter.setData.
        setData();
        if (adapter == null) {
            adapter = new MannageDataAdapter(this,list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // leaving the picker without a selection returns no data
        if (data == null || data.getExtras() == null) {
            return;
        }
        sourceCode = data.getExtras().getString("sourceCode");
        // Refetches with the new sourceCode; userCode keeps the value read in onCreate.
        setData();
    }

    private void setData(){
        HashMap<String,String> param = new HashMap<>();
        param.put("userCode",userCode);
        param.put("sourceCode",sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        // The parameter map is encoded by AppHelper, while device id, version name, phone type,
        // request type and user code go as separate arguments; the call runs on the io scheduler
        // and delivers on the main thread so the views can be touched.
        api.selectStoreManagement(AppHelper.enCodeParamForRetrofit(param), App.deviceId,AppHelper.getVersionName(), App.phoneType,App.requestType,App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decryption and logging happen before the code is checked, so failed
                        // responses are logged too.
                        String decrypted = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectStoreM====",decrypted);
                        // Only Constants.SUCCESS updates the screen; any other code shows the
                        // server's msg and leaves the previously shown data in place.
                        if (rbResponse.code == Constants.SUCCESS) {

                            bean = new Gson().fromJson(decrypted,MannageDataBean.class);
                            // The field now points at the response's list, and the same list is
                            // handed to the adapter.
                            list = bean.storeManagement.getMonthData();
                            adapter.setData(list);
                            oneTv.setText(bean.storeManagement.getMonthTotalData().getExposureNum());
                            twoTv.setText(bean.storeManagement.getMonthTotalData().getBrowseNum());
                            threeTv.setText(bean.storeManagement.getMonthTotalData().getCheckinDay());
                            // Concatenating with "" turns waitCheck into a String, so setText
                            // shows it as text and never takes a number as a string resource id.
                            fourTv.setText(bean.storeManagement.getMonthTotalData().getWaitCheck()+"");

                        }else {

                            ToastUtil.show(rbResponse.msg);
                            return;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures, and exceptions thrown inside the success action, which
                        // RxJava's safe subscriber routes here, are passed to the base class's
                        // loadError along with the recycler view.
                        loadError(recyclerView, throwable);
                    }
                });
	}
}
