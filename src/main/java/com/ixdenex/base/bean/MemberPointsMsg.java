/*
 * Holds a member's points position: the total points, how many points and how much money can be
 * deducted, a deduction limit, the points already deducted in the current period, a rule
 * identifier and a message. It is a serializable holder with no logic or checks. Every count and
 * amount is a whole int, so no fractional amount can be stored.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

public class MemberPointsMsg implements Serializable {

    /**
     * An int, unlike the double deduction_amount in MemberPointsConsumeResult, so a value must be
     * converted when moved between the two classes.
     */
    private int deductible_amount;
    private int deductible_score;
    private int deduction_limit_value;
    private String msg;
    private int now_period_deducted_score;
    private String score_rule_uuid;
    private int sum_score;

    public int getDeductible_amount() {
        return deductible_amount;
    }

    public void setDeductible_amount(int deductible_amount) {
        this.deductible_amount = deductible_amount;
    }

    public int getDeductible_score() {
        return deductible_score;
    }

    public void setDeductible_score(int deductible_score) {
        this.deductible_score = deductible_score;
    }

    public int getDeduction_limit_value() {
        return deduction_limit_value;
    }

    public void setDeduction_limit_value(int deduction_limit_value) {
        this.deduction_limit_value = deduction_limit_value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNow_period_deducted_score() {
        return now_period_deducted_score;
    }

    public void setNow_period_deducted_score(int now_period_deducted_score) {
        this.now_period_deducted_score = now_period_deducted_score;
    }

    public String getScore_rule_uuid() {
        return score_rule_uuid;
    }

    public void setScore_rule_uuid(String score_rule_uuid) {
        this.score_rule_uuid = score_rule_uuid;
    }

    public int getSum_score() {
        return sum_score;
    }

    public void setSum_score(int sum_score) {
        this.sum_score = sum_score;
    }
}
