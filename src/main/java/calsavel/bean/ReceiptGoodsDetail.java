package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * 收据模板商品明细字段（GreenDao）
 */
@Entity
public class ReceiptGoodsDetail implements Serializable {

	private static final long serialVersionUID = -5979208699311648627L;
	@Id(autoincrement = true)
    private Long autoId;
    @NotNull
    private String receipt_name;          //模板名称
    @NotNull
    private String receipt_code;          //模板编码
    private String content;               //Content
    private String desc;                  //描述
    private String display_name;          //显示名字
    private String example_value;         //实例值
    private String field_type;            //数据类型
    private int font_size;                //定义在一个文本显示框内的字符串内容的字号大小
    private int id;                       //id
    private String image_path;            //图片地址
    private int image_scale;              //缩放图片大小
    private int index;                    //索引
    private int is_auto_new_line;         //是否自动换行:1自动换行，2不自动换行
    private int is_bold;                  //是否加粗粗:1加粗，2不加粗
    private int is_default;               //是否默认字段：1列定义字段，2行定义字段
    private int is_group;                 //是否分组：1分组，2不分组
    private int is_hide_head;             //是否隐藏表头：1隐藏，2不隐藏
    private int is_hide_total;            //是否隐藏汇总：1隐藏，2不隐藏
    private int is_new_style_feed_line;   //是否新行打印：1新行，2不新行
    private int item_space;               //Item行间距
    private String name;                  //名称
    private int parent_id;                //父id
    private int text_align;
    private String uuid;                  //uuid
    private int style_id;                 //板式ID
    
    @Generated(hash = 1076703212)
    public ReceiptGoodsDetail(Long autoId, @NotNull String receipt_name,
            @NotNull String receipt_code, String content, String desc,
            String display_name, String example_value, String field_type,
            int font_size, int id, String image_path, int image_scale,
            int index, int is_auto_new_line, int is_bold, int is_default,
            int is_group, int is_hide_head, int is_hide_total,
            int is_new_style_feed_line, int item_space, String name,
            int parent_id, int text_align, String uuid, int style_id) {
        this.autoId = autoId;
        this.receipt_name = receipt_name;
        this.receipt_code = receipt_code;
        this.content = content;
        this.desc = desc;
        this.display_name = display_name;
        this.example_value = example_value;
        this.field_type = field_type;
        this.font_size = font_size;
        this.id = id;
        this.image_path = image_path;
        this.image_scale = image_scale;
        this.index = index;
        this.is_auto_new_line = is_auto_new_line;
        this.is_bold = is_bold;
        this.is_default = is_default;
        this.is_group = is_group;
        this.is_hide_head = is_hide_head;
        this.is_hide_total = is_hide_total;
        this.is_new_style_feed_line = is_new_style_feed_line;
        this.item_space = item_space;
        this.name = name;
        this.parent_id = parent_id;
        this.text_align = text_align;
        this.uuid = uuid;
        this.style_id = style_id;
    }
    @Generated(hash = 2112078067)
    public ReceiptGoodsDetail() {
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getDesc() {
        return this.desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getDisplay_name() {
        return this.display_name;
    }
    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }
    public String getExample_value() {
        return this.example_value;
    }
    public void setExample_value(String example_value) {
        this.example_value = example_value;
    }
    public String getField_type() {
        return this.field_type;
    }
    public void setField_type(String field_type) {
        this.field_type = field_type;
    }
    public int getFont_size() {
        return this.font_size;
    }
    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }
    public int getId() {
        return this.id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getImage_path() {
        return this.image_path;
    }
    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
    public int getImage_scale() {
        return this.image_scale;
    }
    public void setImage_scale(int image_scale) {
        this.image_scale = image_scale;
    }
    public int getIndex() {
        return this.index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public int getIs_auto_new_line() {
        return this.is_auto_new_line;
    }
    public void setIs_auto_new_line(int is_auto_new_line) {
        this.is_auto_new_line = is_auto_new_line;
    }
    public int getIs_bold() {
        return this.is_bold;
    }
    public void setIs_bold(int is_bold) {
        this.is_bold = is_bold;
    }
    public int getIs_default() {
        return this.is_default;
    }
    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
    public int getIs_group() {
        return this.is_group;
    }
    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }
    public int getIs_hide_head() {
        return this.is_hide_head;
    }
    public void setIs_hide_head(int is_hide_head) {
        this.is_hide_head = is_hide_head;
    }
    public int getIs_hide_total() {
        return this.is_hide_total;
    }
    public void setIs_hide_total(int is_hide_total) {
        this.is_hide_total = is_hide_total;
    }
    public int getIs_new_style_feed_line() {
        return this.is_new_style_feed_line;
    }
    public void setIs_new_style_feed_line(int is_new_style_feed_line) {
        this.is_new_style_feed_line = is_new_style_feed_line;
    }
    public int getItem_space() {
        return this.item_space;
    }
    public void setItem_space(int item_space) {
        this.item_space = item_space;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getParent_id() {
        return this.parent_id;
    }
    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
    public int getText_align() {
        return this.text_align;
    }
    public void setText_align(int text_align) {
        this.text_align = text_align;
    }
    public String getUuid() {
        return this.uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public Long getAutoId() {
        return this.autoId;
    }
    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }
    
    public int getStyle_id() {
		return this.style_id;
	}
	public void setStyle_id(int style_id) {
		this.style_id = style_id;
	}
	public String getReceipt_code() {
        return this.receipt_code;
    }
    public void setReceipt_code(String receipt_code) {
        this.receipt_code = receipt_code;
    }
    public String getReceipt_name() {
        return this.receipt_name;
    }
    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

}
