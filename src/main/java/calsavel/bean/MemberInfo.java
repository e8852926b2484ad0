package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "com_ixdenex_tablet_bean_MemberInfo")
public class MemberInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private String orderNum;
    private int userId;
    private String uid;
    private String phoneNumber;
    private String name;
    private String phyCard;
    private String discount;
    private String balance;
    private int score;

    @Generated(hash = 972897482)
    public MemberInfo(Long autoid, String orderNum, int userId, String uid, String phoneNumber, String name, String phyCard, String discount, String balance, int score) {
        this.autoid = autoid;
        this.orderNum = orderNum;
        this.userId = userId;
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.phyCard = phyCard;
        this.discount = discount;
        this.balance = balance;
        this.score = score;
    }

    @Generated(hash = 479123992)
    public MemberInfo() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhyCard() {
        return phyCard;
    }

    public void setPhyCard(String phyCard) {
        this.phyCard = phyCard;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
