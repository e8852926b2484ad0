package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity(nameInDb = "com_ixdenex_tablet_bean_receipt_goods_column")
public class ReceiptGoodsColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoId;
    private int field_id;
    private String column_code;
    private String column_name;
    private int is_hide;
    private int sort_index;
    @Transient
    private String content; // 本列要打印的内容

    @Generated(hash = 821831431)
    public ReceiptGoodsColumn(Long autoId, int field_id, String column_code, String column_name, int is_hide, int sort_index) {
        this.autoId = autoId;
        this.field_id = field_id;
        this.column_code = column_code;
        this.column_name = column_name;
        this.is_hide = is_hide;
        this.sort_index = sort_index;
    }

    @Generated(hash = 985303479)
    public ReceiptGoodsColumn() {
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getField_id() {
        return field_id;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public String getColumn_code() {
        return column_code;
    }

    public void setColumn_code(String column_code) {
        this.column_code = column_code;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public int getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(int is_hide) {
        this.is_hide = is_hide;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
