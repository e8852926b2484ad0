/*
 * Plain data holder that pairs a company type string with an entry count, a pay total and the list
 * of CreditBean records behind them.
 */
package com.ixdenex.report.credit.view;

import com.ixdenex.base.bean.statistics.CreditBean;

import java.util.List;

public class CreditBeanNew {
    private String company_type;
    private int sum_count;
    private double sum_pay;
    private List<CreditBean> credit_bean_list;

    /**
     * The list reference is stored as passed, without copying, so later changes to that list show
     * through getCredit_bean_list. Nothing here checks that the count or the total agree with the
     * list.
     */
    public CreditBeanNew(String company_type, int sum_count, double sum_pay, List<CreditBean> credit_bean_list) {
        this.company_type = company_type;
        this.sum_count = sum_count;
        this.sum_pay = sum_pay;
        this.credit_bean_list = credit_bean_list;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public int getSum_count() {
        return sum_count;
    }

    public void setSum_count(int sum_count) {
        this.sum_count = sum_count;
    }

    public double getSum_pay() {
        return sum_pay;
    }

    public void setSum_pay(double sum_pay) {
        this.sum_pay = sum_pay;
    }

    public List<CreditBean> getCredit_bean_list() {
        return credit_bean_list;
    }

    public void setCredit_bean_list(List<CreditBean> credit_bean_list) {
        this.credit_bean_list = credit_bean_list;
    }
}
