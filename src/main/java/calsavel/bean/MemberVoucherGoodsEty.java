package calsavel.bean;

import java.io.Serializable;

/**
 * 会员券适用商品（接口返回）。
 */
public class MemberVoucherGoodsEty implements Serializable {

    private static final long serialVersionUID = 1L;

    private long goods_id;
    private String goods_name;
    private long size_id;

    public MemberVoucherGoodsEty() {
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public long getSize_id() {
        return size_id;
    }

    public void setSize_id(long size_id) {
        this.size_id = size_id;
    }

}
