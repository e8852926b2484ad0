/*
 * Builds and shows a dialog with year, month, day, hour and minute wheels, seeded from a Calendar,
 * and reports the chosen value as text. Callers construct it, optionally call setTitle,
 * setDateFormart and setOnDateTimeChanged, and then call init, which inflates the layout,
 * configures the wheels through setDate and shows the dialog. Every wheel change runs
 * setSelectTime, which rebuilds a "yyyy-MM-dd HH:mm" string, or only the date for the two date
 * formats, and displays it. The confirm button passes that string to the DateTimeChange callback,
 * and every handled click dismisses the dialog.
 */
package com.ixdenex.tablet.view.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.wheelview.NumericWheelAdapter;
import com.ixdenex.base.common.view.wheelview.OnWheelChangedListener;
import com.ixdenex.base.common.view.wheelview.WheelView;
import com.ixdenex.tablet.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间日期选取的Dialog
 */
public class DateTimeDialog implements View.OnClickListener {
    private Dialog dialog;
    private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;
    /**
     * The Calendar the wheels start from; init replaces a null one with the current time.
     */
    private Calendar calendar;
    private Context context;
    private TextView tv_select_time, tvTitle;
    /**
     * Starts empty, so init shows a blank title unless setTitle ran first.
     */
    private String title = "";
    /**
     * Only "yyyyMMdd" and "yyyy-MM-dd" change behaviour and give a date without a time; null,
     * empty or any other value keeps hours and minutes.
     */
    private String dateType;
    private DateTimeChange dateTimeChange;
    /**
     * Bounds of the year wheel; a year's wheel index is its value minus START_YEAR, so 2024 sits
     * at index 124.
     */
    private static int START_YEAR = 1900, END_YEAR = 2200;

