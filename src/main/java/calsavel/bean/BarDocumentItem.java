package calsavel.bean;

import com.ixdenex.base.common.utils.NumberUtil;
import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 吧台单据明细：商品及其库存数量。
 */
@Entity(nameInDb = "com_ixdenex_tablet_bean_BarDocumentItem")
public class BarDocumentItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long id;
    private int goodsId;
    private String name;
    private String num; // 库存数量
    private String inventoryNum; // 盘点数量

    @Generated(hash = 98371437)
    public BarDocumentItem(Long id, int goodsId, String name, String num, String inventoryNum) {
        this.id = id;
        this.goodsId = goodsId;
        this.name = name;
        this.num = num;
        this.inventoryNum = inventoryNum;
    }

    @Generated(hash = 20793394)
    public BarDocumentItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(String inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    /**
     * 入库后累加库存数量
     */
    public void add(String addNum) {
        this.num = String.valueOf(NumberUtil.parseDouble(num) + NumberUtil.parseDouble(addNum));
    }

    /**
     * 盘点后以服务端返回的数量为准
     */
    public void checkNum(String checkedNum) {
        this.num = checkedNum;
    }

}
