/*
 * Holds one refund-request message for an order as a plain serializable bean, with int codes for
 * pay mode, pay type, request status and read flag, plus a long creation time.
 */
package calsavel.bean;

import java.io.Serializable;

/**申请退菜列表
 */
public class RefundMessageEty implements Serializable {
    /**
     * A fixed version id keeps serialized copies compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 214690049699959613L;
    /**
     * Boxed so it can stay null until a key is assigned; the full constructor accepts null here.
     */
    private Long kId;
    private String orderNum;//订单号
    private int payModel;//支付模式 0：正常模式 1：离线模式(需要同步) 2：挂单模式
    private int payType; //支付类型：0:餐中支付、1:餐前支付、2:餐后支付
    private int applyStatus;//申请状态 0: 申请中 1: 审核 2: 驳回
    private String refuseDes;//驳回原因
    private int isRead;//是否已读 0: 未读 1: 已读
    private long createTime;//创建时间

    /**
     * Takes every field in declaration order. No value is checked, so codes outside the ranges
     * listed beside the fields are stored as given.
     */
    public RefundMessageEty(Long kId, String orderNum, int payModel, int payType,
                            int applyStatus, String refuseDes, int isRead, long createTime) {
        this.kId = kId;
        this.orderNum = orderNum;
        this.payModel = payModel;
        this.payType = payType;
        this.applyStatus = applyStatus;
        this.refuseDes = refuseDes;
        this.isRead = isRead;
        this.createTime = createTime;
    }

    /**
     * Leaves every code at 0, which the field comments read as normal mode, in-meal payment,
     * applying and unread.
     */
    public RefundMessageEty() {
    }

    public Long getKId() {
        return this.kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPayModel() {
        return this.payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getApplyStatus() {
        return this.applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getRefuseDes() {
        return this.refuseDes;
    }

    public void setRefuseDes(String refuseDes) {
        this.refuseDes = refuseDes;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public int getPayType() {
        return this.payType;
    }


    public void setPayType(int payType) {
        this.payType = payType;
    }
}
