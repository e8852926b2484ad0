package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 待上传数据：type 10 属性品类，20 商品属性。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_Tb_date")
public class Tb_date implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long key;
    private int type;
    private String json;
    private int state; // 0 未上传

    @Generated(hash = 641554041)
    public Tb_date(Long key, int type, String json, int state) {
        this.key = key;
        this.type = type;
        this.json = json;
        this.state = state;
    }

    @Generated(hash = 45630199)
    public Tb_date() {
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Tb_date(int type, String json, int state) {
        this.type = type;
        this.json = json;
        this.state = state;
    }

}
