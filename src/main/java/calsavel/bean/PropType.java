package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "com_ixdenex_tablet_bean_PropType")
public class PropType implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long ptid;
    private Long id;
    private String name;
    private int is_valid;
    private String guid;

    @Generated(hash = 944273725)
    public PropType(Long ptid, Long id, String name, int is_valid, String guid) {
        this.ptid = ptid;
        this.id = id;
        this.name = name;
        this.is_valid = is_valid;
        this.guid = guid;
    }

    @Generated(hash = 177262054)
    public PropType() {
    }

    public Long getPtid() {
        return ptid;
    }

    public void setPtid(Long ptid) {
        this.ptid = ptid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

}
