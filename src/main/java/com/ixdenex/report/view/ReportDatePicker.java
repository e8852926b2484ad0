/*
 * Fills a report's start and end time boxes and lets the user repick them. bindToday writes
 * today's midnight and the current minute as text, then wires each box to pick. pick seeds a
 * DateTimeDialog from the box's own text, parsed with the given format, and writes the chosen
 * string back into the box. The text in each box is the only state, so the format passed to pick
 * must match the layout of that text.
 */
package com.ixdenex.report.view;

import android.content.Context;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

/**
 * 报表页的起止时间选择：点时间框弹出时间选择，选好后写回时间框。
 */
public class ReportDatePicker {

    public static final String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DAY = "yyyy-MM-dd";

    /**
     * 起止时间框设为今天 0 点到现在，点击时弹出选择。
     */
    public static void bindToday(Context context, TextView dateStart, TextView dateEnd) {
        // The start is built from the day-only format plus a fixed " 00:00", so both boxes share
        // the FORMAT_MINUTE layout that pick parses them with.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), FORMAT_DAY) + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), FORMAT_MINUTE));
        dateStart.setOnClickListener(v -> pick(context, dateStart, com.ixdenex.base.R.string.change_start_date, FORMAT_MINUTE));
        dateEnd.setOnClickListener(v -> pick(context, dateEnd, com.ixdenex.base.R.string.change_end_date, FORMAT_MINUTE));
    }

    public static void pick(Context context, final TextView target, int titleRes, String format) {
        DateTimeDialog dialog = new DateTimeDialog(context);
        // Any format other than FORMAT_DAY leaves the dialog's format untouched.
        if (FORMAT_DAY.equals(format)) {
            dialog.setDateFormart(format);
        }
        dialog.init(DateUtils.getStrCalendar(target.getText().toString(), format));
        dialog.setTitle(StringXmlUtil.getInstance().getString(titleRes));
        dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
            @Override
            public void onDateTimeChange(String date) {
                target.setText(date);
            }
        });
    }
}
