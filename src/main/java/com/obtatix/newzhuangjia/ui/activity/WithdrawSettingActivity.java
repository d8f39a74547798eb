/*
 * Shows and edits a user's wallet settings: the linked bank card, the settlement cycle and the
 * withdrawal method. Each time the screen resumes, setWalletData fetches the wallet, decrypts and
 * parses it, and fills the card text, two label pairs and the settlementCycle and withdrawMethod
 * fields. Tapping a row in either bottom dialog overwrites one of those fields and its labels.
 * saveData then sends both fields together, so the setting that was not touched is sent again as
 * it was last loaded. Both requests run off the main thread and report back on it.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.obtatix.newzhuangjia.widget.MyDialog;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WithdrawSettingActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.bank_card_name)
    TextView bankCardTv;
    @Bind(R.id.day_close_name)
    TextView day_close_name;
    @Bind(R.id.one_day_close_name)
    TextView one_day_close_name;
    @Bind(R.id.withdraw_type)
    TextView withdraw_type;
    @Bind(R.id.one_withdraw_type)
    TextView one_withdraw_type;

    /**
     * Empty when no local user is stored. It is sent as the userCode parameter of both requests,
     * apart from App.userCode, which is passed alongside.
     */
    private String userCode;
    /**
     * The wallet parsed by the last successful load. It is null until the first one and replaced
     * on each success after that.
     */
    private SelectUserWalletBean bean;

    /**
     * Each dialog and its child views are built once, on first show, and then reused. Their row
     * listeners are set again on every show.
     */
    private MyDialog mSettlementCycleDialog;
    private RelativeLayout dialogClose;
    private ImageView dialogOneImg;
    private ImageView dialogTwoImg;
    private RelativeLayout dialogOneRl;
    private RelativeLayout dialogTwoRl;
    private MyDialog mWithdrawTypeDialog;
    private RelativeLayout iv_close;
    private ImageView one_img;
    private ImageView two_img;
    private RelativeLayout oneRl;
    private RelativeLayout twoRl;
    /**
     * Filled from the wallet by setWalletData and changed by the dialog rows. Both fields are
     * sent on every save.
     */
    private String settlementCycle;
    private String withdrawMethod;
    private String userName;
    private String bankAccount;
    private String idCardNumber;
    private String bankName;
    private String cardNumber;
    private String phone;

    /**
     * Layout used by the base activity. It must contain every id the binder requires, or binding
     * throws.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_withdraw_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, both requests still go out, carrying an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // Starts empty. setWalletData fills it once the wallet request succeeds.
        bankCardTv.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate also refreshes the card after AddBankCardActivity
        // closes and this screen comes back to the front.
        setWalletData();
    }

    @OnClick({R.id.finish_back_img, R.id.change_bank, R.id.change_close_type, R.id.change_withdraw_type})
    public void Onclick(View view) {
        // Reached from the binder's four click listeners. Any other id does nothing.
        switch (view.getId()) {
            case R.id.finish_back_img://返回
                finish();
                break;
            case R.id.change_bank://更换银行卡
                // Starts the card screen without waiting for a result. The card text is brought up
                // to date by the reload in onResume.
                Intent intent = new Intent(this, AddBankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.change_close_type://结算方式
                showSettlementCycleDialog();
                break;
            case R.id.change_withdraw_type://提现方式
                showWithdrawTypeDialog();
                break;
        }
    }

    /**
     * 提现方式
     */
    private void showWithdrawTypeDialog() {
        // The dialog's close control uses the same finish_back_img id as this screen's back
        // button, but it is looked up in the dialog's own views.
        if (mWithdrawTypeDialog == null) {
            mWithdrawTypeDialog = new MyDialog(this, R.layout.dialog_change_withdraw_type, Gravity.CENTER, true);
            iv_close = (RelativeLayout) mWithdrawTypeDialog.findViewById(R.id.finish_back_img);
            one_img = (ImageView) mWithdrawTypeDialog.findViewById(R.id.one_img);
            two_img = (ImageView) mWithdrawTypeDialog.findViewById(R.id.two_img);
            oneRl = (RelativeLayout) mWithdrawTypeDialog.findView(R.id.one_rl);
            twoRl = (RelativeLayout) mWithdrawTypeDialog.findView(R.id.two_rl);
        }
        //设置窗口的大小
        Window dialogWindow = mWithdrawTypeDialog.getWindow();

        // The window is set to fill the screen before the gravity and animation below are applied
        // to that same window.
        mWithdrawTypeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWithdrawTypeDialog.dismiss();
            }
        });

        // Each row sets its field, labels and icons, then saves and closes. Picking the row
        // already in effect still sends a save.
        oneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must equal the code setWalletData compares against, or a reload shows the other
                // label.
                withdrawMethod = "449700220001";
                withdraw_type.setText("自动提现");
                one_withdraw_type.setText("每月固定1日自动发起提现，1-3个工作日");
                one_img.setImageResource(R.drawable.icon_check_default);
                two_img.setImageResource(R.drawable.icon_check);
                // The labels are already changed before the save answers. A failed save only shows
                // a message.
                saveData();
                mWithdrawTypeDialog.dismiss();
            }
        });

        twoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setWalletData tests only for the first code. This code, and any other value,
                // reads back with the second pair of labels.
                withdrawMethod = "449700220002";
                withdraw_type.setText("手动提现");
                one_withdraw_type.setText("随时发起提现，1个工作日内到账");
                one_img.setImageResource(R.drawable.icon_check);
                two_img.setImageResource(R.drawable.icon_check_default);
                saveData();
                mWithdrawTypeDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWithdrawTypeDialog.dismiss();
            }
        });

        // The animation and bottom gravity are applied on every show, because they are set outside
        // the creation block.
        dialogWindow.setWindowAnimations(R.style.AnimationDialog);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A tap outside the dialog dismisses it without changing or saving anything.
        mWithdrawTypeDialog.setCanceledOnTouchOutside(true);
        mWithdrawTypeDialog.show();
    }

    /**
     * 结算信息
     */
    private void showSettlementCycleDialog() {
        if (mSettlementCycleDialog == null) {
            mSettlementCycleDialog = new MyDialog(this, R.layout.dialog_change_close_type, Gravity.CENTER, true);
            dialogClose = (RelativeLayout) mSettlementCycleDialog.findViewById(R.id.finish_back_img);
            dialogOneImg = (ImageView) mSettlementCycleDialog.findViewById(R.id.one_img);
            dialogTwoImg = (ImageView) mSettlementCycleDialog.findViewById(R.id.two_img);
            dialogOneRl = (RelativeLayout) mSettlementCycleDialog.findView(R.id.one_rl);
            dialogTwoRl = (RelativeLayout) mSettlementCycleDialog.findView(R.id.two_rl);
        }
        //设置窗口的大小
        Window dialogWindow = mSettlementCycleDialog.getWindow();

        mSettlementCycleDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogOneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must equal the code setWalletData compares against, or a reload shows the other
                // label.
                settlementCycle = "449700200001";
                day_close_name.setText("按天结算");
                one_day_close_name.setText("租户入住后7个工作日内入账到钱箱");
                dialogOneImg.setImageResource(R.drawable.icon_check_default);
                dialogTwoImg.setImageResource(R.drawable.icon_check);
                saveData();
                mSettlementCycleDialog.dismiss();

            }
        });

        dialogTwoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the withdrawal method, a reload tests only for the first cycle code, so
                // this one falls into the else branch and shows the second pair of labels.
                settlementCycle = "449700200002";
                day_close_name.setText("按月结算");
                one_day_close_name.setText("租户离开后下月1日入账到钱箱");
                dialogTwoImg.setImageResource(R.drawable.icon_check_default);
                dialogOneImg.setImageResource(R.drawable.icon_check);
                saveData();
                mSettlementCycleDialog.dismiss();

            }
        });

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettlementCycleDialog.dismiss();
            }
        });

        dialogWindow.setWindowAnimations(R.style.AnimationDialog);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mSettlementCycleDialog.setCanceledOnTouchOutside(true);
        mSettlementCycleDialog.show();
    }


    /**
     * Fetches the wallet and fills the card text, both setting labels, settlementCycle and
     * withdrawMethod.
     */
    private void setWalletData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        //获取API服务
        APIFactory factory = new APIFactory();
        // A new factory and service are built for each request. The parameters are encoded by
        // AppHelper and sent with the device, version and request values held in App.
        APIService api = factory.create(APIService.class);
        api.selectUserWallet(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {

                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted before the code is checked, so it is decrypted
                        // even for a failed response. Only a success parses it.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        // 1001 is the only code treated as success, here and in saveData.
                        if (rbResponse.code == Constants.SUCCESS) {
                            // Gson fills SelectUserWalletBean, and its nested userWallet object
                            // supplies every value below.
                            bean = new Gson().fromJson(s, SelectUserWalletBean.class);
                            // Kept so that a save of one setting sends the other as stored.
                            settlementCycle = bean.userWallet.settlementCycle;
                            withdrawMethod = bean.userWallet.withdrawMethod;

                            // Bank name and card number are joined with no separator. Java string
                            // concatenation turns a null part into the text "null".
                            bankCardTv.setText(bean.userWallet.bankName + bean.userWallet.cardNumber);

                            // Calling equals on the literal keeps a null field from throwing. A
                            // null settlementCycle goes to the else branch and shows the second
                            // pair of labels.
                            if ("449700200001".equals(bean.userWallet.settlementCycle)) {
                                day_close_name.setText("按天结算");
                                one_day_close_name.setText("租户入住后7个工作日内入账到钱箱");
                            } else {
                                day_close_name.setText("按月结算");
                                one_day_close_name.setText("租户离开后下月1日入账到钱箱");
                            }
                            if ("449700220001".equals(bean.userWallet.withdrawMethod)) {
                                withdraw_type.setText("自动提现");
                                one_withdraw_type.setText("每月固定1日自动发起提现，1-3个工作日");
                            } else {
                                withdraw_type.setText("手动提现");
                                one_withdraw_type.setText("随时发起提现，1个工作日内到账");
                            }


                        } else {
                            // On any other code, the labels and both fields keep their earlier
                            // values, and only the server's message is shown.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures go to the inherited loadError, with bankCardTv as its
                        // view argument.
                        loadError(bankCardTv, throwable);
                    }
                });
    }

    /**
     * Sends the current settlementCycle and withdrawMethod together. Until a wallet load has
     * succeeded, the field not picked in a dialog is still null in the map. Success and failure
     * each show only a message, and the screen is not reloaded afterwards.
     */
    private void saveData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("settlementCycle", settlementCycle);
        param.put("withdrawMethod", withdrawMethod);
        //获取API服务
        APIFactory factory = new APIFactory();
        APIService api = factory.create(APIService.class);
        // Runs on the io scheduler and delivers on the main thread, so the callbacks can touch
        // views.
        api.saveOrUpdateUserWallet(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {

                    @Override
                    public void call(RBResponse rbResponse) {
                        // Uses the same success check as setWalletData. The same confirmation text
                        // is shown whichever setting was changed.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("替换成功！");
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(bankCardTv, throwable);
                    }
                });
    }
}
