package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 顾客呼叫服务消息。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_CallMessage")
public class CallMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String table_number; // 桌号
    private String message;
    private int state; // 0 未处理 1 已处理
    private long createTime;

    @Generated(hash = 935103541)
    public CallMessage(Long id, String table_number, String message, int state, long createTime) {
        this.id = id;
        this.table_number = table_number;
        this.message = message;
        this.state = state;
        this.createTime = createTime;
    }

    @Generated(hash = 279401109)
    public CallMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTable_number() {
        return table_number;
    }

    public void setTable_number(String table_number) {
        this.table_number = table_number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
