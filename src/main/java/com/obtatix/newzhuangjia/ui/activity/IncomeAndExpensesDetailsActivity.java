/*
 * Shows the detail of one income or expense bill, whose number arrives as the "billNumber" intent
 * extra. onCreate wires the back button and the list, and setData asks the server for that bill's
 * transaction. The reply is AES-decrypted and parsed with Gson into IncomeAndExpensesDetailBean;
 * its transact part fills the header text views, and its order list goes to
 * IncomeAndExpensesDetailsAdapter. mList and adapter are the state shared between onCreate and the
 * response callback. A failed reply shows the server message as a toast, and a thrown error goes
 * to the base class's loadError.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.IncomeAndExpensesDetailBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.IncomeAndExpensesDetailsAdapter;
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

/**
 * Description: 收支明细
 */

public class IncomeAndExpensesDetailsActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.finish_back_img)
    RelativeLayout finish;
    @Bind(R.id.houser_money_tv)
    TextView houserMoneyTv;
    @Bind(R.id.source_tv)
    TextView sourceTv;
    @Bind(R.id.order_number_tv)
    TextView orderNumberTv;
    @Bind(R.id.order_time_tv)
    TextView orderTimeTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private String userCode;
    private String billNumber;
    private IncomeAndExpensesDetailBean bean;
    /**
     * Starts empty so the adapter built in onCreate has a list before the reply arrives; the
     * success callback later replaces this reference with the server's order list.
     */
    private List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> mList=new ArrayList<>();
    private IncomeAndExpensesDetailsAdapter adapter;


    @Override
    public int providerLayoutId() {
        return R.layout.activity_income_and_expenses_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to an empty string when SPUitl has no locally stored user, otherwise takes
        // that user's code.
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode=SPUitl.getLocalUser().getUser().getUserCode();
        }
        billNumber=getIntent().getStringExtra("billNumber");
        finish.setOnClickListener(v -> finish());
        // setData runs before the adapter exists. This works because results are observed on the
        // main thread, so the callback cannot be delivered until onCreate has returned and created
        // the adapter.
        setData();
        if (adapter==null){
            adapter=new IncomeAndExpensesDetailsAdapter(this,mList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);



    }

    /**
     * Sends one selectTransactDetail request whose only encoded parameter is the bill number, plus
     * App's device id, version name, phone type, request type and user code; the call runs on the
     * io scheduler.
     */
    private void setData(){
        HashMap<String, String> param = new HashMap<>();
        param.put("billNumber",billNumber);
        APIService api = new APIFactory().create(APIService.class);
        api.selectTransactDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<RBResponse>() {
                       @Override
                       public void call(RBResponse rbResponse) {
                           // The payload is decrypted and logged before the code is checked, so
                           // this also happens for replies that are not successes.
                           String s = AESUtils.desAESCode(rbResponse.data);
                           Log.d("selectDetail====", s);
                           if(rbResponse.code == Constants.SUCCESS){
                               //成功
                               bean=new Gson().fromJson(s, IncomeAndExpensesDetailBean.class);
                               sourceTv.setText("订单来源：庄家");
                               // The amount gets a 元 suffix, so a balancePrice of 12.5 shows as
                               // "12.5元". The source label above is fixed text, not a response
                               // field.
                               houserMoneyTv.setText(bean.transact.balancePrice+"元");
                               orderNumberTv.setText("庄家订单号："+bean.transact.billNumber);
                               orderTimeTv.setText("下单时间："+bean.transact.createDate);
                               // mList now refers to the response's list rather than the initial
                               // empty one, and the adapter is given it through setData.
                               mList=bean.transact.order;
                               adapter.setData(mList);
                           }else{
                               ToastUtil.show(rbResponse.msg);
                           }
                       }
                   }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           // Errors from the request chain go to the base class together with the
                           // recycler view.
                           loadError(recyclerView, throwable);
                       }
                   }
        );


    }

}
