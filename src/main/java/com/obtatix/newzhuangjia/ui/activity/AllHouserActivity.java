/*
 * Lists the user's housing listings so one can be picked, and returns the pick to the caller as a
 * "sourceCode" extra with result code 1. onCreate reads the stored user, starts the list request
 * and wires the adapter, item clicks, back button and select-all checkbox. Each of the four exit
 * handlers sets a result and finishes. Tapping an item returns its sourceCode, the back image and
 * a checked select-all both return an empty string, and the hardware back key returns whatever
 * sourceCode holds.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.AllHouserBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.AllHouserAdapter;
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

public class AllHouserActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.all_houser_recycle)
    RecyclerView recyclerView;
    @Bind(R.id.finish_back_img)
    RelativeLayout back;

    /**
     * Shared with the adapter. setData later swaps in the server's list, and the item and checkbox
     * handlers read this field, so they see the newest list.
     */
    List<AllHouserBean.ListDTO> list = new ArrayList<>();
    private String sourceCode;
    private String userCode;
    private boolean isChoose;

    @Bind(R.id.checkx)
    CheckBox checkBox;
    private boolean isChooseAll;
    @Override
    public int providerLayoutId() {
        return R.layout.activity_all_houser;
    }

    private AllHouserAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no locally stored user, the list request sends an empty userCode.
        if(SPUitl.getLocalUser()==null){//判断手机本地是否有用户数据
            userCode="";
        }else{
            userCode=SPUitl.getLocalUser().getUser().getUserCode();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceCode="";
                Intent intent = new Intent();
                intent.putExtra("sourceCode",sourceCode);
                AllHouserActivity.this.setResult(1,intent);
                AllHouserActivity.this.finish();
            }
        });
        // The request starts before the adapter exists. This works because its response is
        // observed on the main thread, so it runs only after onCreate has returned and adapter is
        // set.
        setData();
        if(adapter==null){
            adapter = new AllHouserAdapter(this,list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllHouserAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // The selection flag is set and pushed to the adapter, but the activity finishes
                // right after returning this item's sourceCode.
                list.get(pos).setSelect(true);
                adapter.setData(list);
                sourceCode=list.get(pos).sourceCode;
                Intent intent = new Intent();
                intent.putExtra("sourceCode",sourceCode);
                AllHouserActivity.this.setResult(1,intent);
                AllHouserActivity.this.finish();
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears every item's selection. setChecked(false) here matches the
                // current state, so it does not fire this listener again.
                if(!isChecked){
                    isChooseAll=false;
                    for (int i=0;i<list.size();i++){
                        list.get(i).setSelect(false);
                    }
                    adapter.setData(list);
                    checkBox.setChecked(false);

                }else{
                    // Checking marks every item, then returns an empty sourceCode and closes, the
                    // same result the back image gives.
                    for (int i=0;i<list.size();i++){
                        list.get(i).setSelect(true);
                    }
                    adapter.setData(list);
                    isChooseAll=true;
                    checkBox.setChecked(true);
                    sourceCode=""; Intent intent = new Intent();
                    intent.putExtra("sourceCode",sourceCode);
                    AllHouserActivity.this.setResult(1,intent);
                    AllHouserActivity.this.finish();
                }
            }
        });

    }

    /**
     * 房源列表
     */
    private void setData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        APIService api = new APIFactory().create(APIService.class);
        api.selectChooseSource(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("slist====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                           AllHouserBean bean = new Gson().fromJson(s, AllHouserBean.class);
                           // The field is replaced, not filled, so the handlers index into the
                           // server's list from now on. A failure code shows msg in a toast and
                           // keeps the old list.
                           list=bean.list;
                           adapter.setData(list);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(recyclerView, throwable);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns sourceCode unchanged, unlike the back image, which clears it first.
        // The method returns true for every key, so none fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("sourceCode",sourceCode);
            AllHouserActivity.this.setResult(1,intent);
            AllHouserActivity.this.finish();
        }
        return true;
    }
}
