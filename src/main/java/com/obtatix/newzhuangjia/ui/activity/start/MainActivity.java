/*
 * Hosts the app's main bottom tab bar, whose tabs depend on the stored role id, and runs app-wide
 * start-up work. On creation it starts usage statistics, registers broadcast actions, checks the
 * server for a newer version and sends a session request, each through an RxJava subscription that
 * is handed to addSubscription. An update check that finds a newer version opens either a forced
 * dialog or an optional one, and both lead to downLoadAPK, which installs the downloaded file.
 * Intents that carry an "index" extra pick the tab through setTab. Location results from the AMap
 * client update the shared App.city field and a LocationBean.
 */
package com.obtatix.newzhuangjia.ui.activity.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.download.DownloadManager;
import com.obtatix.newzhuangjia.javabean.AppInfoEntity;
import com.obtatix.newzhuangjia.javabean.CheckUpdateEntity;
import com.obtatix.newzhuangjia.javabean.LocationBean;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.ui.fragment.CollectFragment;
import com.obtatix.newzhuangjia.ui.fragment.HomePageFragment;
import com.obtatix.newzhuangjia.ui.fragment.HousingResourceFragment;
import com.obtatix.newzhuangjia.ui.fragment.LandlordMyFragment;
import com.obtatix.newzhuangjia.ui.fragment.MyFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.StringUtils;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.HProgressDialogUtils;
import com.obtatix.newzhuangjia.widget.MainNavigateTabBar;
import com.obtatix.newzhuangjia.widget.MyDialog;
import com.obtatix.newzhuangjia.widget.UpdateAppHttpUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends SwipeRefreshBaseActivity implements LocationSource, AMapLocationListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    public final static int REQUEST_PERMISSION_STORAGE = 0;
    public final static int REQUEST_PERMISSION_CAMERA = 0x1;
    private MainNavigateTabBar mNavigateTabBar;
    private ImageView mTabPostIcon;

    /**
     * Static reference to the first MainActivity created in the process. It is set only while
     * empty and cleared only by that same instance in onDestroy, so launcherMainIfNecessary can
     * tell whether a main screen exists.
     */
    private static Activity sFirstInstance;
    private Context mContext;
    /**
     * Rebuilt from each successful location fix in onLocationChanged. It stays null until the
     * first fix arrives.
     */
    private LocationBean locationbean;
    private AMapLocationClient mLocationClient;//声明一个定位对象
    private boolean isUpdate;
    private AMapLocationClientOption mLocationOption = null;//用于设置发起定位有关内容
    private DownloadManager manager;
    /**
     * Parsed update response kept from checkUpdate. showUpdataDialog reads its remarks later, so
     * it must be set before that dialog is built.
     */
    private CheckUpdateEntity cue;
    private boolean isUpload;
    /**
     * Holds the local user's code, or an empty string when no local user is stored. It is only
     * logged, in handleReceiver.
     */
    private String userCode;


    /**
     * Mirrors the persisted "locationType" flag. While it is false, requestPermission asks for
     * fine location. It becomes true in storage once the permission is granted or the rationale
     * dialog is closed.
     */
    private boolean locationType = false;
    private String typeModel = "";
    /**
     * Last tab index read from an intent. A default of 0 matches no branch in setTab, so nothing
     * is selected.
     */
    private int index = 0;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Only the first instance is recorded, so a second MainActivity does not replace it.
        if (sFirstInstance == null) {
            sFirstInstance = this;
        }


        // getLocalUser is called twice here. A null result leaves userCode empty instead of
        // dereferencing it.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        //百度
        StatService.setDebugOn(false);//关闭Debug，会影响性能
        StatService.start(this);

        // Loaded before any permission request so that requestPermission can skip asking once the
        // flag is stored as true.
        locationType = SPUitl.getBooleanData(this, "locationType", false);

        // The actions listed here include "obtatix.newzhuangjia.refresh", which handleReceiver
        // reacts to.
        registerReceiver(new String[]{"updateApk", "obtatix.newzhuangjia.refresh",
                "obtatix.newzhuangjia.weather.refresh", "obtatix.newzhuangjia.gettoken"});
        // Both network calls start before the tab bar is set up. Their results arrive later on the
        // main thread.
        checkUpdate();
        delaySession();
        mNavigateTabBar = findViewById(R.id.mainTabBar);
        // The saved state is passed to the tab bar before the tabs are added. On a first launch
        // savedInstanceState is null.
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        initBottomNavigation();
        mNavigateTabBar.setTabSelectListener(new MainNavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MainNavigateTabBar.ViewHolder holder) {
                if (holder.tabIndex == 0) {
                }
                // Tab index 1 is the first tab that initBottomNavigation adds. When the role id is
                // "2" and no local user is stored, selecting it opens LoginActivity with type "5"
                // and finishes this activity. For role "1" the check never matches.
                if (holder.tabIndex == 1) {
                    if (("2").equals(SPUitl.getRoleId()) && SPUitl.getLocalUser() == null) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        finish();
                    }

                }
                if (holder.tabIndex == 2) {
                }
            }
        });
    }

    /**
     * 初始化 底部导航
     */
    private void initBottomNavigation() {
        // Tab indices start at 1. Role id "1" adds two tabs (HousingResourceFragment,
        // LandlordMyFragment) and role id "2" adds three (HomePageFragment, CollectFragment,
        // MyFragment). Any other value, including null, adds no tabs.
        if ("1".equals(SPUitl.getRoleId())) {
            mNavigateTabBar.addTab(1, HousingResourceFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_home, R.drawable.icon_home_selected, "首页"));
            mNavigateTabBar.addTab(2, LandlordMyFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_shoucang, R.drawable.icon_sc_selected, "我的"));
        } else if ("2".equals(SPUitl.getRoleId())) {
            mNavigateTabBar.addTab(1, HomePageFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_home, R.drawable.icon_home_selected, "首页"));
            mNavigateTabBar.addTab(2, CollectFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_shoucang, R.drawable.icon_sc_selected, "收藏"));
            mNavigateTabBar.addTab(3, MyFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_mine, R.drawable.icon_mine_selected, "我的"));
        }
    }

    /**
     * Asks for fine location only while locationType is false. Once permission is granted, the
     * flag is stored and initLoc starts location updates.
     */
    private void requestPermission() {
        if (!locationType) {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            LogUtils.i("获取权限成功");
                            SPUitl.saveBooleanData(MainActivity.this, "locationType", true);
                            initLoc();
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // Only one permission is requested, so only the first refused entry is
                            // examined.
                            for (int i = 0; i < 1; i++) {
                                if (refusedPermissions[i].shouldRationale()) {
                                    AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("提示")
                                            .setMessage("拒绝或取消授权不影响使用其它功能")
                                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Confirming calls requestPermission again, which
                                                    // shows the system request once more, because
                                                    // locationType is still false.
                                                    requestPermission();
                                                }
                                            })
                                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Closing stores the flag as true, so a later
                                                    // requestPermission call no longer asks, even though
                                                    // no location was obtained.
                                                    SPUitl.saveBooleanData(MainActivity.this, "locationType", true);
                                                }
                                            });
                                    b.setCancelable(false);
                                    b.show();
                                } else {
                                    // 点击了拒绝并点击了不再提示，我的APP需要这个权限，引导用户手动授予
                                    String permissionDesc = refusedPermissions[i].getPermissionNameDesc();
                                    AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("提示")
                                            .setMessage(permissionDesc + "异常，请前往设置－>权限管理，打开" + permissionDesc + "。")
                                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // In this branch the user has refused and chosen not
                                                    // to be asked again, so only the system settings
                                                    // screen can grant it. Cancelling stores nothing, so
                                                    // a later call asks again.
                                                    SoulPermission.getInstance().goPermissionSettings();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                    b.setCancelable(false);
                                    b.show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Creates the client with the application context and registers this activity as the listener,
     * so results arrive in onLocationChanged. It requests continuous high-accuracy fixes with
     * addresses, every 2000 * 100 = 200000 ms, which is 200 seconds. Any exception during setup is
     * caught and ignored, leaving mLocationClient possibly unset.
     */
    private void initLoc() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());//初始化定位
            mLocationClient.setLocationListener(this);//设置定位回调监听
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            //持续定位
            mLocationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI，默认为强制刷新。每次定位主动刷新WIFI模块会提升WIFI定位精度，但相应的会多付出一些电量消耗。
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000 * 100);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * 高德定位监听
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means success. Any other code is logged with its info and shows a "定位失败"
        // toast, while a null location is ignored.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位的类型
                amapLocation.getLocationType();
                //纬度
                amapLocation.getLatitude();
                //经度
                amapLocation.getLongitude();
                //定位精度
                amapLocation.getAccuracy();

                //定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);

                //定位地址
                amapLocation.getAddress();
                //国家
                amapLocation.getCountry();
                //省
                amapLocation.getProvince();
                //市
                amapLocation.getCity();
                //城区
                amapLocation.getDistrict();
                amapLocation.getStreet();
                //门号
                amapLocation.getStreetNum();
                //城市编码
                amapLocation.getCityCode();
                //地区编码
                amapLocation.getAdCode();
                // When the province and city strings are equal, the city is left out so the name
                // is not repeated. For example, province "A" and city "A" give "A" plus district,
                // street and number, while province "A" and city "B" give "AB" plus the rest.
                StringBuffer buffer = new StringBuffer();
                if (amapLocation.getProvince().equals(amapLocation.getCity())) {
                    buffer.append(amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                } else {
                    buffer.append(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                }
                // A new bean replaces the previous one on every successful fix. Each field takes
                // the matching getter's value, and the detail address is the joined string above.
                locationbean = new LocationBean();
                locationbean.setLatitude(amapLocation.getLatitude());
                locationbean.setLongitude(amapLocation.getLongitude());
                locationbean.setProvinceName(amapLocation.getProvince());
                locationbean.setCityName(amapLocation.getCity());
                locationbean.setDistrictName(amapLocation.getDistrict());
                locationbean.setTownName(amapLocation.getStreet());
                locationbean.setCountryName(amapLocation.getStreetNum());
                locationbean.setDetailAddress(buffer.toString());
                // Writes the city into a static field on App, visible to the rest of the process.
                App.city = amapLocation.getCity();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls in setTab and onResume read this intent's extras
        // instead of the one that first launched the activity.
        setIntent(intent);
        Log.d("onNewIntent", "onNewIntent");
        // A missing "index" extra gives 0, which setTab ignores.
        index = intent.getIntExtra("index", 0);
        setTab(index);
    }

    /**
     * Index 1 first posts an EventBus MessageEvent whose message is the intent's "type" extra,
     * which may be null, and then selects tab 1. Indices 2 to 5 only select the matching tab. Any
     * other value changes nothing.
     */
    private void setTab(int index) {
        if (index == 1) {
            MessageEvent messageEvent = new MessageEvent();
            Log.i("setTbb--", "shouye");
            messageEvent.setMessageType("跳转类型");
            messageEvent.setMessage(getIntent().getStringExtra("type"));
            EventBus.getDefault().post(messageEvent);
            mNavigateTabBar.setCurrentSelectedTab(1);
        }
        if (index == 2) {
            mNavigateTabBar.setCurrentSelectedTab(2);
        }
        if (index == 3) {
            mNavigateTabBar.setCurrentSelectedTab(3);
        }
        if (index == 4) {
            mNavigateTabBar.setCurrentSelectedTab(4);
        }
        if (index == 5) {
            mNavigateTabBar.setCurrentSelectedTab(5);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // 记录当前版本号
        int currentVersion = AppHelper.getVersionCode();
        // Stores the running version code under "currentVersionForDingzhi" only when it is higher
        // than the saved one, starting from 0. The stored value never decreases. For example,
        // saved 5 and current 6 stores 6, and current 4 leaves 5.
        int saveVersion = SPUitl.getIntData(mContext, "currentVersionForDingzhi", 0);
        if (currentVersion > saveVersion) {
            SPUitl.saveIntData(mContext, "currentVersionForDingzhi", currentVersion);
        }

    }

    @Override
    public void locationFail() {
        ToastUtil.show("定位失败,请开启手机GPS定位权限！");
    }

    @Override
    public void getAddrSuccess() {
        super.getAddrSuccess();
        LogUtils.i("获取位置成功");
    }

    /**
     * Exposes the inherited getAddress call through a public method.
     */
    public void getAddressFragment() {
        getAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onNewIntent, so an intent with a non-empty "typeModel" extra
        // may have its index applied twice. When StringUtils reports typeModel empty, the tab is
        // left as it is.
        typeModel = getIntent().getStringExtra("typeModel");
        if (!StringUtils.checkStringEmpty(typeModel)) {
            index = getIntent().getIntExtra("index", 0);
            setTab(index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // On the refresh action, only role id "1" asks the tab bar to refresh. For other roles the
        // broadcast is only logged.
        if (intent.getAction().equals("obtatix.newzhuangjia.refresh")) {
            LogUtils.d("SPUitl.getLocalUser==" + userCode);
            if ("1".equals(SPUitl.getRoleId())) {
                mNavigateTabBar.setLandlordMeFragmentRefresh();
            }
        }
        if (intent.getAction().equals("obtatix.newzhuangjia.refresh")) {
        }
    }

    private void checkUpdate() {
        // Sends the request as a map holding only "type", encoded by AppHelper, together with
        // device, version and user values from App. The call runs on the IO scheduler and is
        // delivered on the main thread, where dialogs can be shown.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "AZ");
        Subscription s = api.checkUpdate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rbResponse -> {
                            // Only a response code equal to Constants.SUCCESS is handled. The data
                            // field is decrypted with AESUtils and parsed by Gson into cue.
                            if (rbResponse.code == Constants.SUCCESS) {
                                Log.d("更新", AESUtils.desAESCode(rbResponse.data));
                                cue = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), CheckUpdateEntity.class);
                                // The first three dot-separated parts of the server version are
                                // joined as text, not added. For example, "1.2.3" gives "123",
                                // which is 123, and "1.10.0" gives "1100". Any further parts are
                                // ignored.
                                String[] versionParts = cue.result.getVersion().split("\\.");
                                String versionDigits = versionParts[0] + versionParts[1] + versionParts[2];
                                int code = Integer.parseInt(versionDigits);
                                int buildCode = AppHelper.getVersionCode();
                                // 如果 code 比buildcode 大 更新
                                if (buildCode < code) {
                                    // The server number is compared with the build's version code,
                                    // so an update is offered only when it is strictly larger.
                                    AppInfoEntity appInfoEntity = new AppInfoEntity("1", "庄家.apk", "", cue.result.getUrl());
                                    // 强制更新
                                    if ("1".equals(cue.result.getIsUpdate())) {
                                        // An isUpdate value of "1" selects the forced dialog. Any
                                        // other value, including null, selects the optional one.
                                        isUpdate = true;
                                        showUpdata(appInfoEntity);
                                    } else {
                                        isUpdate = false;
                                        showUpdataDialog(appInfoEntity);
                                    }
                                }
                            }
                        },
                        throwable -> Log.d("S", "S" + throwable.getMessage())
                );
        // Registering the subscription with the base activity ties its lifetime to it.
        addSubscription(s);

    }

    //强制更新
    private void showUpdata(AppInfoEntity appInfoEntity) {
        // The forced dialog cannot be cancelled by back or outside touch. Its confirm button
        // starts the download without dismissing it, so the dialog stays open during and after the
        // download.
        final MyDialog upDataDialog = new MyDialog(mContext, R.layout.dialog_updata_apk1, Gravity.CENTER, true);
        upDataDialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.base260dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_yes = (TextView) upDataDialog.findViewById(R.id.tv_yes);
        //确认
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadAPK(appInfoEntity.getUrl());
            }
        });
        upDataDialog.setCanceledOnTouchOutside(false);
        upDataDialog.setCancelable(false);
        upDataDialog.show();
    }

    /**
     * Picks a download folder and hands the URL to UpdateAppManager. If external storage is not
     * mounted and is removable, it uses the internal cache dir. Otherwise it tries the external
     * cache dir and falls back to the public Downloads folder when the path is still empty.
     */
    public void downLoadAPK(String updateUrl) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(updateUrl);
        String path = "";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            path = this.getCacheDir().getAbsolutePath();
            LogUtils.i("path13333==" + path);
        } else {
            try {
                // getExternalCacheDir can return null. The exception is then caught, path stays
                // empty, and the Downloads fallback below applies.
                path = this.getExternalCacheDir().getAbsolutePath();
                LogUtils.i("path111==" + path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(path)) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                LogUtils.i("path1222==" + path);
            }
        }
        updateAppBean.setTargetPath(path);
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(MainActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // The fraction is scaled to a whole percent. For example, 0.456 becomes 45.6,
                // which rounds to 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void setMax(long totalSize) {

            }

            @Override
            public boolean onFinish(File file) {
                // The finished file is handed to AppHelper for installation before the progress
                // dialog closes.
                AppHelper.installApp(MainActivity.this, file);
                HProgressDialogUtils.cancel();
                return true;
            }

            @Override
            public void onError(String msg) {
                // On error the progress dialog closes and nothing else happens, so an open
                // forced-update dialog stays on screen.
                HProgressDialogUtils.cancel();
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    //普通更新
    protected void showUpdataDialog(AppInfoEntity appInfoEntity) {
        View mDialogView = View.inflate(this, R.layout.dialog_updata_apk, null);
        TextView tv_remarks = mDialogView.findViewById(R.id.tv_remarks);
        TextView tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        TextView tv_yes = mDialogView.findViewById(R.id.tv_yes);
        // The dialog is shown first, and its window content and attributes are set afterwards,
        // replacing the default layout that AlertDialog installs when shown.
        final Dialog updateDialog = new android.app.AlertDialog.Builder(this).create();
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
        // Remarks from cue are rendered as HTML only when non-empty. Otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(cue.result.getRemarks())) {
            tv_remarks.setText(Html.fromHtml(cue.result.getRemarks()));
        }
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });
        //确认
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the forced dialog, this one is dismissed once the download starts.
                downLoadAPK(appInfoEntity.getUrl());
                updateDialog.dismiss();
            }
        });
        updateDialog.getWindow().setContentView(mDialogView);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lparams = updateDialog.getWindow().getAttributes();
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        // The width is two thirds of the screen, truncated to an int. For example, 1080 px gives
        // 723.6, which becomes 723.
        lparams.width = (int) (metrics.widthPixels * 0.67);
        lparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        updateDialog.getWindow().setAttributes(lparams);
        // Outside touches do not close it, but the back key can, because cancelable is left at its
        // default.
        updateDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the recorded first instance clears the static field, so a later instance being
        // destroyed leaves it set.
        if (sFirstInstance == this) {
            sFirstInstance = null;
        }
    }

    /**
     * 刷新 session
     */
    private void delaySession() {
        // Sends an empty encoded parameter map with the same header values as checkUpdate. The
        // decrypted response is only logged and errors are only logged.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        Subscription s = api.delaySessionTime(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rbResponse -> {
                            String s1 = AESUtils.desAESCode(rbResponse.data);
                            Log.d(TAG, "刷新session-->" + s1);
                        },
                        throwable -> Log.d(TAG, "throwable" + throwable.getMessage())
                );
        addSubscription(s);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab bar state into the same bundle that onCreate passes to
        // onRestoreInstanceState.
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    /**
     * Starts a new MainActivity only when no first instance is recorded. NEW_TASK with CLEAR_TASK
     * clears the caller's task, so the new main screen becomes its root.
     */
    protected static void launcherMainIfNecessary(Activity current) {
        if (sFirstInstance == null) {
            Intent intent = new Intent(current, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            current.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回桌面而不是关闭页面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Sends a home-screen intent instead of calling super, so back never finishes this
        // activity and it stays in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
