/*
 * Screen where a user who disagrees with a move-out records damage to the house and the furniture,
 * plus remarks, and submits them for the deposit refund. onCreate reads the user and order codes
 * and wires the buttons, then initView builds three photo grids, each ending in a blank "add"
 * cell. Tapping a grid sets showType and opens a camera or album dialog. takeSuccess uses showType
 * to pick which list receives the new images, then calls uploadFile for that category. uploadFile
 * rebuilds that category's pipe-separated URL string, and saveData later sends all three strings
 * with the typed text.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.obtatix.newzhuangjia.javabean.SourceRoomListBean;
import com.obtatix.newzhuangjia.javabean.UpFileBean;
import com.obtatix.newzhuangjia.listener.OnItemClickListener;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.PublishOptionalAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.CardDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 不同意清退收场之退押金
 */
public class DisagreeDepositRefundActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.setting_back_img)
    ImageView backImg;
    @Bind(R.id.et_housing)
    EditText EtHousing;//房屋
    @Bind(R.id.rv_one)
    RecyclerView recyclerOne;
    @Bind(R.id.et_furniture)
    EditText Etfurniture;//家具
    @Bind(R.id.rv_two)
    RecyclerView recyclerTwo;
    @Bind(R.id.et_remarks)
    EditText EtRemarks;//备注
    @Bind(R.id.rv_three)
    RecyclerView recyclerThree;


    /**
     * Maximum number of photos per grid; each list holds at most this many items, counting the
     * trailing blank cell while it is shown.
     */
    private static final int DEFAULT_NUM = 9;
    PublishOptionalAdapter oneAdapter;//房屋
    PublishOptionalAdapter twoAdapter;//家具
    PublishOptionalAdapter threeAdapter;//备注

    private CardDialog cardDialog;
    /**
     * Which grid last opened the picker, where 1 is house, 2 is furniture and 3 is remarks.
     * takeSuccess reads it to route results, so it must be set before the dialog opens.
     */
    private int showType;


    private String userCode = "";
    private String orderCode = "";
    private String sourceCode = "";
    private String sourceDamageRemarks;//对房屋的评价
    private String sourceCorollaryDamageRemarks;//家具的评价
    private String sourceAccessoriesDamageRemarks;//备注

    /**
     * Pipe-separated server image URLs for each grid. They are rebuilt by uploadFile and read by
     * saveData, and each starts empty, so an untouched grid submits "".
     */
    private String onePicStr = "",twoPicStr = "",threePicStr = "";

    private UpFileBean upFileBean;
    /**
     * Photo lists shared with the adapters. New images go at the front, and a blank placeholder
     * item sits at the end until the grid is full.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();
    private ArrayList<TImage> mTwoPic = new ArrayList<>();
    private ArrayList<TImage> mThreePic = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_disagree_deposit_refund;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored login the user code stays empty instead of calling getUser on a null
        // object.
        if(SPUitl.getLocalUser() ==null){
            userCode = "";
        }else{
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Both codes come from the launching intent. They are null if the caller did not supply
        // them, and are sent as-is.
        sourceCode = getIntent().getStringExtra("sourceCode");
        orderCode = getIntent().getStringExtra("orderCode");
        //返回
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //发布
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // Called after the listeners are set; it builds the grids that later taps and picker
        // results depend on.
        initView();

    }
    //保存提交数据
    private void saveData(){
        // The text fields are read at submit time, so the latest edits are sent. Photo URLs come
        // from the strings already built by earlier uploads, not from the lists.
        sourceDamageRemarks = EtHousing.getText().toString();
        sourceCorollaryDamageRemarks = Etfurniture.getText().toString();
        sourceAccessoriesDamageRemarks = EtRemarks.getText().toString();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);
        param.put("userCode", userCode);
        param.put("sourceAccessoriesDamagePic", threePicStr);
        param.put("sourceAccessoriesDamageRemarks", sourceAccessoriesDamageRemarks);
        param.put("sourceCorollaryDamagePic", twoPicStr);
        param.put("sourceCorollaryDamageRemarks", sourceCorollaryDamageRemarks);
        param.put("sourceDamagePic", onePicStr);
        param.put("sourceDamageRemarks", sourceDamageRemarks);


        // Parameters are encoded into one value by AppHelper, and the request runs on the io
        // scheduler with results on the main thread. On success the screen shows a toast and
        // closes; any other code leaves it open without a message.
        api.saveOrderCoordinateRecord(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("customerEvaluate-->",str);
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("提交成功！");
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network or parse error the progress is hidden, refresh and
                        // load-more indicators stop, and the base class shows the error.
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        loadError(recyclerView, throwable);
                    }
                });
    }

    private void initView() {
        // Blank image with empty paths used as the "add photo" cell. uploadFile skips it because
        // its original path is empty.
        TImage nullImage =TImage.of("",TImage.FromType.OTHER);
        nullImage.setCompressPath("");
        // Each list starts empty, so every grid gets the placeholder on first build.
        if(mOnePic.size()!= DEFAULT_NUM){
            mOnePic.add(nullImage);
        }
        if(mTwoPic.size()!= DEFAULT_NUM){
            mTwoPic.add(nullImage);
        }
        if(mThreePic.size()!= DEFAULT_NUM){
            mThreePic.add(nullImage);
        }

        // Vertical scrolling is turned off so each 3-column grid lays out at full height inside
        // the page's own scroll.
        recyclerOne.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerTwo.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerThree.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        oneAdapter = new PublishOptionalAdapter(mOnePic);
        twoAdapter = new PublishOptionalAdapter(mTwoPic);
        threeAdapter= new PublishOptionalAdapter(mThreePic);
        recyclerOne.setAdapter(oneAdapter);
        recyclerTwo.setAdapter(twoAdapter);
        recyclerThree.setAdapter(threeAdapter);
        //房屋
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                // The grid is recorded first because the dialog's result arrives later through
                // takeSuccess.
                showType=1;
                // The size includes the placeholder, so this gives the number of free slots. For
                // example, an empty grid has size 1, which gives 9-1+1 = 9; with 3 photos the size
                // is 4, which gives 6.
                showCardDialog(DEFAULT_NUM - mOnePic.size() + 1);
            }
        });
        //家具
        twoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                showType=2;
                showCardDialog(DEFAULT_NUM - mTwoPic.size() + 1);
            }
        });
        //备注
        threeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                showType=3;
                showCardDialog(DEFAULT_NUM - mThreePic.size() + 1);
            }
        });
    }

    private void showCardDialog(Integer maxPic) {
        cardDialog = new CardDialog(DisagreeDepositRefundActivity.this);
        cardDialog.show();
        // Position 0 is the camera, 1 is the album limited to maxPic images, and 2 is cancel. Each
        // branch dismisses the dialog.
        cardDialog.setOnBottomItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    takePhoto();
                    cardDialog.dismiss();
                    break;
                case 1:
                    if (maxPic != null) {
                        takeAlbum(maxPic, false);
                    } else {
                        takeAlbum();
                    }
                    cardDialog.dismiss();
                    break;
                case 2:
                    cardDialog.dismiss();
                    break;
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Routes the picked images to the grid chosen in showType. Values other than 1 to 3 do
        // nothing.
        switch (showType){
            case 1:
                // Inserting at index 0 keeps the placeholder last and puts the newest images
                // first.
                mOnePic.addAll(0, result.getImages());
                // When the ninth real photo arrives, the list reaches 10 and the trailing
                // placeholder is removed, so a full grid has no add cell. For example, 8 photos
                // plus the placeholder plus 1 new photo gives 10, then 9.
                if (mOnePic.size() == DEFAULT_NUM + 1) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                // Each pick triggers an upload for the whole category, so its URL string stays
                // current before submit.
                uploadFile("housing");
                break;
            case 2:
                mTwoPic.addAll(0, result.getImages());
                if (mTwoPic.size() == DEFAULT_NUM + 1) {
                    mTwoPic.remove(mTwoPic.size() - 1);
                }
                twoAdapter.setData(mTwoPic);
                uploadFile("furniture");
                break;
            case 3:
                mThreePic.addAll(0, result.getImages());
                if (mThreePic.size() == DEFAULT_NUM + 1) {
                    mThreePic.remove(mThreePic.size() - 1);
                }
                threeAdapter.setData(mThreePic);
                uploadFile("remarks");
                break;
        }
    }

    //实时保存图片
    private void uploadFile(String type) {
        // The progress indicator appears even when no user is stored, in which case the login
        // screen is shown instead of uploading.
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("sourceCode", sourceCode);
            param.put("type", type);
            // Multipart text parts carrying the device id, app version and encoded sourceCode/type
            // parameters.
            RequestBody deviceToken = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));
            Map<String, RequestBody> map = new HashMap<>();
            map.put("deviceToken", deviceToken);
            map.put("data", data);
            map.put("version", version);
            RequestBody fileBody;

            // The type string selects the list whose images are sent and the string that is
            // rebuilt. The same value returns as upFileBean.type to route the server URL.
            if ("housing".equals(type)) {
                if (mOnePic != null) {
                    // Reset before the loop so URLs already on the server are not appended twice
                    // across uploads.
                    onePicStr = "";
                    for (int i = 0; i < mOnePic.size(); i++) {
                        if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                            if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                                fileBody = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                                // The key embeds a filename in the part header. The index i keeps
                                // keys distinct, so each local image becomes its own "file" part
                                // named like 0.png.
                                map.put("file\"; filename=\"" + i + ".png", fileBody);
                            } else {
                                // Images already hosted (paths starting with "http") are not
                                // re-sent; their URLs are kept with a trailing "|" so the new
                                // server URL can follow. For example, "a|b|" plus "c" gives
                                // "a|b|c".
                                onePicStr += mOnePic.get(i).getOriginalPath() + "|";
                            }
                        }
                    }
                }
            } else if ("furniture".equals(type)) {
                if (mTwoPic != null) {
                    twoPicStr = "";
                    for (int i = 0; i < mTwoPic.size(); i++) {
                        if (!TextUtils.isEmpty(mTwoPic.get(i).getOriginalPath())) {
                            if (!mTwoPic.get(i).getOriginalPath().startsWith("http")) {
                                fileBody = RequestBody.create(MediaType.parse("image/*"), new File(mTwoPic.get(i).getOriginalPath()));
                                map.put("file\"; filename=\"" + i + ".png", fileBody);
                            } else {
                                twoPicStr += mTwoPic.get(i).getOriginalPath() + "|";
                            }
                        }
                    }
                }
            } else if ("remarks".equals(type)) {
                if (mThreePic != null) {
                    threePicStr = "";
                    for (int i = 0; i < mThreePic.size(); i++) {
                        if (!TextUtils.isEmpty(mThreePic.get(i).getOriginalPath())) {
                            if (!mThreePic.get(i).getOriginalPath().startsWith("http")) {
                                fileBody = RequestBody.create(MediaType.parse("image/*"), new File(mThreePic.get(i).getOriginalPath()));
                                map.put("file\"; filename=\"" + i + ".png", fileBody);
                            } else {
                                threePicStr += mThreePic.get(i).getOriginalPath() + "|";
                            }
                        }
                    }
                }
            }
            // Upload runs off the main thread, and the response is handled on it. A success code
            // parses the decrypted data as UpFileBean; otherwise the server's msg is shown.
            api.saveFile(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        dismiss();
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("相册返回数据", "str-->" + str);
                        if (rbResponse.code == Constants.SUCCESS) {
                            upFileBean = new Gson().fromJson(str, UpFileBean.class);
                            SourceRoomListBean.sourceRoomListDTO sourceRoomListDTO = new SourceRoomListBean.sourceRoomListDTO();
                            // The type echoed by the server decides which string gets the returned
                            // URL, so a reply is routed by its contents rather than by the current
                            // showType.
                            if ("housing".equals(upFileBean.type)) {
                                onePicStr += upFileBean.imgServerUrl;
                            } else if ("furniture".equals(upFileBean.type)) {
                                twoPicStr += upFileBean.imgServerUrl;
                            } else if ("remarks".equals(upFileBean.type)) {
                                threePicStr += upFileBean.imgServerUrl;
                            }
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                    }, throwable -> {
                        dismiss();
                        loadError(submitTv, throwable);
                    });

        }
    }
    //分割图片
    public void addPic(String sourcePics, ArrayList<TImage> pics) {
        // Turns a pipe-separated URL string into TImage items appended to pics. An empty string
        // adds nothing.
        if(!sourcePics.equals("")){
            String[] sourcePicsAry = sourcePics.split("\\|");
            // Walks the parts from last to first, so "a|b" appends b and then a.
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                TImage image = TImage.of("",TImage.FromType.OTHER);
                image.setOriginalPath(sourcePicsAry[i]);
                pics.add(image);
            }
        }

    }

}
