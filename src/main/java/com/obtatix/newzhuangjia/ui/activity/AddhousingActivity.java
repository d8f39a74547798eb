/*
 * Shows the step-by-step progress of one housing listing, identified by sourceCode, and opens the
 * screen for each step. findStepSourceDetail runs on creation, on every resume and after a result
 * for request 103. Its success handler stores the parsed bean, replaces sourceCode with the
 * server's value and calls initView, which sets each step's label and visibility from the step
 * flags. Onclick starts step screens with sourceCode and a type extra; the two address entries
 * also need bean, so they do nothing until a detail response has arrived. deleteSource sends a
 * delete for the same sourceCode and closes the screen on success.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.LocationSource;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.LocationBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddhousingActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.position_tv)
    TextView positionTv;
    @Bind(R.id.start_tv)
    TextView startTv;
    @Bind(R.id.service_tv)
    TextView serviceTv;
    @Bind(R.id.describe_tv)
    TextView describeTv;
    @Bind(R.id.houser_picture)
    TextView houser_pictureTv;
    @Bind(R.id.rent_out_tv)
    TextView rentOutTv;
    @Bind(R.id.qualification_tv)
    TextView qualificationTv;
    String NOW_LOCATION = "";
    private Double latitude;
    private Double longitude;
    private String attendanceAddress = "";
    private String status = "1";
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Listing key used by every request and passed to each step screen. It starts from the
     * launching intent and is replaced by each successful detail response and by a 103 result.
     */
    private String sourceCode = "";
    /**
     * Only onCreate assigns this, so its value stays "0" for the life of the activity.
     */
    private String currentState = "";
    private LocationBean locationbean;
    private String realPic;
    private boolean isSubmit;
    /**
     * Last successfully parsed detail. It is null until the first success and replaced whole on
     * each later one, so initView always reads the newest step flags.
     */
    private FindStepSourceDetailBean bean;

    @Bind(R.id.delete_tv)
    TextView delectTv;
    @Override
    public int providerLayoutId() {
        return R.layout.activity_add_housing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves sourceCode null until a successful detail response replaces it.
        sourceCode = getIntent().getStringExtra("sourceCode");
        // onResume fetches as well, so on first launch two detail requests go out; whichever
        // success arrives last decides what is shown.
        findStepSourceDetail();
        // The step screens get this as their "type" extra; the introduction gets "1" once saved.
        currentState = "0";
        delectTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("onrsume----","onResume()");
        // Refetching here picks up steps saved on the screens Onclick opened, because returning
        // from them resumes this activity and redraws the labels.
        findStepSourceDetail();
    }

    @OnClick({R.id.service_tv, R.id.describe_tv, R.id.position_start_tv, R.id.location_ly, R.id.start_tv, R.id.houser_picture, R.id.rent_out_tv,
            R.id.qualification_tv, R.id.finish_back_img, R.id.delete_tv,R.id.add_housing_service})
    public void Onclick(View view) {
        // Each case maps one view id from the @OnClick list to its action. The step cases start a
        // new screen and keep this one open, so the user comes back here through onResume.
        switch (view.getId()) {
            // This case and position_start_tv open the same screen with the same extras. Both read
            // bean, which is set only by a successful detail response, so until that response has
            // arrived they do nothing.
            case R.id.location_ly://地址定位
                if (bean == null) {
                    return;
                }
                Intent locationIntent = new Intent(this, WritePipeActivity1.class);
                locationIntent.putExtra("sourceCode", sourceCode);
                locationIntent.putExtra("endtitle",bean.source.getDetailAddress());
                locationIntent.putExtra("houseNumber",bean.source.getHouseNumber());
                locationIntent.putExtra("Latitude",bean.source.getLatitude());
                locationIntent.putExtra("Longitude",bean.source.getLongitude());
                startActivity(locationIntent);
                break;
            case R.id.position_start_tv://地址定位
                if (bean == null) {
                    return;
                }
                Intent positionIntent = new Intent(this, WritePipeActivity1.class);
                positionIntent.putExtra("sourceCode", sourceCode);
                positionIntent.putExtra("endtitle",bean.source.getDetailAddress());
                positionIntent.putExtra("houseNumber",bean.source.getHouseNumber());
                positionIntent.putExtra("Latitude",bean.source.getLatitude());
                positionIntent.putExtra("Longitude",bean.source.getLongitude());
                startActivity(positionIntent);
                break;
            case R.id.start_tv://开始
                Intent intent = new Intent(this,HousingIntroduceActivity.class);
                // A step already saved ("编辑") opens with what was saved.
                intent.putExtra("type","编辑".equals(startTv.getText().toString()) ? "1" : currentState);
                intent.putExtra("sourceCode",sourceCode);
                startActivity(intent);
                break;
            case R.id.service_tv://配套设施服务
                // Unlike start_tv, the later steps always get currentState as their type, whatever
                // their own label shows.
                Intent serviceIntent = new Intent(this,ServiceFacilityActivity.class);
                serviceIntent.putExtra("type",currentState);
                serviceIntent.putExtra("sourceCode",sourceCode);
                startActivity(serviceIntent);
                break;
            case R.id.describe_tv://亮点描述
                Intent describeIntent = new Intent(this,HousingLightspotActivity.class);
                describeIntent.putExtra("type",currentState);
                describeIntent.putExtra("sourceCode",sourceCode);
                startActivity(describeIntent);
                break;
            case R.id.houser_picture://房源图片
                Intent pictureIntent = new Intent(this, ReleaseFarmPicActivity.class);
                pictureIntent.putExtra("type",currentState);
                pictureIntent.putExtra("sourceCode",sourceCode);
                startActivity(pictureIntent);
                break;
            case R.id.rent_out_tv://租金
                Intent rentIntent = new Intent(this,LeaseMoneyActivity.class);
                rentIntent.putExtra("type",currentState);
                rentIntent.putExtra("sourceCode",sourceCode);
                startActivity(rentIntent);
                break;
            case R.id.qualification_tv://资质认证
                Intent qualificationIntent = new Intent(this, LawfulOperationPersonageActivity.class);
                qualificationIntent.putExtra("type",currentState);
                qualificationIntent.putExtra("sourceCode",sourceCode);
                startActivity(qualificationIntent);
                break;
            case R.id.add_housing_service:
                AppHelper.callPhone();
                break;
            case R.id.delete_tv:
                //删除房源
                deleteSource();
                break;
            case R.id.finish_back_img:
                finish();
                break;
        }
    }
    /**
     * Asks the server to delete the listing with the current sourceCode. The screen closes only
     * when the response code equals Constants.SUCCESS; any other code is logged and the screen
     * stays open.
     */
    private void deleteSource() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode",sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // callbacks below may touch views and call finish.
        api.deleteSource(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // data is decrypted and logged before the code check, for failures as well
                        // as successes.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            finish();

                        } else {
                            Log.d("fanhui==",rbResponse.msg);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parse errors are passed to the base class's loadError
                        // together with recyclerView.
                        loadError(recyclerView, throwable);
                    }
                });
    }
    /**
     * Fetches the listing's step state for sourceCode. On success it parses the decrypted JSON
     * into bean, adopts the server's sourceCode and redraws with initView. A failure code only
     * logs msg and leaves the previous bean and views as they were.
     */
    private void findStepSourceDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode",sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, FindStepSourceDetailBean.class);
                            // From here on, later requests and step extras use the server's code,
                            // even when the screen started without one.
                            sourceCode = bean.source.getSourceCode();
                            initView();

                        } else {
                            Log.d("fanhui==",rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(recyclerView, throwable);
                    }
                });
    }
    /**
     * Fills both address rows with the detail address and walks the six step flags in order:
     * introduction, facilities, description, pictures, rent, certification. A flag of "0" labels
     * that step "开始" and hides every later step. A flag of "1" labels it "编辑", shows the next step
     * and checks that step's flag. For example, flags 1, 1, 0 give the first two rows "编辑" and the
     * description row "开始", and hide pictures, rent and certification.
     */
    private void initView() {

        locationTv.setText(bean.source.getDetailAddress());
        positionTv.setText(bean.source.getDetailAddress());
        // A flag that is neither "0" nor "1" matches no branch, at this level and each deeper one,
        // so the views below keep whatever label and visibility they already had.
        if ("0".equals(bean.source.getSourceSteps().getSourceSituation())) {
            startTv.setText("开始");
            serviceTv.setVisibility(View.GONE);
            describeTv.setVisibility(View.GONE);
            houser_pictureTv.setVisibility(View.GONE);
            rentOutTv.setVisibility(View.GONE);
            qualificationTv.setVisibility(View.GONE);
        } else if ("1".equals(bean.source.getSourceSteps().getSourceSituation())) {
            startTv.setText("编辑");
            serviceTv.setVisibility(View.VISIBLE);
            if ("0".equals(bean.source.getSourceSteps().getSacilitiesServices())) {
                serviceTv.setText("开始");
                describeTv.setVisibility(View.GONE);
                houser_pictureTv.setVisibility(View.GONE);
                rentOutTv.setVisibility(View.GONE);
                qualificationTv.setVisibility(View.GONE);
            }else if ("1".equals(bean.source.getSourceSteps().getSacilitiesServices()))
            {
                serviceTv.setText("编辑");
                describeTv.setVisibility(View.VISIBLE);
                if ("0".equals(bean.source.getSourceSteps().getSourceDescription())) {
                    describeTv.setText("开始");
                    houser_pictureTv.setVisibility(View.GONE);
                    rentOutTv.setVisibility(View.GONE);
                    qualificationTv.setVisibility(View.GONE);
                }else if ("1".equals(bean.source.getSourceSteps().getSourceDescription())){
                    describeTv.setText("编辑");
                    houser_pictureTv.setVisibility(View.VISIBLE);
                    if ("0".equals(bean.source.getSourceSteps().getSourcePic())) {
                        houser_pictureTv.setText("开始");
                        rentOutTv.setVisibility(View.GONE);
                        qualificationTv.setVisibility(View.GONE);
                    }else if ("1".equals(bean.source.getSourceSteps().getSourcePic()))
                    {
                        houser_pictureTv.setText("编辑");
                        rentOutTv.setVisibility(View.VISIBLE);
                        if ("0".equals(bean.source.getSourceSteps().getRentPrice())) {
                            rentOutTv.setText("开始");
                            qualificationTv.setVisibility(View.GONE);
                        }else if ("1".equals(bean.source.getSourceSteps().getRentPrice())){
                            rentOutTv.setText("编辑");
                            qualificationTv.setVisibility(View.VISIBLE);

                            if ("0".equals(bean.source.getSourceSteps().getCertification())) {
                                qualificationTv.setText("开始");
                            }else if ("1".equals(bean.source.getSourceSteps().getCertification())){
                                qualificationTv.setText("编辑");
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 is handled. Its result carries the sourceCode to show, which is
        // then fetched, and the delete button is shown again.
        if (requestCode == 103) {
            sourceCode = data.getStringExtra("sourceCode");
            findStepSourceDetail();
            Log.d("addd===",sourceCode);
            delectTv.setVisibility(View.VISIBLE);

        }
    }
}
