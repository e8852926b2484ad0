/*
 * Dialog with five wheels (year, month, day, hour, and minute in quarter hours) for choosing a
 * time between minDate and maxDate. The shared Calendar `calendar` tracks the picked date. The
 * year, month and day listeners update it and rebuild the wheels below them through getRange,
 * which limits each field to the bounds. Every change calls setSelectTime, which reads the wheels
 * into a "year-MM-dd HH:mm" string, shows it, and on confirm passes it to the DateTimeChange
 * listener. setDate can run before or after the views exist, and without it the range defaults to
 * now through one year later.
 */
package com.ixdenex.reserve.inner.addorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Calendar;
import java.util.Date;

/**
 * 高度定制的时间选择框
 */
public class TimeRangeDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle, tv_select_time;

    private String title;
    WheelView wv_year;
    WheelView wv_month;
    WheelView wv_day;
    WheelView wv_hours;
    WheelView wv_mins;
    private Date start,end,current;
    private DateTimeChange dateTimeChange;
    /**
     * Set once the first wheel setup in onCreate has run, so a later onCreate does not rebuild the
     * adapters over the current selection.
     */
    private boolean isLoad = false;

    public TimeRangeDialog(Context context) {
        super(context, R.style.dialog_payback);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_pick_v2);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        tvTitle = ( TextView ) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(title);
        tv_select_time = findViewById(R.id.tv_select_time);

        wv_year = (WheelView) findViewById(R.id.year);
        wv_year.setLabel(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_year));
        wv_month = (WheelView) findViewById(R.id.month);
        wv_month.setLabel(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_month));
        wv_day = (WheelView) findViewById(R.id.day);
        wv_day.setLabel(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_day));
        wv_hours = (WheelView) findViewById(R.id.hour);
        wv_hours.setLabel(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_hour));
        wv_mins = (WheelView) findViewById(R.id.mins);
        wv_mins.setLabel(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_minute));
        setWheelviewColor(wv_year,wv_month,wv_day,wv_hours,wv_mins);

        // calendar may already hold the rounded time from an earlier setDate; otherwise it starts
        // at now.
        if( calendar == null){
            calendar = Calendar.getInstance();
        }
        calendar.get(Calendar.HOUR_OF_DAY);
        int minute =  calendar.get(Calendar.MINUTE);
        // Snapshot taken before the one-year shift below, so it reflects the starting time.
        Date selectTime = calendar.getTime();
        if(minDate == null){
            minDate = calendar.getTime();
        }
        if(maxDate == null){
            // Moves a year ahead only to read maxDate, then steps back. Calendar.add clamps the
            // day, so a 29 February start comes back as 28 February.
            calendar.add(Calendar.YEAR,1);
            maxDate = calendar.getTime();
            calendar.add(Calendar.YEAR,-1);
        }

        // Four items, 00, 15, 30 and 45. setSelectTime turns an index into minutes as index ×
        // skip, so index 2 means 30.
        NumericWheelAdapter minsAdapter = new NumericWheelAdapter(0,45,"%02d");
        minsAdapter.setSkip(15);
        wv_mins.setAdapter(minsAdapter);
        wv_mins.setCyclic(true);
        wv_mins.setCurrentItem(minute);

        OnWheelChangedListener yearListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A wheel reports an index, so the real value is the index plus the adapter's
                // minimum; for example, index 2 over a minimum of 10 gives 12.
                int year_num = newValue + wheel.getAdapter().getMinValue();
                setCalendarField(Calendar.YEAR, year_num);
                NumericWheelAdapter monthAdapter = getRange(Calendar.MONTH,calendar.getTime());
                wv_month.setAdapter(monthAdapter);
                // When the old index no longer fits the new range, the wheel jumps to its first
                // item.
                if(wv_month.getCurrentItem() > monthAdapter.getItemsCount() -1  ){
                    wv_month.setCurrentItem(0,true);
                }
                // The day and hour ranges depend on the year as well, so they are recomputed here.
                int month_num = Math.min(wv_month.getCurrentItem(), monthAdapter.getItemsCount() - 1) + monthAdapter.getMinValue();
                // Month wheel values are 1-based while Calendar.MONTH is 0-based, hence the minus
                // 1.
                setCalendarField(Calendar.MONTH, month_num - 1);
                NumericWheelAdapter dayAdapter = getRange(Calendar.DAY_OF_MONTH,calendar.getTime());
                wv_day.setAdapter(dayAdapter);
                if(wv_day.getCurrentItem() > dayAdapter.getItemsCount() -1  ){
                    wv_day.setCurrentItem(0,true);
                }
                NumericWheelAdapter hoursAdapter =  getRange(Calendar.HOUR_OF_DAY,calendar.getTime());
                wv_hours.setAdapter(hoursAdapter);
                if(wv_hours.getCurrentItem() > hoursAdapter.getItemsCount() -1  ){
                    wv_hours.setCurrentItem(0,true);
                }
                setSelectTime();
            }
        };


        // A month change rebuilds only the day range; the hour adapter is left as it is.
        OnWheelChangedListener monthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int month_num = newValue + wheel.getAdapter().getMinValue();
                setCalendarField(Calendar.MONTH, month_num - 1);
                NumericWheelAdapter dayAdapter = getRange(Calendar.DAY_OF_MONTH,calendar.getTime());
                wv_day.setAdapter(dayAdapter);
                if(wv_day.getCurrentItem() > dayAdapter.getItemsCount() -1  ){
                        wv_day.setCurrentItem(0,true);
                }
                setSelectTime();
            }
        };

        OnWheelChangedListener dayListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int day_num = newValue + wheel.getAdapter().getMinValue();
                // No clamping is needed here because the day wheel's range already lies inside the
                // month.
                calendar.set(Calendar.DATE, day_num);
                NumericWheelAdapter hoursAdapter =  getRange(Calendar.HOUR_OF_DAY,calendar.getTime());
                wv_hours.setAdapter(hoursAdapter);
                if(wv_hours.getCurrentItem() > hoursAdapter.getItemsCount() -1  ){
                    wv_hours.setCurrentItem(0,true);
                }
                setSelectTime();
            }
        };

        // Hours and minutes share commonListener, which only refreshes the text and does not touch
        // calendar.
        wv_year.addChangingListener(yearListener);
        wv_month.addChangingListener(monthListener);
        wv_day.addChangingListener(dayListener);
        // commonListener is a field initializer, so it already exists when onCreate runs.
        wv_mins.addChangingListener(commonListener);
        wv_hours.addChangingListener(commonListener);
        wv_day.TEXT_SIZE = 24;
        wv_hours.TEXT_SIZE = 24;
        wv_mins.TEXT_SIZE = 24;
        wv_month.TEXT_SIZE = 24;
        wv_year.TEXT_SIZE = 24;

        Button btnSure = (Button) findViewById(R.id.btn_datetime_sure);
        Button btnCancel = (Button) findViewById(R.id.btn_datetime_cancel);
        btnSure.setOnClickListener(this);
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // First build uses the snapshot time. The year, month, day and hour wheels keep their
        // default index, and only the minute wheel is positioned.
        if(!isLoad) {
            // 年月日
            wv_year.setAdapter(getRange(Calendar.YEAR,selectTime));
            wv_year.setCyclic(false);//是否可循环滑动
            wv_month.setAdapter(getRange(Calendar.MONTH,selectTime));
            wv_month.setCyclic(false);
            wv_day.setCyclic(false);
            wv_day.setAdapter(getRange(Calendar.DAY_OF_MONTH,selectTime));
            // 时分
            wv_hours.setCyclic(false);
            wv_hours.setAdapter(getRange(Calendar.HOUR_OF_DAY,selectTime));
            // Quarter index from the minute; for example, minute 37 gives index 2, shown as 30.
            wv_mins.setCurrentItem(selectTime.getMinutes() / 15);

            setSelectTime();
            isLoad = true;
        }
    }




    /**
     * Applies the same background, text colour, text size and centre drawable to each wheel passed
     * in.
     */
    private void setWheelviewColor(WheelView... wheelViews){
        if(wheelViews != null){
            for(WheelView wheelView : wheelViews){
                wheelView.setShadowAndBg(0xf0ece1,com.ixdenex.base.R.color.color_00000000);
                wheelView.setTextColor(getContext().getResources().getColor(R.color.color_332410));
                wheelView.setTextSize(getContext().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x36), getContext().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x36));
                wheelView.setCenterRes(com.ixdenex.base.R.drawable.wheel_val_grey);
            }
        }
    }

    /**
     * Rounds current up to the next quarter hour: minutes 0–14 become 15, 15–29 become 30, and
     * 30–44 become 45. At 45 or more it adds 15 minutes and zeroes the minutes if that crosses the
     * hour, so 10:50 becomes 11:05 and then 11:00. An exact quarter still moves up (10:00 becomes
     * 10:15), and seconds are kept.
     */
    public void setDate(Date start, Date end, Date current){
        this.start = start;
        this.end = end;
        this.current = current;
        if(calendar == null){
            calendar = Calendar.getInstance();
        }
        // The first three branches change the caller's Date object in place.
        if(current.getMinutes() < 15){
            current.setMinutes(15);
        }else if(current.getMinutes() < 30){
            current.setMinutes(30);
        }else if(current.getMinutes() < 45){
            current.setMinutes(45);
        }else if(current.getMinutes() >= 45){
           // This branch builds a new Date, so the caller's object is left unchanged.
           Date date = new Date(current.getTime() + 15 * 60 * 1000L);
           if(date.getMinutes() < 15){
                date.setMinutes(0);
           }
            current = date;
        }
        calendar.setTime(current);
        // These bounds are what getRange reads from then on.
        minDate = start;
        maxDate = end;
        // Called before onCreate: only the state is stored, and onCreate builds the wheels from
        // calendar, minDate and maxDate.
        if(wv_year == null){
            return;
        }
        // 年月日
        wv_year.setAdapter(getRange(Calendar.YEAR,current));
        wv_year.setCyclic(false);//是否可循环滑动
        wv_month.setAdapter(getRange(Calendar.MONTH,current));
        wv_month.setCyclic(false);
        wv_day.setCyclic(false);//是否可循环滑动
        wv_day.setAdapter(getRange(Calendar.DAY_OF_MONTH,current));
        // 时分
        wv_hours.setCyclic(false);
        wv_hours.setAdapter(getRange(Calendar.HOUR_OF_DAY,current));
        // Date.getYear counts from 1900 and getMonth is 0-based, so they are converted before the
        // adapter minimum is subtracted to get an index. For example, getMonth 2 (March) over a
        // minimum of 1 gives index 2.
        wv_year.setCurrentItem(current.getYear() + 1900 - wv_year.getAdapter().getMinValue());
        wv_month.setCurrentItem(current.getMonth() + 1 - wv_month.getAdapter().getMinValue());
        wv_day.setCurrentItem(current.getDate() - wv_day.getAdapter().getMinValue());
        wv_hours.setCurrentItem(current.getHours() - wv_hours.getAdapter().getMinValue());
        wv_mins.setCurrentItem(current.getMinutes() / 15);


        setSelectTime();
    }

    private Date maxDate, minDate;
    private Calendar calendar;
    private Calendar cache = Calendar.getInstance();

    /**
     * Builds a wheel adapter for one field, limited by minDate and maxDate relative to date. It
     * handles YEAR, MONTH, DAY_OF_MONTH and HOUR_OF_DAY. It reuses the cache Calendar, so calendar
     * itself is not disturbed.
     */
    public NumericWheelAdapter getRange(int type, Date date){
        // 年月日
        if (type == Calendar.YEAR) {
            cache.setTime(minDate);
            int fir = cache.get(type);
            cache.setTime(maxDate);
            int end = cache.get(type);
            return new NumericWheelAdapter(fir,end);
        }else if(type == Calendar.MONTH){
            // January (0) unless date lies in minDate's year, in which case the range starts at
            // minDate's month.
            int start = 0;
            if(minDate.getYear() == date.getYear()){
                cache.setTime(minDate);
                start  = cache.get(type);
            }
            cache.setTime(date);
            // December of date's year, other fields unchanged; if that instant is still before
            // maxDate, the whole year is open.
            cache.set(type,11);
            int end;
            if(cache.getTime().getTime() < maxDate.getTime()){
                end = 11;
            }else{
                cache.setTime(maxDate);
                end = cache.get(type) ;
            }
            // Shifted to 1-based values to match the labels and the month_num - 1 in the
            // listeners.
            return new NumericWheelAdapter(start + 1,end + 1,"%02d");
        } else if(type == Calendar.DAY_OF_MONTH){
            cache.setTime(date);
            // Real length of date's month: 28, 29, 30 or 31.
            int end = cache.getActualMaximum(type);
            int start = 1;

            // The first of the month, at date's time of day, is compared with minDate; if it is
            // earlier, the range starts at minDate's day.
            cache.set(type,1);
            if(cache.getTime().getTime() < minDate.getTime()){
                start = minDate.getDate();
            }
            // The last day of the month is checked against maxDate in the same way and cut to
            // maxDate's day when it is later.
            cache.set(type,end);
            if(cache.getTime().getTime() > maxDate.getTime()){
                end = maxDate.getDate();
            }
            return new NumericWheelAdapter(start, end,"%02d");
        }
        //时分秒
        else if(type == Calendar.HOUR_OF_DAY){
            cache.setTime(date);
            // The largest value for HOUR_OF_DAY is 23.
            int end = cache.getActualMaximum(type);
            int start = 1;
            // On minDate's calendar day, hours start at date's own hour instead of at 1.
            if(isSameDay(cache.getTime(),minDate)){
                start = date.getHours();
            }
            // 23 o'clock of date's day; if that is past maxDate, the range ends at maxDate's hour.
            cache.set(type,end);
            if(cache.getTime().getTime() > maxDate.getTime()){
                end = maxDate.getHours();
            }
            return new NumericWheelAdapter(start, end,"%02d");
        }
        // Any other field gives null.
        return null ;
    }

    /**
     * Compares local year, month and day through the Date getters, ignoring time.
     */
    private boolean isSameDay(Date date1, Date date2) {
        return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate();
    }

    /**
     * For example, day 31 with the month changed to February: the day goes to 1, the month is set,
     * and the day becomes min(31, 28 or 29). A lenient Calendar would otherwise roll over into
     * March.
     */
    private void setCalendarField(int field, int value) {
        // The day is moved to 1 first so a shorter month does not roll over, then clamped.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(field, value);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * May be called before onCreate; onCreate applies the stored title.
     */
    public void setTitle(String title ){
        this.title = title ;
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }

    public void setOnDateTimeChanged(DateTimeChange dateTimeChangeListener){
        this.dateTimeChange = dateTimeChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Confirm rebuilds the string from the wheels before reporting it; all other buttons just
        // dismiss.
        int id = v.getId();
        if(id == R.id.btn_datetime_sure) {
            String selectTime = setSelectTime();
            if(dateTimeChange != null){
                dateTimeChange.onDateTimeChange(selectTime);
            }
        }
        dismiss();
    }

    OnWheelChangedListener commonListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            setSelectTime();
        }
    };
    @Override
    public void show() {
        super.show();
        setSelectTime();
    }

    /**
     * Builds "year-MM-dd HH:mm" from the wheels, for example year index 0 plus its minimum, then
     * month 3 as "03". The hour comes from the adapter's item text, which is already padded, and
     * the minute is the index × 15. It returns "" until the minute wheel and its adapter exist.
     */
    @NonNull
    private String setSelectTime() {
        // 控件尚未创建
        if(wv_mins == null || wv_mins.getAdapter() == null) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("00");
        StringBuilder sb = new StringBuilder();
        // 年月日
        int valueForMonth;
        valueForMonth = wv_year.getCurrentItem() + wv_year.getAdapter().getMinValue();
        sb.append(valueForMonth).append("-");

        valueForMonth = wv_month.getCurrentItem() + wv_month.getAdapter().getMinValue();
        sb.append(df.format((valueForMonth))).append("-");

        valueForMonth = wv_day.getCurrentItem() + wv_day.getAdapter().getMinValue();
        sb.append(df.format(valueForMonth)).append(" ");
        // 时分

        sb.append(wv_hours.getAdapter().getItem(wv_hours.getCurrentItem())).append(":");

        NumericWheelAdapter minuteAdapter = wv_mins.getAdapter();
        valueForMonth = wv_mins.getCurrentItem() * minuteAdapter.getSkip();
        sb.append(df.format(valueForMonth));
        String selectTime = sb.toString();

        if (tv_select_time != null) {
            // The choose-time string resource receives the text and is rendered as HTML.
            tv_select_time.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_choose, selectTime)));
        }
        return selectTime;
    }


    /**
     * Receives the confirmed string in the same format setSelectTime returns.
     */
    public interface DateTimeChange{
        void onDateTimeChange(String selectTime);
    }
}
