/*
 * Mutable record of one order's placement in a cupboard cell. It holds the cell name, id and x/y
 * position, the take code, the cupboard, the operate time, the weight and three status flags. It
 * holds no logic, and callers fill it either through the full constructor or through the
 * no-argument constructor plus setters. With the no-argument constructor, goodStatus, state,
 * status and weight start at 0. The full constructor copies whatever it is given, including null.
 */
package calsavel.bean;

import java.util.Date;

public class BoxCupboardOrderRecord {


    private String cellName;
    private String takeCode;
    /**
     * Boxed Integer fields start at 0 so a fresh record reads 0, not null, until a setter or the
     * full constructor replaces the value.
     */
    private Integer goodStatus = 0;
    private Date opreateTime;
    private String orderNum;
    private String cellId;
    private Integer state = 0;
    private String cupboardId;
    /**
     * cellX and cellY are primitive doubles, so an unset position reads 0.0 and can never be null,
     * unlike the Integer fields.
     */
    private double cellX;
    private double cellY;
    private Integer status = 0;//0不进售货机 1进售货机
    private Integer weight = 0;


    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public double getCellY() {
        return cellY;
    }

    public void setCellY(double cellY) {
        this.cellY = cellY;
    }

    public double getCellX() {
        return cellX;
    }

    public void setCellX(double cellX) {
        this.cellX = cellX;
    }

    public String getCupboardId() {
        return cupboardId;
    }

    public void setCupboardId(String cupboardId) {
        this.cupboardId = cupboardId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Date getOpreateTime() {
        return opreateTime;
    }

    public void setOpreateTime(Date opreateTime) {
        this.opreateTime = opreateTime;
    }

    public Integer getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(Integer goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    /**
     * autoid is the only reference field with no default, so the no-argument constructor leaves it
     * null.
     */
    private Long autoid;
    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    /**
     * autoid comes first, and the remaining parameters follow the field declaration order, from
     * cellName to weight.
     */
    public BoxCupboardOrderRecord(Long autoid, String cellName, String takeCode, Integer goodStatus, Date opreateTime, String orderNum, String cellId, Integer state, String cupboardId, double cellX, double cellY, Integer status, Integer weight) {
        this.autoid = autoid;
        this.cellName = cellName;
        this.takeCode = takeCode;
        this.goodStatus = goodStatus;
        this.opreateTime = opreateTime;
        this.orderNum = orderNum;
        this.cellId = cellId;
        this.state = state;
        this.cupboardId = cupboardId;
        this.cellX = cellX;
        this.cellY = cellY;
        this.status = status;
        this.weight = weight;
    }

    public BoxCupboardOrderRecord() {
    }
}
