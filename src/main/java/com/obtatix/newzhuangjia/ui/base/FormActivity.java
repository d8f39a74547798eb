/*
 * Base for one-field forms. initForm finds the input and makes the back view finish the screen. It
 * makes tv_submit trim the text, toast emptyMsg when nothing is left, and otherwise call submit.
 */
package com.obtatix.newzhuangjia.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.utils.ToastUtil;

/**
 * 单个输入框的提交页：返回键关闭页面；提交键（tv_submit）在输入为空时提示，否则把去掉首尾空白的内容交给 submit
 */
public abstract class FormActivity extends SwipeRefreshBaseActivity {

    /**
     * Null until initForm runs.
     */
    protected EditText etInput;

    /** Call from onCreate, after super.onCreate. */
    protected void initForm(int inputId, int backId, final String emptyMsg) {
        etInput = (EditText) findViewById(inputId);
        findViewById(backId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means spaces alone count as empty, so "  " toasts and " a "
                // submits "a".
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.show(emptyMsg);
                } else {
                    submit(text);
                }
            }
        });
    }

    protected abstract void submit(String text);
}
