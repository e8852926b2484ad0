/*
 * Holds the reply to a permission sync as two lists of plain beans: permission rows and roles.
 * Nothing in these classes joins the two lists or orders them, so any matching or sorting is done
 * by the code that reads them. A list that is never set stays null, not empty.
 */
package com.ixdenex.jurisdiction.api.response;

import java.util.List;

/**
 * 权限同步的返回 (permissionsSyn.htm)：权限表和角色表
 */
public class SyncResponseModel {
    /**
     * getPermission and getUser return the field as stored, with no empty-list fallback, so check
     * for null before iterating.
     */
    private List<PermissionBean> permission;
    private List<UserBean> user;

    public List<PermissionBean> getPermission() {
        return permission;
    }

    public void setPermission(List<PermissionBean> permission) {
        this.permission = permission;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }
    /**
     * 一项权限 (按角色 postName)
     */
    public static class PermissionBean {
        /**
         * Field names mix camelCase and snake_case, such as controlCode beside control_id. Each
         * getter and setter follows its field name exactly as written.
         */
        private String attribute;
        /**
         * The numeric ids (control_id, menuId, menuLevel, postId and the old_ ids) are ints and
         * read 0 when unset. A real 0 cannot be told apart from a missing value.
         */
        private int control_id;
        private String controlCode;
        private String controlName;
        private String guCode;
        /**
         * isLeaf and isRoot are strings, not booleans. Nothing here converts them, so callers
         * compare the text themselves.
         */
        private String isLeaf;
        private String isRoot;
        private String menuCode;
        private int menuLevel;
        private int menuId;
        private String menuName;
        private int old_menu_id;
        private int old_role_id;
        private String parentGuCode;
        /**
         * parentId is a string while menuId is an int, so comparing them needs a conversion such
         * as String.valueOf(menuId).
         */
        private String parentId;
        private String position;
        private int postId;
        private String postName;
        /**
         * sort is only a value. The list keeps the order it was set in, and nothing here sorts by
         * it.
         */
        private int sort;
        private String url;

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public int getControl_id() {
            return control_id;
        }

        public void setControl_id(int control_id) {
            this.control_id = control_id;
        }

        public String getControlCode() {
            return controlCode;
        }

        public void setControlCode(String controlCode) {
            this.controlCode = controlCode;
        }

        public String getControlName() {
            return controlName;
        }

        public void setControlName(String controlName) {
            this.controlName = controlName;
        }

        public String getGuCode() {
            return guCode;
        }

        public void setGuCode(String guCode) {
            this.guCode = guCode;
        }

        public String getIsLeaf() {
            return isLeaf;
        }

        public void setIsLeaf(String isLeaf) {
            this.isLeaf = isLeaf;
        }

        public String getIsRoot() {
            return isRoot;
        }

        public void setIsRoot(String isRoot) {
            this.isRoot = isRoot;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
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

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public int getOld_menu_id() {
            return old_menu_id;
        }

        public void setOld_menu_id(int old_menu_id) {
            this.old_menu_id = old_menu_id;
        }

        public int getOld_role_id() {
            return old_role_id;
        }

        public void setOld_role_id(int old_role_id) {
            this.old_role_id = old_role_id;
        }

        public String getParentGuCode() {
            return parentGuCode;
        }

        public void setParentGuCode(String parentGuCode) {
            this.parentGuCode = parentGuCode;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 角色
     */
    public static class UserBean {
        /**
         * UserBean.id is a string, while RoleMenuControlBean in the upload holds role_id as an
         * int. Copying a role id across needs Integer.parseInt or similar, which throws on a
         * non-numeric id.
         */
        private String id;
        private String name;
        /**
         * operate_code is a plain string with no constant or check in this class.
         */
        private String operate_code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperate_code() {
            return operate_code;
        }

        public void setOperate_code(String operate_code) {
            this.operate_code = operate_code;
        }
    }
}
