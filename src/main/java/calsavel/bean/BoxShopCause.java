package calsavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 门店退菜原因更新表
 */
@Entity
public class BoxShopCause implements Serializable{
	@Id
	private Long id;
	private String shop_id;					//店名Id
	private String store_id;
    private String cause_id;				//退菜原因ID
    private String sort;					//排序
    private int is_valid;					//是否可用
    private String create_time;			//创建时间
    private String cause_des;			//退菜原因
    public String getCause_des() {
		return cause_des;
	}
	public void setCause_des(String cause_des) {
		this.cause_des = cause_des;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public int getIs_valid() {
		return is_valid;
	}
	public void setIs_valid(int is_valid) {
		this.is_valid = is_valid;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getCause_id() {
		return cause_id;
	}
	public void setCause_id(String cause_id) {
		this.cause_id = cause_id;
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
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
    @Generated(hash = 2098612920)
    public BoxShopCause(Long id, String shop_id, String store_id, String cause_id,
            String sort, int is_valid, String create_time, String cause_des) {
        this.id = id;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.cause_id = cause_id;
        this.sort = sort;
        this.is_valid = is_valid;
        this.create_time = create_time;
        this.cause_des = cause_des;
    }
    @Generated(hash = 667593990)
    public BoxShopCause() {
    }
    
}
