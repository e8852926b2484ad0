/*
 * Holds one receipt print template as a greenDAO entity. Plain fields describe the template and
 * its paper, and two transient DAO references let the object refresh, update or delete itself and
 * lazily load its ReceiptField rows. __setDaoSession must run before refresh, update, delete or
 * the first getReceiptFields call, or each of them throws DaoException. The field list is loaded
 * once, matched by uuid, sorted, and cached until resetReceiptFields clears it.
 */
package calsavel.bean;

import com.ixdenex.base.common.utils.CollectionsUtil;

import greendao.dao.DaoSession;
import greendao.dao.ReceiptFieldDao;
import greendao.dao.ReceiptTemplateEtyDao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ReceiptTemplateEty implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable while the class shape is unchanged.
     * daoSession and myDao are transient, so a deserialized copy is detached and must be attached
     * again before any DAO call.
     */
    private static final long serialVersionUID = -6279446862813853091L;
    private Long id; // 主键
    private String uuid;//联机使用，用于区分主键id
    private int receiptType; //单据类型1:点餐单；2：结算单；3:KDS传菜单；4:取餐单；
    private String receipt_name;//模板名称
    private String receipt_code; //单据编码
    private int style_id;//单据样式id
    private String style_name;//单据样式名称
    private int area;//单据所在区域 1:上区域；2：中区域；3：底区域；
    private int paper_width;//纸张宽度（单位：毫米）
    private int paper_height;//纸张高度（单位：毫米）
    /**
     * The default of 1 applies only to the no-argument constructor; the full constructor
     * overwrites it with its isNeedPrint argument.
     */
    private int isNeedPrint = 1; // 是否打印 默认为1

    /**
     * Lazily loaded cache of the template's fields, where null means not loaded yet. It is not
     * transient, so a loaded list is serialized together with the entity.
     */
    private List<ReceiptField> receiptFields;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReceiptTemplateEtyDao myDao;



    /**
     * Parameter order differs from field order: receiptType comes after receipt_code, and
     * paper_height comes before paper_width. Positional callers must follow this signature rather
     * than the field list.
     */
    public ReceiptTemplateEty(Long id, String uuid, String receipt_name, String receipt_code, int receiptType, int area, String style_name,
                              int paper_height,int paper_width,int style_id,int isNeedPrint) {
        this.id = id;
        this.uuid = uuid;
        this.receipt_name = receipt_name;
        this.receipt_code = receipt_code;
        this.receiptType = receiptType;
        this.area = area;
        this.style_name = style_name;
        this.paper_height = paper_height;
        this.paper_width = paper_width;
        this.style_id = style_id;
        this.isNeedPrint = isNeedPrint;
    }

    public ReceiptTemplateEty() {
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getPaper_width() {
        return paper_width;
    }

    public void setPaper_width(int paper_width) {
        this.paper_width = paper_width;
    }

    public int getPaper_height() {
        return paper_height;
    }

    public void setPaper_height(int paper_height) {
        this.paper_height = paper_height;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceipt_code() {
        return receipt_code;
    }

    public void setReceipt_code(String receipt_code) {
        this.receipt_code = receipt_code;
    }

    public String getReceipt_name() {
        // Never returns null: a missing name is reported as an empty string, while the field
        // itself stays null.
        if (null == receipt_name) {
            return "";
        } else {
            return receipt_name;
        }
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // myDao is set only by __setDaoSession, so an entity created with new or deserialized
        // fails here until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public synchronized void resetReceiptFields() {
        // Clearing the cache makes the next getReceiptFields call query the database again;
        // changes made to the old list are not written back.
        receiptFields = null;
    }

    public List<ReceiptField> getReceiptFields() {
        // Only the first access, or the first after resetReceiptFields, pays for the query; later
        // calls return the cached list.
        if (receiptFields == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReceiptFieldDao targetDao = daoSession.getReceiptFieldDao();
            // detachAll drops ReceiptField objects cached in that DAO's identity scope, so the
            // query below builds fresh objects from the database instead of returning earlier
            // in-memory copies.
            targetDao.detachAll();
            // The relation is matched on uuid, not on the numeric id, so uuid must be set for the
            // right fields to be found.
            List<ReceiptField> receiptFieldsNew = targetDao._queryReceiptTemplateEty_ReceiptFields(uuid);
            CollectionsUtil.sortAscReceiptField(receiptFieldsNew);
            // Two threads may both run the query. The lock lets only the first finished list be
            // stored, and every caller then returns that same stored list.
            synchronized (this) {
                if (receiptFields == null) {
                    receiptFields = receiptFieldsNew;
                }
            }
        }
        return receiptFields;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setReceiptFields(List<ReceiptField> receiptFields) {
        this.receiptFields = receiptFields;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both references become null, and the DAO calls throw
        // DaoException again.
        myDao = daoSession != null ? daoSession.getReceiptTemplateEtyDao() : null;
    }

    public int getIsNeedPrint() {
        return isNeedPrint;
    }

    public void setIsNeedPrint(int isNeedPrint) {
        this.isNeedPrint = isNeedPrint;
    }
}
