/*
 * Holds the reply to a third-party member check. The top level has a success flag and a message.
 * DataBean holds the third-party member's own details plus the matching member in this system.
 * Reading goes isSuccess, then getData, then getSilverBoxMemberInfo, and each step may be null if
 * the reply left it out. All three types only store values.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;

/**
 * 第三方会员查询结果 (thirdPartyMember/checkMember.htm)
 */
public class ThirdMemberInfoBean implements Serializable {

    /**
     * Check this before using data: a failed reply may carry only msg.
     */
    private boolean success;
    private String msg;
    /**
     * Null until setData is called, so callers must null-check it even when success is true.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The third-party details are all strings, points included. A caller that adds or compares
     * points must parse thirdMemberPoints and handle null or non-numeric text.
     */
    public static class DataBean implements Serializable {
        private String thirdMemberName;
        private String thirdMemberPhone;
        private String thirdMemberPoints;
        private String thirdMemberCardCode;
        /**
         * 第三方会员对应的本系统会员
         */
        private SilverBoxMemberInfoBean silverBoxMemberInfo;

        public String getThirdMemberName() {
            return thirdMemberName;
        }

        public void setThirdMemberName(String thirdMemberName) {
            this.thirdMemberName = thirdMemberName;
        }

        public String getThirdMemberPhone() {
            return thirdMemberPhone;
        }

        public void setThirdMemberPhone(String thirdMemberPhone) {
            this.thirdMemberPhone = thirdMemberPhone;
        }

        /**
         * Points come back as text, for example "120", not as a number.
         */
        public String getThirdMemberPoints() {
            return thirdMemberPoints;
        }

        public void setThirdMemberPoints(String thirdMemberPoints) {
            this.thirdMemberPoints = thirdMemberPoints;
        }

        public String getThirdMemberCardCode() {
            return thirdMemberCardCode;
        }

        public void setThirdMemberCardCode(String thirdMemberCardCode) {
            this.thirdMemberCardCode = thirdMemberCardCode;
        }

        /**
         * Null until set, for example when the reply links no member of this system to the
         * third-party member.
         */
        public SilverBoxMemberInfoBean getSilverBoxMemberInfo() {
            return silverBoxMemberInfo;
        }

        public void setSilverBoxMemberInfo(SilverBoxMemberInfoBean silverBoxMemberInfo) {
            this.silverBoxMemberInfo = silverBoxMemberInfo;
        }

        /**
         * Identifies the linked member by both a numeric id and a string uid. If id is never set,
         * it stays 0.
         */
        public static class SilverBoxMemberInfoBean implements Serializable {
            /**
             * Defaults to 0 when absent, so 0 does not prove a member was found.
             */
            private int id;
            private String uid;
            private String nick;
            private String mobile;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
