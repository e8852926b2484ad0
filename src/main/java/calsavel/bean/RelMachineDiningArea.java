/*
 * Links a self-service ordering machine to a dining area within a shop and store as a plain bean,
 * with a nullable Long key and a flag that marks the default area.
 */
package calsavel.bean;

/**
 * Unlike the neighbouring beans it does not implement Serializable, so it cannot be passed where
 * Java serialization is required.
 */
public class RelMachineDiningArea {
    private long create_time; //创建时间
    private int dining_area_type;//区域类型
    private String dining_area_uid;//区域对象id
    private int is_default;//是否是默认区域(0:否; 1:是;)
    private int machine_id;//自助点餐机kid
    private int shop_id;//商户id
    private int store_id;//门店kid
    /**
     * Boxed key, so it can be null until assigned. It is declared last among the fields but comes
     * first in the constructor.
     */
    private Long rid;


    /**
     * No values are checked: is_default is stored as given even if it is neither 0 nor 1.
     */
    public RelMachineDiningArea(Long rid, long create_time, int dining_area_type,
            String dining_area_uid, int is_default, int machine_id, int shop_id,
            int store_id) {
        this.rid = rid;
        this.create_time = create_time;
        this.dining_area_type = dining_area_type;
        this.dining_area_uid = dining_area_uid;
        this.is_default = is_default;
        this.machine_id = machine_id;
        this.shop_id = shop_id;
        this.store_id = store_id;
    }

    /**
     * Every field starts at 0 or null, so is_default reads as not the default area until it is
     * set.
     */
    public RelMachineDiningArea() {
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getDining_area_type() {
        return dining_area_type;
    }

    public void setDining_area_type(int dining_area_type) {
        this.dining_area_type = dining_area_type;
    }

    public String getDining_area_uid() {
        return dining_area_uid;
    }

    public void setDining_area_uid(String dining_area_uid) {
        this.dining_area_uid = dining_area_uid;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }


    public Long getRid() {
        return this.rid;
    }


    public void setRid(Long rid) {
        this.rid = rid;
    }
}
