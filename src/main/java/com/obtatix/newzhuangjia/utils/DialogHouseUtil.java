/*
 * Shows a cancelable dialog built from the dia_house layout, whose tv_phone view starts a phone
 * call through AppHelper.callPhone.
 */
package com.obtatix.newzhuangjia.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.obtatix.newzhuangjia.R;

public class DialogHouseUtil {

    public void showDia(Activity mActivity) {

        AlertDialog.Builder facilityAlert = new AlertDialog.Builder(mActivity).setCancelable(true);

        // With a null parent, layout attributes on the root view of dia_house are not applied.
        View facilityView = LayoutInflater.from(mActivity).inflate(R.layout.dia_house, null);
        facilityView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AppHelper.callPhone();
            }
        });
        facilityAlert.setView(facilityView);
        facilityAlert.show();
    }
}
