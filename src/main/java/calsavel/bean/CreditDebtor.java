/*
 * Holds one credit debtor record: ids, a uuid, a referenced account uuid, a username, a mobile
 * number, status, validity flag, timestamps kept as strings and a store id. It follows the same
 * pattern as the credit account bean. Most fields pair a snake_case setter with a camelCase setter
 * that carries a fastjson JSONField name, and some of those setters skip blank input. Here
 * store_id, mobile, username, status, uuid and the ids are written unconditionally by at least one
 * setter. Unlike the credit account bean, this class is not Serializable.
 */
package calsavel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixdenex.base.common.utils.StringUtils;

public class CreditDebtor {
    private Long _id;
    private int id;
    private String uuid;
    private String on_account_target_uuid;
    private String username;
    private String mobile;
    private String status;
    private String is_valid;
    private String create_time;
    private String modify_time;
    private String store_id;

    public CreditDebtor() {
    }

    public String getStore_id() {
        return this.store_id;
    }

    /**
     * No blank check here, so this setter can clear store_id, while setStoreId below cannot.
     */
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    @JSONField(name = "storeId")
    public void setStoreId(String store_id) {
        if (!StringUtils.isBlank(store_id)) {
            this.store_id = store_id;
        }
    }

    public String getModify_time() {
        return this.modify_time;
    }

    public void setModify_time(String modify_time) {
        if (!StringUtils.isBlank(modify_time)) {
            this.modify_time = modify_time;
        }
    }

    /**
     * The JSON key modifyDate is bound to modify_time.
     */
    @JSONField(name = "modifyDate")
    public void setModifyTime(String modify_time) {
        if (!StringUtils.isBlank(modify_time)) {
            this.modify_time = modify_time;
        }
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        if (!StringUtils.isBlank(create_time)) {
            this.create_time = create_time;
        }
    }

    @JSONField(name = "createTime")
    public void setCreateTime(String create_time) {
        if (!StringUtils.isBlank(create_time)) {
            this.create_time = create_time;
        }
    }

    public String getIs_valid() {
        return this.is_valid;
    }

    public void setIs_valid(String is_valid) {
        if (!StringUtils.isBlank(is_valid)) {
            this.is_valid = is_valid;
        }
    }

    @JSONField(name = "isValid")
    public void setIsValid(String is_valid) {
        if (!StringUtils.isBlank(is_valid)) {
            this.is_valid = is_valid;
        }
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        // Assigned as given, so null or empty values overwrite.
        this.mobile = mobile;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOn_account_target_uuid() {
        return this.on_account_target_uuid;
    }

    public void setOn_account_target_uuid(String on_account_target_uuid) {
        // Both setters of this field skip blank input, so once a uuid is stored, neither setter
        // can clear it.
        if (!StringUtils.isBlank(on_account_target_uuid)) {
            this.on_account_target_uuid = on_account_target_uuid;
        }
    }

    @JSONField(name = "onAccountTargetUuid")
    public void setOnAccountTargetUuid(String on_account_target_uuid) {
        if (!StringUtils.isBlank(on_account_target_uuid)) {
            this.on_account_target_uuid = on_account_target_uuid;
        }
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Stores every argument as given, with no blank filtering.
     */
    public CreditDebtor(Long _id, int id, String uuid, String on_account_target_uuid, String username, String mobile, String status, String is_valid, String create_time, String modify_time, String store_id) {
        this._id = _id;
        this.id = id;
        this.uuid = uuid;
        this.on_account_target_uuid = on_account_target_uuid;
        this.username = username;
        this.mobile = mobile;
        this.status = status;
        this.is_valid = is_valid;
        this.create_time = create_time;
        this.modify_time = modify_time;
        this.store_id = store_id;
    }

}
