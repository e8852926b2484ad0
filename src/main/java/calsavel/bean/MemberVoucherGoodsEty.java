/*
 * Describes one goods entry that a member voucher applies to, as a plain serializable bean with no
 * database mapping or logic.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 会员券适用商品（接口返回）。
 */
public class MemberVoucherGoodsEty implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The ids are strings here, unlike the numeric goods ids in the stored cooking and estimate
     * entities, so matching against those needs a conversion.
     */
    private String goods_id;
    private String goods_name;
    private String size_id;

    public MemberVoucherGoodsEty() {
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

}
