/*
 * Holds one credit account record: two ids, a uuid, company and contact details, type, status,
 * validity flag, timestamps kept as strings, a store id and a selection flag. Most string fields
 * have two setters that write the same field. One uses snake_case; the other is a camelCase setter
 * annotated with fastjson's JSONField, so JSON keys such as storeId or modifyDate fill the same
 * field as the snake_case names. Both setters of a pair skip blank input, so a field that holds a
 * value keeps it. The only exceptions are the setters for status, type and uuid, the id setters,
 * and the constructors.
 */
package calsavel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixdenex.base.common.utils.StringUtils;

import java.io.Serializable;

public class CreditAccount implements Serializable {
    /**
     * Boxed, so it stays null until set; the int id below defaults to 0 instead.
     */
    private Long _id;
    private int id;
    private String uuid;
    private String company_name;
    private String shop_id;
    private String contact_name;
    private String contact_mobile;
    private String type;
    private String status;
    private String is_valid;
    private String create_time;
    private String modify_time;
    private String store_id;
    /**
     * Set by no constructor, so every new instance starts unselected (false).
     */
    private boolean isSelect;

    public CreditAccount() {
    }

    /**
     * Assigns directly, so unlike setCompany_name a blank name is stored as given.
     */
    public CreditAccount(String company_name) {
        this.company_name = company_name;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public String getStore_id() {
        return this.store_id;
    }

    public void setStore_id(String store_id) {
        // When StringUtils.isBlank reports the argument blank, the call does nothing and the
        // earlier value stays; the same guard appears in every paired setter below.
        if (!StringUtils.isBlank(store_id)) {
            this.store_id = store_id;
        }
    }

    /**
     * fastjson binds the JSON key storeId here, so either key spelling ends in store_id with the
     * same blank filtering.
     */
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
     * The JSON key is modifyDate, not modifyTime, yet it writes modify_time.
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
        // No blank check: null or an empty string overwrites the current status, and the same
        // holds for type, uuid and both ids.
        this.status = status;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContact_mobile() {
        return this.contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        if (!StringUtils.isBlank(contact_mobile)) {
            this.contact_mobile = contact_mobile;
        }
    }

    @JSONField(name = "contactMobile")
    public void setContactMobile(String contact_mobile) {
        if (!StringUtils.isBlank(contact_mobile)) {
            this.contact_mobile = contact_mobile;
        }
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public void setContact_name(String contact_name) {
        if (!StringUtils.isBlank(contact_name)) {
            this.contact_name = contact_name;
        }
    }

    @JSONField(name = "contactName")
    public void setContactName(String contact_name) {
        if (!StringUtils.isBlank(contact_name)) {
            this.contact_name = contact_name;
        }
    }

    public String getShop_id() {
        return this.shop_id;
    }

    public void setShop_id(String shop_id) {
        if (!StringUtils.isBlank(shop_id)) {
            this.shop_id = shop_id;
        }
    }

    @JSONField(name = "shopId")
    public void setShopId(String shop_id) {
        if (!StringUtils.isBlank(shop_id)) {
            this.shop_id = shop_id;
        }
    }

    public String getCompany_name() {
        return this.company_name;
    }

    public void setCompany_name(String company_name) {
        if (!StringUtils.isBlank(company_name)) {
            this.company_name = company_name;
        }
    }

    @JSONField(name = "companyName")
    public void setCompanyName(String company_name) {
        if (!StringUtils.isBlank(company_name)) {
            this.company_name = company_name;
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
     * Stores every argument as given, with no blank filtering, and leaves isSelect false.
     */
    public CreditAccount(Long _id, int id, String uuid, String company_name, String shop_id, String contact_name, String contact_mobile, String type, String status, String is_valid, String create_time, String modify_time, String store_id) {
        this._id = _id;
        this.id = id;
        this.uuid = uuid;
        this.company_name = company_name;
        this.shop_id = shop_id;
        this.contact_name = contact_name;
        this.contact_mobile = contact_mobile;
        this.type = type;
        this.status = status;
        this.is_valid = is_valid;
        this.create_time = create_time;
        this.modify_time = modify_time;
        this.store_id = store_id;
    }

}
