/*
 * Holds one queried voucher as a plain mutable bean: a no-argument constructor plus a getter and
 * setter per field, with no database mapping and no logic. Every field stays at its Java default
 * (null or 0.0) until a setter fills it.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 口碑券查询结果（接口返回）。
 */
public class KoubeiVoucherEty implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemName;
    private String effectDate;
    /**
     * The quantity is a String, so it must be parsed before any arithmetic.
     */
    private String availableQuantity;
    /**
     * The flag is kept as text rather than a boolean, so a check against "true" must also handle
     * null, which is its value when never set.
     */
    private String timeCards; // "true" 为可多次核销
    private double originalPrice;
    private double currentPrice;
    private double costPrice;

    public KoubeiVoucherEty() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getTimeCards() {
        return timeCards;
    }

    public void setTimeCards(String timeCards) {
        this.timeCards = timeCards;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

}
