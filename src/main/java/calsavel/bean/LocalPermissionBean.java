/*
 * Holds one node of a tree of menu, control and post records. Each node carries scalar fields, a
 * `child` list of the same type and an `isCheckAll` flag, so a whole subtree can be passed as one
 * object. The class implements Parcelable. `writeToParcel` writes every field in a fixed order,
 * and the protected `Parcel` constructor reads them back in that same order. `CREATOR` builds
 * instances through that constructor, and it is also used recursively to rebuild each child, so
 * nested nodes travel with their parent.
 */
package calsavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LocalPermissionBean implements Parcelable {
    /**
     * Boxed `Long`, so it can be null. For that reason it is parcelled with
     * `writeValue`/`readValue` rather than `writeLong`.
     */
    private Long autoid;
    private String attribute;
    private String controlCode;
    private String controlName;
    private int control_id;
    private String guCode;
    /**
     * `isLeaf` and `isRoot` are Strings, not booleans. This class never interprets them; it only
     * stores and parcels them.
     */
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
     * Nested nodes of the same type. The list may be null: `writeTypedList` records a null list
     * and `createTypedArrayList` gives null back, so null and empty stay distinct after
     * parcelling. No constructor sets it.
     */
    private List<LocalPermissionBean> child;
    private String router;

    public List<LocalPermissionBean> getChild() {
        return child;
    }

    public void setChild(List<LocalPermissionBean> child) {
        this.child = child;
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

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    /**
     * Leaves every reference null, every int 0 and `isCheckAll` false until setters are called.
     */
    public LocalPermissionBean() {
    }

    /**
     * `isCheckAll`/`setCheckAll` and `getIsCheckAll`/`setIsCheckAll` read and write the same
     * single field, so either pair can be used.
     */
    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    /**
     * Although it is declared among the methods, it is still part of the parcelled state and is
     * written last.
     */
    private boolean isCheckAll;//     是否全选所有子集

    public boolean getIsCheckAll() {
        return this.isCheckAll;
    }

    public void setIsCheckAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
    }

    /**
     * Sets every field except `child` and `isCheckAll`, which stay null and false.
     */
    public LocalPermissionBean(Long autoid, String attribute, String controlCode, String controlName, int control_id, String guCode, String isLeaf, String isRoot, String menuCode, int menuId, int menuLevel, String menuName, int old_menu_id, int old_role_id, String parentGuCode, String parentId, String position, int postId, String postName, int sort, String url, String router) {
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
        this.router = router;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain values and nested parcelables are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // `writeValue` stores a type tag before the value, which lets a null `autoid` survive. The
        // read side must use `readValue` to match.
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
        // The child list sits between `url` and `router` in the stream, and the constructor reads
        // it at the same position.
        dest.writeTypedList(this.child);
        dest.writeString(this.router);
        // Parcel has no boolean writer used here, so the flag goes out as byte 1 or 0. On read,
        // any nonzero byte counts as true.
        dest.writeByte(this.isCheckAll ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors `writeToParcel` field for field. Any change to one method must be made to the other
     * in the same position.
     */
    protected LocalPermissionBean(Parcel in) {
        // `readValue` needs a class loader to resolve the tagged type. `Long`'s loader suffices
        // for the boxed number.
        this.autoid = (Long) in.readValue(Long.class.getClassLoader());
        this.attribute = in.readString();
        this.controlCode = in.readString();
        this.controlName = in.readString();
        this.control_id = in.readInt();
        this.guCode = in.readString();
        this.isLeaf = in.readString();
        this.isRoot = in.readString();
        this.menuCode = in.readString();
        this.menuId = in.readInt();
        this.menuLevel = in.readInt();
        this.menuName = in.readString();
        this.old_menu_id = in.readInt();
        this.old_role_id = in.readInt();
        this.parentGuCode = in.readString();
        this.parentId = in.readString();
        this.position = in.readString();
        this.postId = in.readInt();
        this.postName = in.readString();
        this.sort = in.readInt();
        this.url = in.readString();
        // Each element is rebuilt by this class's own `CREATOR`, so grandchildren and deeper
        // levels are restored recursively.
        this.child = in.createTypedArrayList(LocalPermissionBean.CREATOR);
        this.router = in.readString();
        this.isCheckAll = in.readByte() != 0;
    }

    /**
     * The static creator that Parcelable requires. `createFromParcel` delegates to the protected
     * constructor, and `newArray` supplies typed arrays for array unparcelling.
     */
    public static final Parcelable.Creator<LocalPermissionBean> CREATOR = new Parcelable.Creator<LocalPermissionBean>() {
        @Override
        public LocalPermissionBean createFromParcel(Parcel source) {
            return new LocalPermissionBean(source);
        }

        @Override
        public LocalPermissionBean[] newArray(int size) {
            return new LocalPermissionBean[size];
        }
    };
}
