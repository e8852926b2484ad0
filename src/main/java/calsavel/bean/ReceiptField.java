package calsavel.bean;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.CollectionsUtil;

import greendao.dao.DaoSession;
import greendao.dao.ReceiptFieldDao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class ReceiptField implements Serializable,Cloneable {

	private static final long serialVersionUID = -4672847814829124647L;
	@Id(autoincrement = true)
	private Long autoId;
	@NotNull
	private String receipt_name;          //模板名称
	@NotNull
	private String receipt_code;          //模板编码
	private int receiptType;           //票据类型
	private int area;                  //1.顶部 2.主体 3.底部
	@NotNull
	private String style_name;            //板式名称：2寸，3寸
	private int paper_height;          //纸长
	private int paper_width;           //纸宽
	private int is_style_default;      //默认模板：1 再默认，2不再默认
	private int disabled;              //是否禁用，1启用，2禁用
	@NotNull
	private int font_size;             //字体大小
	@NotNull
	private String uuid;               //uuid
	private String content;               //Content
	@NotNull
	private int is_new_style_feed_line;   //	是否新行打印：1新行，2不新行
	@NotNull
	private int is_auto_new_line;         //	是否自动换行:1自动，2不自动
	@NotNull
	private int id;                       //id
	@NotNull
	private int is_hide_head;             //是否隐藏表头：1隐藏，2不隐藏
	@NotNull
	private int left_space;
	private String create_time;
	@NotNull
	private double image_scale;           //图片比例：
	@NotNull
	private int index;                    //行索引
	@NotNull
	private String display_name;          //显示名字
	private String example_value;         //实例值
	private int is_default;               //是否默认：1默认，2不默认
	@NotNull
	private int is_bold;                  //是否加粗:2不加粗，1加粗
	@NotNull
	private int is_group;                 //是否分组：1分组，2不分组
	@NotNull
	private int is_hide_total;            //是否隐藏合计
	private int parent_id;                //父id
	private String image_path;            //图片地址
	@NotNull
	private String name;                  //名称
	private int style_id;                 //板式ID
	@NotNull
	private String field_type;            //数据类型：只分：文本/图片/分隔符/表格。其中图片和分隔符内容不需要自定义。数据类型应作为算法判断之用
	private int item_space;               //Item行间距
	private int text_align;               //文本显示对齐方式
	private String desc;                  //描述
	@NotNull
	private String template;
	@NotNull
	private String version_number;

	//-----------一下字段不需要存入数据库
	//是否打印该项
	@Transient
	private boolean isSelect;
	//子项
	@Transient
	private List<ReceiptField> fieldList;
	//解析票据信息用
	@Transient
	private int isHeader;
	//父级名称
	@Transient
	private String parentName;
	@Transient
	private int level;
	/** Used to resolve relations */
	@Transient
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Transient
	private transient ReceiptFieldDao myDao;
	@ToMany(joinProperties = {
			@JoinProperty(name = "id", referencedName = "parent_id")
	})
	@OrderBy("Index ASC")
	private List<ReceiptGoodsColumn> column_list;
	/**
	 * 明细字段
	 **/
	@ToMany(joinProperties = {
			@JoinProperty(name = "id", referencedName = "parent_id")
	})
	@OrderBy("Name ASC")
	private List<ReceiptGoodsDetail> detail_list;
	@Generated(hash = 1811973716)
	public ReceiptField() {
	}
	public ReceiptField(Long autoId, @NotNull String receipt_name,
			@NotNull String receipt_code, int receiptType, int area,
			@NotNull String style_name, int paper_height, int paper_width,
			int is_style_default, int disabled, @NotNull int font_size,
			@NotNull String uuid, String content,
			@NotNull int is_new_style_feed_line, @NotNull int is_auto_new_line,
			@NotNull int id, @NotNull int is_hide_head, @NotNull int left_space,
			String create_time, @NotNull double image_scale, @NotNull int index,
			@NotNull String display_name, String example_value, int is_default,
			@NotNull int is_bold, @NotNull int is_group,
			@NotNull int is_hide_total, int parent_id, String image_path,
			@NotNull String name, int style_id, @NotNull String field_type,
			int item_space, int text_align, String desc,
			@NotNull String template, @NotNull String version_number) {
		this.autoId = autoId;
		this.receipt_name = receipt_name;
		this.receipt_code = receipt_code;
		this.receiptType = receiptType;
		this.area = area;
		this.style_name = style_name;
		this.paper_height = paper_height;
		this.paper_width = paper_width;
		this.is_style_default = is_style_default;
		this.disabled = disabled;
		this.font_size = font_size;
		this.uuid = uuid;
		this.content = content;
		this.is_new_style_feed_line = is_new_style_feed_line;
		this.is_auto_new_line = is_auto_new_line;
		this.id = id;
		this.is_hide_head = is_hide_head;
		this.left_space = left_space;
		this.create_time = create_time;
		this.image_scale = image_scale;
		this.index = index;
		this.display_name = display_name;
		this.example_value = example_value;
		this.is_default = is_default;
		this.is_bold = is_bold;
		this.is_group = is_group;
		this.is_hide_total = is_hide_total;
		this.parent_id = parent_id;
		this.image_path = image_path;
		this.name = name;
		this.style_id = style_id;
		this.field_type = field_type;
		this.item_space = item_space;
		this.text_align = text_align;
		this.desc = desc;
		this.template = template;
		this.version_number = version_number;
	}
	public Long getAutoId() {
		return this.autoId;
	}
	public void setAutoId(Long autoId) {
		this.autoId = autoId;
	}
	public int getFont_size() {
		if (font_size == 0){
			font_size = 12;
		}
		return this.font_size;
	}
	public void setFont_size(int font_size) {
		this.font_size = font_size;
	}
	public String getUuid() {
		return this.uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getContent() {
		return this.content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getIs_new_style_feed_line() {
		return this.is_new_style_feed_line;
	}
	public void setIs_new_style_feed_line(int is_new_style_feed_line) {
		this.is_new_style_feed_line = is_new_style_feed_line;
	}
	public int getIs_auto_new_line() {
		return this.is_auto_new_line;
	}
	public void setIs_auto_new_line(int is_auto_new_line) {
		this.is_auto_new_line = is_auto_new_line;
	}
	public int getId() {
		return this.id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIs_hide_head() {
		return this.is_hide_head;
	}
	public void setIs_hide_head(int is_hide_head) {
		this.is_hide_head = is_hide_head;
	}
	public String getCreate_time() {
		return this.create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public double getImage_scale() {
		return this.image_scale;
	}
	public void setImage_scale(double image_scale) {
		this.image_scale = image_scale;
	}
	public int getIndex() {
		return this.index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getDisplay_name() {
		return this.display_name;
	}
	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}
	public int getIs_default() {
		return this.is_default;
	}
	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}
	public int getIs_bold() {
		return this.is_bold;
	}
	public void setIs_bold(int is_bold) {
		this.is_bold = is_bold;
	}
	public int getIs_group() {
		return this.is_group;
	}
	public void setIs_group(int is_group) {
		this.is_group = is_group;
	}
	public int getIs_hide_total() {
		return this.is_hide_total;
	}
	public void setIs_hide_total(int is_hide_total) {
		this.is_hide_total = is_hide_total;
	}
	public int getParent_id() {
		return this.parent_id;
	}
	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}
	public String getImage_path() {
		return this.image_path;
	}
	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getStyle_id() {
		return this.style_id;
	}
	public void setStyle_id(int style_id) {
		this.style_id = style_id;
	}
	public String getField_type() {
		return this.field_type;
	}
	public void setField_type(String field_type) {
		this.field_type = field_type;
	}
	public int getItem_space() {
		return this.item_space;
	}
	public void setItem_space(int item_space) {
		this.item_space = item_space;
	}
	public int getText_align() {
		return this.text_align;
	}
	public void setText_align(int text_align) {
		this.text_align = text_align;
	}
	public String getDesc() {
		if (TextUtils.isEmpty(desc)) {
			return display_name + ":";
		}
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}
	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated(hash = 462353764)
	public synchronized void resetColumn_list() {
		column_list = null;
	}
	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	@Generated(hash = 1985809607)
	public List<ReceiptGoodsColumn> getColumn_list() {
		if (column_list == null) {
			if (daoSession == null) {
				return new ArrayList<>();
			}
			List<ReceiptGoodsColumn> categoryList = daoSession.getReceiptGoodsColumnDao()._queryReceiptField_Column_list(id);
			//排序
			CollectionsUtil.sortAscReceiptGoodsColumn(categoryList);
			synchronized (this) {
				if (column_list == null) {
					column_list = categoryList;
				}
			}
		}
		return column_list;
	}
	public void setColumn_list(List<ReceiptGoodsColumn> column_list) {
		this.column_list = column_list;
	}
	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated(hash = 1891154655)
	public synchronized void resetDetail_list() {
		detail_list = null;
	}
	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	@Generated(hash = 1126956093)
	public List<ReceiptGoodsDetail> getDetail_list() {
		if (detail_list == null) {
			if (daoSession == null) {
				return new ArrayList<>();
			}
			List<ReceiptGoodsDetail> productList = daoSession.getReceiptGoodsDetailDao()._queryReceiptField_Detail_list(id);
			synchronized (this) {
				if (detail_list == null) {
					detail_list = productList;
				}
			}
		}
		return detail_list;
	}
	public void setDetail_list(List<ReceiptGoodsDetail> detail_list) {
		this.detail_list = detail_list;
	}
	/** called by internal mechanisms, do not call yourself. */
	@Generated(hash = 817130211)
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getReceiptFieldDao() : null;
	}

	public List<ReceiptField> getFieldList() {
		if (fieldList == null){
			return new ArrayList<>();
		}
		return fieldList;
	}
	public void setFieldList(List<ReceiptField> fieldList) {
		this.fieldList = fieldList;
	}
	public String getVersion_number() {
		return this.version_number;
	}
	public void setVersion_number(String version_number) {
		this.version_number = version_number;
	}
	public String getTemplate() {
		return this.template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	public int getLeft_space() {
		return this.left_space;
	}
	public void setLeft_space(int left_space) {
		this.left_space = left_space;
	}
	public int getDisabled() {
		return this.disabled;
	}
	public void setDisabled(int disabled) {
		this.disabled = disabled;
	}
	public int getIs_style_default() {
		return this.is_style_default;
	}
	public void setIs_style_default(int is_style_default) {
		this.is_style_default = is_style_default;
	}
	public int getPaper_width() {
		return this.paper_width;
	}
	public void setPaper_width(int paper_width) {
		this.paper_width = paper_width;
	}
	public int getPaper_height() {
		return this.paper_height;
	}
	public void setPaper_height(int paper_height) {
		this.paper_height = paper_height;
	}
	public String getStyle_name() {
		return this.style_name;
	}
	public void setStyle_name(String style_name) {
		this.style_name = style_name;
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
	public int getReceiptType() {
		return this.receiptType;
	}
	public void setReceiptType(int receiptType) {
		this.receiptType = receiptType;
	}
	public int getArea() {
		return this.area;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public int getIsHeader() {
		return isHeader;
	}
	public void setIsHeader(int isHeader) {
		this.isHeader = isHeader;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean select) {
		isSelect = select;
	}
	public String getParentName() {
		return parentName;
	}
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	public String getExample_value() {
		return example_value;
	}
	public void setExample_value(String example_value) {
		this.example_value = example_value;
	}
	
	//深拷贝
    public ReceiptField deepClone() throws IOException, ClassNotFoundException {

        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(this);

        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (ReceiptField) oi.readObject();
    }
}
