/*
 * Holds a refund result as text: every field is a String, stored and returned unchanged by its
 * getter and setter. For the two amount fields, refund_fee and send_back_fee, extra getters turn
 * the stored text into a double through NumberUtil.parseDouble on each call, and the string stays
 * the kept form. Because the class is Serializable, all of its String fields are written when an
 * instance is serialized.
 */
package com.ixdenex.base.bean;

import com.ixdenex.base.common.utils.NumberUtil;

import java.io.Serializable;

/**
 *  退款结果 对象
 */
public class RefundResultBean implements Serializable {

              /**
               * All fields start null, so getters return null until set; no field is validated,
               * trimmed or converted on the way in.
               */
              private String buyer_logon_id;
            private String buyer_user_id;
            private String fund_change;
            private String machine_id;
            private String order_num;
            /**
             * Uses camelCase unlike the other fields, so its accessors are getRefundReason and
             * setRefundReason.
             */
            private String refundReason;
            private String refund_detail;
            /**
             * Kept as raw text; getDoubleRefundFee gives the numeric form on demand.
             */
            private String refund_fee;
            private String refund_job_num;
            private String refund_mode;
            private String refund_num;
            private String refund_order;
            private String send_back_fee;
            private String shopper_id;
            private String trade_no;

            public String getBuyer_logon_id() {
                return buyer_logon_id;
            }

            public void setBuyer_logon_id(String buyer_logon_id) {
                this.buyer_logon_id = buyer_logon_id;
            }

            public String getBuyer_user_id() {
                return buyer_user_id;
            }

            public void setBuyer_user_id(String buyer_user_id) {
                this.buyer_user_id = buyer_user_id;
            }

            public String getFund_change() {
                return fund_change;
            }

            public void setFund_change(String fund_change) {
                this.fund_change = fund_change;
            }

            public String getMachine_id() {
                return machine_id;
            }

            public void setMachine_id(String machine_id) {
                this.machine_id = machine_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public void setRefundReason(String refundReason) {
                this.refundReason = refundReason;
            }

            public String getRefund_detail() {
                return refund_detail;
            }

            public void setRefund_detail(String refund_detail) {
                this.refund_detail = refund_detail;
            }

            public String getRefund_fee() {
                return refund_fee;
            }

            /**
             * Parses refund_fee on every call instead of caching the result, so a later
             * setRefund_fee shows at once; the result for null or non-numeric text is whatever
             * NumberUtil.parseDouble returns.
             */
            public double getDoubleRefundFee() {
                return NumberUtil.parseDouble(refund_fee);
            }

            /**
             * Changes what getDoubleRefundFee returns from then on, since no parsed value is
             * stored.
             */
            public void setRefund_fee(String refund_fee) {
                this.refund_fee = refund_fee;
            }

            public String getRefund_job_num() {
                return refund_job_num;
            }

            public void setRefund_job_num(String refund_job_num) {
                this.refund_job_num = refund_job_num;
            }

            public String getRefund_mode() {
                return refund_mode;
            }

            public void setRefund_mode(String refund_mode) {
                this.refund_mode = refund_mode;
            }

            public String getRefund_num() {
                return refund_num;
            }

            public void setRefund_num(String refund_num) {
                this.refund_num = refund_num;
            }

            public String getRefund_order() {
                return refund_order;
            }

            public void setRefund_order(String refund_order) {
                this.refund_order = refund_order;
            }

            public String getSend_back_fee() {
                return send_back_fee;
            }

            /**
             * Works like getDoubleRefundFee but reads send_back_fee; the two amounts are parsed
             * separately and never combined here.
             */
            public double getDoubleSendBackFee() {
                return NumberUtil.parseDouble(send_back_fee);
            }

            public void setSend_back_fee(String send_back_fee) {
                this.send_back_fee = send_back_fee;
            }

            public String getShopper_id() {
                return shopper_id;
            }

            public void setShopper_id(String shopper_id) {
                this.shopper_id = shopper_id;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

}
