/*
 * Describes a role and its employees as an Android Parcelable, so it can be passed between
 * components. writeToParcel and the Parcel constructor must read and write the same fields in the
 * same order, from autoid through isSelect. If the order differs, every later field is misread.
 */
package calsavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoleBean implements Parcelable {

    private Long autoid;
    public String id;
    public String name;
    public String operate_code;
    public List<Employee> employees;
    public int roleId;

    protected RoleBean(Parcel in) {
        // readValue pairs with writeValue, which tags the value's type, so a null autoid survives
        // the round trip.
        autoid = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        name = in.readString();
        operate_code = in.readString();
        // A null employees list is written as a negative count and comes back as null, not as an
        // empty list.
        employees = in.createTypedArrayList(Employee.CREATOR);
        roleId = in.readInt();
        // isSelect's initializer appears below this constructor, but Java runs field initializers
        // before the constructor body. The parcelled value is therefore kept rather than reset to
        // 0.
        isSelect = in.readInt();
    }
    //1  是选中状态  0 没有   -1   不控制
    private int isSelect=0;

    public RoleBean() {
    }

    /**
     * employees and isSelect are not parameters, so employees starts null and isSelect starts at
     * 0.
     */
    public RoleBean(Long autoid, String id, String name, String operate_code, int roleId) {
        this.autoid = autoid;
        this.id = id;
        this.name = name;
        this.operate_code = operate_code;
        this.roleId = roleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(autoid);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(operate_code);
        dest.writeTypedList(employees);
        dest.writeInt(roleId);
        dest.writeInt(isSelect);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcel readers look up this static field by name to rebuild instances, so it must stay
     * public static final and named CREATOR.
     */
    public static final Creator<RoleBean> CREATOR = new Creator<RoleBean>() {
        @Override
        public RoleBean createFromParcel(Parcel in) {
            return new RoleBean(in);
        }

        @Override
        public RoleBean[] newArray(int size) {
            return new RoleBean[size];
        }
    };

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getOperate_code() {
        return operate_code;
    }

    public void setOperate_code(String operate_code) {
        this.operate_code = operate_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
