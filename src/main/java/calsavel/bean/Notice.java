package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 通知公告。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_Notice")
public class Notice implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long gid;
    private long id;
    private String title;
    private String content;
    private int type;
    private long start_time;
    private long end_time;
    private long create_time;

    @Generated(hash = 226821259)
    public Notice(Long gid, long id, String title, String content, int type, long start_time, long end_time, long create_time) {
        this.gid = gid;
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.start_time = start_time;
        this.end_time = end_time;
        this.create_time = create_time;
    }

    @Generated(hash = 335967988)
    public Notice() {
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
