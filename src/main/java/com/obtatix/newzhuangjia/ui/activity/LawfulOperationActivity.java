/*
 * Collects details of a lawful business entity and lets the user pick a main picture for it. A tap
 * on the picture button records showType 0 and opens a CardDialog offering camera, album or
 * cancel. The chosen source feeds the base class's takePhoto or takeAlbum. The picked image comes
 * back through takeSuccess, which uses showType to decide which slot receives it.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.widget.CardDialog;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 合法经营主体
 */

public class LawfulOperationActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.card_type)
    TextView cardType;
    @Bind(R.id.company_name)
    EditText companyNameEt;
    @Bind(R.id.social_credit_code)
    EditText socialCreditCodeEt;
    @Bind(R.id.main_pic_gone)
    TextView main_pic_gone;
    @Bind(R.id.main_pic)
    ImageView ivMainPic;
    private CardDialog cardDialog;
    /**
     * Must be set before the dialog opens, because takeSuccess reads it later to pick the slot for
     * the returned image; 0 means the main picture.
     */
    private int showType; // 当前选择图片的类型
    /**
     * Starts as an empty OTHER-type image, so mainPic is not null before any pick; mainShowPic
     * likewise starts empty and later holds the compressed path.
     */
    private TImage mainPic= TImage.of("",TImage.FromType.OTHER);
    String mainShowPic="";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_lawful_operation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.finish_back_img, R.id.iv_main_pic, R.id.save_tv, R.id.card_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_pic://主图
                showType = 0;
                showCardDialog(1);
                break;
        }
    }

    /**
     * A null num makes the album choice call the no-argument takeAlbum; any other value, such as
     * the 1 passed for the main picture, goes to takeAlbum(num, false). Every choice, cancel
     * included, dismisses the dialog.
     */
    private void showCardDialog(final Integer num) {
        cardDialog = new CardDialog(this);
        cardDialog.show();
        cardDialog.setOnBottomItemClickListener((v, position) -> {
            switch (position) {
                case 0://拍照
                    takePhoto();
                    cardDialog.dismiss();
                    break;
                case 1://相册
                    if (num != null) {
                        takeAlbum(num, false);
                    } else {
                        takeAlbum();
                    }
                    cardDialog.dismiss();
                    break;
                case 2://取消
                    cardDialog.dismiss();
                    break;
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (showType) {
            case 0://主图
                mainPic = result.getImage();
                ivMainPic.setVisibility(View.VISIBLE);
                main_pic_gone.setVisibility(View.GONE);
                // The compressed file path is loaded into the view and also kept in mainShowPic.
                // The placeholder text is hidden so the picture shows in its place.
                Glide.with(this).load(mainPic.getCompressPath()).into(ivMainPic);
                mainShowPic = mainPic.getCompressPath();
                break;
        }
    }
}
