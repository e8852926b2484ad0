/*
 * Holds operator, shop and machine settings together with nested Client, TransFer and Kitchen
 * objects, and can be passed between Android components as a Parcelable. The String getters return
 * "" in place of null or empty fields, and getWorkerNum chooses between userName and jobNum
 * according to Key. writeToParcel and the Parcel constructor move the same eleven strings in the
 * same order. autoid and the three nested objects are not written, so a copy rebuilt through
 * CREATOR has them null.
 */
package calsavel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixdenex.base.bean.config.Kitchen;
import com.ixdenex.base.bean.config.TransFer;

public class ConfigXml implements Parcelable {
    private Long autoid;

    private String userName;
    //操作员工号
    private String jobNum;
    //当前版本号
    private String version;
    //操作员密码
    private String userPwd;
    private String Key;
    //商户ID
    private String shopperId;
    //机器ID
    private String machineId;
    //商业名称
    private String shopName;
    private String secondShopName;

    //是否自动开机
    private String ControlAutoRun;
    //是否自动更新
    private String AutoUpdate;

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance and newArray
     * to allocate a typed array.
     */
    public static final Creator<ConfigXml> CREATOR = new Creator<ConfigXml>() {
        @Override
        public ConfigXml createFromParcel(Parcel in) {
            return new ConfigXml(in);
        }

        @Override
        public ConfigXml[] newArray(int size) {
            return new ConfigXml[size];
        }
    };

    public ConfigXml() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other moves every later value into the wrong
     * field.
     */
    protected ConfigXml(Parcel in) {
        userName = in.readString();
        jobNum = in.readString();
        version = in.readString();
        userPwd = in.readString();
        Key = in.readString();
        shopperId = in.readString();
        machineId = in.readString();
        shopName = in.readString();
        secondShopName = in.readString();
        ControlAutoRun = in.readString();
        AutoUpdate = in.readString();

    }

    /**
     * Assigns the arguments as given, with the lowercase key parameter going into the Key field;
     * empty strings are replaced only when a getter reads them.
     */
    public ConfigXml(Long autoid, String userName, String jobNum, String version, String userPwd, String key, String shopperId, String machineId, String shopName, String secondShopName, String controlAutoRun, String autoUpdate) {
        this.autoid = autoid;
        this.userName = userName;
        this.jobNum = jobNum;
        this.version = version;
        this.userPwd = userPwd;
        Key = key;
        this.shopperId = shopperId;
        this.machineId = machineId;
        this.shopName = shopName;
        this.secondShopName = secondShopName;
        this.ControlAutoRun = controlAutoRun;
        this.AutoUpdate = autoUpdate;

    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJobNum() {
        return TextUtils.isEmpty(jobNum) ? "" : jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    /**
     * When Key is "1", the user name serves as the worker number; otherwise jobNum does. An unset
     * Key reads as "" and so selects jobNum.
     */
    public String getWorkerNum() {
        if ("1".equals(getKey())) {
            return getUserName();
        } else {
            return getJobNum();
        }
    }

    public String getUserPwd() {
        return TextUtils.isEmpty(userPwd) ? "" : userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getKey() {
        return TextUtils.isEmpty(Key) ? "" : Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getShopperId() {
        return TextUtils.isEmpty(shopperId) ? "" : shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public String getMachineId() {
        return TextUtils.isEmpty(machineId) ? "" : machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName) ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSecondShopName() {
        return TextUtils.isEmpty(secondShopName) ? "" : secondShopName;
    }

    public void setSecondShopName(String secondShopName) {
        this.secondShopName = secondShopName;
    }

    public String getControlAutoRun() {
        return TextUtils.isEmpty(ControlAutoRun) ? "" : ControlAutoRun;
    }

    public void setControlAutoRun(String controlAutoRun) {
        this.ControlAutoRun = controlAutoRun;
    }

    public String getAutoUpdate() {
        return TextUtils.isEmpty(AutoUpdate) ? "" : AutoUpdate;
    }

    public void setAutoUpdate(String autoUpdate) {
        this.AutoUpdate = autoUpdate;
    }

    public String getVersion() {
        return TextUtils.isEmpty(version) ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the nested object as it is, or null if it was never set; unlike the String getters,
     * there is no fallback.
     */
    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public TransFer getTransFer() {
        return transFer;
    }

    public void setTransFer(TransFer transFer) {
        this.transFer = transFer;
    }

    public Kitchen getKitchen() {
        return kitchen;
    }

    public void setKitchen(Kitchen kitchen) {
        this.kitchen = kitchen;
    }

    private Client client;
    private TransFer transFer;
    private Kitchen kitchen;

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so a null field stays null across the
        // parcel instead of becoming "".
        dest.writeString(userName);
        dest.writeString(jobNum);
        dest.writeString(version);
        dest.writeString(userPwd);
        dest.writeString(Key);
        dest.writeString(shopperId);
        dest.writeString(machineId);
        dest.writeString(shopName);
        dest.writeString(secondShopName);
        dest.writeString(ControlAutoRun);
        dest.writeString(AutoUpdate);

    }

    /**
     * Not part of the parcel, so it is lost on a Parcel round trip and comes back null.
     */
    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }
}
