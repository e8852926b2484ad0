/*
 * Date picker dialog that opens on today's date and passes the picked day to the abstract
 * onCallback as a Date at midnight in the default time zone. Subclasses implement onCallback, and
 * setDate can move the initial selection before the dialog is shown.
 */
package com.ixdenex.base.common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.ixdenex.base.common.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 选日期的对话框；选定后回调 onCallback
 */
public abstract class DatePicikDialog extends DatePickerDialog {

    public DatePicikDialog(Context context) {
        // The month passed here is zero-based, as Calendar.MONTH is and as DatePickerDialog
        // expects.
        super(context, null, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        setOnDateSetListener(new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // clear drops the current time of day, so the Date lands at midnight with zero
                // milliseconds rather than at the moment of the tap.
                c.clear();
                // DatePicker also reports the month zero-based, matching Calendar.set, so no
                // adjustment is needed.
                c.set(year, month, dayOfMonth);
                onCallback(c.getTime());
            }
        });
    }

    /** 按格式设置初始日期，不能解析时为今天 */
    public void setDate(String date, String pattern) {
        Calendar c = DateUtils.getStrCalendar(date, pattern);
        updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    protected abstract void onCallback(Date date);
}
