/*
 * Base for list screens built on SwipeRefreshBaseActivity. Once the parent has set the layout, it
 * finds tv_count and tv_empty and makes iv_back close the screen. load shows the progress dialog
 * and runs the request on the io scheduler. Back on the main thread, it dismisses the dialog and
 * either decodes the data for onOk or toasts msg. showEmpty toggles the empty text.
 */
package com.obtatix.newzhuangjia.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 带条数（tv_count）与空白提示（tv_empty）的列表页，返回键 iv_back 关闭页面
 */
public abstract class CountListActivity extends SwipeRefreshBaseActivity {
    protected TextView tvCount;
    protected TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it sets the layout these lookups read.
        super.onCreate(savedInstanceState);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Runs call under the progress dialog: code 1001 hands the decoded data to onOk, another code shows its message. */
    protected void load(Observable<RBResponse> call, final Action1<String> onOk) {
        showProgress();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        onOk.call(AESUtils.desAESCode(rbResponse.data));
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    dismiss();
                    // tvCount serves as the view for loadError, whose default only logs and
                    // toasts.
                    loadError(tvCount, throwable);
                });
    }

    protected void showEmpty(boolean empty) {
        // Uses GONE, not INVISIBLE, so the hidden hint takes no space.
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
