/*
 * Loads and shows one bill's transaction detail with the same request and response handling as the
 * details screen, but with its own layout. onCreate attaches the adapter to the list first, then
 * reads the "billNumber" extra and calls setData. setData's main-thread callback fills the amount,
 * bill number and order time views and swaps the adapter's data for the response's order list. A
 * non-success code shows the server message as a toast, and a thrown error goes to loadError.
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
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IncomeAndExpensesParticularsActivity extends SwipeRefreshBaseActivity {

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

    /**
     * Read from the intent just before setData. If the extra is absent it is null, and null is
     * what goes into the request map.
     */
    private String billNumber;
    private IncomeAndExpensesDetailBean bean;
    /**
     * Empty until the reply arrives; the adapter is built over it and later handed the response's
     * list instead.
     */
    private List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> mList=new ArrayList<>();
    private IncomeAndExpensesDetailsAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_income_and_expenses_particulars;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and layout manager are attached before the request is made, so the list
        // shows an empty adapter until data comes back.
        if (adapter==null){
            adapter=new IncomeAndExpensesDetailsAdapter(this,mList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        billNumber=getIntent().getStringExtra("billNumber");
        setData();
    }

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
                // Decryption and the debug log happen before the success check, so failed replies
                // are decrypted too.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("selectUserWallet====", s);
                if(rbResponse.code == Constants.SUCCESS){
                    //成功
                    bean=new Gson().fromJson(s, IncomeAndExpensesDetailBean.class);
                    // Unlike the details screen, the balance is shown without a unit: a
                    // balancePrice of 12.5 shows as "12.5". sourceTv is never set here, so it
                    // keeps the text from the layout.
                    houserMoneyTv.setText(bean.transact.balancePrice+"");
                    orderNumberTv.setText("庄家订单号："+bean.transact.billNumber);
                    orderTimeTv.setText("下单时间："+bean.transact.createDate);
                    // The field now points at the response's list, and setData gives that same
                    // list to the adapter.
                    mList=bean.transact.order;
                    adapter.setData(mList);
                }else{
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Request and delivery errors are passed to the base class along with the recycler
                // view.
                loadError(recyclerView, throwable);
            }
        }
        );


    }
    
}
