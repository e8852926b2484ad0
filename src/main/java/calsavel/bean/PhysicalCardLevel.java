/*
 * A serializable record of one physical card level for a shop and store: name, code, rule text,
 * sort order, and creation and update times held as raw longs. It has only getters, setters, a
 * full constructor and an empty one. No serialVersionUID is declared, so Java serialization
 * computes one from the class's structure.
 */
package calsavel.bean;

import java.io.Serializable;

public class PhysicalCardLevel implements Serializable {

    /**
     * id is a primitive int beside the boxed autoid, and shop_id and store_id are strings here.
     */
    private int id;
    private Long autoid;//主键
    private int sort;
    private String shop_id;// 店铺ID
    private String store_id;// 门店ID
    private String card_level_name;// 等级名称
    private String card_level_code;// 标识
    private String card_level_rule;// 等级规则
    /**
     * Both times are plain longs; nothing in this class converts them to dates.
     */
    private long create_time;// 创建日期
    private long update_time;// 更新日期

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCard_level_rule() {
        return card_level_rule;
    }

    public void setCard_level_rule(String card_level_rule) {
        this.card_level_rule = card_level_rule;
    }

    public String getCard_level_code() {
        return card_level_code;
    }

    public void setCard_level_code(String card_level_code) {
        this.card_level_code = card_level_code;
    }

    public String getCard_level_name() {
        return card_level_name;
    }

    public void setCard_level_name(String card_level_name) {
        this.card_level_name = card_level_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    /**
     * The parameter order puts autoid before id, the reverse of the field declaration order, so
     * positional callers must follow this signature.
     */
    public PhysicalCardLevel(Long autoid, int id, int sort, String shop_id, String store_id, String card_level_name, String card_level_code, String card_level_rule, long create_time, long update_time) {
        this.autoid = autoid;
        this.id = id;
        this.sort = sort;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.card_level_name = card_level_name;
        this.card_level_code = card_level_code;
        this.card_level_rule = card_level_rule;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    /**
     * Leaves the numeric fields at 0, and autoid and the strings null.
     */
    public PhysicalCardLevel() {
    }
}
