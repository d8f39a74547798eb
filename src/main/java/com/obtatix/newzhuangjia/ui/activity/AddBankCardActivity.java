/*
 * Loads the user's saved wallet (bank card) details into an editable form, checks every field on
 * save and posts them back. onCreate resolves userCode, starts the load, and wires the save and
 * back buttons. Both requests encode a parameter map with AppHelper, run on an IO thread and
 * deliver on the main thread. A successful save closes the screen, and failures from either
 * request go to loadError.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SelectUserWalletBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddBankCardActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.finish_back_img)
    ImageView backImg;
    @Bind(R.id.et_user_name)
    EditText EtUserName;
    @Bind(R.id.et_user_phone)
    EditText EtUserPhone;
    @Bind(R.id.et_user_card)
    EditText EtUsercard;
    @Bind(R.id.et_bank)
    EditText EtBank;
    @Bind(R.id.et_sub_branch)
    EditText EtsubBranck;
    @Bind(R.id.et_bank_card)
    EditText Etbankcard;
    @Bind(R.id.save_tv)
    TextView Tvsave;

    /**
     * Holds the last wallet fetched; it is only read to fill the form.
     */
    private SelectUserWalletBean bean;
    /**
     * Empty when no local user is stored, and sent as is in both requests.
     */
    private String userCode;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, userCode falls back to an empty string instead of throwing, and
        // both requests still go out with it.
        if (SPUitl.getLocalUser() == null){
            userCode = "";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        /**请求数据 ，有就显示 没有就显示空
         * */
        setWalletData();

        // Save runs submitData, which checks the fields before any request.
        Tvsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the form from the server's wallet record. On a non-success code the fields keep what
     * they had, which is empty on first load, and a toast shows the message.
     */
    private void setWalletData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);

        APIService api = new APIFactory().create(APIService.class);
        api.selectUserWallet(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper
                .getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decryption runs before the code check, so it also runs on failed
                        // responses whose result is not used.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The decrypted JSON must hold a userWallet object; if it were
                            // missing, the setText calls below would throw on the null.
                            bean = new Gson().fromJson(s, SelectUserWalletBean.class);

                            EtUserName.setText(bean.userWallet.userName);
                            EtUserPhone.setText(bean.userWallet.phone);
                            EtUsercard.setText(bean.userWallet.idCardNumber);
                            EtBank.setText(bean.userWallet.bankName);
                            // The bankAccount value goes into the branch field, the same key
                            // submitData sends the branch under.
                            EtsubBranck.setText(bean.userWallet.bankAccount);
                            Etbankcard.setText(bean.userWallet.cardNumber);

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures go to loadError, with Etbankcard passed as the view.
                        loadError(Etbankcard, throwable);
                    }
                });
    }

    /**
     * Reads all six fields up front. The checks below run in form order and only the first empty
     * field is reported; for example, a blank phone and a blank card number show only the phone
     * message.
     */
    private void submitData() {
        String username = EtUserName.getText().toString();
        String userphone = EtUserPhone.getText().toString();
        String usercard = EtUsercard.getText().toString();
        String bankName = EtBank.getText().toString();
        String subbranck = EtsubBranck.getText().toString();
        String bankcard = Etbankcard.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastUtil.show("姓名不能为空");
        } else if (TextUtils.isEmpty(userphone)) {
            ToastUtil.show("手机号码不能为空");
        } else if (TextUtils.isEmpty(usercard)) {
            ToastUtil.show("身份证号不能为空");
        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtil.show("银行名称不能为空");
        } else if (TextUtils.isEmpty(subbranck)) {
            ToastUtil.show("开户支行不能为空");
        } else if (TextUtils.isEmpty(bankcard)) {
            ToastUtil.show("银行卡号不能为空");
        } else {
            // Reached only when all six are non-empty; values are sent as typed with no trimming
            // or format check, so a field of only spaces passes.
            HashMap<String, String> param = new HashMap<>();
            param.put("userCode", userCode);
            param.put("phone", userphone);
            param.put("userName", username);
            param.put("idCardNumber", usercard);
            param.put("bankName", bankName);
            // Branch text is sent under bankAccount, which matches how setWalletData reads it back.
            param.put("bankAccount", subbranck);
            param.put("cardNumber", bankcard);

            APIService api = new APIFactory().create(APIService.class);
            // Uses the same headers as setWalletData's request.
            api.saveOrUpdateUserWallet(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                    AppHelper
                            .getVersionName(), App.phoneType, App.requestType, App.userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            if (rbResponse.code == Constants.SUCCESS) {
                                // Closing the screen is the only feedback on success.
                                finish();
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Save failures pass Tvsave to loadError, and the form stays filled so
                            // the user can retry.
                            loadError(Tvsave, throwable);
                        }
                    });
        }

    }
}
