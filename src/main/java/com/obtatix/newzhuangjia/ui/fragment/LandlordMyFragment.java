/*
 * Shows the landlord's profile screen: avatar, display name and three monthly figures, plus links
 * to other screens. Each onResume runs loadData, which fills the header from the locally stored
 * user and, when one exists, requests the figures through setData. onResume then calls setData
 * once more. setData posts the user code, decrypts and parses the reply, and writes exposure,
 * check-in days and this month's price into three text views. Pull-to-refresh reruns only
 * loadData, and OnClick maps tapped views to activities.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.MannageDataBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.LandlordCashboxActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordOrderActivity;
import com.obtatix.newzhuangjia.ui.activity.LandlordSetingActivity;
import com.obtatix.newzhuangjia.ui.activity.MannageDataActivity;
import com.obtatix.newzhuangjia.ui.activity.TransitionActivity;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.GlideCircleTransform;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 房东端个人中心
 */

public class LandlordMyFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.setting_img)
    ImageView settingImg;
    @Bind(R.id.head_img)
    ImageView mHead;
    @Bind(R.id.log_type)
    TextView mNickName;
    @Bind(R.id.income_tv)
    TextView incomeTv;
    @Bind(R.id.exposure_tv)
    TextView exposureTv;
    @Bind(R.id.reserve_tv)
    TextView reserveTv;
    /**
     * Reused for every navigation in OnClick; it holds only the intent started last.
     */
    private Intent intent;
    private MannageDataBean bean;
    /**
     * Set by loadData from the stored user and read by setData; it stays null until a stored user
     * has been found.
     */
    private String userCode;

    @Override
    public int getLayoutId() {
        return R.layout.landlord_fragment_me;
    }

    /**
     * Empty: all filling happens in onResume, so it repeats every time the fragment resumes.
     */
    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // Runs even with no stored user, in which case the request carries whatever userCode a
        // previous load left, possibly null.
        setData();
    }

    @Override
    public void requestDataRefresh() {
        LogUtils.i("登陆状态刷新了");
        loadData();
    }

    private void loadData() {
        showLoading();
        AppHelper.clearGlideCache(getActivity());
        if (SPUitl.getLocalUser() != null) {
            UserEntity.UserBean user = SPUitl.getLocalUser().getUser();
            // A non-null head picture is loaded as a circle, with ic_login shown while loading and
            // if the load fails; a null one shows ic_login directly.
            if (user.getHeadPic() != null) {
                Glide.with(this)
                        .load(user.getHeadPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_login)
                                .error(R.drawable.ic_login)
                                .transform(new GlideCircleTransform(getActivity())))
                        .into(mHead);
            } else {
                mHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            }
            String username = SPUitl.getLocalUser().getUser().getUserName();
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
            // An empty or null user name falls back to the phone number passed through
            // AppHelper.hidePhoneNum.
            mNickName.setText(TextUtils.isEmpty(username) ? AppHelper.hidePhoneNum(SPUitl.getLocalUser().getUser().getPhone()) : username);
            setData();
            // Binding the click listener made this view clickable. Turning that off for a
            // logged-in user stops taps from opening LoginActivity, and the logged-out branch
            // turns it back on.
            mNickName.setClickable(false);
        } else {
            mHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            mNickName.setText("请登录 / 注册");
            mNickName.setClickable(true);
        }
        // Clears the pull-to-refresh spinner synchronously; setData's reply does not touch it.
        setRefresh(false);

    }

    /**
     * Every bound view's click lands here, and the switch on the id picks the activity to open.
     */
    @OnClick({R.id.setting_img, R.id.my_money, R.id.my_order, R.id.log_type, R.id.see_all_data, R.id.cut_type,
            R.id.rl_2, R.id.rl_3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.setting_img:
                intent = new Intent(getActivity(), LandlordSetingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order:
                intent = new Intent(getActivity(), LandlordOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my_money:
                intent = new Intent(getActivity(), LandlordCashboxActivity.class);
                startActivity(intent);
                break;
            case R.id.log_type:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.see_all_data:
                intent = new Intent(getActivity(), MannageDataActivity.class);
                startActivity(intent);
                break;
            case R.id.cut_type:
                // This is the only case that changes stored state before navigating.
                SPUitl.saveRoleId("2");
                intent = new Intent(getActivity(), TransitionActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取界面数据
     */
    private void setData() {
        final HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("sourceCode", "");
        APIService api = new APIFactory().create(APIService.class);
        api.selectStoreManagement(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted and logged before the code is checked, so a failed
                        // response is decrypted as well.
                        String result = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectStoreM====",result);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(result, MannageDataBean.class);
                            // All three figures come from storeManagement.getMonthTotalData(), and
                            // the parsed object is also kept in the bean field.
                            exposureTv.setText(bean.storeManagement.getMonthTotalData().getExposureNum());
                            reserveTv.setText(bean.storeManagement.getMonthTotalData().getCheckinDay());
                            // The price is concatenated with an empty string to turn it into text.
                            incomeTv.setText(bean.storeManagement.getMonthTotalData().getThisMonthPrice() + "");
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are reported against exposureTv; unlike loadData, this path
                        // leaves the refresh indicator untouched.
                        loadError(exposureTv, throwable);
                    }
                });
    }
}
