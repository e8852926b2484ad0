/*
 * Android Parcelable record of one staff account. It holds identity, contact, role and timing
 * details, plus a selection flag and a role list. writeToParcel and the protected Parcel
 * constructor are a matched pair: the constructor reads the fields in exactly the order and with
 * exactly the types they were written. Inserting, removing or reordering a field on one side
 * shifts every later read. Dates go through the parcel as epoch milliseconds with -1 standing for
 * null. Roles travel as a typed list rebuilt with RoleBean.CREATOR. The constructors besides the
 * full one fill only a subset of fields, and clone makes a shallow copy.
 */
package calsavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 店员账号
 */
public class Employee implements Parcelable, Cloneable {

    /**
     * Both ids are boxed and written with writeValue, so a null id survives a parcel round trip as
     * null.
     */
    private Long autoid;
    private Long id;
    /** 入职时间 */
    private Date entryTime;
    /** 爱好 */
    private String hobbies;
    /** 头像 */
    private String imgUrl;
    /** 0:否，1：是*/
    private int isAdmin;
    /** 工号自编号 */
    private String job_num;
    private int mark;
    /** 员工名称 */
    private String name;

    /**
     * Set by no constructor; it defaults to 0, and it is parceled after registerTime.
     */
    private int isSelect = 0;

    /** 密码 */
    private String password;
    /** 身份证 */
    private String personCard;
    private String phone;
    /** 职务 */
    private int position;
    /** 排班 */
    private String roster;
    /** 性别 */
    private int sex;
    private int parentId;
    private long shopperId;
    /**
     * creatTime and createTime are separate fields; each has its own setter, constructor argument
     * and parcel slot.
     */
    private Date creatTime;
    private Date createTime;
    private Date workTime;
    /** 所属门店 */
    private String shopperName;
    private String income;
    private String fronIdentify;
    private String positionName;
    private String backIdentify;
    private int isGuide;
    private String temperature;
    /** 注册时间 */
    private long registerTime;

    /**
     * Not written by writeToParcel, so an Employee rebuilt from a Parcel has a null roleDesc.
     */
    private String roleDesc;

    public Employee() {}

