/*
 * Holds the member recharge refund response: a top-level code and msg, plus a nested DataBean
 * whose success flag and own msg carry the refund outcome. Values are set through setters and read
 * back through getters, with no checks on either.
 */
package com.ixdenex.member.inner.fragment.record.bean;

/**
 * 会员充值退款的返回：code、msg 与退款结果 data (success、msg)
 */
public class MemberRefundBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * A DataBean whose setSuccess was never called reports isSuccess() as false, the Java default
     * for a boolean field.
     */
    public static class DataBean {
        private boolean success;
        private String msg;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
