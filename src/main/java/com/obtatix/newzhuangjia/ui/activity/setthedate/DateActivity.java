/*
 * Lets the user pick a move-in day and a whole number of months, shows the resulting span, and
 * returns both dates, the month count and their weekdays. The date picker's change listener and
 * the two month buttons all call showRange, which rebuilds the label from the picker and number.
 * finish gathers the same values into the result, so every way out (the confirm text, the back
 * icon or any other call to finish) carries the current choice.
 */
package com.obtatix.newzhuangjia.ui.activity.setthedate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择入住时间：入住日期与租住月数，离开日期为入住日期加月数。
 * 结果（resultCode 0）：startTime、endTime（yyyy-MM-dd）、number（月数）、startWeek、endWeek；
 * 返回键也带回当前的选择，调用方都直接读取 data。
 */
public class DateActivity extends SwipeRefreshBaseActivity {
    private DatePicker dpStart;
    private TextView tvMonth;
    private TextView tvRange;
    /**
     * Months to stay; starts at 1, and the minus button never takes it below 1.
     */
    private int number = 1;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dpStart = (DatePicker) findViewById(R.id.dp_start);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvRange = (TextView) findViewById(R.id.tv_range);
        Calendar today = Calendar.getInstance();
        // Days before today cannot be picked; the minimum sits one second before the current
        // moment.
        dpStart.setMinDate(today.getTimeInMillis() - 1000);
        dpStart.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        showRange();
                    }
                });
        findViewById(R.id.tv_month_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number > 1) {
                    number--;
                }
                showRange();
            }
        });
        findViewById(R.id.tv_month_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number++;
                showRange();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showRange();
    }

    private String startTime() {
        // DatePicker months count from 0, hence the +1: month 0 and day 5 give "-01-05" after the
        // year.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", dpStart.getYear(), dpStart.getMonth() + 1, dpStart.getDayOfMonth());
    }

    private String endTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.strToDate(startTime()));
        // Calendar.add clamps to the month's last day, so the 31st of January plus one month
        // becomes the last day of February.
        c.add(Calendar.MONTH, number);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private void showRange() {
        tvMonth.setText(String.valueOf(number));
        tvRange.setText(DateUtils.ConverToString(DateUtils.strToDate(startTime())) + " 至 "
                + DateUtils.ConverToString(DateUtils.strToDate(endTime())) + "  共" + number + "月");
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("startTime", startTime());
        data.putExtra("endTime", endTime());
        data.putExtra("number", number);
        data.putExtra("startWeek", DateUtil.getWeek(startTime()));
        data.putExtra("endWeek", DateUtil.getWeek(endTime()));
        // 0 is the value of Activity.RESULT_CANCELED, so a caller that tests for RESULT_OK would
        // skip this data.
        setResult(0, data);
        super.finish();
    }
}
