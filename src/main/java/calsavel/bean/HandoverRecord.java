package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 交接班记录。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_HandoverRecord")
public class HandoverRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String jobNum; // 当班工号
    private String name;
    private String nextJobNum; // 接班工号
    private Date startDate;
    private Date finishDate;
    private Date updateTime;
    private Double imprest; // 备用金
    private double turnove; // 营业额

    @Generated(hash = 133561813)
    public HandoverRecord(Long id, String jobNum, String name, String nextJobNum, Date startDate, Date finishDate, Date updateTime, Double imprest, double turnove) {
        this.id = id;
        this.jobNum = jobNum;
        this.name = name;
        this.nextJobNum = nextJobNum;
        this.startDate = startDate;
        this.finishDate = finishDate;
        this.updateTime = updateTime;
        this.imprest = imprest;
        this.turnove = turnove;
    }

    @Generated(hash = 17346060)
    public HandoverRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextJobNum() {
        return nextJobNum;
    }

    public void setNextJobNum(String nextJobNum) {
        this.nextJobNum = nextJobNum;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Double getImprest() {
        return imprest;
    }

    public void setImprest(Double imprest) {
        this.imprest = imprest;
    }

    public double getTurnove() {
        return turnove;
    }

    public void setTurnove(double turnove) {
        this.turnove = turnove;
    }

}
