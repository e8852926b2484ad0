/*
 * Describes one payment mode offered by a store, with store, machine and group ids, a pay code,
 * and coupon and purchase amounts. Equality and hash use only the pay code and module name, so
 * instances that agree on both, with both non-empty, act as one entry in hash-based collections
 * whatever their other fields hold. Several getters put a default in place of null: pay type 0,
 * coupon denomination 0.00 and positions -1. Purchase amount falls back to the coupon
 * denomination.
 */
package calsavel.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 功能描述:店铺的支付类型
 */
public class PayModeEty implements Serializable {
    private static final long serialVersionUID = 1334932314483362562L;
    private Long cid;
    private Long id;//表id
    private String module_name;//支付名称
    /**
     * Starts at 0, but the full constructor overwrites it, even with null.
     */
    private Integer prop_value = 0;//是否关联
    private Integer sort;//排序
    private Integer store_id;//门店ID
    private Integer machine_id;//机器ID
    private String group_id;//支付组ID
    private String group_name;//支付组名称

    private String is_system_pay;//是否为系统支付
    private String pay_code;//支付编码
    private Integer pay_type;//支付类型
    private Double coupon_denomination;//优惠券面值
    private boolean is_support_unity_pay;//是否支持一码付
    private Double purchase_amount;//购买金额

    /**
     * -1 is both the initializer and the value the getter returns for null.
     */
    private Integer cashierPosition = -1;

    private boolean showState = false;//是否选中

    /**
     * Deprecated, but the full constructor still copies it and the getter still maps null to -1.
     */
    @Deprecated
    private Integer shoppingCartPosition = -1;

    /**
     * Not a constructor parameter, so it stays 0 until setQuantity is called.
     */
    private int quantity;

    /**
     * Assigns every field except quantity. Passing null for prop_value or cashierPosition replaces
     * the initializer values.
     */
    public PayModeEty(Long cid, Long id, String module_name, Integer prop_value, Integer sort, Integer store_id, Integer machine_id, String group_id, String group_name, boolean showState, String is_system_pay, String pay_code, Integer pay_type, Double coupon_denomination, Integer shoppingCartPosition, Integer cashierPosition, boolean is_support_unity_pay, Double purchase_amount) {
        this.cid = cid;
        this.id = id;
        this.module_name = module_name;
        this.prop_value = prop_value;
        this.sort = sort;
        this.store_id = store_id;
        this.machine_id = machine_id;
        this.group_id = group_id;
        this.group_name = group_name;
        this.showState = showState;
        this.is_system_pay = is_system_pay;
        this.pay_code = pay_code;
        this.pay_type = pay_type;
        this.coupon_denomination = coupon_denomination;
        this.shoppingCartPosition = shoppingCartPosition;
        this.cashierPosition = cashierPosition;
        this.is_support_unity_pay = is_support_unity_pay;
        this.purchase_amount = purchase_amount;
    }

    public PayModeEty() {
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }


    public Integer getProp_value() {
        return prop_value;
    }

    public void setProp_value(Integer prop_value) {
        this.prop_value = prop_value;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public void setStore_id(Integer store_id) {
        this.store_id = store_id;
    }

    public Integer getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(Integer machine_id) {
        this.machine_id = machine_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public boolean getShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    public String getIs_system_pay() {
        return is_system_pay;
    }

    public void setIs_system_pay(String is_system_pay) {
        this.is_system_pay = is_system_pay;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public Integer getPay_type() {
        // Null becomes 0 so callers can unbox the result directly.
        return pay_type == null ? 0 : pay_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Double getCoupon_denomination() {
        // Null becomes 0.00; getPurchase_amount relies on this for its fallback.
        return coupon_denomination == null ? 0.00d : coupon_denomination;
    }

    public void setCoupon_denomination(Double coupon_denomination) {
        this.coupon_denomination = coupon_denomination;
    }

    public Integer getCashierPosition() {
        return cashierPosition == null ? -1 : cashierPosition;
    }

    public void setCashierPosition(Integer cashierPosition) {
        this.cashierPosition = cashierPosition;
    }

    @Deprecated
    public Integer getShoppingCartPosition() {
        return shoppingCartPosition == null ? -1 : shoppingCartPosition;
    }

    @Deprecated
    public void setShoppingCartPosition(Integer shoppingCartPosition) {
        this.shoppingCartPosition = shoppingCartPosition;
    }

    @Override
    public int hashCode() {
        // String concatenation turns a null part into "null", so this never throws. Equal objects
        // share both strings and therefore hash alike, which keeps hashCode consistent with
        // equals.
        return (pay_code + module_name).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof PayModeEty) {
            PayModeEty other = (PayModeEty) obj;
            if (equalsStr(module_name, other.module_name) && equalsStr(pay_code, other.pay_code)) {
                return true;
            }
        }
        return false;

    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The result is true only when str1 is non-empty
     * and equal to str2: ("WX","WX") gives true, while ("","") and (null,"") give false.
     */
    private boolean equalsStr(String str1, String str2) {
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return false;
        } else if (!TextUtils.isEmpty(str1) && str1.equals(str2)) {
            return true;
        }
        return false;
    }

    public boolean getIs_support_unity_pay() {
        return is_support_unity_pay;
    }

    public void setIs_support_unity_pay(boolean is_support_unity_pay) {
        this.is_support_unity_pay = is_support_unity_pay;
    }

    public Double getPurchase_amount() {
        // Falls back to the coupon denomination, which itself falls back to 0.00. For example, an
        // unset purchase amount with a coupon of 50.0 gives 50.0.
        return purchase_amount == null ? getCoupon_denomination() : purchase_amount;
    }

    public void setPurchase_amount(Double purchase_amount) {
        this.purchase_amount = purchase_amount;
    }
}
