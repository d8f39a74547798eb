/*
 * Lets the user pick a place on an AMap map, turns it into an address by reverse geocoding, and
 * saves it with a house number as the location step of a source record. initMap enables the
 * location layer, which makes the map call activate, and the first good fix in onLocationChanged
 * places the centre marker and stops locating. Panning or tapping the map reverse-geocodes a
 * point, and onRegeocodeSearched fills the address fields and coordinates that saveDate later
 * sends. A type extra of "0" starts a new record; any other value loads an existing one from the
 * intent extras.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SaveBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AMapUtil;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WritePipeActivity1 extends SwipeRefreshBaseActivity implements
        AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    @Bind(R.id.position_tv)//当前地址
    TextView postionTv;
    @Bind(R.id.finish_back_img)//返回
    RelativeLayout back;
    @Bind(R.id.accomplish_tv)//完成
    TextView accomplishTv;
    @Bind(R.id.et_alocation)//门牌号
    EditText etalocation;

    private AMap mAMap;
    private MapView mMapView;

    private Double actualLon;//实际经度
    private Double actualLat;//实际纬度
    private String actualAddr;
    /**
     * setMarket removes this marker before adding a new one, so only one of its markers is on the
     * map at a time.
     */
    private Marker mGPSMarker;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged treats null as a failure.
     */
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Last camera target from onCameraChangeFinish, used as the marker position after a geocode
     * reply.
     */
    private LatLng latLng;
    private GeocodeSearch geocoderSearch;
    private AMapLocation location;
    private MarkerOptions markOptions;
    private String userCode;

    private String sourceCode = "";
    private String etContent = "";
    private String houseNumber = "";
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    private String countryName;

    /**
     * "0" creates a new record; any other value edits the record named by the sourceCode extra,
     * which saveDate then sends.
     */
    private String type = "";
    /**
     * Point to centre on, taken from the Latitude/Longitude extras when editing or from a
     * MapSearchActivity result.
     */
    private LatLng end;
    private LatLonPoint latLonPoint;
    private String custAddr;//经理当前地址
    private Double custLon;//经理当前经度
    private Double custLat;//经理当前维度
    /**
     * Text shown in postionTv and sent as detailAddress; it comes from the endtitle extra, a
     * search result or the latest reverse geocode.
     */
    private String addressName;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_gaode_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);

        // Without a stored user, the request carries an empty userCode.
        if (SPUitl.getLocalUser()==null){
            userCode = "";
        }else
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        type = getIntent().getStringExtra("type");
        if (!"0".equals(type)){
            // Stopping the location client keeps a device fix from replacing the passed-in
            // position, and the map is centred on the saved coordinates instead.
            mLocationClient.stopLocation();
            sourceCode = getIntent().getStringExtra("sourceCode");
            houseNumber = getIntent().getStringExtra("houseNumber");

            String latitude = getIntent().getStringExtra("Latitude");
            String longitude = getIntent().getStringExtra("Longitude");
            // These locals only build end; the actualLat/actualLon fields are filled later by a
            // location fix or a geocode reply.
            double actualLat = Double.valueOf(latitude);
            double actualLon = Double.valueOf(longitude);
            end = new LatLng(actualLat, actualLon);
            addressName = getIntent().getStringExtra("endtitle");
            postionTv.setText(addressName);
            etalocation.setText(houseNumber);
            initAMap();

        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WritePipeActivity1.this.finish();
            }
        });
        accomplishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved detail address is whatever addressName holds at tap time, and the
                // house number is read from the field then, not when the screen opened.
                etContent = addressName;
                houseNumber = etalocation.getText().toString();
                saveDate();
            }
        });
        postionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WritePipeActivity1.this, MapSearchActivity.class);
                // Request code 1; onActivityResult checks only the result code.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Builds the request from the current address fields and sends it; any field no geocode reply
     * has filled goes as a null value, which HashMap accepts.
     */
    private void saveDate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);//经理编号
        param.put("step", "sourceLocation");//步骤
        param.put("detailAddress", etContent);//详细地址
        param.put("houseNumber", houseNumber);//门牌号
        param.put("provinceName", provinceName);//省
        param.put("cityName", cityName);//市
        param.put("districtName", districtName);//区县
        param.put("townName", townName);//乡镇
        param.put("countryName", countryName);//村庄
        param.put("longitude", actualLon);//经度
        param.put("latitude", actualLat);//维度
        // sourceCode is sent only when editing; for a new record the code is read from the reply
        // instead.
        if (!"0".equals(type))
        param.put("sourceCode", sourceCode);//线索编号
        APIService api = new APIFactory().create(APIService.class);
        // The call runs on the IO scheduler and the callbacks on the main thread, so the toast,
        // startActivity and finish calls below run on the UI thread.
        api.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data field is decoded before the code check so it can be logged
                        // either way, but it is parsed as SaveBean only on success.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            SaveBean saveBean = new Gson().fromJson(s, SaveBean.class);
                            ToastUtil.show("保存成功！");
                            // A new record continues to AddhousingActivity with the sourceCode
                            // from the reply; an edited one just closes.
                            if ("0".equals(type)) {
                                Intent intent = new Intent(WritePipeActivity1.this, AddhousingActivity.class);
                                intent.putExtra("sourceCode", saveBean.obj.sourceCode);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                        Log.d("selectSourc====", s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures go to the base class handler along with
                        // postionTv.
                        loadError(postionTv, throwable);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        // Only the result code is checked, and data is read without a null check, so a result of 1
        // must carry the extras. Only end and addressName change here; province, city and the
        // saved coordinates stay as the last geocode reply left them.
        if (1 == resultCode) {
            bundle = data.getExtras();
            double actualLat = bundle.getDouble("Latitude");
            double actualLon = bundle.getDouble("Longitude");
            end = new LatLng(actualLat, actualLon);
            addressName = bundle.getString("endtitle");
            postionTv.setText(addressName);
            initAMap();
        }
    }

    /**
     * 监听返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True is returned for every key code, so all key events are consumed; only Back does
        // anything, closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    private void initMap(Bundle savedInstanceState) {
        // An exception stops setup silently at that step, and the listeners and styles after it
        // are then not applied.
        try {
            mMapView = (MapView) findViewById(R.id.map);
            mMapView.onCreate(savedInstanceState);
            geocoderSearch = new GeocodeSearch(this);
            mAMap = mMapView.getMap();
            mAMap.setOnMapLoadedListener(this);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setOnMapClickListener(this);
            mAMap.setLocationSource(this);
            mAMap.setOnCameraChangeListener(this);
            // Reverse-geocode replies reach onRegeocodeSearched only through this listener, so it
            // must be set before any getAddresse call.
            geocoderSearch.setOnGeocodeSearchListener(this);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
            myLocationStyle.strokeWidth(0);
            myLocationStyle.anchor(0.5f, 0.7f);
            mAMap.setMyLocationStyle(myLocationStyle);
            // Zoom 17 holds until initAMap moves the camera to zoom 15 for a given point.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.radius(20);
            mAMap.addCircle(circleOptions);

            mAMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            // With a LocationSource set, enabling the layer makes the map call activate, which
            // starts the location client.
            mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        } catch (Exception e) {
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation mapLocation) {
        this.location = mapLocation;
        // A null listener (after deactivate) or a null location shows the failure toast; a
        // location with a non-zero error code is ignored silently.
        if (mListener != null && location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统小蓝点

                LatLng la = new LatLng(location.getLatitude(), location.getLongitude());
                setMarket(la, location.getCity(), location.getAddress());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Locating stops after the first good fix, so the 20 s interval set in activate
                // gives no further updates.
                mLocationClient.stopLocation();
            }
        } else {
            ToastUtil.show(this, "定位失败");
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationClient.setLocationListener(this);//设置定位回调监听
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy continuous mode with address lookup, repeating every 20000 ms until
        // onLocationChanged stops it.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Any fix that still arrives after this hits the failure branch of onLocationChanged.
        mListener = null;
        //销毁定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // The tap point goes through AMapUtil back to a LatLng and is reverse-geocoded; the reply
        // arrives in onRegeocodeSearched.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        if (!TextUtils.isEmpty(latLonPoint.toString())) {
            getAddresse(AMapUtil.convertToLatLng(latLonPoint));
        } else {
            ToastUtil.show(this, "拜访地址获取失败");
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning false leaves the click unconsumed, so the map's own marker handling still runs
        // after the info window toggle.
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs each activity lifecycle call passed on; these overrides forward save,
        // resume, pause and destroy.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端,同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    private void initAMap() {
        // CameraPosition(target, zoom 15, tilt 0, bearing 30) centres on end with the map rotated
        // 30 degrees.
        AMap mAMap = mMapView.getMap();
        CameraPosition cameraPosition = new CameraPosition(end, 15, 0, 30);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mAMap.moveCamera(cameraUpdate);

        drawMarkers();
    }

    /**
     * 绘制标记覆盖物
     */
    public void drawMarkers() {

        // Each call adds another marker at end without removing earlier ones, so repeated search
        // results leave one marker per result.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_dwei)).draggable(true);

        Marker marker = mAMap.addMarker(markerOptions);
        marker.showInfoWindow();//设置默认显示一个infowinfow
    }

    private void setMarket(final LatLng latLng, String mapAddress, String address) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }

        WindowManager wm = this.getWindowManager();

        // The marker is pinned to screen pixels. On a 1080 x 1920 display it sits at (540, 880),
        // 80 px above centre, and stays there while the map pans.
        int width = wm.getDefaultDisplay().getWidth() / 2;

        int height = wm.getDefaultDisplay().getHeight() / 2 - 80;

        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        markOptions.position(latLng);
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_dwei))).anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markOptions);

        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(mapAddress);
        mGPSMarker.setSnippet(address);
        mGPSMarker.setPositionByPixels(width, height);
        // The info window opens only when an address is given; onRegeocodeSearched passes an empty
        // title and the address as the snippet.
        if (!TextUtils.isEmpty(address)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // Every finished pan or zoom stores the new centre and reverse-geocodes it, so the picked
        // place follows the map centre.
        latLng = cameraPosition.target;

        double latitude = latLng.latitude;
        double longitude = latLng.longitude;

        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        getAddresse(latLng);

    }

    public void getAddresse(LatLng latLng) {
        // The search radius is 500 m, and GeocodeSearch.AMAP marks the point as AMap coordinates
        // rather than raw GPS.
        RegeocodeQuery query = new RegeocodeQuery(AMapUtil.convertToLatLonPoint(latLng), 500f,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        //第二个参数表示范围，第三个参数表示坐标系，第一个参数是latLonpoint类型
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        //调用这个方法表明开始调用高德API，返回在接口中
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than success leaves the previous address and coordinates unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Each successful reply overwrites all these fields, so saveDate sends whichever
                // reply arrived last.
                addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                provinceName = regeocodeResult.getRegeocodeAddress().getProvince();
                cityName = regeocodeResult.getRegeocodeAddress().getCity();
                districtName = regeocodeResult.getRegeocodeAddress().getDistrict();
                townName = regeocodeResult.getRegeocodeAddress().getTownship();
                countryName = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                // The saved coordinates are those of the nearest street number found within the
                // 500 m radius. They can differ from the camera centre the user picked. With no
                // street number in range (e.g. a rural area) they are the queried point itself.
                LatLonPoint point = regeocodeResult.getRegeocodeAddress().getStreetNumber().getLatLonPoint();
                if (point == null) {
                    point = regeocodeResult.getRegeocodeQuery().getPoint();
                }
                actualLon = point.getLongitude();//抓取的经度
                actualLat = point.getLatitude();//抓取的纬度
                L.e("逆地理编码回调  得到的地址：" + addressName);
                // The marker is redrawn at screen centre with the new address, and the address
                // text is updated for the next save.
                setMarket(latLng, "", addressName);
                postionTv.setText(addressName);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
