/*
 * Formats the gap between two millisecond timestamps as localized text in days, hours and minutes.
 * The largest unit is always written, while smaller units appear only when they are non-zero.
 */
package com.ixdenex.diningarea.inner.utils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;

public class ToolsUtil {
	
    /**
     * 计算时间段，有天数，有分钟数
     *
     * @param endDate     结束时间
     * @param nowDate   开始时间 当前时间
     * @return String
     */
    public static String calcDuration(long endDate, long nowDate){
        long diff = endDate - nowDate;   //预计时间
        StringBuffer calcBuffer = new StringBuffer();
        // Integer division truncates to whole minutes, so 119 seconds gives 1. When the end time
        // is before the start time, the value is negative and ends up in the minutes-only branch.
        int min = (int) ((diff / 1000) / 60); //计算差多少分钟

        // For example, 1565 minutes gives day = 1, hour = (1565 - 1440) / 60 = 2 and minute = 125
        // - 120 = 5, which renders as 1 day, 2 hours and 5 minutes. Exactly 1440 minutes renders
        // as the day count alone.
        if (min >= 24 * 60) {
            int day = (min / 60) / 24;  // 分钟转换成整天数
            int hour = (min - (day * 24 * 60) ) /60;
            int minute = (min-(day * 24 * 60) - hour * 60)%60; 
            calcBuffer.append(day);
            calcBuffer.append(StringXmlUtil.getInstance().getString(R.string.text_day2));
            if(hour > 0){
                calcBuffer.append(hour);
                calcBuffer.append(StringXmlUtil.getInstance().getString(R.string.text_hour));
            }
            if(minute > 0){
                calcBuffer.append(minute);
                calcBuffer.append(StringXmlUtil.getInstance().getString(R.string.text_minute));
            }
            return calcBuffer.toString();
        }else if(min >= 60){
            int hours = min / 60;  //小时
            int minutes = min - (hours * 60);
            calcBuffer.append(hours);
            calcBuffer.append(StringXmlUtil.getInstance().getString(R.string.text_hour));
            if(minutes > 0){
                calcBuffer.append(minutes);
                calcBuffer.append(StringXmlUtil.getInstance().getString(R.string.text_minute));
            }
            return calcBuffer.toString();
        }
        // Under 60 minutes, including zero or a negative gap, only the minute count and its unit
        // are written, so 0 renders as "0" plus the minute text.
        return calcBuffer.append(min).append(StringXmlUtil.getInstance().getString(R.string.text_minute)).toString();
    }
}
