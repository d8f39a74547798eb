/*
 * Shows the "my" page: the stored user's head picture and name, or a login prompt when no user is
 * stored, and routes each tapped entry to its screen. loadData reads the stored user on every
 * onResume and every requestDataRefresh, so changes made on other screens appear when the fragment
 * is shown again. OnClick sends most entries to LoginActivity when no user is stored. Two entries
 * send a request instead: the switch entry calls IsAuthentication and the security entry calls
 * getUrl. Both send the request on an io thread, handle the answer on the main thread, decrypt its
 * data with AESUtils and open a screen chosen from that data.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.DiscoveryEntity;
import com.obtatix.newzhuangjia.javabean.IsAuthenticationBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.AddhousingActivity;
import com.obtatix.newzhuangjia.ui.activity.BrowsingHistoryActivity;
import com.obtatix.newzhuangjia.ui.activity.CommonInformationActivity;
import com.obtatix.newzhuangjia.ui.activity.EditProfileActivity;
import com.obtatix.newzhuangjia.ui.activity.FeedbackActivity;
import com.obtatix.newzhuangjia.ui.activity.OrderListActivity;
import com.obtatix.newzhuangjia.ui.activity.SettingActivity;
import com.obtatix.newzhuangjia.ui.activity.TransitionActivity;
import com.obtatix.newzhuangjia.ui.activity.URLDetailActivity;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.GlideCircleTransform;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.utils.permission.PermissionListener;
import com.obtatix.newzhuangjia.utils.permission.PermissionsUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的
 */
