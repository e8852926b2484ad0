package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 当前门店账号信息。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_UserInfo")
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "ID")
    private Integer id; // 门店 id（shopperId）
    private String username;
    private String password;
    private String nick;
    private String contact_phone;
    private String address;
    private int index1;
    private int index2; // 订单序号起始
    private Integer index_end; // 订单序号结束

    @Generated(hash = 873350804)
    public UserInfo(Integer id, String username, String password, String nick, String contact_phone, String address, int index1, int index2, Integer index_end) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.nick = nick;
        this.contact_phone = contact_phone;
        this.address = address;
        this.index1 = index1;
        this.index2 = index2;
        this.index_end = index_end;
    }

    @Generated(hash = 883983438)
    public UserInfo() {
    }

    /**
     * From the shop account of the bind/login answer. Parent id, Alipay user id and the active flag
     * are not columns of this table (the parent id and Alipay user id are kept in
     * CloudLoginMessage, which the same callers save).
     */
    public UserInfo(int id, String username, String password, String nick, Long parentId, String alipayUserId,
                    Integer isActive, String contact_phone) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.nick = nick;
        this.contact_phone = contact_phone;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIndex1() {
        return index1;
    }

    public void setIndex1(int index1) {
        this.index1 = index1;
    }

    public int getIndex2() {
        return index2;
    }

    public void setIndex2(int index2) {
        this.index2 = index2;
    }

    public Integer getIndex_end() {
        return index_end;
    }

    public void setIndex_end(Integer index_end) {
        this.index_end = index_end;
    }

}
