/*
 * Holds one order ready for upload: its number, the reverse-checkout flag, the order itself and
 * its payment lines. UploadOrderConverter turns it into JSON with fastjson, which takes the JSON
 * keys from these getter names. The two-argument constructor copies the number and the flag out of
 * the order, so they sit at the top level beside it.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传用订单：订单号、反结账标识、订单本身及其支付明细，整体以 JSON 上传。
 */
public class UploadOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String order_num;
    private int isReverseCheckout; // 大于 0 为反结账订单
    private Order order_info;
    private List<OrderPayDetailEty> order_pays;

    public UploadOrder() {
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getIsReverseCheckout() {
        return isReverseCheckout;
    }

    public void setIsReverseCheckout(int isReverseCheckout) {
        this.isReverseCheckout = isReverseCheckout;
    }

    public Order getOrder_info() {
        return order_info;
    }

    public void setOrder_info(Order order_info) {
        this.order_info = order_info;
    }

    public List<OrderPayDetailEty> getOrder_pays() {
        return order_pays;
    }

    public void setOrder_pays(List<OrderPayDetailEty> order_pays) {
        this.order_pays = order_pays;
    }

    /**
     * A null order leaves order_num null and isReverseCheckout 0, but it is still stored as
     * order_info.
     */
    public UploadOrder(Order order, List<OrderPayDetailEty> orderPays) {
        if (order != null) {
            this.order_num = order.getOrderNum();
            this.isReverseCheckout = order.getIsReverseCheckout();
        }
        this.order_info = order;
        this.order_pays = orderPays;
    }

}