    public DateTimeDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds a new Dialog on each call. setDate needs the wheels found below, so it is called only
     * after every findViewById.
     */
    public void init(Calendar calendar) {
        this.calendar = calendar;
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        dialog = new Dialog(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.date_time_picker, null);
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(title);
        tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setLabel(StringXmlUtil.getInstance().getString(R.string.text_year));
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setLabel(StringXmlUtil.getInstance().getString(R.string.text_month));
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_day.setLabel(StringXmlUtil.getInstance().getString(R.string.text_day));
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_hours.setLabel(StringXmlUtil.getInstance().getString(R.string.text_hour));
        wv_mins = (WheelView) view.findViewById(R.id.mins);
        wv_mins.setLabel(StringXmlUtil.getInstance().getString(R.string.text_minute));

        // Both date-only formats hide the hour and minute wheels, and setSelectTime then leaves
        // them out of the text.
        if (!TextUtils.isEmpty(dateType)) {
            switch (dateType) {
                case "yyyyMMdd":
                case "yyyy-MM-dd":
                    wv_hours.setVisibility(View.GONE);
                    wv_mins.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        //设置WV颜色
        setWheelviewColor(wv_year, wv_month, wv_day, wv_hours, wv_mins);
        // 设置日期、时间(根据Calendar对象)
        setDate();

        wv_day.TEXT_SIZE = 24;
        wv_hours.TEXT_SIZE = 24;
        wv_mins.TEXT_SIZE = 24;
        wv_month.TEXT_SIZE = 24;
        wv_year.TEXT_SIZE = 24;

        Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
        // 确定关闭
        btn_sure.setOnClickListener(this);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        // 取消关闭
        btn_cancel.setOnClickListener(this);
        setSelectTime();

        dialog.setContentView(view);
        dialog.show();
        // Gravity and size are applied to the window after show; the width and height come from
        // dimension resources, in pixels.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        lp.width = (int) context.getResources().getDimension(R.dimen.y950);
        lp.height = (int) context.getResources().getDimension(R.dimen.x800);
        window.setAttributes(lp);
    }

    /**
     * 设置并更新日期、时间
     */
    public void setDate() {
        Date date = calendar.getTime();
        // 1-based months with 31 and 30 days; February is the remaining case and gets 28 or 29
        // days by the leap-year rule.
        final List<String> list_big = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
        final List<String> list_little = Arrays.asList("4", "6", "9", "11");
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, which matches the month wheel index directly, while the list
        // lookups below use month + 1.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int mins = calendar.get(Calendar.MINUTE);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(date);

        // Before init the wheels are null and none of them is configured.
        if (wv_year == null) return;
        // 年
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
        wv_year.setCyclic(false);// 不可循环滚动
        wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

        // 月
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setCurrentItem(month);

        // 日
        wv_day.setCyclic(true);
        //根据大小月初始化天数
        if (list_big.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                wv_day.setAdapter(new NumericWheelAdapter(1, 28));
            }

        }
        // The day wheel index is 0-based, so the 1st of the month is index 0.
        wv_day.setCurrentItem(day - 1);

        // 时
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCyclic(true);
        wv_hours.setCurrentItem(hour);

        // 分
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        wv_mins.setCyclic(true);
        wv_mins.setCurrentItem(mins);

        // 年份显示
        OnWheelChangedListener yearChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only February depends on the year, but the day range is rebuilt on every year
                // change using the month wheel's current position.
                int year_num = newValue + START_YEAR;
                if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                    }

                }
                setSelectTime();
            }
        };
        OnWheelChangedListener moonChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Wheel index 0 is January, so index 1 gives month 2, the February branch that
                // reads the year wheel.
                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year.getCurrentItem() + START_YEAR) % 100 != 0)
                            || (wv_year.getCurrentItem() + START_YEAR) % 400 == 0) {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                setSelectTime();
            }
        };
        wv_year.addChangingListener(yearChangedListener);
        wv_month.addChangingListener(moonChangedListener);

        // Day, hour and minute changes only refresh the displayed text, through the shared
        // commonListener.
        wv_day.addChangingListener(commonListener);
        wv_mins.addChangingListener(commonListener);
        wv_hours.addChangingListener(commonListener);
        setSelectTime();
    }

    /***
     * 设置wheel属性
     *
     * @param wheels
     */
    private void setWheelviewColor(WheelView... wheels) {
        // Applies the same background, text colour, text size and centre drawable to every wheel
        // passed; a null array does nothing.
        if (wheels != null) {
            Resources resources = context.getResources();
            for (WheelView wheelView : wheels) {
                wheelView.setShadowAndBg(0xf0ece1, R.color.color_00000000);
                wheelView.setTextColor(resources.getColor(R.color.color_332410));
                int textSize = resources.getDimensionPixelOffset(R.dimen.x36);
                wheelView.setTextSize(textSize, textSize);
                wheelView.setCenterRes(R.drawable.wheel_val_grey);
            }
        }
    }

    /**
     * Held as a field so setDate can register the same instance on three wheels.
     */
    OnWheelChangedListener commonListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            setSelectTime();
        }
    };

    public void setOnDateTimeChanged(DateTimeChange dateTimeChange) {
        this.dateTimeChange = dateTimeChange;
    }

    /**
     * Stores the title for the next init and, if the dialog is already built, updates the visible
     * title at once.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Read by both init and setSelectTime, so it should be set before init for the visible wheels
     * and the text to agree.
     */
    public void setDateFormart(String dateFormart) {
        this.dateType = dateFormart;
    }

    @NonNull
    private String setSelectTime() {
        // Returns "" until init has built the wheels and setDate has given the minute wheel an
        // adapter.
        if (wv_mins == null || wv_mins.getAdapter() == null) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("00");
        StringBuffer sb = new StringBuffer();
        // yyyy-MM-dd HH:mm
        sb.append(wv_year.getCurrentItem() + wv_year.getAdapter().getMinValue() + "-");
        // Month index plus the adapter minimum of 1, padded by "00": index 2 gives "03".
        sb.append(decimalFormat.format(wv_month.getCurrentItem() + wv_month.getAdapter().getMinValue()) + "-");
        if (!TextUtils.isEmpty(dateType)) {
            switch (dateType) {
                case "yyyyMMdd":
                // Both date-only formats produce the dashed form, for example 2024-03-05.
                case "yyyy-MM-dd":
                    sb.append(decimalFormat.format(wv_day.getCurrentItem() + wv_day.getAdapter().getMinValue()));
                    break;
                default:
                    sb.append(decimalFormat.format(wv_day.getCurrentItem() + wv_day.getAdapter().getMinValue()) + " ");
                    // The hour adapter starts at 0, so the index is the hour itself; index 9 gives
                    // 09.
                    sb.append(decimalFormat.format(wv_hours.getCurrentItem()) + ":");
                    NumericWheelAdapter adapter = wv_mins.getAdapter();
                    // The minute is the index times the adapter's step plus its minimum; with step
                    // 1 and minimum 0, index 7 gives 07.
                    sb.append(decimalFormat.format(wv_mins.getCurrentItem() * adapter.getSkip() + adapter.getMinValue()));
                    break;
            }
        } else {
            // With no format set, the text is the same date and time as in the default case.
            sb.append(decimalFormat.format(wv_day.getCurrentItem() + wv_day.getAdapter().getMinValue()) + " ");
            sb.append(decimalFormat.format(wv_hours.getCurrentItem()) + ":");
            NumericWheelAdapter adapter = wv_mins.getAdapter();
            sb.append(decimalFormat.format(wv_mins.getCurrentItem() * adapter.getSkip() + adapter.getMinValue()));
        }
        String selectTime = sb.toString();
        if (tv_select_time != null) {
            // Shown through the main_selected_time string resource, with the time text as its
            // argument, and parsed as HTML.
            tv_select_time.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.main_selected_time, selectTime)));
        }
        return selectTime;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports the time; clicks on cancel and on the close icon go
        // straight to dismiss.
        if (v.getId() == R.id.btn_datetime_sure) {
            String selectTime = setSelectTime();
            if (dateTimeChange != null) {
                dateTimeChange.onDateTimeChange(selectTime);
            }
        }
        dialog.dismiss();
    }

    /**
     * Receives the selected text in the form built by setSelectTime.
     */
    public interface DateTimeChange {
        void onDateTimeChange(String selectTime);
    }
}
