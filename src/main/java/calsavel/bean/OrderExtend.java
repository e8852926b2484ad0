/*
 * Upload payload that wraps an order together with the shop, store, machine, client version and
 * request identifiers that accompany it. The no-argument constructor fills those identifiers from
 * the application's global config, its shopper detail and the device, while the full constructor
 * takes every value as given. The two setOrder overloads keep orderNum in step with the wrapped
 * order. The Order-based overload also rewrites machine_id and, for one invoke source, the outer
 * support id.
 */
package calsavel.bean;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.bean.UpLoad;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.VersionUtil;

import java.util.List;

public class OrderExtend implements UpLoad{

    private Long id;
    private int invoke_souce;
    private long outer_support_id;
    private String client_version;
    private String out_request_no;
    private String shop_id;
    private String store_id;
    private String machine_id;
    private String orderNum;
    private int state;
    private UploadOrder order;


    /**
     * Requires DBAppication.baseApp to already hold a config and a shopper detail; initDefault
     * dereferences both without null checks, so building one before they exist throws a
     * NullPointerException.
     */
    public OrderExtend() {
        initDefault();
    }

    /**
     * Skips initDefault entirely, so none of the default identifiers are filled in; callers must
     * supply every field.
     */
    public OrderExtend(Long id, int invoke_souce, long outer_support_id, String client_version, String out_request_no, String shop_id, String store_id, String machine_id, String orderNum, int state, UploadOrder order) {
        this.id = id;
        this.invoke_souce = invoke_souce;
        this.outer_support_id = outer_support_id;
        this.client_version = client_version;
        this.out_request_no = out_request_no;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.machine_id = machine_id;
        this.orderNum = orderNum;
        this.state = state;
        this.order = order;
    }

    private void  initDefault(){
        ConfigXml configXml  = DBAppication.baseApp.getConfigXml();
        ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();

        shop_id = shopperDetail.getShop_id();
        machine_id = configXml.getMachineId();
        store_id = shopperDetail.getShopper_id();

        // Fixed invoke source for payloads built with the no-argument constructor. The
        // out_request_no below is the device's Android ID, so it is the same for every payload
        // from one device.
        invoke_souce = 1301;
        client_version = VersionUtil.getVersionName(BaseAppication.baseApp);
        out_request_no = DeviceUtil.getAndroidID();

    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getInvoke_souce() {
        return invoke_souce;
    }

    public void setInvoke_souce(int invoke_souce) {
        this.invoke_souce = invoke_souce;
    }

    public long getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(long outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public String getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }


    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setState(int state) { this.state = state;}

    public  int getState() { return state;}

    public UploadOrder getOrder() {
        return order;
    }

    public void setOrder(UploadOrder order) {
        this.order = order;
        // orderNum is overwritten only when the new order carries a number, so passing null, or an
        // order without one, leaves the previous orderNum in place.
        if (order != null && order.getOrder_num() != null) {
            orderNum = order.getOrder_num();
        }
    }

    public void setOrder(Order order, List<OrderPayDetailEty> orderPays) {
        // The UploadOrder is built before the null check, so it is created even when order is
        // null.
        this.order = new UploadOrder(order,orderPays);
        if (order != null) {
            if (order.getOrderNum() != null) {
                orderNum = order.getOrderNum();
            }
            // machine_id is replaced whenever order is non-null, discarding the value that
            // initDefault set.
            machine_id = String.valueOf(order.getMachineId());

            // getInvokeSource must not be null here, because intValue is called on it directly.
            // For source 4, both this payload's outer_support_id and the caller's Order are set to
            // 8, and the Order is changed after the UploadOrder above was built from it.
            if(order.getInvokeSource().intValue() == 4){
                outer_support_id = 8;
                order.setOuterSupportId(8L);
            }
        }
    }


}
