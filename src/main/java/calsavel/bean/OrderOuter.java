package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity(nameInDb = "com_ixdenex_tablet_bean_OrderOuter")
public class OrderOuter implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String orderNum;
    private String payOrderNum;
    private String outerOrderId;
    private String address;
    private Date startDeliveryTime;
    private Date endDeliveryTime;
    private int is_check;
    private Long source;
    private Double totalPay;
    private String payAccount;
    private Integer peopleNumber;
    private Double deliveryPay;
    private String userName;
    private String userMobile;
    private String userPhone;
    private String shopAddress;
    private String shopContactPhone;
    private String userNick;
    private String note;
    private String alipayStreamId;
    private Integer orderStatus;
    private String distance;
    private Date payTime;
    private String orderStatusInfo;
    private Integer orderType;
    private String x;
    private String y;
    private Date createTime;
    private String jsonResult;
    private Integer isPrint;
    private Long storeId;
    private String storeName;
    private String storephone;
    private String userId;
    private Long machineId;
    private Long outSupportId;
    private String delivererPhone;
    private String delivererName;
    private String deliverTime;
    private int sendStatus;
    private String sendStatusInfo;
    private int sendType;
    private int isChainStore;
    private Double totalPrice;
    private Double promotionPrice;
    private Double payPlatformPromotionFee;
    private Integer payModel;
    private Double lunchBox;
    private Integer lunchBoxNum;
    private String invoice;
    private String taxpayerId;
    private String jobNum;
    private Date pickTime;
    @Transient
    private int isSelect; // 列表中是否勾选 0 否 1 是
    @Transient
    private String refundReason;

    @Generated(hash = 408539184)
    public OrderOuter(Long id, String orderNum, String payOrderNum, String outerOrderId, String address, Date startDeliveryTime, Date endDeliveryTime, int is_check, Long source, Double totalPay, String payAccount, Integer peopleNumber, Double deliveryPay, String userName, String userMobile, String userPhone, String shopAddress, String shopContactPhone, String userNick, String note, String alipayStreamId, Integer orderStatus, String distance, Date payTime, String orderStatusInfo, Integer orderType, String x, String y, Date createTime, String jsonResult, Integer isPrint, Long storeId, String storeName, String storephone, String userId, Long machineId, Long outSupportId, String delivererPhone, String delivererName, String deliverTime, int sendStatus, String sendStatusInfo, int sendType, int isChainStore, Double totalPrice, Double promotionPrice, Double payPlatformPromotionFee, Integer payModel, Double lunchBox, Integer lunchBoxNum, String invoice, String taxpayerId, String jobNum, Date pickTime) {
        this.id = id;
        this.orderNum = orderNum;
        this.payOrderNum = payOrderNum;
        this.outerOrderId = outerOrderId;
        this.address = address;
        this.startDeliveryTime = startDeliveryTime;
        this.endDeliveryTime = endDeliveryTime;
        this.is_check = is_check;
        this.source = source;
        this.totalPay = totalPay;
        this.payAccount = payAccount;
        this.peopleNumber = peopleNumber;
        this.deliveryPay = deliveryPay;
        this.userName = userName;
        this.userMobile = userMobile;
        this.userPhone = userPhone;
        this.shopAddress = shopAddress;
        this.shopContactPhone = shopContactPhone;
        this.userNick = userNick;
        this.note = note;
        this.alipayStreamId = alipayStreamId;
        this.orderStatus = orderStatus;
        this.distance = distance;
        this.payTime = payTime;
        this.orderStatusInfo = orderStatusInfo;
        this.orderType = orderType;
        this.x = x;
        this.y = y;
        this.createTime = createTime;
        this.jsonResult = jsonResult;
        this.isPrint = isPrint;
        this.storeId = storeId;
        this.storeName = storeName;
        this.storephone = storephone;
        this.userId = userId;
        this.machineId = machineId;
        this.outSupportId = outSupportId;
        this.delivererPhone = delivererPhone;
        this.delivererName = delivererName;
        this.deliverTime = deliverTime;
        this.sendStatus = sendStatus;
        this.sendStatusInfo = sendStatusInfo;
        this.sendType = sendType;
        this.isChainStore = isChainStore;
        this.totalPrice = totalPrice;
        this.promotionPrice = promotionPrice;
        this.payPlatformPromotionFee = payPlatformPromotionFee;
        this.payModel = payModel;
        this.lunchBox = lunchBox;
        this.lunchBoxNum = lunchBoxNum;
        this.invoice = invoice;
        this.taxpayerId = taxpayerId;
        this.jobNum = jobNum;
        this.pickTime = pickTime;
    }

    @Generated(hash = 935334025)
    public OrderOuter() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public String getOuterOrderId() {
        return outerOrderId;
    }

    public void setOuterOrderId(String outerOrderId) {
        this.outerOrderId = outerOrderId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getStartDeliveryTime() {
        return startDeliveryTime;
    }

    public void setStartDeliveryTime(Date startDeliveryTime) {
        this.startDeliveryTime = startDeliveryTime;
    }

    public Date getEndDeliveryTime() {
        return endDeliveryTime;
    }

    public void setEndDeliveryTime(Date endDeliveryTime) {
        this.endDeliveryTime = endDeliveryTime;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(Double totalPay) {
        this.totalPay = totalPay;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public Integer getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(Integer peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public Double getDeliveryPay() {
        return deliveryPay;
    }

    public void setDeliveryPay(Double deliveryPay) {
        this.deliveryPay = deliveryPay;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopContactPhone() {
        return shopContactPhone;
    }

    public void setShopContactPhone(String shopContactPhone) {
        this.shopContactPhone = shopContactPhone;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAlipayStreamId() {
        return alipayStreamId;
    }

    public void setAlipayStreamId(String alipayStreamId) {
        this.alipayStreamId = alipayStreamId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getOrderStatusInfo() {
        return orderStatusInfo;
    }

    public void setOrderStatusInfo(String orderStatusInfo) {
        this.orderStatusInfo = orderStatusInfo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public Integer getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(Integer isPrint) {
        this.isPrint = isPrint;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorephone() {
        return storephone;
    }

    public void setStorephone(String storephone) {
        this.storephone = storephone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getMachineId() {
        return machineId;
    }

    public void setMachineId(Long machineId) {
        this.machineId = machineId;
    }

    public Long getOutSupportId() {
        return outSupportId;
    }

    public void setOutSupportId(Long outSupportId) {
        this.outSupportId = outSupportId;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    public String getDelivererName() {
        return delivererName;
    }

    public void setDelivererName(String delivererName) {
        this.delivererName = delivererName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendStatusInfo() {
        return sendStatusInfo;
    }

    public void setSendStatusInfo(String sendStatusInfo) {
        this.sendStatusInfo = sendStatusInfo;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getIsChainStore() {
        return isChainStore;
    }

    public void setIsChainStore(int isChainStore) {
        this.isChainStore = isChainStore;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(Double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(Double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public Integer getPayModel() {
        return payModel;
    }

    public void setPayModel(Integer payModel) {
        this.payModel = payModel;
    }

    public Double getLunchBox() {
        return lunchBox;
    }

    public void setLunchBox(Double lunchBox) {
        this.lunchBox = lunchBox;
    }

    public Integer getLunchBoxNum() {
        return lunchBoxNum;
    }

    public void setLunchBoxNum(Integer lunchBoxNum) {
        this.lunchBoxNum = lunchBoxNum;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public Date getPickTime() {
        return pickTime;
    }

    public void setPickTime(Date pickTime) {
        this.pickTime = pickTime;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

}
