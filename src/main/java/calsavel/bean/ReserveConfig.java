/*
 * Holds a store's reservation settings as a plain bean in which every value is boxed, so any field
 * may be null to mean unset. The static isNoEmpty check treats a config as present only when the
 * object exists and beforeTime or endTime is set. toString prints all thirteen fields.
 */
package calsavel.bean;

import java.util.Date;

public class ReserveConfig {
  private Long id;
  /**
   * Date fields are stored by reference: the getters and setters hand out the same mutable object
   * without copying it.
   */
  private Date createTime;
  private Integer shopId;
  private Integer storeId;
  private Double privateRoomPrice;
  private Double hallPrice;
  /**
   * Times are kept as Strings and are not parsed or validated anywhere in this class.
   */
  private String startTime;
  private String endTime;
  private Double overTime;
  private Date modifyTime;
  private Double beforeTime;
  private Integer isSupport;
  private Integer maxDays;



  /**
   * Assigns all thirteen fields in declaration order with no checks, so nulls pass straight
   * through.
   */
  public ReserveConfig(Long id, Date createTime, Integer shopId, Integer storeId,
          Double privateRoomPrice, Double hallPrice, String startTime,
          String endTime, Double overTime, Date modifyTime, Double beforeTime,
          Integer isSupport, Integer maxDays) {
      this.id = id;
      this.createTime = createTime;
      this.shopId = shopId;
      this.storeId = storeId;
      this.privateRoomPrice = privateRoomPrice;
      this.hallPrice = hallPrice;
      this.startTime = startTime;
      this.endTime = endTime;
      this.overTime = overTime;
      this.modifyTime = modifyTime;
      this.beforeTime = beforeTime;
      this.isSupport = isSupport;
      this.maxDays = maxDays;
  }

  public ReserveConfig() {
  }



  public Integer getMaxDays() {
    return maxDays;
  }

  public void setMaxDays(Integer maxDays) {
    this.maxDays = maxDays;
  }

  public Integer getIsSupport() {
    return isSupport;
  }

  public void setIsSupport(Integer isSupport) {
    this.isSupport = isSupport;
  }

  public Double getBeforeTime() {
    return beforeTime;
  }

  public void setBeforeTime(Double beforeTime) {
    this.beforeTime = beforeTime;
  }

  public Double getOverTime() {
    return overTime;
  }

  public void setOverTime(Double overTime) {
    this.overTime = overTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public Double getHallPrice() {
    return hallPrice;
  }

  public void setHallPrice(Double hallPrice) {
    this.hallPrice = hallPrice;
  }

  public Double getPrivateRoomPrice() {
    return privateRoomPrice;
  }

  public void setPrivateRoomPrice(Double privateRoomPrice) {
    this.privateRoomPrice = privateRoomPrice;
  }

  public Integer getStoreId() {
    return storeId;
  }

  public void setStoreId(Integer storeId) {
    this.storeId = storeId;
  }

  public Integer getShopId() {
    return shopId;
  }

  public void setShopId(Integer shopId) {
    this.shopId = shopId;
  }

  public Date getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }




  @Override
  public String toString() {
    // String fields are wrapped in single quotes and nulls print as the word null. An empty
    // startTime therefore shows as startTime='' and a missing one as startTime='null'.
    return "ReserveConfig{" +
            "id=" + id +
            ", createTime=" + createTime +
            ", shopId=" + shopId +
            ", storeId=" + storeId +
            ", privateRoomPrice=" + privateRoomPrice +
            ", hallPrice=" + hallPrice +
            ", startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            ", overTime=" + overTime +
            ", modifyTime=" + modifyTime +
            ", beforeTime=" + beforeTime +
            ", isSupport=" + isSupport +
            ", maxDays=" + maxDays +
            '}';
  }

  /**
   * 判断传入的预订配置是否为空
   * @param reserveConfig 预订配置数据
   * @return 配置不为空且beforeTime或endTime不为空时为true
   */
  public static boolean isNoEmpty(ReserveConfig reserveConfig) {

    // The null check runs first and || short-circuits, so a null config returns false without
    // calling a getter. For example, beforeTime 2.0 with endTime null gives true, and both null
    // gives false. The remaining fields, including startTime, never affect the result.
    return null != reserveConfig && (null != reserveConfig.getBeforeTime() || null != reserveConfig.getEndTime());

  }

  public Date getModifyTime() {
    return modifyTime;
  }

  public void setModifyTime(Date modifyTime) {
    this.modifyTime = modifyTime;
  }


}
