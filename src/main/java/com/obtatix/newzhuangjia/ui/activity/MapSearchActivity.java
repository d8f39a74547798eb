/*
 * Collects a destination name and its latitude and longitude, then returns them to the caller. The
 * fields can be typed in or filled by tapping a scenic spot of the current city. onCreate wires up
 * the list and buttons and starts getPlaces, which loads the city's spots into places and the
 * adapter. sure validates the fields, stores them through SPUitl and passes them back in the
 * result intent.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.ScenicSpotBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.ChooseAddressAdapter1;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 输入目的地：名称与坐标（可点选城市里的地点填入）。确定后以 resultCode 1 返回：
 * 存 SPUitl 的 mapEndName、mapLatitude、mapLongitude，并带 extras endtitle、Latitude、Longitude。
 */
public class MapSearchActivity extends SwipeRefreshBaseActivity {
    private EditText etName;
    private EditText etLatitude;
    private EditText etLongitude;
    /**
     * Always the same list the adapter was last given, so a tapped position maps to the matching
     * spot; getPlaces replaces both together.
     */
    private ArrayList<ScenicSpotBean.ResultDTO> places = new ArrayList<>();
    private ChooseAddressAdapter1 adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etName = (EditText) findViewById(R.id.et_name);
        etLatitude = (EditText) findViewById(R.id.et_latitude);
        etLongitude = (EditText) findViewById(R.id.et_longitude);
        ListView lvPlace = (ListView) findViewById(R.id.lv_place);
        adapter = new ChooseAddressAdapter1(this, places);
        lvPlace.setAdapter(adapter);
        lvPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row as chosen in the adapter and copies the spot's name and
                // coordinates into the editable fields, where the user can still change them
                // before confirming.
                adapter.setClickPos(position);
                etName.setText(places.get(position).name);
                etLatitude.setText(places.get(position).latitude);
                etLongitude.setText(places.get(position).longitude);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        getPlaces();
    }

    private void sure() {
        String name = etName.getText().toString().trim();
        double latitude;
        double longitude;
        // Coordinates are checked before the name. An empty or non-numeric latitude or longitude,
        // such as "" or "30,5", throws NumberFormatException and shows the coordinate toast.
        try {
            latitude = Double.parseDouble(etLatitude.getText().toString().trim());
            longitude = Double.parseDouble(etLongitude.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入正确的坐标");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入目的地");
            return;
        }
        SPUitl.saveStringData(this, "mapEndName", name);
        // SPUitl receives the numbers as strings through String.valueOf, so 30.5 is stored as
        // "30.5"; the result extras below carry them as doubles.
        SPUitl.saveStringData(this, "mapLatitude", String.valueOf(latitude));
        SPUitl.saveStringData(this, "mapLongitude", String.valueOf(longitude));
        Intent data = new Intent();
        data.putExtra("endtitle", name);
        data.putExtra("Latitude", latitude);
        data.putExtra("Longitude", longitude);
        // Result code 1 tells the caller the destination was confirmed; leaving through iv_back
        // finishes without setting a result.
        setResult(1, data);
        finish();
    }

    private void getPlaces() {
        HashMap<String, String> param = new HashMap<>();
        // Only scenic spots in App.city are requested.
        param.put("type", "scenicSpot");
        param.put("cityName", App.city);
        APIService api = new APIFactory().create(APIService.class);
        api.searchListByType(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    // The payload is AES-decoded before Gson parses it. A non-success code leaves
                    // the list unchanged and shows no message, while an error goes to loadError.
                    if (rbResponse.code == Constants.SUCCESS) {
                        ScenicSpotBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), ScenicSpotBean.class);
                        places = bean.result;
                        adapter.setData(places);
                    }
                }, throwable -> loadError(etName, throwable));
    }
}
