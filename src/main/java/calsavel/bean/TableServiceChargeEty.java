package calsavel.bean;

import com.ixdenex.base.bean.TableInfoEty;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 桌台服务费规则，按桌台一行。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_TableServiceChargeEty")
public class TableServiceChargeEty implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private Long id;
    private String shop_id;
    private String store_id;
    private String goods_id;
    private String in_code;
    private String goods_name;
    private String price;
    private int status;
    private int select_all;
    private String use_day;
    private String start_time;
    private String end_time;
    private String table_id;
    private String table_name;
    private String min_price;
    private String value;
    private int type; // 1 固定金额 2 按比例 3 按时长
    private String table_type;
    @Transient
    private List<TableInfoEty> table_infos;

    @Generated(hash = 657056600)
    public TableServiceChargeEty(Long autoid, Long id, String shop_id, String store_id, String goods_id, String in_code, String goods_name, String price, int status, int select_all, String use_day, String start_time, String end_time, String table_id, String table_name, String min_price, String value, int type, String table_type) {
        this.autoid = autoid;
        this.id = id;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.goods_id = goods_id;
        this.in_code = in_code;
        this.goods_name = goods_name;
        this.price = price;
        this.status = status;
        this.select_all = select_all;
        this.use_day = use_day;
        this.start_time = start_time;
        this.end_time = end_time;
        this.table_id = table_id;
        this.table_name = table_name;
        this.min_price = min_price;
        this.value = value;
        this.type = type;
        this.table_type = table_type;
    }

    @Generated(hash = 18457282)
    public TableServiceChargeEty() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getIn_code() {
        return in_code;
    }

    public void setIn_code(String in_code) {
        this.in_code = in_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSelect_all() {
        return select_all;
    }

    public void setSelect_all(int select_all) {
        this.select_all = select_all;
    }

    public String getUse_day() {
        return use_day;
    }

    public void setUse_day(String use_day) {
        this.use_day = use_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTable_type() {
        return table_type;
    }

    public void setTable_type(String table_type) {
        this.table_type = table_type;
    }

    public List<TableInfoEty> getTable_infos() {
        return table_infos;
    }

    public void setTable_infos(List<TableInfoEty> table_infos) {
        this.table_infos = table_infos;
    }

}