    public Employee(Long autoid, Long id, Date entryTime, String hobbies, String imgUrl, int isAdmin, String job_num,
                           int mark, String name, String password, String personCard, String phone, int position, String roster,
                           int sex, int parentId, long shopperId, Date creatTime, Date createTime, Date workTime, String shopperName,
                           String income, String fronIdentify, String positionName, String backIdentify, int isGuide, String temperature,
                           long registerTime) {
        this.autoid = autoid;
        this.id = id;
        this.entryTime = entryTime;
        this.hobbies = hobbies;
        this.imgUrl = imgUrl;
        this.isAdmin = isAdmin;
        this.job_num = job_num;
        this.mark = mark;
        this.name = name;
        this.password = password;
        this.personCard = personCard;
        this.phone = phone;
        this.position = position;
        this.roster = roster;
        this.sex = sex;
        this.parentId = parentId;
        this.shopperId = shopperId;
        this.creatTime = creatTime;
        this.createTime = createTime;
        this.workTime = workTime;
        this.shopperName = shopperName;
        this.income = income;
        this.fronIdentify = fronIdentify;
        this.positionName = positionName;
        this.backIdentify = backIdentify;
        this.isGuide = isGuide;
        this.temperature = temperature;
        this.registerTime = registerTime;
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; any mismatch corrupts every
     * field read afterwards.
     */
    protected Employee(Parcel in) {
        // readValue with the Long class loader returns null when null was written, matching the
        // writeValue calls.
        autoid = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        long tmpEntryTime = in.readLong();
        // -1 decodes back to null; any other value becomes a Date, so an epoch of 0 returns
        // Date(0). A Date whose getTime() is exactly -1 would also come back null.
        entryTime = tmpEntryTime == -1 ? null : new Date(tmpEntryTime);
        hobbies = in.readString();
        imgUrl = in.readString();
        isAdmin = in.readInt();
        job_num = in.readString();
        mark = in.readInt();
        name = in.readString();
        password = in.readString();
        personCard = in.readString();
        phone = in.readString();
        position = in.readInt();
        roster = in.readString();
        sex = in.readInt();
        parentId = in.readInt();
        // shopperId and registerTime are primitive longs, read raw with no null sentinel.
        shopperId = in.readLong();
        long tmpCreatTime = in.readLong();
        creatTime = tmpCreatTime == -1 ? null : new Date(tmpCreatTime);
        long tmpCreateTime = in.readLong();
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpWorkTime = in.readLong();
        workTime = tmpWorkTime == -1 ? null : new Date(tmpWorkTime);
        shopperName = in.readString();
        income = in.readString();
        fronIdentify = in.readString();
        positionName = in.readString();
        backIdentify = in.readString();
        isGuide = in.readInt();
        temperature = in.readString();
        registerTime = in.readLong();
        // isSelect and roleBeans are read last because they are written last.
        isSelect = in.readInt();
        // Builds a new ArrayList through RoleBean.CREATOR; if writeTypedList received null, this
        // returns null instead of an empty list.
        roleBeans = in.createTypedArrayList(RoleBean.CREATOR);
    }

    /**
     * Android's Parcelable contract requires this static CREATOR; it delegates to the Parcel
     * constructor and creates empty arrays for newArray.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getEntryTime() {
        return this.entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getHobbies() {
        return this.hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsAdmin() {
        return this.isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getMark() {
        return this.mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPersonCard() {
        return this.personCard;
    }

    public void setPersonCard(String personCard) {
        this.personCard = personCard;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRoster() {
        return this.roster;
    }

    public void setRoster(String roster) {
        this.roster = roster;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public long getShopperId() {
        return this.shopperId;
    }

    public void setShopperId(long shopperId) {
        this.shopperId = shopperId;
    }

    public Date getCreatTime() {
        return this.creatTime;
    }

    public void setCreatTime(Date creatTime) {
        this.creatTime = creatTime;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getWorkTime() {
        return this.workTime;
    }

    public void setWorkTime(Date workTime) {
        this.workTime = workTime;
    }

    public String getShopperName() {
        return this.shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getIncome() {
        return this.income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getFronIdentify() {
        return this.fronIdentify;
    }

    public void setFronIdentify(String fronIdentify) {
        this.fronIdentify = fronIdentify;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getBackIdentify() {
        return this.backIdentify;
    }

    public void setBackIdentify(String backIdentify) {
        this.backIdentify = backIdentify;
    }

    public int getIsGuide() {
        return this.isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public Long getAutoid() {
        return this.autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public String getJob_num() {
        return this.job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public long getRegisterTime() {
        return this.registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Fills only the ids, contact, credential and shop fields; the other fields keep their
     * defaults (null, 0, or isSelect 0).
     */
    public Employee(Long id, String job_num, String name, String password, String phone, long shopperId,
                    String shopperName) {
        this.id = id;
        this.job_num = job_num;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.shopperId = shopperId;
        this.shopperName = shopperName;
    }

    /**
     * Sets only name and temperature; the ids stay null and the numeric fields stay 0.
     */
    public Employee(String name, String temperature) {
        this.name = name;
        this.temperature = temperature;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    /**
     * Public field, so it can be read or replaced directly as well as through the accessors; it is
     * null until assigned or unparceled.
     */
    public List<RoleBean> roleBeans;

    public List<RoleBean> getRoleBeans() {
        return roleBeans;
    }

    public void setRoleBeans(List<RoleBean> roleBeans) {
        this.roleBeans = roleBeans;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(autoid);
        dest.writeValue(id);
        // Null Dates become -1 so that one long slot always follows, keeping later reads aligned.
        dest.writeLong(entryTime != null ? entryTime.getTime() : -1);
        dest.writeString(hobbies);
        dest.writeString(imgUrl);
        dest.writeInt(isAdmin);
        dest.writeString(job_num);
        dest.writeInt(mark);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(personCard);
        dest.writeString(phone);
        dest.writeInt(position);
        dest.writeString(roster);
        dest.writeInt(sex);
        dest.writeInt(parentId);
        dest.writeLong(shopperId);
        dest.writeLong(creatTime != null ? creatTime.getTime() : -1);
        dest.writeLong(createTime != null ? createTime.getTime() : -1);
        dest.writeLong(workTime != null ? workTime.getTime() : -1);
        dest.writeString(shopperName);
        dest.writeString(income);
        dest.writeString(fronIdentify);
        dest.writeString(positionName);
        dest.writeString(backIdentify);
        dest.writeInt(isGuide);
        dest.writeString(temperature);
        dest.writeLong(registerTime);
        // Written after registerTime and before the role list, matching the read order in the
        // Parcel constructor.
        dest.writeInt(isSelect);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(roleBeans);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
