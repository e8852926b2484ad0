/*
 * Mutable request model for placing or updating an order. It carries the items, table, head count
 * and payment data, plus flags that switch side steps on or off: transaction locking, pushing to
 * the kitchen, stock update, table binding and update-only mode. The no-arg constructor sets the
 * defaults: an empty pay-detail list, an empty retire map, locking on, stock update on, table
 * binding on, and update-only off. The full constructor runs those defaults first, copies its
 * arguments, and then derives the kitchen-push flag from a machine setting. Fields with no
 * default, such as itemList, retireItemList, estimateMap and memberInfo, stay null until they are
 * set.
 */
package com.ixdenex.base.action.model;

import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.MemberInfo;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderRequestModel {
    /**
     * payType and payModel are independent ints, and both are copied unchanged from the
     * constructor or their setters.
     */
    private int payType;
    private Order intentOrder;
    private List<Item> itemList;
    private String tableId;
    private String tableName;
    private int peopleNum;
    private long outerSupportId;
    private int payModel;
    private double price;//实际收款
    private boolean isAllPackage;
    private String remark;
    private boolean isRetailAsk;//零售点餐询单
    private List<Item> retireItemList;//要时时退单的商品
    private boolean isNotPushKitchen;//是否不推送到厨房
    /**
     * A nested map: each String key maps to a map from Long keys to PushOrderRequestModel.Good
     * entries.
     */
    private Map<String, Map<Long, PushOrderRequestModel.Good>> retireOrderNumToGoodsMap;//用户选择的某个子订单要退货的商品
    private boolean isLockTransaction; // 是否需要加锁
    private boolean isCompaniesOwnTable;// 是否归属分公司备用桌台
    private Map<Long, List<GoodsEstimateEty>> estimateMap; //品项估清操作对象
    private String customId;//客户ID
    private String customName;
    private boolean onlyUpdateOrder; // 只更新订单
    private boolean isNeedDeleteStoreEty;// 是否更新库存
    private boolean isNeedBindTable;// 是否需要绑定桌台
    private int signOrderType;
    private List<OrderPayDetailEty> orderPayDetails;
    private String jobNum;
    private String machineId;   //处理该订单的机器ID
    private MemberInfo memberInfo;
    private FindOrderModel.OrderBean orderBean;

    public PlaceOrderRequestModel() {
        // Starts as an empty list so callers can add pay details without a null check. It becomes
        // null only if setOrderPayDetails(null) is called.
        orderPayDetails = new ArrayList<>();
        isLockTransaction = true;//下单默认需要加锁处理
        // Starts empty for the same reason. Callers put entries into the map that the getter
        // returns.
        retireOrderNumToGoodsMap = new HashMap<>(); //要退货的商品
        onlyUpdateOrder = false; // 只更新订单
        isNeedDeleteStoreEty = true;// 是否更新库存
        isNeedBindTable = true;// 是否需要绑定桌态
    }

    public PlaceOrderRequestModel(int payType, Order intentOrder, List<Item> itemList, String tableId, String tableName,
                                  int peopleNum, long outerSupportId, int payModel, double price, boolean isAllPackage,
                                  String remark, boolean isRetailAsk, List<Item> retireItemList, boolean forceNotPushKitchen,
                                  String jobNum, String machineId) {
        // Must come first. Without it, isLockTransaction, isNeedDeleteStoreEty and isNeedBindTable
        // would default to false, and the pay-detail list and retire map would be null.
        this();
        this.payType = payType;
        this.intentOrder = intentOrder;
        this.itemList = itemList;
        this.tableId = tableId;
        this.tableName = tableName;
        this.peopleNum = peopleNum;
        this.outerSupportId = outerSupportId;
        this.payModel = payModel;
        this.price = price;
        this.isAllPackage = isAllPackage;
        this.remark = remark;
        this.isRetailAsk = isRetailAsk;
        this.retireItemList = retireItemList;
        // Reads the global machine detail at construction time, so DBAppication.baseApp and its
        // machine detail must both be available here. If getUI_OPEN_CANTEEM_MODEL() returns 1,
        // kitchen push is off whatever forceNotPushKitchen says. Otherwise the flag decides:
        // setting 1 with force false gives true, and setting 0 with force false gives false. Later
        // changes to the setting do not update this field, but the setters can override it.
        this.isNotPushKitchen = DBAppication.baseApp.getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1 || forceNotPushKitchen;
        this.jobNum = jobNum;
        this.machineId = machineId;
    }

    /**
     * Writes the same field as setIsNotPushKitchen, so the two setters are interchangeable.
     */
    public void setNotPushKitchen(boolean notPushKitchen) {
        isNotPushKitchen = notPushKitchen;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setIntentOrder(Order intentOrder) {
        this.intentOrder = intentOrder;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setOuterSupportId(long outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAllPackage(boolean allPackage) {
        isAllPackage = allPackage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRetailAsk(boolean retailAsk) {
        isRetailAsk = retailAsk;
    }

    public void setRetireItemList(List<Item> retireItemList) {
        this.retireItemList = retireItemList;
    }

    public void setIsNotPushKitchen(boolean notPushKitchen) {
        this.isNotPushKitchen = notPushKitchen;
    }

    public int getPayType() {
        return payType;
    }

    public Order getIntentOrder() {
        return this.intentOrder;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public long getOuterSupportId() {
        return outerSupportId;
    }

    public int getPayModel() {
        return payModel;
    }

    public double getPrice() {
        return price;
    }

    public boolean isAllPackage() {
        return isAllPackage;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isRetailAsk() {
        return isRetailAsk;
    }

    public List<Item> getRetireItemList() {
        return retireItemList;
    }

    public boolean isNotPushKitchen() {
        return isNotPushKitchen;
    }

    /**
     * Returns the live map, not a copy, so entries added through it change this model.
     */
    public Map<String, Map<Long, PushOrderRequestModel.Good>> getRetireOrderNumToGoodsMap() {
        return retireOrderNumToGoodsMap;
    }

    public void setRetireOrderNumToGoodsMap(Map<String, Map<Long, PushOrderRequestModel.Good>> retireOrderNumToGoodsMap) {
        this.retireOrderNumToGoodsMap = retireOrderNumToGoodsMap;
    }

    public boolean isLockTransaction() {
        return isLockTransaction;
    }

    public void setLockTransaction(boolean lockTransaction) {
        isLockTransaction = lockTransaction;
    }

    public boolean isCompaniesOwnTable() {
        return isCompaniesOwnTable;
    }

    public void setCompaniesOwnTable(boolean companiesOwnTable) {
        isCompaniesOwnTable = companiesOwnTable;
    }

    /**
     * No default, so this is null until setEstimateMap is called.
     */
    public Map<Long, List<GoodsEstimateEty>> getEstimateMap() {
        return estimateMap;
    }

    public void setEstimateMap(Map<Long, List<GoodsEstimateEty>> estimateMap) {
        this.estimateMap = estimateMap;
    }

    public String getCustomId() {
        return customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isNeedDeleteStoreEty() {
        return isNeedDeleteStoreEty;
    }

    public void setNeedDeleteStoreEty(boolean needDeleteStoreEty) {
        isNeedDeleteStoreEty = needDeleteStoreEty;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public boolean isNeedBindTable() {
        return isNeedBindTable;
    }

    public void setNeedBindTable(boolean needBindTable) {
        isNeedBindTable = needBindTable;
    }

    public boolean isOnlyUpdateOrder() {
        return onlyUpdateOrder;
    }

    public void setOnlyUpdateOrder(boolean onlyUpdateOrder) {
        this.onlyUpdateOrder = onlyUpdateOrder;
    }

    public int getSignOrderType() {
        return signOrderType;
    }

    public void setSignOrderType(int signOrderType) {
        this.signOrderType = signOrderType;
    }

    public List<OrderPayDetailEty> getOrderPayDetails() {
        return orderPayDetails;
    }

    /**
     * Replaces the default list. Passing null removes the non-null guarantee that the constructor
     * set up.
     */
    public void setOrderPayDetails(List<OrderPayDetailEty> orderPayDetails) {
        this.orderPayDetails = orderPayDetails;
    }

    public FindOrderModel.OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(FindOrderModel.OrderBean orderBean) {
        this.orderBean = orderBean;
    }
}
