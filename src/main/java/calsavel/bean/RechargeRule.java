/*
 * Carries one recharge rule as a plain serializable bean. Every amount-like value (recharge
 * amount, give amount, score, limit, coupon count) is kept as a String, so any arithmetic must
 * happen in callers after parsing. Besides the stored fields it holds an isCheck flag that the
 * full constructor does not take.
 */
package calsavel.bean;

import java.io.Serializable;

public class RechargeRule implements Serializable {

    /**
     * Boxed, so it can be null before a row id is assigned; id is a separate primitive that
     * defaults to 0.
     */
    private Long autoid;
    private int id;
    private int sort;
    private String coupon_total_num;
    private String prompt;
    /**
     * Kept as a String, so a check for the unlimited value must compare the text "0" or parse it
     * first.
     */
    private String recharge_limit;   //充值限额 0:表示不限制
    private String trd_id;
    private String recharge_amount;
    private String give_amount;
    private String score;
    private String apply_channel;
    private String apply_card_code;// 适用卡代号

    public String getApply_card_code() {
        return apply_card_code;
    }

    public void setApply_card_code(String apply_card_code) {
        this.apply_card_code = apply_card_code;
    }

    public String getApply_channel() {
        return apply_channel;
    }

    public void setApply_channel(String apply_channel) {
        this.apply_channel = apply_channel;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGive_amount() {
        return give_amount;
    }

    public void setGive_amount(String give_amount) {
        this.give_amount = give_amount;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getTrd_id() {
        return trd_id;
    }

    public void setTrd_id(String trd_id) {
        this.trd_id = trd_id;
    }

    public String getRecharge_limit() {
        return recharge_limit;
    }

    public void setRecharge_limit(String recharge_limit) {
        this.recharge_limit = recharge_limit;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }



    /**
     * isCheck is declared further down. It starts false under both constructors and changes only
     * through setCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;


    /**
     * 优惠卷总数
     */
    public String getCoupon_total_num() {
        return coupon_total_num;
    }

    public void setCoupon_total_num(String coupon_total_num) {
        this.coupon_total_num = coupon_total_num;
    }


    /**
     * Sets every stored field in declaration order except isCheck, which keeps its default of
     * false.
     */
    public RechargeRule(Long autoid, int id, int sort, String coupon_total_num,
                        String prompt, String recharge_limit, String trd_id,
                        String recharge_amount, String give_amount, String score,
                        String apply_channel, String apply_card_code) {
        this.autoid = autoid;
        this.id = id;
        this.sort = sort;
        this.coupon_total_num = coupon_total_num;
        this.prompt = prompt;
        this.recharge_limit = recharge_limit;
        this.trd_id = trd_id;
        this.recharge_amount = recharge_amount;
        this.give_amount = give_amount;
        this.score = score;
        this.apply_channel = apply_channel;
        this.apply_card_code = apply_card_code;
    }

    /**
     * Leaves every field at its default: null for the Strings and autoid, 0 for id and sort, false
     * for isCheck.
     */
    public RechargeRule() {
    }


}
