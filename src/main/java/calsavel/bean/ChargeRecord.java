/*
 * Holds one charge record for a member: contact and card details, the amount charged, given and
 * refused amounts, discount, balance, use counts and attached vouchers. Getters for the boxed
 * amount and count fields replace null with a fixed default, so readers never see null from them
 * and cannot tell an unset value from that default. Unlike the voucher beans, it does not
 * implement Serializable.
 */
package calsavel.bean;

import java.util.Date;
import java.util.List;

public class ChargeRecord {
    private Long id;
    private String phone;
    private String nick;
    private Date date;
    /**
     * A primitive double, so it defaults to 0.0 and its getter needs no null handling.
     */
    private double price;
    private Double givePrice;
    private Double refusePrice;
    private Double discount;
    private Double blance;
    private String barCode;
    private String serialId;
    private String userName;
    private String cardId;
    private Integer times;
    private Integer giveTimes;
    private Integer refuseTimes;

    private List<CampaignVoucherEty> voucherList;


    /**
     * Parameter order differs from field order: barCode comes before discount, serialId and blance
     * follow cardId, and times comes last after giveTimes and refuseTimes, so same-typed arguments
     * can be swapped without a compile error. voucherList is not set here.
     */
    public ChargeRecord(Long id, String phone, String nick, Date date, double price, Double givePrice, Double refusePrice, String barCode, Double discount, String userName, String cardId, String serialId, Double blance, Integer giveTimes, Integer refuseTimes, Integer times) {
        this.id = id;
        this.phone = phone;
        this.nick = nick;
        this.date = date;
        this.price = price;
        this.givePrice = givePrice;
        this.refusePrice = refusePrice;
        this.barCode = barCode;
        this.discount = discount;
        this.userName = userName;
        this.cardId = cardId;
        this.serialId = serialId;
        this.blance = blance;
        this.giveTimes = giveTimes;
        this.refuseTimes = refuseTimes;
        this.times = times;
    }
    public ChargeRecord() {

    }

    /**
     * Returns 0.0 when unset; the substitution happens only on read, and the stored field stays
     * null.
     */
    public Double getBlance() {
        if(blance==null){
            return 0.0;
        }
        return blance;
    }

    public void setBlance(Double blance) {
        this.blance = blance;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 10.0, not 0.0, when unset, so code that multiplies or compares with it gets that
     * value instead of a NullPointerException from unboxing.
     */
    public Double getDiscount() {
        if(discount==null){
            return 10.0;
        }
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Double getRefusePrice() {
        if(refusePrice==null){
            return 0.0;
        }
        return refusePrice;
    }

    public void setRefusePrice(Double refusePrice) {
        this.refusePrice = refusePrice;
    }

    public Double getGivePrice() {
        if(givePrice==null){
            return 0.0;
        }
        return givePrice;
    }

    public void setGivePrice(Double givePrice) {
        this.givePrice = givePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 when unset so callers can unbox the result directly; getGiveTimes and getTimes
     * follow the same rule.
     */
    public Integer getRefuseTimes() {
        if(refuseTimes==null){
            return 0;
        }
        return refuseTimes;
    }

    public void setRefuseTimes(Integer refuseTimes) {
        this.refuseTimes = refuseTimes;
    }

    public Integer getGiveTimes() {
        if(giveTimes==null){
            return 0;
        }
        return giveTimes;
    }

    public void setGiveTimes(Integer giveTimes) {
        this.giveTimes = giveTimes;
    }

    public Integer getTimes() {
        if(times==null){
            return 0;
        }
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }




    /**
     * Returns the stored list reference, which stays null until setVoucherList is called because
     * neither constructor sets it.
     */
    public List<CampaignVoucherEty> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<CampaignVoucherEty> voucherList) {
        this.voucherList = voucherList;
    }
}
