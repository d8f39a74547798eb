/*
 * Shows three child lists in a pager kept in step with a three-button radio group, and puts each
 * tab's count into its button label. createView reads the user code, requests the counts and fills
 * the pager. It also links pager and group both ways and wires the add button to open
 * WritePipeActivity1. getData fetches the counts through APIService.selectReleaseNum, decrypts and
 * parses the reply on the main thread and rewrites the three labels; onResume repeats that
 * request.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.WritePipeActivity1;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @describe:房产界面
 */
public class HousingResourceFragment extends SwipeRefreshBaseFragment {

    @Bind(R.id.add_housing)
    TextView addHousing;
    @Bind(R.id.radgrop_view)
    RadioGroup radiogroup;
    @Bind(R.id.rabtn_one)
    RadioButton rbt_one;
    @Bind(R.id.rabtn_two)
    RadioButton rbt_two;
    @Bind(R.id.rabtn_three)
    RadioButton rbt_three;
    @Bind(R.id.my_housing_viewpager)
    ViewPagerForScrollView viewPage;

    /**
     * There is one instance per tab, created in createView; their order in fragments fixes each
     * tab's page index as 0, 1 and 2.
     */
    AlreadyGroundingFrgment alreadyGroundingFragment;
    StayGroundingFrgment stayGroundingFragment;
    AlreadySoldOutFrgment alreadySoldOutFragment;

    private ArrayList<Fragment> fragments;
    private String userCode;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_housing_resource;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts reload whenever the tab comes back, as its three lists do.
        getData();
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

        // With no stored user the counts are still requested, with an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        getData();

        fragments = new ArrayList<Fragment>();
        alreadyGroundingFragment = new AlreadyGroundingFrgment();
        stayGroundingFragment = new StayGroundingFrgment();
        alreadySoldOutFragment = new AlreadySoldOutFrgment();

        fragments.add(alreadyGroundingFragment);
        fragments.add(stayGroundingFragment);
        fragments.add(alreadySoldOutFragment);

        // Pages are nested in this fragment through its child fragment manager. FragmentPagerAdapter
        // keeps the created pages there and reuses them by position.
        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The count follows the list, so adding a fragment to it adds a page.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 checks rabtn_one, page 1 rabtn_two and page 2 rabtn_three. Checking a
                // button fires the group listener, which calls setCurrentItem with the page
                // already shown.
                switch (position) {
                    case 0:
                        radiogroup.check(R.id.rabtn_one);
                        break;
                    case 1:
                        radiogroup.check(R.id.rabtn_two);
                        break;
                    case 2:
                        radiogroup.check(R.id.rabtn_three);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The first button is checked before the group listener is attached, so this initial check
        // moves no page and the pager stays on its default page 0.
        radiogroup.check(R.id.rabtn_one);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Button to page is the reverse of the mapping above; the true argument scrolls
                // the pager smoothly to the chosen page.
                switch (checkedId) {
                    case R.id.rabtn_one:
                        viewPage.setCurrentItem(0, true);
                        break;
                    case R.id.rabtn_two:
                        viewPage.setCurrentItem(1, true);
                        break;
                    case R.id.rabtn_three:
                        viewPage.setCurrentItem(2, true);
                        break;
                }
            }
        });

        addHousing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WritePipeActivity1.class);
                // The new activity receives the extra type as the string "0", not as an int.
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });

    }

    /**
     * Sends only userCode; the reply carries the three counts used for the button labels.
     */
    private void getData() {

        HashMap<String, String> param = new HashMap<>();

        param.put("userCode", userCode);
        APIService api = new APIFactory().create(APIService.class);
        api.selectReleaseNum(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decryption happens before the code check, and the text is logged at the
                        // end whether the code matched or not.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // releaseNum is read as a string and parsed again: getString on a
                                // nested object returns its JSON text, which new JSONObject turns
                                // back into an object.
                                String releaseNum = jsonObject.getString("releaseNum");
                                JSONObject releaseNumObject = new JSONObject(releaseNum);
                                String release1 = releaseNumObject.getString("release1");
                                String release2 = releaseNumObject.getString("release2");
                                String release3 = releaseNumObject.getString("release3");

                                // Example: release1 "3", release2 "0" and release3 "5" give the
                                // labels 已上架(3), 待上架(0) and 已下架(5); each count is inserted as the
                                // text the server sent.
                                rbt_one.setText("已上架(" + release1 + ")");
                                rbt_two.setText("待上架(" + release2 + ")");
                                rbt_three.setText("已下架(" + release3 + ")");
                            } catch (JSONException e) {
                                // A missing key or malformed text throws before any label is set;
                                // the stack trace is printed and the labels keep their previous
                                // text.
                                e.printStackTrace();
                            }
                        } else {
                            // Non-success codes show the server's msg as a toast and leave the
                            // labels unchanged.
                            ToastUtil.show(rbResponse.msg);
                        }
                        Log.d("selectReleaseNum====", s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures go to the base class's loadError, with the pager as the view.
                        loadError(viewPage, throwable);
                    }
                });
    }
}
