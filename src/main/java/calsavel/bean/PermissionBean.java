/*
 * Represents one permission entry carrying menu, control and post ids, codes and names. The child
 * list of the same type nests entries into a tree. The class is Parcelable: writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order,
 * rebuilding each child through CREATOR. The full constructor does not set child, which is filled
 * only by setChild or when unparceling.
 */
package calsavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PermissionBean implements Parcelable {
    private Long autoid;
    private String attribute;
    private String controlCode;
    private String controlName;
    private int control_id;
    private String guCode;
    private String isLeaf;
    private String isRoot;
    private String menuCode;
    private int menuId;
    private int menuLevel;
    private String menuName;
    private int old_menu_id;
    private int old_role_id;
    private String parentGuCode;
    private String parentId;
    private String position;
    private int postId;
    private String postName;
    private int sort;
    private String url;
    /**
     * Null until setChild is called or the object is unparceled; each element may hold its own
     * children.
     */
    private List<PermissionBean> child;


    /**
     * Assigns every field except child, which stays null.
     */
    public PermissionBean(Long autoid, String attribute, String controlCode,
                          String controlName, int control_id, String guCode, String isLeaf,
                          String isRoot, String menuCode, int menuId, int menuLevel,
                          String menuName, int old_menu_id, int old_role_id,
                          String parentGuCode, String parentId, String position, int postId,
                          String postName, int sort, String url) {
        this.autoid = autoid;
        this.attribute = attribute;
        this.controlCode = controlCode;
        this.controlName = controlName;
        this.control_id = control_id;
        this.guCode = guCode;
        this.isLeaf = isLeaf;
        this.isRoot = isRoot;
        this.menuCode = menuCode;
        this.menuId = menuId;
        this.menuLevel = menuLevel;
        this.menuName = menuName;
        this.old_menu_id = old_menu_id;
        this.old_role_id = old_role_id;
        this.parentGuCode = parentGuCode;
        this.parentId = parentId;
        this.position = position;
        this.postId = postId;
        this.postName = postName;
        this.sort = sort;
        this.url = url;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentGuCode() {
        return parentGuCode;
    }

    public void setParentGuCode(String parentGuCode) {
        this.parentGuCode = parentGuCode;
    }

    public int getOld_role_id() {
        return old_role_id;
    }

    public void setOld_role_id(int old_role_id) {
        this.old_role_id = old_role_id;
    }

    public int getOld_menu_id() {
        return old_menu_id;
    }

    public void setOld_menu_id(int old_menu_id) {
        this.old_menu_id = old_menu_id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuLevel() {
        return menuLevel;
    }

    public void setMenuLevel(int menuLevel) {
        this.menuLevel = menuLevel;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getIsRoot() {
        return isRoot;
    }

    public void setIsRoot(String isRoot) {
        this.isRoot = isRoot;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getGuCode() {
        return guCode;
    }

    public void setGuCode(String guCode) {
        this.guCode = guCode;
    }

    public int getControl_id() {
        return control_id;
    }

    public void setControl_id(int control_id) {
        this.control_id = control_id;
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public PermissionBean() {
    }


    /**
     * Parcelable requires this static factory. createFromParcel hands off to the protected Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<PermissionBean> CREATOR = new Creator<PermissionBean>() {
        @Override
        public PermissionBean createFromParcel(Parcel source) {
            return new PermissionBean(source);
        }

        @Override
        public PermissionBean[] newArray(int size) {
            return new PermissionBean[size];
        }
    };

    /**
     * Each read takes the next value in sequence. The order must match writeToParcel exactly, or
     * every later field is read into the wrong slot.
     */
    protected PermissionBean(Parcel in) {
        // Pairs with writeValue, which records a type tag, so a null autoid comes back as null;
        // readLong could not carry a null.
        autoid = (Long) in.readValue(Long.class.getClassLoader());
        attribute = in.readString();
        controlCode = in.readString();
        controlName = in.readString();
        control_id = in.readInt();
        guCode = in.readString();
        isLeaf = in.readString();
        isRoot = in.readString();
        menuCode = in.readString();
        menuId = in.readInt();
        menuLevel = in.readInt();
        menuName = in.readString();
        old_menu_id = in.readInt();
        old_role_id = in.readInt();
        parentGuCode = in.readString();
        parentId = in.readString();
        position = in.readString();
        postId = in.readInt();
        postName = in.readString();
        sort = in.readInt();
        url = in.readString();
        // Reads the list written by writeTypedList, building each element through CREATOR, which
        // recurses into that element's own children; a list written as null comes back as null.
        this.child = in.createTypedArrayList(PermissionBean.CREATOR);
    }

    public List<PermissionBean> getChild() {
        return child;
    }

    public void setChild(List<PermissionBean> child) {
        this.child = child;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong because autoid is boxed and may be null.
        dest.writeValue(this.autoid);
        dest.writeString(this.attribute);
        dest.writeString(this.controlCode);
        dest.writeString(this.controlName);
        dest.writeInt(this.control_id);
        dest.writeString(this.guCode);
        dest.writeString(this.isLeaf);
        dest.writeString(this.isRoot);
        dest.writeString(this.menuCode);
        dest.writeInt(this.menuId);
        dest.writeInt(this.menuLevel);
        dest.writeString(this.menuName);
        dest.writeInt(this.old_menu_id);
        dest.writeInt(this.old_role_id);
        dest.writeString(this.parentGuCode);
        dest.writeString(this.parentId);
        dest.writeString(this.position);
        dest.writeInt(this.postId);
        dest.writeString(this.postName);
        dest.writeInt(this.sort);
        dest.writeString(this.url);
        // Writes the list size and then each child through its own writeToParcel, so a whole
        // subtree is written recursively.
        dest.writeTypedList(this.child);
    }
}
