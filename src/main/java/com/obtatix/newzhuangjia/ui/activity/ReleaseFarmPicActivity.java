/*
 * Edits the pictures of one source in six sections. Each section is a 3-column grid whose list
 * starts with an add cell that has an empty path. getData loads the saved URLs into the sections.
 * takeSuccess uploads each album pick, and the returned URLs join the section remembered by
 * onPicClick. saveData sends every section's URLs joined by '|'. pics and adapters run parallel to
 * KEYS, LABELS and LIMITS by index, and section 0 holds the single main picture.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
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

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 房屋图片：主图、院落全景、客厅、阳台、书房、其他。Pictures are uploaded with saveFile and saved as step
 * "sourcePic"; a tap on a picture makes it the main one.
 * Extras: "sourceCode", "type" ("0" from the step hub, "1" from the overview).
 */
public class ReleaseFarmPicActivity extends SwipeRefreshBaseActivity {
    /**
     * Request keys for each section, in section order; getData's saved array and saveData both
     * rely on this order.
     */
    static final String[] KEYS = {"mainPic", "courtyardCompletePic", "livingroomPic", "balconyPic", "studyPic", "otherPic"};
    private static final String[] LABELS = {"主图", "院落全景", "客厅", "阳台", "书房", "其他"};
    /**
     * Maximum number of pictures per section: 1 for the main picture and 9 for each of the others.
     */
    private static final int[] LIMITS = {1, 9, 9, 9, 9, 9};

    private String sourceCode;
    /**
     * One list per section. Index 0 of each list is the add cell, marked by its empty original
     * path, so real pictures sit at index 1 onward.
     */
    private final ArrayList<ArrayList<TImage>> pics = new ArrayList<>();
    private final ArrayList<PublishOptionalAdapter> adapters = new ArrayList<>();
    /** The section whose add cell was tapped. */
    private int current;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_release_farm_pic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceCode = getIntent().getStringExtra("sourceCode");
        LinearLayout sections = (LinearLayout) findViewById(R.id.pic_ly);
        for (int i = 0; i < KEYS.length; i++) {
            TextView label = new TextView(this);
            label.setText(LABELS[i]);
            label.setPadding(24, 16, 24, 8);
            sections.addView(label);
            RecyclerView rv = new RecyclerView(this);
            rv.setLayoutManager(new GridLayoutManager(this, 3));
            ArrayList<TImage> list = new ArrayList<>();
            // Every section starts with only the add cell, so a list of size 1 holds no pictures.
            list.add(TImage.of("", TImage.FromType.OTHER));
            PublishOptionalAdapter adapter = new PublishOptionalAdapter(list);
            // Copied to a final local so each listener reports its own section.
            final int section = i;
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    onPicClick(section, position);
                }
            });
            rv.setAdapter(adapter);
            sections.addView(rv);
            pics.add(list);
            adapters.add(adapter);
        }
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        getData();
    }

    /** The add cell picks pictures for its section; a picture of another section becomes the main one. */
    void onPicClick(int section, int position) {
        TImage image = pics.get(section).get(position);
        if (TextUtils.isEmpty(image.getOriginalPath())) {
            // Free slots are the limit minus the current pictures, counted as the list size less
            // the add cell; a limit of 9 with 3 pictures leaves 6.
            int room = LIMITS[section] - (pics.get(section).size() - 1);
            // The main section is let through even when full. It then asks for one picture, and
            // addUrls later replaces the existing main picture with it.
            if (room <= 0 && section != 0) {
                ToastUtil.show("最多上传" + LIMITS[section] + "张");
                return;
            }
            // Remembered so that takeSuccess knows which section the upload belongs to.
            current = section;
            takeAlbum(Math.max(room, 1), false);
        } else if (section != 0) {
            pics.get(section).remove(position);
            ArrayList<TImage> main = pics.get(0);
            if (main.size() > 1) {
                pics.get(section).add(main.remove(1));
            }
            main.add(image);
            adapters.get(0).notifyDataSetChanged();
            adapters.get(section).notifyDataSetChanged();
            ToastUtil.show("已设为主图");
        }
    }

    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    if (rbResponse.code == Constants.SUCCESS) {
                        FindStepSourceDetailBean.SourceDTO source = new Gson().fromJson(s, FindStepSourceDetailBean.class).source;
                        // Listed in the same order as KEYS, so saved[i] lands in section i.
                        String[] saved = {source.mainPic, source.courtyardCompletePic, source.livingroomPic,
                                source.balconyPic, source.studyPic, source.otherPic};
                        for (int i = 0; i < KEYS.length; i++) {
                            addUrls(i, saved[i]);
                        }
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable)));
    }

    private void addUrls(int section, String urls) {
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        ArrayList<TImage> list = pics.get(section);
        // Stored values are lists of URLs separated by '|'; empty pieces produced by extra
        // separators are skipped.
        for (String url : urls.split("\\|")) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // Section 0 is cut back to just the add cell before each URL, so the last URL wins;
            // "a|b" leaves only b as the main picture.
            if (section == 0) {
                while (list.size() > 1) {
                    list.remove(1);
                }
            }
            TImage image = TImage.of("", TImage.FromType.OTHER);
            // The URL is kept in the original-path field, which also marks the entry as a picture
            // rather than the add cell.
            image.setOriginalPath(url);
            list.add(image);
        }
        adapters.get(section).notifyDataSetChanged();
    }

    /** The picked files are uploaded at once; their URLs join the section. */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Without a stored user, nothing is uploaded and the login prompt is shown instead.
        if (SPUitl.getLocalUser() == null) {
            AppHelper.showLogin(this);
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("deviceToken", RequestBody.create(MediaType.parse("text/plain"), App.deviceId));
        // Text parts carry the device token, the encoded sourceCode body and the version name
        // alongside the files.
        map.put("data", RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param)));
        map.put("version", RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName()));
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            // The compressed file is used when the picker produced one; otherwise the original
            // file is sent.
            String path = TextUtils.isEmpty(images.get(i).getCompressPath()) ? images.get(i).getOriginalPath()
                    : images.get(i).getCompressPath();
            // The key adds a filename after the part name "file", so the pictures are sent as
            // 0.png, 1.png and so on, which also keeps the map keys distinct.
            map.put("file\"; filename=\"" + i + ".png", RequestBody.create(MediaType.parse("image/*"), new File(path)));
        }
        // The section is captured now, because a later pick could change current before the reply
        // arrives.
        final int section = current;
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.saveFile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        UpFileBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), UpFileBean.class);
                        // The returned imgServerUrl goes through addUrls, which splits it on '|'
                        // and applies the main-section rule.
                        addUrls(section, bean.imgServerUrl);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    dismiss();
                    loadError(null, throwable);
                }));
    }

    private void saveData() {
        // Fewer than 2 entries means only the add cell is present, so a main picture is required
        // before saving.
        if (pics.get(0).size() < 2) {
            ToastUtil.show("请上传主图");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        // Saved as the sourcePic step of the source.
        param.put("step", "sourcePic");
        param.put("sourceCode", sourceCode);
        for (int i = 0; i < KEYS.length; i++) {
            StringBuilder urls = new StringBuilder();
            for (TImage image : pics.get(i)) {
                if (!TextUtils.isEmpty(image.getOriginalPath())) {
                    // The add cell is skipped because its path is empty. Two pictures a and b
                    // become "a|b", and a section with no pictures sends an empty string.
                    urls.append(urls.length() == 0 ? "" : "|").append(image.getOriginalPath());
                }
            }
            param.put(KEYS[i], urls.toString());
        }
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        ToastUtil.show("保存成功！");
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable)));
    }
}
