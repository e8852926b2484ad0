package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 吧台单据（入库/盘点）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_BarDocument")
public class BarDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String barCode;
    private String documentNo;
    private int type; // 1 入库 2 盘点
    private Date createTime;

    @Generated(hash = 939095279)
    public BarDocument(Long id, String barCode, String documentNo, int type, Date createTime) {
        this.id = id;
        this.barCode = barCode;
        this.documentNo = documentNo;
        this.type = type;
        this.createTime = createTime;
    }

    @Generated(hash = 106158230)
    public BarDocument() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