public class MyFragment extends SwipeRefreshBaseFragment {
    /**
     * Filled by MyFragment$$ViewBinder and set to null by its unbind, so these fields are usable
     * only between bind and unbind.
     */
    @Bind(R.id.head_img)
    ImageView mHead;
    @Bind(R.id.log_type)
    TextView mNickName;
    @Bind(R.id.setting_img)
    ImageView settingImg;
    /**
     * OnClick and the success branch of IsAuthentication each build this field and start it right
     * away; no code reads an older value from it.
     */
    private Intent intent;
    private String userCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        // Takes a one-time copy of the stored user's code, or an empty string when no user is
        // stored; onResume does not refresh it.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("登陆状态刷新了", "onResume");
        // Reloading here makes a login, logout or profile change made on another screen show as
        // soon as this fragment is visible again.
        loadData();
    }

    @Override
    public void requestDataRefresh() {
        Log.d("登陆状态刷新了", "requestDataRefresh");
        loadData();
    }

    private void loadData() {
        // Everything below reads local storage on the calling thread and waits for no network
        // answer, so setRefresh(false) at the end runs in this same call.
        showLoading();
        AppHelper.clearGlideCache(getActivity());
        if (SPUitl.getLocalUser() != null) {
            UserEntity.UserBean user = SPUitl.getLocalUser().getUser();
            // A null head picture URL goes straight to the ic_login drawable. A non-null URL is
            // loaded by Glide, which shows ic_login while loading and on failure and passes the
            // result through GlideCircleTransform.
            if (user.getHeadPic() != null) {
                Glide.with(this).load(user.getHeadPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_login)
                                .error(R.drawable.ic_login).transform
                                        (new GlideCircleTransform(getActivity()))
                        )
                        .into(mHead);
            } else {
                mHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            }
            String username = SPUitl.getLocalUser().getUser().getUserName();
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // phone number run through AppHelper.hidePhoneNum.
            if (TextUtils.isEmpty(username)) {
                username = AppHelper.hidePhoneNum(SPUitl.getLocalUser().getUser().getPhone());
            }
            mNickName.setText(username);
            // While a user is stored, the name view is made unclickable, so a tap cannot reach the
            // log_type case that opens LoginActivity. The else branch makes it clickable again
            // once no user is stored.
            mNickName.setClickable(false);
        } else {
            mHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            mNickName.setText("请登录 / 注册");
            mNickName.setClickable(true);
        }
        setRefresh(false);
    }

    /**
     * One handler serves all ten ids, dispatched on view.getId(). Edit profile, orders, browsing
     * history, common info, feedback and switch first check SPUitl.getLocalUser() and open
     * LoginActivity when it returns null. Setting, log_type, the customer phone entry and the
     * security center run without that check.
     */
    @OnClick({R.id.amend_img, R.id.see_order, R.id.log_type, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.cut_type, R.id.setting_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.amend_img: //编辑资料
                if (SPUitl.getLocalUser() != null) {
                    intent = new Intent(getActivity(), EditProfileActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.see_order: //看订单
                if (SPUitl.getLocalUser() != null) {
                    intent = new Intent(getActivity(), OrderListActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.setting_img: //设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.log_type:  //登陆
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_1: //浏览记录
                if (SPUitl.getLocalUser() != null) {
                    intent = new Intent(getActivity(), BrowsingHistoryActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_2:  //常用信息
                if (SPUitl.getLocalUser() != null) {
                    intent = new Intent(getActivity(), CommonInformationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_3: //客服电话
                AppHelper.callPhone();
                break;
            case R.id.rl_4: //安全中心
                getUrl();
                break;
            case R.id.rl_5: //意见反馈
                if (SPUitl.getLocalUser() != null) {
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.cut_type: // 切换
                if (SPUitl.getLocalUser() != null) {
                    // IsAuthentication reads the stored user without its own null check, so this
                    // branch calls it only after a stored user is confirmed.
                    IsAuthentication();
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /****
     * 动态请求定位权限
     */
    private void requestLocation() {
        // Asks for ACCESS_FINE_LOCATION through PermissionsUtil and passes tip as the dialog text.
        // When permission is granted it runs IsAuthentication; when it is denied it shows a long
        // toast and goes no further.
        PermissionsUtil.TipInfo tip = new PermissionsUtil.TipInfo(
                "注意:", "需要获取定位权限!    权限管理-->定位-->允许",
                "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //用户同意了定位权限
                IsAuthentication();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(getContext(), "用户拒绝了定位权限", Toast.LENGTH_LONG).show();
            }
        }, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, true, tip);
    }

    /**
     * 判断 是否是业主 ： 即是否有审核装配
     */
    private void IsAuthentication() {
        // Precondition: a user must be stored, because getLocalUser().getUser() is used directly.
        // This local userCode hides the field of the same name.
        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);

        // A new APIFactory and service are made on each call. The user code goes through
        // AppHelper.enCodeParamForRetrofit, and the device, version, phone type, request type and
        // App.userCode values are sent with it.
        APIService api = new APIFactory().create(APIService.class);

        // subscribeOn(Schedulers.io()) runs the request off the main thread. observeOn(mainThread)
        // brings both callbacks back to the main thread, where the Intent and startActivity calls
        // need to run.
        api.selectUserAptitude(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // An answer that comes after the fragment left its activity opens nothing.
                        if (!isAdded()) {
                            return;
                        }
                        // data is decrypted and logged before code is checked. Only a SUCCESS code
                        // leads to Gson parsing it into IsAuthenticationBean.
                        String result = AESUtils.desAESCode(rbResponse.data);
                        Log.d("queryBrowseSources====", result);
                        if (rbResponse.code == Constants.SUCCESS) {
                            IsAuthenticationBean authenticationBean = new Gson().fromJson(result, IsAuthenticationBean.class);
                            // There are three outcomes. On success, role id "1" is saved and
                            // TransitionActivity opens. Otherwise, a non-null sourceCode is passed
                            // to AddhousingActivity under the "sourceCode" extra. With no
                            // sourceCode, WritePipeActivity1 opens with "type" set to "0".
                            if (true == authenticationBean.userAptitude.result.success) {
                                SPUitl.saveRoleId("1");
                                intent = new Intent(getActivity(), TransitionActivity.class);
                                startActivity(intent);
                            } else {
                                if (authenticationBean.userAptitude.result.sourceCode != null) {
                                    Intent intent = new Intent(getActivity(), AddhousingActivity.class);
                                    intent.putExtra("sourceCode", authenticationBean.userAptitude.result.sourceCode);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), WritePipeActivity1.class);
                                    intent.putExtra("type", "0");
                                    startActivity(intent);
                                }

                            }
                        } else {
                            // Any other code shows the server's msg text and opens nothing.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures of the request reach loadError with mNickName as its view
                        // argument. In RxJava 1, exceptions thrown inside the success callback
                        // above are routed here as well.
                        loadError(mNickName, throwable);
                    }
                });
    }

    /**
     * Fetches the security page link: it sends type "security" to getH5Link, reads "link" from the
     * decrypted JSON and opens URLDetailActivity with it.
     */
    private void getUrl(){
        HashMap<String, String> param = new HashMap<>();
        param.put("type","security");

        APIService api = new APIFactory().create(APIService.class);

        api.getH5Link(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Once detached, the fragment has no activity to build the Intent with or
                        // to start it from, so a late answer is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        String result = AESUtils.desAESCode(rbResponse.data);
                        Log.d("queryBrowseSources====", result);
                        if (rbResponse.code == Constants.SUCCESS) {
                            try {
                                // getString throws JSONException when "link" is absent. The catch
                                // below then only prints the stack trace, and no screen opens.
                                String link = new JSONObject(result).getString("link");
                                Intent intent = new Intent(getActivity(), URLDetailActivity.class);
                                // URLDetailActivity receives the link wrapped in a
                                // DiscoveryEntity.ListBean under the "value" extra, with the same
                                // fixed text as both topic name and subtitle.
                                DiscoveryEntity.ListBean listBean = new DiscoveryEntity.ListBean();
                                listBean.setTopicName("安全中心保障");
                                listBean.setTopicSubtitle("安全中心保障");
                                listBean.setShareUrl(link);
                                intent.putExtra("value", listBean);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mNickName, throwable);
                    }
                });
    }
}
