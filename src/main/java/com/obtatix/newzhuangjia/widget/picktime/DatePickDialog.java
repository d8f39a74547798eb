/*
 * A bottom-anchored, full-width dialog built entirely in its constructor: one NumberPicker of
 * years, a message line showing the selection in mMessageFormat, and sure and cancel buttons. The
 * selected Date is never stored. getSelectDate rebuilds it from the picker each time it is needed,
 * so the message line, the change callback and the sure callback all read the same value.
 * setYearLimt and setMessageFormat refresh the message at once.
 */
package com.obtatix.newzhuangjia.widget.picktime;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.widget.picktime.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog picking a year (DateType.TYPE_Y) within yearLimit years of this one. The picked
 * date is 1 January of that year, 00:00. 确定 hands it to OnSureLisener (the dialog stays open);
 * 取消 calls onCancle and closes.
 */
public class DatePickDialog extends Dialog {

    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final NumberPicker mYearPicker;
    /**
     * Applied by the constructor's last call. With the current year Y, the picker spans Y-10 to
     * Y+10, which is 21 values.
     */
    private int mYearLimit = 10;
    private DateType mType = DateType.TYPE_Y;
    private String mMessageFormat = "yyyy";
    private OnChangeLisener mOnChangeLisener;
    private OnSureLisener mOnSureLisener;

    public DatePickDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_date_pick_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTitleTv = (TextView) findViewById(R.id.date_pick_title);
        mMessageTv = (TextView) findViewById(R.id.date_pick_message);
        mYearPicker = (NumberPicker) findViewById(R.id.date_pick_year);
        // Scrolling stops at the first and last year instead of wrapping from one end to the
        // other.
        mYearPicker.setWrapSelectorWheel(false);
        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showMessage();
                if (mOnChangeLisener != null) {
                    mOnChangeLisener.onChanged(getSelectDate());
                }
            }
        });
        findViewById(R.id.date_pick_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSureLisener != null) {
                    Date date = getSelectDate();
                    mOnSureLisener.onSure(date);
                    mOnSureLisener.onSureString(format(date), date.getTime());
                }
            }
        });
        findViewById(R.id.date_pick_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSureLisener != null) {
                    mOnSureLisener.onCancle();
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
        // Runs last because it uses the picker and message views assigned above.
        setYearLimt(mYearLimit);
    }

    /**
     * Years offered: this year minus and plus the limit. Starts on this year.
     */
    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The range is set before the value because NumberPicker clamps the value into min..max. A
        // limit of 0 offers only this year.
        mYearPicker.setMinValue(year - yearLimit);
        mYearPicker.setMaxValue(year + yearLimit);
        mYearPicker.setValue(year);
        showMessage();
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    public void setType(DateType type) {
        mType = type;
    }

    public void setMessageFormat(String messageFormat) {
        mMessageFormat = messageFormat;
        showMessage();
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        mOnChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        mOnSureLisener = onSureLisener;
    }

    private Date getSelectDate() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current month, day and time, so the result is 00:00 on 1 January of
        // the picked year in the default time zone.
        c.clear();
        c.set(Calendar.YEAR, mYearPicker.getValue());
        return c.getTime();
    }

    private String format(Date date) {
        // Builds a new formatter on each call. An invalid pattern passed to setMessageFormat
        // throws IllegalArgumentException here.
        return new SimpleDateFormat(mMessageFormat, Locale.getDefault()).format(date);
    }

    private void showMessage() {
        mMessageTv.setText(format(getSelectDate()));
    }
}
