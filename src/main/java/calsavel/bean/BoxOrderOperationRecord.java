/*
 * Plain record of one operation on a box order. It holds the shop, store and machine it happened
 * on, the staff name, a cause id with its description and type, free text and a creation time.
 * Nothing is computed, and values move only through the getters, setters and the two constructors.
 * The accessor names keep the fields' underscore spelling, such as getShop_id.
 */
package calsavel.bean;

import java.util.Date;

public class BoxOrderOperationRecord {
    private Long id;
    private String shop_id;
    private String store_id;
    private String machine_id;
    private String staff_name;
    /**
     * cause_id is a primitive int, so it defaults to 0 and can never be null, while cause_type is
     * a String and can.
     */
    private int cause_id;
    private String cause_desc;
    private String descript;
    private Date create_time;
    private String cause_type;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public int getCause_id() {
        return cause_id;
    }

    public void setCause_id(int cause_id) {
        this.cause_id = cause_id;
    }

    public String getCause_desc() {
        return cause_desc;
    }

    public void setCause_desc(String cause_desc) {
        this.cause_desc = cause_desc;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public String getCause_type() {
        return cause_type;
    }

    public void setCause_type(String cause_type) {
        this.cause_type = cause_type;
    }

    /**
     * Parameters follow the field declaration order, and every field is copied as given, id
     * included.
     */
    public BoxOrderOperationRecord(Long id, String shop_id, String store_id, String machine_id, String staff_name, int cause_id, String cause_desc, String descript, Date create_time, String cause_type) {
        this.id = id;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.machine_id = machine_id;
        this.staff_name = staff_name;
        this.cause_id = cause_id;
        this.cause_desc = cause_desc;
        this.descript = descript;
        this.create_time = create_time;
        this.cause_type = cause_type;
    }

    /**
     * Leaves every reference field null and cause_id at 0.
     */
    public BoxOrderOperationRecord() {
    }
}
