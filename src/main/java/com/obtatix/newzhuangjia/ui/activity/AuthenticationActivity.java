/*
 * Collects a real name and an ID number, checks both on the device and, when both pass, posts a
 * MessageEvent carrying "true" on the default EventBus, shows a toast and closes. No request is
 * made. submit runs only from the submit button. isIdCard is a static check with no screen state,
 * so code in the same package can call it directly.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证：姓名和身份证号。The identity check of the verification service is not here: this screen checks the
 * ID number itself (18 characters, birth date, check digit) and answers the certification step with the
 * MessageEvent "true".
 */
public class AuthenticationActivity extends SwipeRefreshBaseActivity {
    /**
     * Weights for the first 17 digits of the check sum, in order: character i is multiplied by
     * WEIGHTS[i].
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11: a sum of 167 gives 167 % 11 = 2, so the last
     * character must be X.
     */
    private static final String CHECK_CODES = "10X98765432";

    private EditText nameEt;
    private EditText idCardEt;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameEt = (EditText) findViewById(R.id.name_et);
        idCardEt = (EditText) findViewById(R.id.id_card_et);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.submit_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The name only has to be non-blank after trimming. Checks stop at the first failure, each
     * with its own toast, and the event is posted only when both pass.
     */
    private void submit() {
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (!isIdCard(idCardEt.getText().toString().trim())) {
            ToastUtil.show("身份证号码有误");
            return;
        }
        MessageEvent event = new MessageEvent();
        event.setMessage("true");
        EventBus.getDefault().post(event);
        ToastUtil.show("认证通过");
        finish();
    }

    static boolean isIdCard(String id) {
        // The pattern requires 17 digits plus a digit, X or x, so the parseInt calls and the digit
        // arithmetic below cannot fail on this input.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Characters 10–11 are read as the month and 12–13 as the day. Only the ranges 1–12 and
        // 1–31 are tested.
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // A lower-case x is accepted because the last character is upper-cased before it is
        // compared with the expected code.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
