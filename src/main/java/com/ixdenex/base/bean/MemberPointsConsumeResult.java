/*
 * Carries the outcome of spending member points: whether it worked, a message, the points spent,
 * the points left, the money deducted, and the order, member and date it applies to. It is a
 * mutable holder with no logic or validation, so each field keeps its Java default (null, 0, 0.0
 * or false) until a setter fills it.
 */
package com.ixdenex.base.bean;

public class MemberPointsConsumeResult  {

    private String consume_date;
    private double deduction_amount;
    private int cousume_score;
    private String msg;
    private String order_num;
    private int score_balance;
    /**
     * Defaults to false, so a result built without calling setSuccess reads as a failure.
     */
    private boolean success;
    private int uid;

    public String getConsume_date() {
        return consume_date;
    }

    public void setConsume_date(String consume_date) {
        this.consume_date = consume_date;
    }

    public double getDeduction_amount() {
        return deduction_amount;
    }

    public void setDeduction_amount(double deduction_amount) {
        this.deduction_amount = deduction_amount;
    }

    public int getCousume_score() {
        return cousume_score;
    }

    public void setCousume_score(int cousume_score) {
        this.cousume_score = cousume_score;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getScore_balance() {
        return score_balance;
    }

    public void setScore_balance(int score_balance) {
        this.score_balance = score_balance;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
