/*
 * Models a recharge rule response: top-level limits, a prompt and an existence flag, plus a list
 * of per-rule entries held as the nested RuleDetailListBean. The field names use underscores
 * matching the keys in the sample JSON in the comments, and the getters and setters follow those
 * names, so the accessors line up with those keys. Top-level limits are numeric, while every
 * detail field, including amounts and limits, is kept as a String, so callers must parse detail
 * values before doing arithmetic or comparing them with the top-level limits.
 */
package com.ixdenex.base.bean;

import java.util.List;

public class RechargeRuleList {
    /**
     * prompt : 如您同时参加微信及支付宝活动，已享受一次的活动优惠，另一次将不再享受。详情可咨询门店店员；
     * recharge_limit : 9999999.0
     * recharge_single_limit : 9999999.0
     * exist : true
     * rule_detail_list : [{"id":"1","shopper_id":"1","prompt":null,"recharge_limit":"5000","trd_id":"0","recharge_amount":"500","give_amount":"1000","sort":null,"coupon_total_num":null,"score":"0","apply_channel":"","apply_card_code":""},{"id":"1","shopper_id":"1","prompt":null,"recharge_limit":"5000","trd_id":"3","recharge_amount":"500","give_amount":"1000","sort":null,"coupon_total_num":"2","score":"0","apply_channel":"","apply_card_code":""},{"id":"1","shopper_id":"1","prompt":null,"recharge_limit":"5000","trd_id":"0","recharge_amount":"1000","give_amount":"2000","sort":null,"coupon_total_num":null,"score":"10","apply_channel":"","apply_card_code":""}]
     */

    private String prompt;
    /**
     * Stored as double at the top level, whereas each detail entry carries its own recharge_limit
     * as a String; the two are not reconciled here.
     */
    private double recharge_limit;
    private double recharge_single_limit;
    /**
     * Defaults to false until set; nothing here ties it to whether rule_detail_list is empty or
     * null.
     */
    private boolean exist;
    /**
     * Null until set; the setter stores the list reference it is given and the getter returns that
     * same reference, so callers should check for null before iterating.
     */
    private List<RuleDetailListBean> rule_detail_list;

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public double getRecharge_limit() {
        return recharge_limit;
    }

    public void setRecharge_limit(double recharge_limit) {
        this.recharge_limit = recharge_limit;
    }

    public double getRecharge_single_limit() {
        return recharge_single_limit;
    }

    public void setRecharge_single_limit(double recharge_single_limit) {
        this.recharge_single_limit = recharge_single_limit;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public List<RuleDetailListBean> getRule_detail_list() {
        return rule_detail_list;
    }

    public void setRule_detail_list(List<RuleDetailListBean> rule_detail_list) {
        this.rule_detail_list = rule_detail_list;
    }

    /**
     * One rule entry, declared static so it can be instantiated without an enclosing
     * RechargeRuleList. Several sample values are null or empty strings, so any field may be null
     * or blank after mapping, and numeric fields such as recharge_amount, give_amount and score
     * need a null check before parsing.
     */
    public static class RuleDetailListBean {
        /**
         * id : 1
         * shopper_id : 1
         * prompt : null
         * recharge_limit : 5000
         * trd_id : 0
         * recharge_amount : 500
         * give_amount : 1000
         * sort : null
         * coupon_total_num : null
         * score : 0
         * apply_channel :
         * apply_card_code :
         */

        private String id;
        private String shopper_id;
        private String prompt;
        private String recharge_limit;
        /**
         * The sample shows entries sharing the same id but differing in trd_id or recharge_amount,
         * so id alone does not identify an entry.
         */
        private String trd_id;
        private String recharge_amount;
        private String give_amount;
        private String sort;
        private String coupon_total_num;
        private String score;
        private String apply_channel;
        private String apply_card_code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(String shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getRecharge_limit() {
            return recharge_limit;
        }

        public void setRecharge_limit(String recharge_limit) {
            this.recharge_limit = recharge_limit;
        }

        public String getTrd_id() {
            return trd_id;
        }

        public void setTrd_id(String trd_id) {
            this.trd_id = trd_id;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public String getGive_amount() {
            return give_amount;
        }

        public void setGive_amount(String give_amount) {
            this.give_amount = give_amount;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCoupon_total_num() {
            return coupon_total_num;
        }

        public void setCoupon_total_num(String coupon_total_num) {
            this.coupon_total_num = coupon_total_num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getApply_channel() {
            return apply_channel;
        }

        public void setApply_channel(String apply_channel) {
            this.apply_channel = apply_channel;
        }

        public String getApply_card_code() {
            return apply_card_code;
        }

        public void setApply_card_code(String apply_card_code) {
            this.apply_card_code = apply_card_code;
        }
    }
}
