/*
 * Checks discounts against the current employee's limits and counts what each order used, keeping
 * a single record in BaseAppication.preferentialAmount. initPreferentialAmount loads that record,
 * and the can and up methods only read it. The add methods may first swap in another employee's
 * record before changing it. Every read goes through current() or startNewDayIfNeeded, so the
 * counters are zeroed the first time the record is touched on a new day.
 */
package com.ixdenex.base;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PreferentialAmountBiz;

import calsavel.bean.PreferentialAmount;

import java.util.Calendar;
import java.util.Date;

/**
 * 当前员工的优惠额度（BaseAppication.preferentialAmount）：单品折扣、整单折扣的下限，以及当天
 * 累计的整单折让额、抹零额、免单额与其上限。额度记录未设置某项上限时该项不限。
 * <p>
 * The add methods count what an order used; the caller saves the record afterwards. The used
 * amounts belong to the day of the record's currentDate and start again from 0 on a new day.
 */
public class PreferentialAmountHelper {

    /**
     * Loads the limits of the employee with the given job number (null when none are set).
     */
    public static synchronized void initPreferentialAmount(String jobNum) {
        PreferentialAmountBiz biz = IManager.ManagerFactory.getService(PreferentialAmountBiz.class);
        PreferentialAmount amount = null;
        // With no biz service or an empty job number the global becomes null, and every check
        // below then passes.
        if (biz != null && !TextUtils.isEmpty(jobNum)) {
            amount = biz.findPreferentialAmountByVaule(jobNum);
        }
        if (amount != null) {
            startNewDayIfNeeded(amount);
        }
        BaseAppication.preferentialAmount = amount;
    }

    /** 单品折扣（10 为不打折）是否不低于单品折扣下限 */
    public static boolean canGoodsDisCount(double discount) {
        PreferentialAmount amount = BaseAppication.preferentialAmount;
        if (amount == null || amount.getGoodsDiscountUp() == null || amount.getGoodsDiscountUp() <= 0) {
            return true;
        }
        // Example: with a lower limit of 8.5, a discount of 9 passes and 8 fails. A discount of
        // 10, meaning no discount, passes whenever the limit is at most 10.
        return discount >= amount.getGoodsDiscountUp();
    }

    /** 整单折扣（10 为不打折）是否不低于整单折扣下限 */
    public static boolean canOrderDisCount(double discount) {
        PreferentialAmount amount = BaseAppication.preferentialAmount;
        if (amount == null || amount.getOrderDiscountUp() == null || amount.getOrderDiscountUp() <= 0) {
            return true;
        }
        return discount >= amount.getOrderDiscountUp();
    }

    /** 加上这次的整单折让额后，当天累计是否仍在上限内 */
    public static boolean upOrderDisCountAmount(double discountPrice) {
        PreferentialAmount amount = current();
        if (amount == null || amount.getDoubleMaxDiscount() <= 0) {
            return true;
        }
        // Example: with 30 used today and a limit of 50, adding 15 gives 45 and passes, while
        // adding 25 gives 55 and fails.
        return DoubleUtil.add(amount.getOrderDiscountAmount(), discountPrice) <= amount.getDoubleMaxDiscount();
    }

    /** 加上这次的抹零额后，当天累计是否仍在上限内 */
    public static boolean upRidAmount(double ridPrice) {
        PreferentialAmount amount = current();
        if (amount == null || amount.getDoubleRidAmountUp() <= 0) {
            return true;
        }
        return DoubleUtil.add(amount.getRidAmount(), ridPrice) <= amount.getDoubleRidAmountUp();
    }

    public static void adddiscountAmount(double discountPrice, String jobNum) {
        PreferentialAmount amount = forEmployee(jobNum);
        if (amount != null) {
            // Counts the amount without checking the limit. When jobNum has no record, nothing is
            // counted.
            amount.setOrderDiscountAmount(DoubleUtil.add(amount.getOrderDiscountAmount(), discountPrice));
        }
    }

    public static void addRidAmount(double ridPrice, String jobNum) {
        PreferentialAmount amount = forEmployee(jobNum);
        if (amount != null) {
            amount.setRidAmount(DoubleUtil.add(amount.getRidAmount(), ridPrice));
        }
    }

    public static void addFreeAmount(double freePrice, String jobNum) {
        PreferentialAmount amount = forEmployee(jobNum);
        if (amount != null) {
            // The free amount is kept as text, so the sum is turned back into a String; for
            // example, a sum of 12.5 is stored as "12.5".
            amount.setFreeOrderdAmount(String.valueOf(DoubleUtil.add(amount.getDoubleFreeOrderdAmount(), freePrice)));
        }
    }

    /**
     * The record of the employee with the job number, loading it when the one in use belongs to
     * someone else.
     */
    private static PreferentialAmount forEmployee(String jobNum) {
        PreferentialAmount amount = BaseAppication.preferentialAmount;
        // && binds tighter than ||. The record is reloaded when it is null, or when jobNum matches
        // neither its employee number nor its employee id. Reloading also replaces the global
        // record used by every later check.
        if (amount == null || !TextUtils.equals(amount.getEmployeeNum(), jobNum)
                && !TextUtils.equals(amount.getEmployeeId(), jobNum)) {
            initPreferentialAmount(jobNum);
        }
        return current();
    }

    private static PreferentialAmount current() {
        PreferentialAmount amount = BaseAppication.preferentialAmount;
        if (amount != null) {
            startNewDayIfNeeded(amount);
        }
        return amount;
    }

    private static void startNewDayIfNeeded(PreferentialAmount amount) {
        Date now = new Date();
        // A record with no date counts as a new day, so its counters start again from 0.
        if (amount.getCurrentDate() != null && sameDay(amount.getCurrentDate(), now)) {
            return;
        }
        amount.setCurrentDate(now);
        amount.setOrderDiscountAmount(0d);
        amount.setRidAmount(0d);
        amount.setFreeOrderdAmount("0");
    }

    private static boolean sameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Both the year and the day of year must match, because the day of year alone repeats
        // every year. Both Calendars use the default time zone.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
