/*
 * Holds the card and cardholder data returned when a member is looked up by physical card number.
 * The reply carries no success flag, so its body maps straight onto these fields. Balance,
 * discount, card identifiers and card level name sit on the outer object, and the holder's
 * personal details sit in the nested User, reached through getUser. Both types only store and
 * return values and have no logic of their own.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 实体卡会员信息：按卡号查询会员时的返回 (接口没有 success 字段，直接解析)
 */
public class CardMemberInfo implements Serializable {

    /**
     * 余额
     */
    private double blance;
    /**
     * 折扣
     */
    private double discount;
    /**
     * 卡号
     */
    private String cardId;
    /**
     * 卡编号
     */
    private String cardCode;
    /**
     * 卡名(卡级别名称)
     */
    private String cardName;
    /**
     * 卡所属用户
     */
    private User user;

    /**
     * Balance is a double, so amounts carry binary floating-point rounding. If setBlance is never
     * called, it stays at the default 0.0, which looks the same as a real zero balance.
     */
    public double getBlance() {
        return blance;
    }

    public void setBlance(double blance) {
        this.blance = blance;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Stays null until setUser is called, so callers must null-check it before reading any holder
     * detail.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 用户信息
     */
    public static class User implements Serializable {
        /**
         * Every field stays null until its setter is called; none is checked or defaulted.
         */
        private String realName;
        private String nick;
        private String location;
        private String idCard;
        private Date birthday;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        /**
         * Returns the same Date object that was set, with no copy, so changing it changes this
         * bean as well.
         */
        public Date getBirthday() {
            return birthday;
        }

        public void setBirthday(Date birthday) {
            this.birthday = birthday;
        }
    }
}
