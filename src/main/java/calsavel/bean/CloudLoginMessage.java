package calsavel.bean;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 云端登录返回的账号信息（老板账号/员工账号）。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_CloudLoginMessage")
public class CloudLoginMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private String success;
    private String msg;
    private String username;
    private String password;
    private String nick;
    private String jobNum;
    private String jobNumPwd;
    private String employeeId;
    private String employeeName;
    private String shopperId;
    private String shopperPId;
    private String shopperCode;
    private String address;
    private String alipayUserId;
    @Transient
    private List<ShopDevice> machineList;

    @Generated(hash = 56903333)
    public CloudLoginMessage(Long id, String success, String msg, String username, String password, String nick, String jobNum, String jobNumPwd, String employeeId, String employeeName, String shopperId, String shopperPId, String shopperCode, String address, String alipayUserId) {
        this.id = id;
        this.success = success;
        this.msg = msg;
        this.username = username;
        this.password = password;
        this.nick = nick;
        this.jobNum = jobNum;
        this.jobNumPwd = jobNumPwd;
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.shopperId = shopperId;
        this.shopperPId = shopperPId;
        this.shopperCode = shopperCode;
        this.address = address;
        this.alipayUserId = alipayUserId;
    }

    @Generated(hash = 224953969)
    public CloudLoginMessage() {
    }

    /**
     * From the shop account of the bind/login answer: the shop id, its parent id and the shop code
     * go to shopperId, shopperPId and shopperCode. The active flag and contact phone are not kept
     * here (UserInfo, saved by the same callers, keeps the phone).
     */
    public CloudLoginMessage(String shopperId, String username, String nick, String password, String shopperPId,
                             String alipayUserId, String isActive, String contactPhone, String shopperCode) {
        this.shopperId = shopperId;
        this.username = username;
        this.nick = nick;
        this.password = password;
        this.shopperPId = shopperPId;
        this.alipayUserId = alipayUserId;
        this.shopperCode = shopperCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getJobNumPwd() {
        return jobNumPwd;
    }

    public void setJobNumPwd(String jobNumPwd) {
        this.jobNumPwd = jobNumPwd;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public String getShopperPId() {
        return shopperPId;
    }

    public void setShopperPId(String shopperPId) {
        this.shopperPId = shopperPId;
    }

    public String getShopperCode() {
        return shopperCode;
    }

    public void setShopperCode(String shopperCode) {
        this.shopperCode = shopperCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public List<ShopDevice> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<ShopDevice> machineList) {
        this.machineList = machineList;
    }

}
